/*
 * Turns an edit text into a date field. A click opens a DatePickerDialog seeded from the stored
 * Calendar or today, and a chosen date is written into the Calendar and shown in the device's date
 * format. The Cancel button restores the text captured when the picker opened and raises a flag,
 * so the registered listener is not told about that dialog's date.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * A subclass that just launches a date selector on click
 *
 */
public class XVDateEditText extends AppCompatEditText implements OnClickListener {

    /**
     * Null until a date is chosen or setCalendar is called; getCalendar and setCalendar share this
     * same instance, which onDateSet mutates in place.
     */
    private Calendar calendar = null;
    private OnDateSetListener dateSetListener = null;
    private String original;
    /**
     * Set by Cancel so the next onDateSet does not notify dateSetListener. It is cleared at the
     * end of every onDateSet and whenever the picker opens.
     */
    private boolean isCancelClicked = false;

    public XVDateEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public XVDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XVDateEditText(Context context) {
        super(context);
        init();
    }


    private void init() {
        if (!isInEditMode()) {
            setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (isClickable()) {
            // Captured on each open so Cancel restores the text shown before this picker session.
            original = this.getText().toString();
            isCancelClicked = false;
            int year, month, day;
            // Calendar.MONTH is zero-based, matching what DatePickerDialog expects, so March is
            // passed as 2 with no adjustment.
            Calendar c = calendar != null ? calendar : Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
            android.app.DatePickerDialog dialog = new DatePickerDialog(getContext(), date, year, month, day);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == AlertDialog.BUTTON_NEGATIVE){
                        isCancelClicked = true;
                        dialog.dismiss();
                        // Runs after dismiss, so the field ends with the pre-open text even if
                        // onDateSet updated it during dismissal.
                        XVDateEditText.this.setText(original);
                    }
                }
            });
            dialog.show();
        }
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public void setDateSetListener(OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    /**
     * Initialized as a field, so it is already set before the constructor bodies run and whenever
     * onClick passes it to the dialog.
     */
    private OnDateSetListener date = new OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (calendar == null)
            {
                calendar = Calendar.getInstance();
            }

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Time of day is reset to midnight in the Calendar's time zone; the formatter below
            // uses that same zone, so the displayed day matches the stored one.
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            DateFormat df = android.text.format.DateFormat.getDateFormat(getContext().getApplicationContext());
            df.setTimeZone(calendar.getTimeZone());
            String formattedDate = df.format(calendar.getTime());
            setText(formattedDate);
            if (dateSetListener != null && !isCancelClicked) {
                dateSetListener.onDateSet(view, year, monthOfYear, dayOfMonth);
            }
            isCancelClicked = false;
        }
    };
}
