/*
 * Edit text that acts as a time field. A click opens a TimePickerDialog seeded from the held
 * Calendar or from the current time. A chosen time is stored in that Calendar, shown in the
 * device's time format and passed on to an optional listener. The text is saved on each click so a
 * Cancel press can restore it, and isCancelClicked keeps a cancelled pick from reaching the
 * listener.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class XVTimeEditText extends AppCompatEditText implements View.OnClickListener, TimePickerDialog.OnTimeSetListener{
    /**
     * Null until a time is picked or setCalendar gets a non-null value; this class sets only its
     * hour and minute.
     */
    private Calendar calendar = null;
    private String original;

    private TimePickerDialog.OnTimeSetListener timeSetListener = null;
    private boolean isCancelClicked = false;

    public XVTimeEditText(Context context) {
        super(context);
        init();
    }

    public XVTimeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XVTimeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // No click listener is set in the layout editor, so previews never try to open a dialog.
        if (!isInEditMode()) {
            setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (isClickable()) {
            original = getText().toString();
            isCancelClicked = false;
            // When calendar is set, the time-zone change below is made on that stored instance
            // itself.
            Calendar cal = calendar == null ? Calendar.getInstance() : calendar;
            cal.setTimeZone(TimeZone.getDefault());
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minutes = cal.get(Calendar.MINUTE);

            TimePickerDialog tpd = new TimePickerDialog(getContext(), this, hour, minutes, DateFormat.is24HourFormat(getContext()));
            tpd.setCanceledOnTouchOutside(false);
            // Replaces the negative button so that a cancel also puts back the text saved when the
            // dialog opened.
            tpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    if (which == DialogInterface.BUTTON_NEGATIVE)
                    {
                        isCancelClicked = true;
                        dialog.dismiss();
                        setText(original);
                    }
                }
            });

            tpd.show();
        }
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minutes) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,minutes);

        Date d = calendar.getTime();
        setText(android.text.format.DateFormat.getTimeFormat(getContext().getApplicationContext()).format(d));

        // The flag is cleared after each pick, so it suppresses only one notification.
        if(timeSetListener != null && !isCancelClicked) {
            timeSetListener.onTimeSet(timePicker, hour, minutes);
        }
        isCancelClicked = false;
    }

    /**
     * Returns the held instance, not a copy, so changes made by the caller affect the next dialog.
     */
    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        if (calendar == null) {
            this.calendar = null;
        } else {
            // Copies only hour and minute into a fresh instance, so the date and seconds are those
            // of now, and later changes to the caller's Calendar do not reach this one. For
            // example, passing 14:30 on any day gives today at 14:30.
            this.calendar = Calendar.getInstance();
            this.calendar.set(Calendar.HOUR_OF_DAY,calendar.get(Calendar.HOUR_OF_DAY));
            this.calendar.set(Calendar.MINUTE,calendar.get(Calendar.MINUTE));
        }
    }

    public void setTimeSetListener(TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        this.timeSetListener = onTimeSetListener;
    }
}
