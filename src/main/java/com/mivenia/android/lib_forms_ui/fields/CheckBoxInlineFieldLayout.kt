/*
 * Shows a form element's choices as inline checkboxes in a flow layout and keeps the checked
 * labels in step with the field's answer. initialize runs the parent setup and then rebuilds the
 * boxes, filling them from the record data or from defaults. Each toggle comes back through
 * onCheckedChanged, which updates the shared currentCheckedItems list, notifies listeners with the
 * answer and hides the default-value icon. setAnswer works the other way, checking each box whose
 * label is in the given list.
 */
package com.mivenia.android.lib_forms_ui.fields

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatCheckBox

import butterknife.BindDimen
import butterknife.BindString
import butterknife.BindView

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData
import com.mivenia.android.lib_base_ui.widgets.FlowLayout
import com.mivenia.android.lib_base_ui.widgets.XVCheckBox
import com.mivenia.android.lib_forms_ui.R
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback
import com.mivenia.android.lib_forms_ui.utils.FormDataSource
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator

class CheckBoxInlineFieldLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CheckBoxFieldLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.inline_checkbox_flow_layout)
    internal lateinit var flowLayout: FlowLayout

    @BindString(R.string.checkbox_content_description)
    internal lateinit var checkboxContentDescription: String

    @BindDimen(R.dimen.text_small)
    @JvmField
    var smallFont = 0

    @SuppressLint("ClickableViewAccessibility")
    private fun initFlowLayout() {
        // One checkbox per choice, in choice order. Its label text is also the value matched in
        // setAnswer and currentCheckedItems, so choices with equal labels are not told apart.
        for (label in formElement.choices) {
            val checkBox: CheckBox = XVCheckBox(context)
            val density = resources.displayMetrics.density
            // Two dp rounded to pixels: at density 2.0 this is (4 + 0.5) truncated to 4 px, giving
            // a right padding of 32 px.
            val padding = (2 * density + 0.5f).toInt()
            checkBox.setPadding(0, padding, 8 * padding, padding)
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallFont.toFloat())
            // Read once at build time; changeWriteability can change it later.
            checkBox.isEnabled = canHumanEdit()
            checkBox.text = label
            // Touching a checkbox takes the focus away from the currently focused view
            checkBox.setOnTouchListener { _: View?, _: MotionEvent? ->
                if (context != null && (context as? Activity)
                                ?.currentFocus != null
                ) (context as? Activity)?.currentFocus?.clearFocus()
                // Returning false leaves the touch unconsumed, so the box still toggles after the
                // focus is cleared.
                false
            }
            // Registered before initAnswerForInlineCheckboxes runs, so setting the initial checks
            // also goes through onCheckedChanged and notifies listeners.
            checkBox.setOnCheckedChangeListener(this)
            flowLayout.addView(checkBox)
            // Fills the format string with the field label, then the choice label.
            val cd = String.format(checkboxContentDescription, formElement.labelName, label)
            checkBox.contentDescription = cd
        }
    }

    private fun initView(recordData: RecordData?) {
        // Without clearing, a second initialize would add a second set of boxes.
        flowLayout.removeAllViews()
        initFlowLayout()
        initAnswerForInlineCheckboxes(recordData)
    }

    /**
     * A null record, a non-list value or an empty list all fall back to default values. A
     * non-empty list becomes both the original value and the shown answer.
     */
    private fun initAnswerForInlineCheckboxes(recordData: RecordData?) {
        if (recordData == null) {
            setAnswer(null)
            originalValue = null
            handleDefaultValues(formElement)
        } else {
            val fetchedValues = recordData.value
            if (fetchedValues != null && fetchedValues is List<*>) {
                // Unchecked cast: items are taken to be strings.
                val answers = fetchedValues as List<String>
                originalValue = answers
                setAnswer(answers)
                if (answers.isEmpty()) {
                    handleDefaultValues(formElement)
                }
            } else {
                setAnswer(null)
                originalValue = null
                handleDefaultValues(formElement)
            }
        }
    }

    /**
     * Unchecking removes the label; checking adds it only if it is absent, so the list holds no
     * duplicates and keeps the order in which boxes were checked.
     */
    private fun updateCurrentCheckedItems(buttonView: CompoundButton, isChecked: Boolean) {
        val text = buttonView.text.toString()
        if (!isChecked) {
            currentCheckedItems.remove(text)
        } else if (!currentCheckedItems.contains(text)) {
            currentCheckedItems.add(text)
        }
    }

    override fun changeWriteability(writeable: Boolean) {
        // Looked up by id rather than through the bound field. Nothing happens unless the view is
        // a FlowLayout, and only AppCompatCheckBox children are changed.
        val flowLayout = findViewById<View>(R.id.form_field_input)
        if (flowLayout is FlowLayout) {
            for (i in 0 until flowLayout.getChildCount()) {
                val childView = flowLayout.getChildAt(i)
                if (childView is AppCompatCheckBox) {
                    childView.isEnabled = writeable
                }
            }
        }
    }

    override fun initContentDescriptionForContainer(labelName: String?) {
        val container = findViewById<View>(R.id.form_field_input_layout)
        val cd = String.format(
                resources.getString(R.string.generic_input_field_CD), labelName
        )
        container?.contentDescription = cd
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateCurrentCheckedItems(buttonView, isChecked)
        // The answer is read after the list is updated, so listeners see the new state.
        notifyListenersOnValueChange(answer)
        setDefaultValueIconVisibility(false)
    }

    override fun initialize(
            formModel: FormElement?,
            recordData: RecordData?,
            humanInputAllowed: Boolean,
            validator: XviaFieldValidator?,
            dataSource: FormDataSource?,
            scriptListener: FieldScriptListener?,
            allToCs: List<String>?,
            isInView: Boolean,
            scrollHandler: FormFieldCallback?
    ) {
        // initView reads formElement, so the parent setup runs first.
        super.initialize(
                formModel,
                recordData,
                humanInputAllowed,
                validator,
                dataSource,
                scriptListener,
                allToCs,
                isInView,
                scrollHandler
        )
        initView(recordData)
    }

    override fun setAnswer(answer: List<String>?) {
        // The parent stores the answer first. Each box is then checked only if its text is in the
        // list, so a null list unchecks every box.
        super.setAnswer(answer)
        for (i in 0 until flowLayout.getChildCount()) {
            val childView = flowLayout.getChildAt(i)
            if (childView is AppCompatCheckBox) {
                val view = childView
                view.isChecked = answer?.contains(view.text.toString()) == true
            }
        }
    }
}
