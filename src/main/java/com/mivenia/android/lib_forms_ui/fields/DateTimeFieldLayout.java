/*
 * A date-and-time form field whose single answer is split across a date widget and a time widget.
 * getAnswer joins the two widget calendars into a UTC Date using the user's time zone, and
 * setAnswer does the reverse: it formats a UTC Date into both widgets using the form's date and
 * time formats, then notifies listeners with the UTC string. The picker listeners set up in
 * initialize re-read both widgets after each pick and only pass a value on once both halves are
 * set. The dirty checks compare UTC strings against the loaded value or against the default that
 * was applied.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.DateUtils;
import com.mivenia.android.lib_base_ui.service.scripting.VariableState;
import com.mivenia.android.lib_base_ui.widgets.XVDateEditText;
import com.mivenia.android.lib_base_ui.widgets.XVTimeEditText;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.util.Calendar;
import java.util.Date;

public class DateTimeFieldLayout extends BaseFieldLayout<Date> {
    /**
     * Read back through getAnswer just after a default is set, so isDirtyDontCountDefaultValues
     * compares against what the widgets actually hold.
     */
    protected Date defaultValueApplied;

    /**
     * Set in initialize; setAnswer with a non-null date reads the form's date and time formats
     * from it, so it must be initialized first.
     */
    @Nullable
    protected FormDataSource formDataSource;

    /**
     * Saved by rememberBackgrounds so makeReadWriteableHelper can restore it; stays null until a
     * background is first captured.
     */
    @Nullable
    private Drawable dateBackground;
    @Nullable
    private Drawable timeBackground;

    /**
     * Overwrites a saved background only when the widget still has one, so a second read-only
     * pass, after the backgrounds were set to null, keeps the saved drawables.
     */
    private void rememberBackgrounds(EditText dateET, EditText timeET) {
        if (dateET.getBackground() != null) {
            dateBackground = dateET.getBackground();
        }
        if (timeET.getBackground() != null) {
            timeBackground = timeET.getBackground();
        }
    }

    /**
     * Returns null for an empty field; an incomplete field makes getAnswer throw
     * DateOrTimeMissingException, which is not caught here.
     */
    @Override
    public Object getAnswerForApi() {
        Date answer = getAnswer();
        if (answer == null) {
            return null;
        }
        return DateUtils.formatDateAsUtcString(answer);
    }

    public DateTimeFieldLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
    }


    public DateTimeFieldLayout(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    public XVDateEditText getDateWidget() {
        // Both widgets are looked up inside the form_field_input_layout container, not directly on
        // this layout.
        return findViewById(R.id.form_field_input_layout).findViewById(R.id.form_field_input_date);
    }

    public XVTimeEditText getTimeWidget() {
        return findViewById(R.id.form_field_input_layout).findViewById(R.id.form_field_input_time);
    }

    @Nullable
    public Date getAnswer() {
        XVDateEditText dateWidget = getDateWidget();
        XVTimeEditText timeWidget = getTimeWidget();

        Calendar dateCal = dateWidget.getCalendar();
        Calendar timeCal = timeWidget.getCalendar();

        // Both halves empty means no answer, but exactly one empty is an error: a date with no
        // time throws with the time-required message, formatted with the element name.
        if (dateCal == null && timeCal == null) {
            return null;
        }

        if (dateCal == null) {
            throw new DateOrTimeMissingException(String.format(getContext().getString(R.string.date_required_error_message), formElement.getName()));
        }

        if (timeCal == null) {
            throw new DateOrTimeMissingException(String.format(getContext().getString(R.string.time_required_error_message), formElement.getName()));
        }

        // The time calendar is passed before the date calendar.
        return DateUtils.convertTimePickerToUtcDate(timeCal, dateCal, getContext(), UserSettingsManager.getTimeZone(getContext()));
    }

    @Override
    public void makeReadOnlyHelper() {
        EditText dateET = getDateWidget();
        EditText timeET = getTimeWidget();

        dateET.setEnabled(false);
        timeET.setEnabled(false);
        // The backgrounds must be saved before they are set to null, or makeReadWriteableHelper
        // would have nothing to restore.
        rememberBackgrounds(dateET, timeET);
        dateET.setBackground(null);
        timeET.setBackground(null);

    }

    @Override
    protected void makeReadWriteableHelper() {
        EditText dateET = getDateWidget();
        EditText timeET = getTimeWidget();

        dateET.setEnabled(true);
        timeET.setEnabled(true);
        // Restores only backgrounds that were saved; a widget never made read-only keeps its
        // current background.
        if (dateBackground != null) {
            dateET.setBackground(dateBackground);
        }
        if (timeBackground != null) {
            timeET.setBackground(timeBackground);
        }
    }

    @Override
    public void updateValidatorRules() {
        // Clearing this field's rules first means repeated calls do not stack duplicate rules.
        validator.removeRulesFor(this);
        setupValidatorForRequired(validator, this);
    }

    @Override
    public void initialize(FormElement formElement, @Nullable RecordData recordData, boolean canHumanEdit,
                           XviaFieldValidator validator, FormDataSource formDataSource,
                           FieldScriptListener fieldScriptListener, Date prefillValue, boolean isNewForm,
                           @Nullable FormFieldCallback callback) {
        super.initialize( formElement, recordData, canHumanEdit, validator, formDataSource,
                fieldScriptListener, prefillValue, isNewForm, callback);
        this.formDataSource = formDataSource;

        final XVDateEditText dateWidget = getDateWidget();
        final XVTimeEditText timeWidget = getTimeWidget();

        // The clear button is shown after either half is picked, even while the value is
        // incomplete. setAnswer then reformats both widgets and notifies listeners, but only once
        // both halves are set.
        dateWidget.setDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                DateTimeFieldLayout.this.findViewById(R.id.clearButton).setVisibility(VISIBLE); // turn on clear button

                try {
                    Date date = getAnswer();
                    setAnswer(date);
                } catch (DateOrTimeMissingException e) {
                    // value is still incomplete
                }
            }
        });
        timeWidget.setTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                DateTimeFieldLayout.this.findViewById(R.id.clearButton).setVisibility(VISIBLE); // turn on clear button
                try {
                    Date date = getAnswer();
                    setAnswer(date);
                } catch (DateOrTimeMissingException e) {
                    // value is still incomplete
                }
            }
        });

        Resources r = getResources();
        dateWidget.setContentDescription(
                String.format(r.getString(R.string.datetime_date_field_CD),
                        formElement.getName()));

        timeWidget.setContentDescription(
                String.format(r.getString(R.string.datetime_time_field_CD),
                        formElement.getName()));


        // Non-editable fields get the same disabled, background-less look as makeReadOnlyHelper,
        // with the backgrounds saved first.
        dateWidget.setEnabled(canHumanEdit());
        timeWidget.setEnabled(canHumanEdit());
        if (!canHumanEdit()) {
            rememberBackgrounds(dateWidget, timeWidget);
            dateWidget.setBackground(null);
            timeWidget.setBackground(null);
        }

        updateValidatorRules();

        dateWidget.setTag(FORM_ELEMENT_LABEL_TAG, formElement.getLabelName());
        dateWidget.setTag(FORM_ELEMENT_NAME_TAG, formElement.getName());
        timeWidget.setTag(FORM_ELEMENT_LABEL_TAG, formElement.getLabelName());
        timeWidget.setTag(FORM_ELEMENT_NAME_TAG, formElement.getName());

        // A missing record or a null stored value clears the widgets, resets originalValue and
        // then tries the configured default.
        if (recordData == null || (recordData != null && recordData.value == null)) {
            setAnswer(null);
            originalValue = null;
            handleDefaultValues(formElement);
            return;
        }

        // Only Date values are loaded; a value of any other type leaves the widgets and
        // originalValue untouched.
        if(recordData.value instanceof Date) {
            setAnswer((Date)recordData.value);
            originalValue = (Date)recordData.value;
        }
    }

    @Override
    protected void handleDefaultValues(FormElement formElement) {
        // A null converted default means none is configured. setAnswer hides the default icon, so
        // the icon is shown again afterwards.
        Date defaultValue = convertDefaultValue();

        if (defaultValue == null) {
            return;
        }
        setAnswer(defaultValue);
        wasDefaultValueApplied = true;
        defaultValueApplied = getAnswer();
        setDefaultValueIconVisibility(true);
    }

    /**
     * Values are compared by their UTC strings, so two dates that format alike count as equal.
     * Dirty cases are: the original-value flag is set; exactly one of the original and the answer
     * is null; or the answer is incomplete, which falls through to true. Both null gives false.
     */
    @Override
    public boolean isDirtyCountDefaultValues() {
        if (isOriginalValueDirty) {
            return true;
        }

        try {
            Date answer = getAnswer();
            if (originalValue == null && answer == null) {
                return false;
            }
            if (originalValue != null && answer != null) {
                Calendar answerCalendar = Calendar.getInstance();
                Calendar originalCalendar = Calendar.getInstance();
                answerCalendar.setTime(answer);
                originalCalendar.setTime(originalValue);
                return !DateUtils.formatDateAsUtcString(answer)
                        .equals(DateUtils.formatDateAsUtcString(originalValue));
            }
        } catch (DateOrTimeMissingException e) {
            // value is incomplete, treat as dirty
        }
        return true;
    }

    @Override
    public boolean isDirtyDontCountDefaultValues() {
        // With no default applied, this defers to the counting check. Otherwise an empty field
        // counts as clean, a complete answer is compared with defaultValueApplied, and a
        // half-filled one is dirty.
        if (!wasDefaultValueApplied) {
            return isDirtyCountDefaultValues();
        }

        try {
            if (getAnswer() == null) {
                return false;
            } else {
                return !DateUtils.formatDateAsUtcString(getAnswer())
                        .equals(DateUtils.formatDateAsUtcString(defaultValueApplied));
            }
        } catch (DateOrTimeMissingException e) {
            return true;
        }
    }

    @Override
    public void setAnswer(Date date) {
        // The default icon is hidden on every set; handleDefaultValues re-shows it after applying
        // a default.
        setDefaultValueIconVisibility(false);
        XVDateEditText dateWidget = getDateWidget();
        XVTimeEditText timeWidget = getTimeWidget();
        View clearButton = findViewById(R.id.clearButton);


        // Clearing resets both the calendars and the visible text, so a later getAnswer sees both
        // halves missing and returns null.
        if (date == null) {
            dateWidget.setCalendar(null);
            timeWidget.setCalendar(null);
            dateWidget.setText(null);
            timeWidget.setText(null);
            clearButton.setVisibility(INVISIBLE);
        } else {

            // The same local-zone calendar instance is given to both widgets, so the date and the
            // time come from one instant.
            Calendar cal = DateUtils.applyLocalTimeZoneToUtcDate(date, getContext(),
                    UserSettingsManager.getTimeZone(getContext()));
            dateWidget.setText(DateUtils.formatUTCDateAsSystemDateString(
                    date, formDataSource.form.getDateFormat(), getContext(),
                    UserSettingsManager.getTimeZone(getContext())));
            dateWidget.setCalendar(cal);
            timeWidget.setText(DateUtils.formatUTCDateAsSystemTimeString(
                    date, formDataSource.form.getTimeFormat(), getContext(),
                    UserSettingsManager.getTimeZone(getContext())));
            timeWidget.setCalendar(cal);
            // On a non-editable field the clear button is not made visible here.
            if (canHumanEdit()) {
                clearButton.setVisibility(VISIBLE);
            }
        }

        // The UTC string is recomputed from the widgets just set, so for a non-null date both
        // calendars exist and getAnswer cannot throw.
        notifyListenersOnValueChange(getAnswerForApi());
    }

    @Override
    public void setAnswerFromFlowVariable(VariableState variableState) {
        // The variable's value is cast to String and parsed in the server date format.
        setAnswer(DateUtils.parseServerStringAsDateObj((String) variableState.getValue()));
    }
}
