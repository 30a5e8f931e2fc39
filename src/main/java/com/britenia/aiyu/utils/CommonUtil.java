/*
 * Wraps the platform DatePickerDialog so callers get a range-limited date picker that reports
 * through the pickerview OnTimeSelectListener.
 */
package com.britenia.aiyu.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.houcheng.aiyu.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class CommonUtil {

    /**
     * 日期选择框，可选范围 [start, end]，初始为 selected；确定后把所选日期交给 listener。由调用方 show()
     */
    public static DatePickerDialog getTimerDialog(Context context, Calendar start, Calendar end, Calendar selected,
                                                  final OnTimeSelectListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // Both DatePicker and Calendar count months from 0, so month passes through
                // unchanged; hour, minute and second stay those of the moment of picking, since
                // set replaces only the date fields.
                picked.set(year, month, dayOfMonth);
                listener.onTimeSelect(picked.getTime(), view);
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        // Bounds come from the Calendars' millisecond times; selected should lie within them.
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        return dialog;
    }
}
