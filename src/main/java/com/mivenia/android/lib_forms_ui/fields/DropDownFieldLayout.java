/*
 * A single-choice spinner field. A SpinnerPromptAdapter puts a prompt row at position 0 in front
 * of the choices, so getAnswer treats position 0 as no answer and setAnswer offsets choice
 * positions by one. Value-change notifications pass through a touched gate that opens on the first
 * touch or clear-button press. Until then, selections made in code, for example during initialize,
 * do not reach listeners; a barcode match reports directly and skips the gate. When the field is
 * required, the validator rule rejects position -1 and the prompt position.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.mobsandgeeks.saripaar.Rules;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.widgets.SpinnerPromptAdapter;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

/**
 * A drop down widget that lets the user choose a single element to select from a list of options
 */

public class DropDownFieldLayout extends BaseFieldLayout<String> {

    /**
     * Used by getView as the text colour only when isColorSet is true; otherwise the item text is
     * black.
     */
    int color_2 = 0;
    boolean isColorSet = false;
    /**
     * Starts false and is set by the touch listener and by onClearButtonClick; nothing here resets
     * it.
     */
    private boolean touched = false;
    private Drawable spinnerBackground;

    public DropDownFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Position 0 is the prompt and -1 means nothing is selected, so both give null.
     */
    @Nullable
    public String getAnswer() {
        Spinner ddWidget = findViewById(R.id.form_field_input);
        if (ddWidget.getSelectedItemPosition() > 0)
            return ddWidget.getSelectedItem().toString();
        else
            return null;
    }

    @Override
    public void makeReadOnlyHelper() {
        Spinner ddWidget = findViewById(R.id.form_field_input);
        ddWidget.setEnabled(false);
        // The background is saved only when present, so a repeated read-only call does not
        // overwrite it with null.
        if (ddWidget.getBackground() != null) spinnerBackground = ddWidget.getBackground();
        ddWidget.setBackground(null);
    }

    @Override
    protected void makeReadWriteableHelper() {
        Spinner ddWidget = findViewById(R.id.form_field_input);
        ddWidget.setEnabled(true);
        ddWidget.setBackground(spinnerBackground);
    }

    @Override
    protected void handleDefaultValues(FormElement formElement) {
        // A prefill value wins over the configured default and is set without marking a default as
        // applied or showing the default icon.
        if(prefillValue != null){
            setAnswer(prefillValue);
            return;
        }
        String defaultValue = convertDefaultValue();

        if (defaultValue == null) {
            return;

        }
        // A default that is not one of the choices is ignored. For example, a default of "Blue"
        // with choices "Red" and "Green" leaves the field empty.
        if (!formElement.getChoicesList().contains(defaultValue)) {
            return;
        }
        setAnswer(defaultValue);
        wasDefaultValueApplied = true;
        setDefaultValueIconVisibility(true);
    }

    @Override
    public void initialize(final FormElement formElement, @Nullable RecordData recordData, boolean canHumanEdit, XviaFieldValidator validator,
                           FormDataSource formDataSource, FieldScriptListener fieldScriptListener, String prefillValue, boolean isNewForm,
                           @Nullable final FormFieldCallback callback) {
        super.initialize( formElement, recordData, canHumanEdit, validator, formDataSource, fieldScriptListener, prefillValue, isNewForm, callback);
        final AppCompatSpinner ddWidget = findViewById(R.id.form_field_input);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                getContext(), android.R.layout.simple_spinner_item, formElement.getChoicesList()) {
            // Lets long choice labels wrap in the open list: the row keeps its original height as
            // a minimum but grows with its content.
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);

                int height = view.getLayoutParams().height;

                if (view instanceof CheckedTextView) {
                    CheckedTextView tv = (CheckedTextView) view;
                    tv.setSingleLine(false);

                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setLayoutParams(layoutParams);

                    tv.setMinHeight(height);
                    tv.setMaxLines(Integer.MAX_VALUE);
                }

                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                TextView view = (TextView) super.getView(position, convertView, parent);

