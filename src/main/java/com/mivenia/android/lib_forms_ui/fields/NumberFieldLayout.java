/*
 * Provides the numeric form field: it keeps the answer as a Double and shows it as text formatted
 * from the form element's locale, decimal places, grouping and currency settings. initialize wires
 * the input's focus listener, key listener, text watcher and validator rules, then loads the
 * stored record value or a default. Programmatic updates go through setAnswer, which detaches the
 * text watcher while it writes the text so the change is not read back as typing. Parsing falls
 * back from plain Double syntax to the element's number format, and validateAndNotify reports a
 * value only when the format rule accepts the text.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.mobsandgeeks.saripaar.Rule;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.NumberUtils;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.EditTextNumberWatcher;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XVMaxNumberValidatorRule;
import com.mivenia.android.lib_forms_ui.utils.XVMinMaxNumberValidatorRule;
import com.mivenia.android.lib_forms_ui.utils.XVMinNumberValidatorRule;
import com.mivenia.android.lib_forms_ui.utils.XVNumberValidatorRule;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;
import com.mivenia.android.lib_forms_ui.widgets.XVDigitsKeyListener;

public class NumberFieldLayout extends BaseAutoHideClearButtonFieldLayout<Double> {
    /**
     * Current answer, which may be null. setAnswerDontUpdateUI changes it without touching the
     * EditText.
     */
    protected Double value;
    /**
     * The text watcher on the input. It is kept in a field so setAnswer and the focus listener can
     * detach and reattach it around programmatic text changes.
     */
    protected EditTextNumberWatcher textNumberWatcher;
    protected InputFieldFocusListener onFocusListener;
    protected BaseActivity activity;

    public NumberFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Double getAnswer() {
        return value;
    }

    @Override
    public void initialize(FormElement formElement, RecordData relatedRecordData, boolean humanEditable, XviaFieldValidator validator, FormDataSource dataSource, FieldScriptListener fieldScriptListener, Double defaultValue,
                           boolean triggersRedraw, @Nullable FormFieldCallback formCallback) {

        super.initialize(formElement, relatedRecordData, humanEditable, validator, dataSource, fieldScriptListener, defaultValue, triggersRedraw, formCallback);

        EditText editText = findViewById(R.id.form_field_input);
        // A mask of 0 turns off auto-linking, so digit strings in the input are never turned into
        // links.
        editText.setAutoLinkMask(0);
        editText.setEnabled(canHumanEdit());

        View clearBtn = findViewById(R.id.clearButton);

        // The focus listener receives the clear button and this layout; setAnswerFromBarcode also
        // calls it directly.
        onFocusListener = new NumberFieldFocusListener(clearBtn, getContext(), humanEditable, validator, this);
        editText.setOnFocusChangeListener(onFocusListener);

        // Read-only fields drop the input background, so the value shows as plain text.
        if (!canHumanEdit()) {
            editText.setBackground(null);
        }

        // Rules are installed before the text watcher and the initial value are set.
        updateValidatorRules();

        editText.setTag(BaseFieldLayout.FORM_ELEMENT_LABEL_TAG, formElement.getLabelName());
        editText.setTag(BaseFieldLayout.FORM_ELEMENT_NAME_TAG, formElement.getName());

        editText.setKeyListener(new XVDigitsKeyListener(this, editText));

        editText.addTextChangedListener(textNumberWatcher = new EditTextNumberWatcher(this));

        // A stored value that is not a Double makes the method return early, leaving the text and
        // originalValue as they are.
        if (relatedRecordData != null && relatedRecordData.value != null) {
            if (!(relatedRecordData.value instanceof Double))
                return;

            Double val = (Double) relatedRecordData.value;
            setAnswer(val);
            // originalValue records the value the field started with, the same one just set as the
            // answer.
            originalValue = val;
        } else {
            setAnswer(null);
            originalValue = null;
            handleDefaultValues(formElement);
        }
    }

    @Override
    protected void handleDefaultValues(FormElement formElement) {
        Double convertedDefault = convertDefaultValue();
        if (convertedDefault == null) return;

        // setAnswer hides the default-value icon, so the icon must be shown after it, not before.
        setAnswer(convertedDefault);
        wasDefaultValueApplied = true;
        setDefaultValueIconVisibility(true);
    }

    /**
     * Tries plain Double syntax first, such as "12.5". Text that fails, like grouped or currency
     * text, or null, which makes parseDouble throw, goes to NumberUtils.parseString with the
     * element's metatype, language, decimal places, grouping and currency code.
     */
    public Double parseStringToDouble(String value) {
        Double val;
        try {
            val = Double.parseDouble(value);
        } catch (Exception e) {
            val = NumberUtils.parseString(value, formElement.getFieldMetaType(), formElement.getLanguageTag(),
                    formElement.getDecimalPlaces(), formElement.getUseGrouping(), formElement.getCurrencyCode());
        }

        return val;
    }

    @Override
    public void setAnswerFromBarcode(String answer) {
        try {
            Double val = parseStringToDouble(answer);
            setAnswer(val);

            EditText editText = findViewById(R.id.form_field_input);
            // Calling the focus listener as if focus were gained lets it redraw the text for
            // editing. In a percent field this shows the fraction times 100.
            onFocusListener.onFocusChange(editText, true);
            notifyListenersOnValueChange(val);
        } catch (NumberFormatException e) {
            Resources res = getResources();
            String msg = String.format(res.getString(R.string.invalid_numeric_bar_code_scan), answer);

            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            dialog.setTitle(res.getString(R.string.scan_error));
            dialog.setMessage(msg);
            dialog.setPositiveButton(res.getText(R.string.ok_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void setAnswer(Double value) {
        setAnswerDontUpdateUI(value);

        setDefaultValueIconVisibility(false);

        EditText editText = findViewById(R.id.form_field_input);
        if (value != null) {
            // The watcher is removed so the formatted text is not taken as user input, then added
            // back. For null the text is cleared while the watcher is still attached.
            editText.removeTextChangedListener(textNumberWatcher);
            editText.setText(formatDoubleToString(value));
            editText.addTextChangedListener(textNumberWatcher);
        } else {
            editText.setText(null);
        }
    }

    public void setAnswerDontUpdateUI(Double value) {
        this.value = value;
    }

    public String formatDoubleToString(Double value) {
        // Null maps to an empty string, so callers can write the result straight into the
        // EditText.
        if (value == null) {
            return "";
        }

        return NumberUtils.formatNumber(value, formElement.getFieldMetaType(), formElement.getLanguageTag(),
                formElement.getDecimalPlaces(), formElement.getUseGrouping(), formElement.getCurrencyCode());
    }

    @Override
    public void updateValidatorRules() {
        EditText editText = findViewById(R.id.form_field_input);
        // Old rules are removed first, so calling this again after element changes does not stack
        // duplicate rules.
        validator.removeRulesFor(editText);
        setupValidatorForRequired(validator, editText);
        validator.put(editText, getFormatRule(), this);

        // At most one range rule is added. Both bounds give the min-max rule; only one bound gives
        // the matching single-sided rule.
        if (formElement.getMin() != null && formElement.getMax() != null) {
            String errorText = getContext().getString(R.string.valid_min_max_number_error_message);
            XVMinMaxNumberValidatorRule minMaxValidatorRule = new XVMinMaxNumberValidatorRule(errorText, this,
                    formElement.getMin(), formElement.getMax());
            validator.put(editText, minMaxValidatorRule, this);
        } else if (formElement.getMin() != null) {
            String errorText = getContext().getString(R.string.valid_min_number_error_message);
            XVMinNumberValidatorRule minValidatorRule = new XVMinNumberValidatorRule(errorText, this, formElement.getMin());
            validator.put(editText, minValidatorRule, this);
        } else if (formElement.getMax() != null) {
            String errorText = getContext().getString(R.string.valid_max_number_error_message);
            XVMaxNumberValidatorRule maxValidatorRule = new XVMaxNumberValidatorRule(errorText, this, formElement.getMax());
            validator.put(editText, maxValidatorRule, this);
        }
    }

    /**
     * Subclasses override this to change the format error message while keeping the same rule
     * type.
     */
    protected Rule getFormatRule() {
        String errorText = getContext().getString(R.string.valid_number_error_message);
        return new XVNumberValidatorRule(errorText, this);
    }

    @Override
    protected void validateAndNotify() {
        EditText editText = findViewById(R.id.form_field_input);

        // Only the format rule is checked here. The required and range rules are left to the full
        // validator run.
        Rule validate = getFormatRule();
        boolean isValid = validate.isValid(editText);
        if (!isValid) {
            return;
        }

        notifyListenersOnValueChange(getAnswer());
    }
}
