/*
 * Tells the user that an account-deletion request is pending and shows the date it takes effect,
 * seven days after the given timestamp. The constructor parses the timestamp with StrToDate and
 * adds seven to the day of month. It then relies on getSevendate, with MaxDayFromDay_OF_MONTH
 * supplying the month length, to carry any overflow into the next month or year. Each button
 * cancels the dialog before it calls its Call method.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 *提示7天后删除账号
 */

public class AccountCancelAgainTipDialog {
    private CustomDialog dialog;


    public AccountCancelAgainTipDialog(Context mContext, Call call, String timestamp) {
        dialog = new CustomDialog(mContext, R.style.MyDialog, R.layout.pop_cancel_account_again_tip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        Calendar calendar = Calendar.getInstance();
        Date d = StrToDate(timestamp);
        calendar.setTime(d);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        // Seven is added to the raw day number without rolling the calendar, so the day can exceed
        // the month length, for example 28 becomes 35. getSevendate does the carry.
        int day = calendar.get(Calendar.DATE)+7;
        Log.i("ZSS", "获取年月日=" + year + "-" + month + "-" + day);

        TextView tv_top_tip = dialog.findViewById(R.id.tv_top_tip);
        tv_top_tip.setText("您的账号已提交注销申请，请将于"+getSevendate(""+year,""+month,""+day)+"删除");

        dialog.findViewById(R.id.ll_other_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled first, so the callback runs with it already closed.
                dialog.cancel();
                call.other_login();
            }
        });


        dialog.findViewById(R.id.ll_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                call.go();

            }
        });


        // Only outside taps are disabled here. setCancelable is not called, unlike most dialogs in
        // this package.
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) dialog.show();

    }

    public void cancel() {
        if (this.dialog != null || dialog.isShowing()) {
            this.dialog.cancel();
        }
    }


    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" pattern in the default time zone. If parsing fails it
     * prints the stack trace and returns null.
     */
    public static Date StrToDate(String str) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Carries at most once, which is enough because the day is at most 31 + 7. Example: day 35 in
     * a 31-day month becomes day 4 of month+1, and month 13 wraps to month 1 of year+1. The result
     * is year年month月day日.
     */
    public  String getSevendate(String year,String month,String day){
        List<String> list = new ArrayList<>();
        Calendar now= Calendar.getInstance();
        now.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        // Carry days past the end of the month into the next month
        if ( Integer.parseInt(day)>MaxDayFromDay_OF_MONTH(Integer.parseInt(year), Integer.valueOf(month))){
            day = String.valueOf(Integer.parseInt(day)-MaxDayFromDay_OF_MONTH(Integer.parseInt(year), Integer.valueOf(month)));
            month= String.valueOf(Integer.valueOf(month)+1);
            if (Integer.parseInt(month) > 12) {
                month = "1";
                year = String.valueOf(Integer.parseInt(year) + 1);
            }
        }
        return year+"年"+month+"月"+day+"日";

    }

    /**
     * clear() wipes the current date, so only the year and month set below decide the result. The
     * month is shifted to Calendar's 0-based scale. A leap-year February gives 29.
     */
    public  int MaxDayFromDay_OF_MONTH(int year,int month){
        Calendar time = Calendar.getInstance();
        time.clear();
        time.set(Calendar.YEAR, year);
        time.set(Calendar.MONTH, month - 1);
        return time.getActualMaximum(Calendar.DATE);
    }

    public interface Call {
        void other_login();

        void go();
    }
}
