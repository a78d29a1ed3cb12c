/*
 * Wraps the platform calendar with a string date setter and a listener whose month is counted from
 * 1. setDate parses a fixed pattern in the US locale and moves the calendar to that instant.
 * setOnDateSelectedListener installs a date change listener, which replaces any set before.
 */
package com.briteto.gamestore.weight;

import android.content.Context;
import android.util.AttributeSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The month calendar of the birthday pickers: it opens on the date it is given ("yyyy-MM-dd") and
 * reports the day the user taps, with a month counted from 1.
 */
public class CalendarView extends android.widget.CalendarView {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the month of the given date, which is selected; an unreadable date is ignored. */
    public void setDate(String date) {
        try {
            // SimpleDateFormat uses the device time zone, so a parsed day becomes local midnight
            // of that day before it reaches the millisecond setDate.
            setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime());
        } catch (ParseException ignored) {
        }
    }

    public void setOnDateSelectedListener(final OnDateSelectedListener listener) {
        setOnDateChangeListener(new OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                // The platform reports months counted from 0, so a tap in May arrives as month 4
                // and is passed on as 5.
                listener.onDateSelected(year, month + 1, dayOfMonth);
            }
        });
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }
}
