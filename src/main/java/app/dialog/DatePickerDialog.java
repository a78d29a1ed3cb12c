/*
 * Shows a bottom-anchored calendar preset to today and reports the first date the user taps as a
 * string, cancelling the dialog before the callback. The tv_complete button only cancels and
 * reports nothing.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import util.DateUtils;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.weight.CalendarView;

public class DatePickerDialog {
    private CustomDialog dialog;
    private CalendarView calendarView;

    public DatePickerDialog(Context context, final DateSelectListener listener) {
        dialog = new CustomDialog(context, R.style.dialog, R.layout.dialog_date_picker, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        calendarView = dialog.findViewById(R.id.calendar_view);
        // The initial date is passed as text in the yyyy-MM-dd pattern rather than as separate
        // numbers.
        calendarView.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                dialog.cancel();
                // The parts are joined without zero padding, so month 3 and day 5 end in "-3-5".
                // The result therefore does not follow the padded yyyy-MM-dd form used for the
                // initial date.
                listener.onDateSelected(year + "-" + month + "-" + day);

            }
        });

        dialog.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    public interface DateSelectListener {
        void onDateSelected(String date);
    }
}
