/*
 * Wraps the platform date picker dialog and turns its date-set event into OnDatePickerListener
 * calls with a 1-based month. The min and max dates go straight to the inner DatePicker.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.DatePicker;

/**
 * 选日期（系统的日期选择框），选定后回调 OnDatePickerListener.onDatePick（月份从 1 起，调用方拼成日期字符串）
 */
public class DatePickerDialog extends android.app.DatePickerDialog {

    public OnDatePickerListener listener;

    public interface OnDatePickerListener {
        void onDatePick(Dialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    public DatePickerDialog(Activity activity) {
        super(activity);
        setOnDateSetListener(new OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    // The platform month is zero-based, so March arrives as 2 and is passed on as
                    // 3.
                    listener.onDatePick(DatePickerDialog.this, year, month + 1, dayOfMonth);
                }
            }
        });
    }

    public void setMaxDate(long maxDate) {
        // The bound is in epoch milliseconds, as DatePicker expects.
        getDatePicker().setMaxDate(maxDate);
    }

    public void setMinDate(long minDate) {
        getDatePicker().setMinDate(minDate);
    }

    public void setOnDatePickerListener(OnDatePickerListener listener) {
        this.listener = listener;
    }
}
