/*
 * Shows a choice field as a row of radio buttons, one per choice, inside a flowing container, and
 * keeps at most one checked. initialize builds the buttons from the element's choice list,
 * registers the required rule, then loads the stored value if it is one of the options, else falls
 * back to the prefill or default value. setAnswer is the one place that checks buttons, toggles
 * the clear button and notifies listeners. User clicks reach it through onCheckedChanged, while
 * setChecked mutes that listener so changes made in code do not loop back.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * The field layout for choice form fields whose options are shown as radio buttons,
 * so that only one option can be selected at once.
 */
public class AutoRadioButtonFieldLayout extends BaseFieldLayout<String> implements CompoundButton.OnCheckedChangeListener {

    /**
     * With a limit of 3, a field with up to three choices uses this layout and a field with four
     * does not.
     */
    private static final int MAX_AUTO_RADIO_BUTTON_FIELD_COUNT = 3;

    /**
     * Entry i of radioButtons shows entry i of options; both are only set in initialize, which
     * must run before any other method uses them.
     */
    private List<AppCompatRadioButton> radioButtons;
    private List<String> options;

    public AutoRadioButtonFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRadioButtonFieldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getAnswer() {
        // The answer is the tag of the first checked button, which holds its option text, or null
        // when none is checked.
        for (AppCompatRadioButton button : radioButtons) {
            if (button.isChecked()) {
                return (String) button.getTag();
            }
        }
        return null;
    }

    @Override
    public void initialize(FormElement inputElement,
                           RecordData recordData,
                           boolean readOnlyMode,
                           XviaFieldValidator validator,
                           FormDataSource formDataSource,
                           FieldScriptListener scriptListener,
                           String defaultValue, boolean computedDefaultValue, @Nullable FormFieldCallback callback) {
        super.initialize(inputElement, recordData, readOnlyMode, validator, formDataSource,
            scriptListener, defaultValue, computedDefaultValue, callback);


        AutoRadioButtonContainer radioButtonContainer = (AutoRadioButtonContainer) findViewById(R.id.auto_radio_button_container);
        options = inputElement.getChoicesList();
        radioButtons = new ArrayList<>(options.size());
        // Set up layout parameters for radio buttons
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);

        radioButtonContainer.setContentDescription(String.format(getContext().getString(R.string.generic_input_field_CD), getFieldLabel()));
        // Add a set of radio buttons to the container
        for (int i = 0; i < options.size(); i++) {
            String option = options.get(i);
            AppCompatRadioButton radioButton = new AppCompatRadioButton(getContext());
            ThemeUtil.tintViewForMarshmallow(getContext(), radioButton);
            // Converts 2 dp to pixels with rounding: at density 2.0 this gives 2*2+0.5 = 4.5,
            // truncated to 4 px, and the right padding is eight times that, 32 px.
            int paddingInDp = 2;
            final float scale = getResources().getDisplayMetrics().density;
            int paddingInPixels = (int) (paddingInDp * scale + 0.5f);
            radioButton.setPadding(0, paddingInPixels, 8 * paddingInPixels, paddingInPixels);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(
                    R.dimen.small_font));