                // Sets the closed spinner's text size and colour; color_2 overrides black only
                // once isColorSet is true.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.small_font));
                view.setTextColor(getContext().getResources().getColor(R.color.black));
                if (isColorSet) {
                    view.setTextColor(color_2);
                }
                return view;
            }

        };

        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Wraps the choice adapter with an empty prompt row; reporting one view type lets the
        // prompt and choice rows share recycled views.
        SpinnerPromptAdapter mSpinnerAdapter = new SpinnerPromptAdapter(spinnerArrayAdapter, "", R.layout.spinner_prompt, getContext()) {
            @Override
            public int getViewTypeCount() {
                return 1;
            }
        };
        ddWidget.setAdapter(mSpinnerAdapter);
        ddWidget.setPrompt(getDialogTitle(formElement));

        // Three cases: no record clears the field and applies defaults; a String that is still a
        // choice is loaded as the original value; anything else, such as a stored value no longer
        // among the choices, is treated as empty and defaults apply.
        if(recordData == null) {
            setAnswer(null);
            originalValue = null;

            handleDefaultValues(formElement);
        } else if(recordData.value instanceof String && formElement.getChoicesList().contains(recordData.value.toString())) {
            setAnswer((String)recordData.value);
            originalValue = (String)recordData.value;
        } else {
            setAnswer(null);

            originalValue = null;
            handleDefaultValues(formElement);
        }

        updateValidatorRules();

        ddWidget.setTag(FORM_ELEMENT_LABEL_TAG, formElement.getLabelName());
        ddWidget.setTag(FORM_ELEMENT_NAME_TAG, formElement.getName());

        // The background is captured before a non-editable field removes it, so
        // makeReadWriteableHelper can restore it.
        if (ddWidget.getBackground() != null) spinnerBackground = ddWidget.getBackground();
        ddWidget.setEnabled(canHumanEdit());
        if (!canHumanEdit()) {
            ddWidget.setBackground(null);
        }

        ddWidget.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            View clearButton = findViewById(R.id.clearButton);

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the prompt row reports null; any other row reports its text. Both go
                // through the touched gate in notifyListenersOnValueChange.
                if (id == -1) { // default hint option selected
                    clearButton.setVisibility(INVISIBLE);
                    notifyListenersOnValueChange(null);

                } else { // an option other than default hint selected
                    notifyListenersOnValueChange(mSpinnerAdapter.getItem(position).toString());
                    if (canHumanEdit()) {
                        clearButton.setVisibility(VISIBLE);
                    } else {
                        clearButton.setVisibility(INVISIBLE);
                    }

                }

            }

            public void onNothingSelected(AdapterView<?> parent) {
                clearButton.setVisibility(INVISIBLE);
                notifyListenersOnValueChange(null);
            }
        });


        // Returning false leaves the touch to the spinner, so it still opens after the focus is
        // cleared.
        ddWidget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DropDownFieldLayout.this.touched = true;

                // Focus is taken from any other field before the spinner opens.
                if (getContext() instanceof Activity && ((Activity) getContext()).getCurrentFocus() != null) {
                    ((Activity) getContext()).getCurrentFocus().clearFocus();
                }
                return false;
            }
        });

    }

    @Override
    protected void onClearButtonClick() {
        // The flag is set before the base clear handling, so any notification that handling raises
        // passes the gate.
        this.touched = true;

        super.onClearButtonClick();

    }

    @Override
    public void notifyListenersOnValueChange(Object value) {
        // Until the user has touched the spinner or the clear button, changes are not reported and
        // the default icon is left as it is.
        if(this.touched){
            setDefaultValueIconVisibility(false);
            super.notifyListenersOnValueChange(value);
        }
    }

    @Override
    public void setAnswer(String answer) {
        setDefaultValueIconVisibility(false);
        Spinner ddWidget = findViewById(R.id.form_field_input);
        View clearButton = findViewById(R.id.clearButton);
        // This method does not notify listeners itself; reports come from the item-selected
        // listener reacting to setSelection.
        if (answer != null) {
            SpinnerPromptAdapter adapter = (SpinnerPromptAdapter) ddWidget.getAdapter();
            if (canHumanEdit()) {
                clearButton.setVisibility(VISIBLE);
            } else {
                clearButton.setVisibility(INVISIBLE);
            }

            // The +1 moves the adapter position past the prompt row at position 0.
            ddWidget.setSelection(adapter.getPosition(answer) + 1);
        } else {
            ddWidget.setSelection(0);
            clearButton.setVisibility(INVISIBLE);
        }

    }

    @Override
    public void updateValidatorRules() {
        AppCompatSpinner spinner = findViewById(R.id.form_field_input);
        validator.removeRulesFor(spinner);
        // Position -1 means no selection and 0 is the prompt, so a required field needs a real
        // choice.
        if (isRequired()) {

            // position 0 is the prompt entry
            validator.put(spinner, Rules.and(
                    getRequiredErrorMsg(),
                    Rules.spinnerNotEq(getRequiredErrorMsg(), -1),
                    Rules.spinnerNotEq(getRequiredErrorMsg(), 0)
            ), this);
        }

    }

    @Override
    public void setAnswerFromBarcode(String barcodeValue) {
        if (barcodeValue == null) return;
        // Matching trims and lowercases both sides, so a scan of "  GREEN " matches the choice
        // "Green". The first match wins, and the matched item, not the scanned text, is what gets
        // set.
        String normalizedBarcodeValue = barcodeValue.trim().toLowerCase();

        AppCompatSpinner spinner = findViewById(R.id.form_field_input);
        SpinnerAdapter spinnerAdapter = spinner.getAdapter();

        for (int itemIdx = 0; itemIdx < spinnerAdapter.getCount(); itemIdx++) {
            String item = (String) spinnerAdapter.getItem(itemIdx);

            if (item != null && item.toLowerCase().trim().equals(normalizedBarcodeValue)) {
                setAnswer(item);
                onSetAnswerFromBarcodeSuccess();
                // Calls super to bypass the touched gate, so a scan is reported even if the
                // spinner was never touched. The matched item is passed, not the raw scanned text.
                super.notifyListenersOnValueChange(item);
                return;
            }
        }

        // With no match, the raw scanned value is shown in a snackbar; the cast requires the
        // context to be a BaseActivity.
        String msg = String.format(getResources().getString(R.string.drop_down_scan_doesnt_match), barcodeValue);
        BaseActivity activity = (BaseActivity) getContext();
        activity.showSnackNonSevereError(msg);

    }

    @Override
    protected boolean isMobileFieldOptionsSupportBarCodeScanning() {
        // The scan button follows the element's own barcode option.
        return formElement.showBarcodeScanButton();
    }

    @Override
    protected void launchBarcodeScanner() {
        launchBarcodeScanner(false);
    }
}
