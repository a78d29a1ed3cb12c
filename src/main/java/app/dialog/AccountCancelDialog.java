/*
 * Shows a centered dialog saying the account will be deleted seven days after the given timestamp,
 * with two buttons that each cancel the dialog before calling their listener method. The
 * constructor parses the "yyyy-MM-dd HH:mm:ss" string with parseDate and adds 7 to the day of
 * month. formatDeleteDate then rolls an overflowing day into the next month, and year if needed,
 * using getMaxDayOfMonth, and renders the result as 年/月/日 text.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AccountCancelDialog {

    public CustomDialog dialog;

    public interface AccountCancelListener {
        void onConfirmCancel();

        void onAbort();
    }

    public AccountCancelDialog(Context context, AccountCancelListener listener, String data_time_str) {
        dialog = new CustomDialog(context, R.style.dialog_default,
                R.layout.dialog_account_cancel, -1, -2, Gravity.CENTER);

        // 获取解析后的日期
        Date tempdata = parseDate(data_time_str);
        // 根据data_time_str提供的时间设置日历
        Calendar now = Calendar.getInstance();
        now.setTime(tempdata);

        // 获取年份
        int year = now.get(Calendar.YEAR);
        // 获取月份（注意：月份是从0开始的，所以要加1）
        int month = now.get(Calendar.MONTH) + 1;
        // 删除日期为7天后
        int day = now.get(Calendar.DAY_OF_MONTH)+7;

        new StringBuilder().append("获取年月日=").append(year).append("-").append(month).append("-").append(day);

        TextView delete_account_time_txt = dialog.findViewById(R.id.delete_account_time_txt);

        // day may exceed the month's length here, e.g. 28 + 7 = 35; formatDeleteDate carries it
        // into the next month.
        delete_account_time_txt.setText("您的账号已提交注销申请，请将于"+formatDeleteDate(String.valueOf(year), String.valueOf(month), String.valueOf(day))+"删除");

        dialog.findViewById(R.id.btnConfirmCancel).setOnClickListener(
                v -> {
                    dialog.cancel();
                    listener.onConfirmCancel();
                });
        dialog.findViewById(R.id.btnAbort).setOnClickListener(
                v -> {
                dialog.cancel();
                listener.onAbort();
        });

        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Returns null when the string does not match the pattern; the parse exception is only
     * printed.
     */
    public static Date parseDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * month is 1-based and converted to Calendar's 0-based field. clear() drops the current time,
     * so only year and month decide the result, e.g. 28 or 29 for February depending on the leap
     * year.
     */
    public int getMaxDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public void dismissDialog() {
        if (dialog != null || dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * Takes numeric strings. One carry is enough for a day+7 input: the day is at most 38, and
     * subtracting at least 28 leaves a valid day.
     */
    public String formatDeleteDate(String year, String month, String day){

        new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone( TimeZone.getTimeZone( "GMT+8:00" ) );

        int day_temp =Integer.parseInt(day);

        // 天数超出当月最大天数时顺延到下个月
        if(day_temp> getMaxDayOfMonth(Integer.parseInt(year), Integer.valueOf(month))){
            // Example: day 35 in a 31-day month becomes day 4 of the next month. From month 12 the
            // month becomes 13, which is wrapped below to 1 with the year increased.
            day_temp = day_temp- getMaxDayOfMonth(Integer.parseInt(year), Integer.valueOf(month));
            day = String.valueOf(day_temp);
            month = String.valueOf(Integer.valueOf(month)+1);
            // 月份超过12时顺延到下一年
            if (Integer.parseInt(month) > 12) {
                month = "1";
                year = String.valueOf(Integer.parseInt(year) + 1);
            }
        }

        // Month and day have no zero padding, e.g. "2月4日".
        return (year + "年" + month + "月" + day + "日");
    }
}