            // The view id is the option's index, so ids run from 0 to the number of choices minus
            // one.
            radioButton.setId(i);
            radioButton.setText(option);
            // The tag keeps the option text that getAnswer and onCheckedChanged read back.
            radioButton.setTag(option);
            radioButton.setOnCheckedChangeListener(this);
            radioButton.setLayoutParams(buttonLayoutParams);
            // Buttons are enabled only when a person may edit this field.
            radioButton.setEnabled(canHumanEdit());
            radioButton.setContentDescription(getFieldLabel() + " " + option);
            radioButtons.add(radioButton);
            radioButtonContainer.addView(radioButton);
        }

        // The required rule is registered before any value is loaded.
        updateValidatorRules();

        // Set the tags for the form element
        radioButtonContainer.setTag(FORM_ELEMENT_LABEL_TAG, inputElement.getLabelName());
        radioButtonContainer.setTag(FORM_ELEMENT_NAME_TAG, inputElement.getName());

        if (recordData == null) {
            setAnswer(null);
            originalValue = null;
            handleDefaultValues(inputElement);
        } else {
            // The stored value is used only if it is a String that appears in the choices; for
            // example, "Maybe" against the choices "Yes" and "No" is treated as no value and
            // defaults are tried instead.
            if (recordData.value instanceof String && options.contains(recordData.value.toString())) {
                setAnswer((String) recordData.value);
                originalValue = (String) recordData.value;
            } else {
                setAnswer(null);
                originalValue = null;
                handleDefaultValues(inputElement);
            }
        }
    }

    @Override
    public void setAnswer(String answer) {
        setDefaultValueIconVisibility(false);
        View clearButton = findViewById(R.id.clearButton);
        // INVISIBLE rather than GONE, so the button keeps its space even when there is no answer
        // or the field can't be edited.
        clearButton.setVisibility(answer == null || !canHumanEdit() ? View.INVISIBLE : View.VISIBLE);

        for (int i = 0; i < options.size(); i++) {
            // Only a button whose option equals the answer is checked; an answer that is not a
            // choice leaves every button unchecked.
            setChecked(radioButtons.get(i), answer != null && answer.equals(options.get(i)));
        }

        // Listeners receive the value read back from the buttons, so an answer that is not among
        // the options is reported as null.
        notifyListenersOnValueChange(getAnswer());
    }

    @Override
    public void updateValidatorRules() {
        AutoRadioButtonContainer element = (AutoRadioButtonContainer) findViewById(R.id.auto_radio_button_container);
        validator.removeRulesFor(element);
        setupValidatorForRequired(validator, element);
    }

    /**
     * Without muting, unchecking the previously checked button here would call onCheckedChanged,
     * which calls setAnswer(null) and would undo the new selection.
     */
    private void setChecked(AppCompatRadioButton radioButton, boolean checked) {
        // Remove the listener while updating the button state to prevent the listener from getting triggered
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setChecked(checked);
        radioButton.setOnCheckedChangeListener(this);
    }


    // -- Helpers for making read-only and read-write
    @Override
    protected void makeReadOnlyHelper() {
        setWriteability(false);
    }

    @Override
    protected void makeReadWriteableHelper() {
        setWriteability(true);
    }

    protected void setWriteability(boolean writeable) {
        for (AppCompatRadioButton button : radioButtons) {
            button.setEnabled(writeable);
        }
    }

    @Override
    protected void handleDefaultValues(FormElement inputElement) {
        // A prefill found among the options wins over the default value and does not set the
        // default flag or show the default icon.
        if (this.prefillValue != null) {
            if (options.contains(prefillValue)) {
                setAnswer(prefillValue);
                return;
            }
        }
        String defaultValue = convertDefaultValue();
        if (defaultValue == null) {
            return;
        }
        // The default is applied only if it is one of the choices; the icon is shown after
        // setAnswer because setAnswer always hides it first.
        if (options.contains(defaultValue)) {
            wasDefaultValueApplied = true;
            setAnswer(defaultValue);
            setDefaultValueIconVisibility(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any user change hides the default value icon.
        setDefaultValueIconVisibility(false);
        // Update the answer when the user checks a radio button
        if (isChecked) {
            // Finds the button carrying the same tag object; setAnswer then checks it and unchecks
            // the others through setChecked.
            for (RadioButton button : radioButtons) {
                if (button.getTag() == buttonView.getTag()) {
                    setAnswer((String) button.getTag());
                    break;
                }
            }
        } else {
            // An uncheck that reaches this listener clears the answer.
            setAnswer(null);
        }
    }

    /**
     * For example, 3 choices returns true and 4 returns false.
     */
    public static boolean shouldUseAutoRadioButtonLayout(int choicesCount) {
        return choicesCount <= MAX_AUTO_RADIO_BUTTON_FIELD_COUNT;
    }
}
