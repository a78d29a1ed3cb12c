/*
 * Shows a bottom-anchored calendar seeded with today's date. The first date the user selects is
 * returned through Call.choose() as a year-month-day string, and the dialog closes on that
 * selection or on the close icon.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import util.DateUtils;
import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.weight.CalendarView;

public class ChooseBirthDialog {
    private CustomDialog dialog;
    private CalendarView calendarView;

    public ChooseBirthDialog(Context context, final Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_choose_birth, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        calendarView = dialog.findViewById(R.id.calendar);
        calendarView.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                dialog.cancel();
                // Parts are joined with no zero padding, so year 2000, month 3, day 5 become
                // "2000-3-5" rather than the "yyyy-MM-dd" shape used to seed the calendar; month
                // is passed on exactly as CalendarView reports it.
                call.choose(year + "-" + month + "-" + day);
            }
        });
        dialog.findViewById(R.id.iv_clsoe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        if (!dialog.isShowing()) dialog.show();
    }

    public interface Call {
        void choose(String data);
    }
}
