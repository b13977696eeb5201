/*
 * Form field that edits a single date through a date edit text with a picker dialog and a clear
 * button. initialize stores the data source, wires the picker listener, sets the enabled state and
 * validator rules, then loads the saved date or applies a default. The answer is read back from
 * the input's calendar as a UTC date and sent to the API as either a plain date string or a UTC
 * string, depending on the element's date format. Both dirty checks compare formatted date
 * strings; one uses an applied default as its baseline.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.DateUtils;
import com.mivenia.android.lib_base_ui.service.scripting.VariableState;
import com.mivenia.android.lib_base_ui.widgets.XVDateEditText;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.util.Calendar;
import java.util.Date;

public class DateFieldLayout extends BaseFieldLayout<Date> {

    /**
     * The answer read back right after a default was applied; isDirtyDontCountDefaultValues
     * compares against it.
     */
    protected Date defaultValueApplied;
    /**
     * Set in initialize; setAnswer reads its form's date format to display non-null dates.
     */
    protected FormDataSource formDataSource;
    /**
     * The first background seen is kept so read-only mode can remove it and read-write mode can
     * restore it.
     */
    private Drawable inputBackground;

    public DateFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateFieldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Date getAnswer() {
        XVDateEditText input = findViewById(R.id.form_field_input);
        Calendar calendarDate = input.getCalendar();

        // An empty calendar means no date is entered, so the answer is null.
        return calendarDate == null ? null : DateUtils.convertDatePickerToUtcDate(calendarDate, getContext());
    }

    @Override
    public void initialize(FormElement formElement,
                           RecordData data,
                           boolean canHumanEdit,
                           XviaFieldValidator validator,
                           FormDataSource dataSource,
                           FieldScriptListener fieldScriptListener,
                           Date defaultValue,
                           boolean wantsDefaultValue, @Nullable FormFieldCallback formFieldCallback) {
        super.initialize(formElement, data, canHumanEdit, validator, dataSource, fieldScriptListener, defaultValue, wantsDefaultValue, formFieldCallback);

        this.formDataSource = dataSource;

        XVDateEditText input = findViewById(R.id.form_field_input);
        input.setDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Picking a date shows the clear button, hides the default-value icon and passes
                // the new API value to listeners.
                findViewById(R.id.clearButton).setVisibility(View.VISIBLE);

                setDefaultValueIconVisibility(false);

                notifyListenersOnValueChange(getAnswerForApi());
            }
        });
        input.setEnabled(canHumanEdit());
        // The background is saved before it may be removed, so makeReadWriteableHelper can restore
        // it later.
        saveInputBackground(input);
        if (!canHumanEdit()) {
            input.setBackground(null);
        }

        updateValidatorRules();

        input.setTag(FORM_ELEMENT_LABEL_TAG, formElement.getLabelName());
        input.setTag(FORM_ELEMENT_NAME_TAG, formElement.getName());

        // With no record data, or a stored value that is not a Date, the field starts empty, has a
        // null original value and may take a default.
        if (data == null) {
            setAnswer(null);
            this.originalValue = null;
            handleDefaultValues(formElement);
        } else {
            if (data.value instanceof Date) {
                setAnswer((Date) data.value);
                this.originalValue = (Date) data.value;
            } else {
                // no date was saved, clear field
                setAnswer(null);
                this.originalValue = null;
                handleDefaultValues(formElement);
            }
        }
    }

    @Override
    public void setAnswer(Date date) {

        // Every set hides the default-value icon; handleDefaultValues turns it back on after its
        // own set.
        setDefaultValueIconVisibility(false);

        XVDateEditText input = findViewById(R.id.form_field_input);
        View clearButton = findViewById(R.id.clearButton);
        // A null date clears the text and calendar, hides the clear button and notifies listeners
        // with null; a non-null date does not notify here.
        if (date == null) {
            input.setText(null);
            input.setCalendar(null);

            clearButton.setVisibility(View.INVISIBLE);

            notifyListenersOnValueChange(null);
        } else {
            input.setText(DateUtils.formatUTCDateAsUTCDateString(
                    date,
                    formDataSource.form.getDateFormat(),
                    getContext()
            ));

            input.setCalendar(DateUtils.utcDateToUtcCalendar(date));
            // The clear button is shown only when the field is editable.
            if (canHumanEdit()) {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void handleDefaultValues(FormElement formElement) {

        Date dateValue = convertDefaultValue();

        // When no default converts to a date, the field stays empty and no default is recorded.
        if (dateValue == null) {
            return;
        }

        setAnswer(dateValue);

        // The baseline is read back through getAnswer, so it goes through the same calendar
        // conversion as later answers.
        defaultValueApplied = getAnswer();

        wasDefaultValueApplied = true;
        setDefaultValueIconVisibility(true);
    }

    @Override
    public boolean isDirtyCountDefaultValues() {
        // A flag already set on the original value makes the field dirty without comparing dates.
        if (isOriginalValueDirty) {
            return true;
        }

        Date cleanCurrentAnswerValue = getAnswer();

        if(originalValue == null && cleanCurrentAnswerValue == null) {
            return false;
        }
        // only one of them is null, so it is dirty
        else if(originalValue == null || cleanCurrentAnswerValue == null) {
            return true;
        }

        // Comparing formatted strings rather than Date objects treats two dates that format the
        // same as equal.
        String dateString1 = DateUtils.formatDateWithNoTimeZoneString(cleanCurrentAnswerValue);
        String dateString2 = DateUtils.formatDateWithNoTimeZoneString(originalValue);

        return !dateString1.equals(dateString2);
    }

    @Override
    public boolean isDirtyDontCountDefaultValues() {

        // After a default is applied, clearing the field counts as clean, and only a date that
        // formats differently from the default counts as dirty.
        if (wasDefaultValueApplied) {

            Date current = getAnswer();

            if(current == null) {
                return false;
            }

            String dateStrApplied = DateUtils.formatDateWithNoTimeZoneString(current);
            String dateStrOrig = DateUtils.formatDateWithNoTimeZoneString(defaultValueApplied);

            return !dateStrApplied.equals(dateStrOrig);

        } else {
           return isDirtyCountDefaultValues();
        }
    }

    @Override
    public Object getAnswerForApi() {
        Date cleanDate = getAnswer();

        if (cleanDate == null) {
            return null;
        } else {

            // The element's date format is compared case-insensitively with the literal pattern to
            // choose the string form sent to the server.
            if("yyyy-mm-dd".equalsIgnoreCase(formElement.getDateFormat())) {
                return DateUtils.formatDateWithNoTimeZoneString(cleanDate);
            } else {
                // format the date in UTC, to send to the server
                return DateUtils.formatDateAsUtcString(cleanDate);
            }
        }
    }

    @Override
    public void makeReadOnlyHelper() {
        XVDateEditText input = findViewById(R.id.form_field_input);
        input.setEnabled(false);
        // The background is saved first so it can be restored after it is removed.
        saveInputBackground(input);
        input.setBackground(null);
    }

    private void saveInputBackground(XVDateEditText input) {
        // Only the first non-null background is stored, so later calls after removal cannot
        // replace it.
        if (inputBackground == null) {
            inputBackground = input.getBackground();
        }
    }

    @Override
    protected void makeReadWriteableHelper() {
        XVDateEditText input = findViewById(R.id.form_field_input);
        input.setEnabled(true);
        if (inputBackground != null) {
            input.setBackground(inputBackground);
        }
    }

    @Override
    public void updateValidatorRules() {
        XVDateEditText input = findViewById(R.id.form_field_input);
        // Old rules are removed before the required rule is added, so repeated calls do not stack
        // rules.
        validator.removeRulesFor(input);
        setupValidatorForRequired(validator, input);
    }


    @Override
    public void setAnswerFromFlowVariable(VariableState variableState) {
        // The variable's value is cast to String, so any other type throws a ClassCastException.
        setAnswer(DateUtils.parseServerStringAsDateObj((String) variableState.getValue()));
    }
}
