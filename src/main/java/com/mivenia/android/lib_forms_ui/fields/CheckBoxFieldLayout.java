/*
 * Base for multi-select fields whose answer is a list of choice strings. Switching to read-only or
 * read-write goes through one subclass hook, changeWriteability. initialize runs the base setup,
 * binds views with ButterKnife, tags the view with the element's label and name, and installs the
 * required rule. Dirty checks compare selections as sets, and an empty answer means null or an
 * empty list.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.Rules;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CheckBoxFieldLayout extends BaseFieldLayout<List<String>> {
    /**
     * Count of selected items, recorded by setAnswer; a null answer gives 0.
     */
    protected int selectedRecordsCountPreview = 0;
    @NonNull
    protected List<String> currentCheckedItems = new ArrayList<>();

    public CheckBoxFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    abstract void changeWriteability(boolean writeable);

    @Override
    public List<String> getAnswer() {
        return currentCheckedItems;
    }

    @Override
    protected void handleDefaultValues(FormElement formElement) {
        List<String> convertedDefaultValues = convertDefaultValue();
        // A null default leaves the field untouched and wasDefaultValueApplied false.
        if (convertedDefaultValues == null) return;
        // setAnswer hides the default icon, so the icon has to be shown after it.
        setAnswer(convertedDefaultValues);
        wasDefaultValueApplied = true;
        // Show icon
        setDefaultValueIconVisibility(true);
    }

    /*
     * Multiselect fields are compared as sets, so the order of the selected values does not matter.
     * A null original value counts as unchanged while nothing is selected.
     */

    @Override
    public boolean isDirtyCountDefaultValues() {
        // A record that is already dirty reports dirty before any comparison.
        if (isOriginalValueDirty) return true;

        List<String> currentAnswer = getAnswer();

        if (this.originalValue == null) {
            if (currentAnswer == null || currentAnswer.size() == 0) return false;
            else return true;
        }
        // Comparing as sets ignores order and duplicates. For example, original [a, b] and answer
        // [b, a] are not dirty, and [a, a] equals [a].
        Set<String> originalValueSet = new HashSet<>();
        Set<String> currentAnswerSet = new HashSet<>();
        originalValueSet.addAll(originalValue);
        currentAnswerSet.addAll(currentAnswer);
        final boolean isNotDirty = originalValueSet.equals(currentAnswerSet);
        return !isNotDirty;
    }

    public boolean isEmpty() {
        List<String> currentAnswer = getAnswer();

        return (currentAnswer == null || currentAnswer.size() == 0);
    }

    public void makeReadOnlyHelper() {
        changeWriteability(false);
    }

    protected void makeReadWriteableHelper() {
        changeWriteability(true);
    }

    public void setAnswer(List<String> answer) {
        setDefaultValueIconVisibility(false);
        // A null answer becomes an empty list sized to the choice count, so the preview count is
        // 0.
        List<String> selectedItems = answer == null ? new ArrayList<>(formElement.getChoicesList().size()) : answer;
        selectedRecordsCountPreview = selectedItems.size();
    }

    @Override
    public void initialize(FormElement formElement,
                           RecordData recordData,
                           boolean isReadOnly,
                           XviaFieldValidator validator,
                           FormDataSource formDataSource,
                           FieldScriptListener formScriptingService,
                           List<String> prefillList,
                           boolean isFlow, @Nullable FormFieldCallback formFieldCallback) {
        super.initialize(formElement, recordData, isReadOnly, validator, formDataSource, formScriptingService, prefillList, isFlow, formFieldCallback);

        ButterKnife.bind(this);
        // Label and name are stored under the tag keys defined in BaseFieldLayout.
        setTag(FORM_ELEMENT_LABEL_TAG, formElement.getLabelName());
        setTag(FORM_ELEMENT_NAME_TAG, formElement.getName());
        // Init
        updateValidatorRules();
    }

    @Override
    public void updateValidatorRules() {
        // Rules for this view are cleared first, so repeated calls such as those from makeRequired
        // do not stack rules, and a field that is not required ends with none.
        validator.removeRulesFor(this);

        if (isRequired()) {
            validator.put(this, Rules.required(getContext().getString(R.string.required_error_message), true), this);
        }
    }
}
