/*
 * Shows a time picker dialog that snaps minutes to half-hour steps and reports the chosen time
 * through its own listener. The constructor gives the superclass no listener and keeps the
 * callback. Once the dialog is attached to a window, it finds its TimePicker and installs
 * timeChangedListener, which moves each minute change to 0 or 30. onClick reads hour and minute
 * from that picker, and updateTime writes to it, falling back to the superclass while the picker
 * is null.
 */
package com.milevo.toastcambiz.common;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.TimePicker;

import java.lang.reflect.Field;

public class MinuteStepTimePickerDialog extends TimePickerDialog {
    /**
     * A callback interface to receive the time set dialog's result.
     */
    private final OnTimeSetListener onTimeSetListener;

    /**
     * Set in onAttachedToWindow, and stays null if neither lookup finds the picker.
     */
    private TimePicker timePicker;

    public MinuteStepTimePickerDialog(Context context,
                                      OnTimeSetListener callBack, int hourOfDay, int minuteOfHour,
                                      boolean is24HourView) {
        super(context, THEME_HOLO_DARK, null, hourOfDay, minuteOfHour, is24HourView);
        onTimeSetListener = callBack;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looks up the platform's internal "timePicker" id by reflection. If that fails, the id is
        // resolved through the system resources instead; updateTime and onClick handle a null timePicker.
        try {
            Class<?> classForId = Class.forName("com.android.internal.R$id");
            Field timePickerField = classForId.getField("timePicker");
            timePicker = (TimePicker) findViewById(timePickerField.getInt(null));
            timePicker.setOnTimeChangedListener(timeChangedListener);
        } catch (Exception e) {
            e.printStackTrace();
            int id = Resources.getSystem().getIdentifier("timePicker", "id", "android");
            timePicker = id != 0 ? (TimePicker) findViewById(id) : null;
            if (timePicker != null) {
                timePicker.setOnTimeChangedListener(timeChangedListener);
            }
        }
    }

    /**
     * Set while the listener changes the minute itself, so the onTimeChanged call that the change
     * triggers returns at once instead of recursing.
     */
    private boolean ignoreTimeChange = false ;
    private TimePicker.OnTimeChangedListener timeChangedListener = new TimePicker.OnTimeChangedListener() {
        public void onTimeChanged(TimePicker view, int hourOfDay, int minuteOfHour) {
            if (ignoreTimeChange) {
                return ;
            }
            // The remainder within the current half hour; zero means the minute is already on a
            // step.
            int firstMinute = minuteOfHour % (60 / 2);
            if (firstMinute != 0) {
                // Stepping up from a half hour lands one past it and moves on to the next half
                // hour; any other off-step value falls back to the half hour below. So 1 becomes
                // 30, 31 becomes 60 and wraps to 0, 29 becomes 0, and 59 becomes 30.
                int secondMinute = (minuteOfHour - firstMinute) + (minuteOfHour == (minuteOfHour - firstMinute) + 1 ? 30 : 0);
                if (secondMinute == 60) {
                    secondMinute = 0 ;
                }

                ignoreTimeChange = true;
                view.setCurrentMinute(secondMinute);
                ignoreTimeChange = false;
            }
        }
    };

    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_NEGATIVE) {
            cancel();
        } else if (which == BUTTON_POSITIVE) {
            if (onTimeSetListener != null && timePicker != null) {
                onTimeSetListener.onTimeSet(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            }
        }
    }

    public void updateTime(int hourOfDay, int minuteOfHour) {
        if (timePicker == null) {
            super.updateTime(hourOfDay, minuteOfHour);
            return;
        }
        timePicker.setCurrentHour(hourOfDay);
        timePicker.setCurrentMinute(minuteOfHour);
    }
}
