/*
 * A bottom sheet dialog for editing one form field's label, type and choice options, or deleting
 * the field. Every user action is forwarded to the Listener supplied through newInstance, and the
 * sheet reports formField rather than changing it itself. onCreateView inflates the binding and
 * wires clicks, onViewCreated resizes the sheet and fills the views, and the dialog's show
 * listener configures dragging and dismissal. Whether the label is empty decides if the sheet can
 * be cancelled or dragged closed. FieldTypeView maps stored type keys to display names and preview
 * layouts.
 */
package com.mivenia.android.ui.faststart.form

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mivenia.android.R
import com.mivenia.android.databinding.FastStartFormFieldDetailsBinding
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.form.Option
import com.mivenia.android.lib_base_ui.ext.getDimensionInt
import com.mivenia.android.lib_base_ui.ext.runAfterDraw
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.utils.changeBottomSheetSize

class FastStartFormEditBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned only inside the dialog's show listener, so displayError must not be called before
     * the dialog is shown.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Must be set before any click, drag or dismissal reaches the sheet; newInstance sets it.
     */
    lateinit var listener: Listener
    /**
     * Read only when the checkbox adapter is first created in setupBinding; later lists arrive
     * through updateOptions.
     */
    var options: List<Option>? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the double-bang
     * throws.
     */
    internal val binding: FastStartFormFieldDetailsBinding
        get() = _binding!!

    private lateinit var dialogView: View
    private var _binding: FastStartFormFieldDetailsBinding? = null
    /**
     * Null when the list has no adapter or one of another type, which lets setupBinding create the
     * adapter only once.
     */
    private val checkboxAdapter: FastStartBottomSheetCheckboxRecyclerAdapter?
        get() = binding.checkboxList.adapter as? FastStartBottomSheetCheckboxRecyclerAdapter

    var formField: FormElement? = null
    private fun setupBinding() {
        binding.apply {
            deleteFieldButton.setOnClickListener(this@FastStartFormEditBottomSheet)
            doneBtn.setOnClickListener(this@FastStartFormEditBottomSheet)
            fieldTypeContainer.setOnClickListener(this@FastStartFormEditBottomSheet)

            doneBtn.typeface = FontCache.get(FontCache.FontType.INTER_REGULAR)
            // A non-empty label clears the error and lets back press or outside touch cancel the
            // sheet; deleting the last character blocks both again.
            labelText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        if (s != null && s.isNotEmpty()) {
                            binding.labelTextContainer.error = null
                            this@FastStartFormEditBottomSheet.isCancelable = true
                        } else {
                            this@FastStartFormEditBottomSheet.isCancelable = false
                        }
                    }
                }
            )

            checkboxList.apply {
                // Keeps an adapter that is already attached, together with its submitted list,
                // from being replaced.
                if (checkboxAdapter == null) {
                    layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                    // Each item's remove action goes to removeCheckbox, which forwards it to the
                    // listener.
                    val adapter = FastStartBottomSheetCheckboxRecyclerAdapter { item -> removeCheckbox(item) }
                    adapter.submitList(options)
                    setAdapter(adapter)
                    itemAnimator = null
                }
            }
        }
    }

    /**
     * Views are matched by comparing ids with the binding's views; a null view or an unmatched id
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.doneBtn.id -> onDone()
            binding.deleteFieldButton.id -> {
                listener.onDeleteField(formField)
            }
            binding.newChoiceLayoutContainer.id -> {
                onAddNewChoiceClicked()
            }
            binding.fieldTypeContainer.id -> {
                onFieldTypeSelected()
            }
        }
    }

    /**
     * The label is passed first so the listener has the latest text when onDone runs; clearing the
     * field afterwards fires the TextWatcher, which makes the sheet non-cancelable.
     */
    internal fun onDone() {
        listener.onFormFieldLabelChanged(binding.labelText.text.toString())
        listener.onDone(formField)
        binding.labelText.setText("")
    }

    /**
     * Passes the typed label before the type change so the listener does not lose it.
     */
    private fun onFieldTypeSelected() {
        listener.onFormFieldLabelChanged(binding.labelText.text.toString())
        listener.onFieldTypeSelected()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate so the theme is set before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheet: FrameLayout = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // With fit-to-contents off, the expanded state stops expandedOffset pixels below the
            // top instead of at the content height.
            bottomSheetBehavior.isFitToContents = false
            bottomSheetBehavior.expandedOffset = getDimensionInt(R.dimen.fast_start_field_bottom_sheet_margin_top)
            bottomSheetBehavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {}

                    // Dragging down with an empty label keeps the sheet up and shows an error;
                    // dragging far enough with a label finishes the edit.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // Offsets from 0 down to -1 lie between collapsed and hidden. With an
                        // empty label, any offset in that range snaps the sheet back and shows the
                        // error; with a label, -0.8 calls onDone while -0.5 does nothing. Because
                        // onSlide fires on every movement, onDone can run several times during one
                        // drag.
                        if (slideOffset > -1.0f && slideOffset <= 0.0f) {
                            if (binding.labelText.text.isNullOrEmpty()) {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                                displayError()
                            } else {
                                if (slideOffset < -0.75f) {
                                    onDone()
                                }
                            }
                        }
                    }
                }
            )
            // Expands only after the list has been drawn, so the sheet opens with its content laid
            // out.
            binding.checkboxList.runAfterDraw { bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }

            // Registered only when the dialog is shown, so it replaces the fragment's own listener
            // and calls onDismiss itself to remove the fragment. Every dismissal by the user passes
            // the current label before onDismiss while the view exists.
            dialog.setOnDismissListener {
                // Once the view is destroyed the listener is not notified, but onDismiss still
                // runs.
                _binding?.let { b ->
                    listener.onFormFieldLabelChanged(b.labelText.text.toString())
                    listener.onDismiss()
                }
                onDismiss(it)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fast_start_form_field_details, null, false
        )
        setupBinding()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removed on its first callback, so the resize happens once, after the first layout, when
        // the sheet container exists.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val d = dialog as BottomSheetDialog
                    val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout?
                    changeBottomSheetSize(context, activity, bottomSheet, true)
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )

        dialogView = view
        // Fills the views from formField as soon as the view exists.
        updateUI()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs again after the saved view state is restored, so formField's values are applied
        // after the restored state.
        updateUI()
    }

    private fun onAddNewChoiceClicked() {
        listener.onAddNewChoice()
    }

    private fun removeCheckbox(item: Option) {
        listener.removeOption(item)
    }

    fun displayError() {
        // Passes the behavior, so it needs the dialog to have been shown.
        binding.displayError(bottomSheetBehavior)
    }

    fun updateOptions(options: MutableList<Option>) {
        binding.updateOptions(options)
    }

    fun updateUI() {
        binding.updateUI(formField, this)
    }

    /**
     * key is the stored type identifier, value the display name and layout the preview skeleton
     * shown for the type.
     */
    enum class FieldTypeView(val key: String, val value: String, val layout: Int) {
        SHORT_ANSWER("shortAnswer", "Single Line Text", R.layout.skeleton_single_line),
        PARAGRAPH("paragraph", "Paragraph", R.layout.skeleton_paragraph),
        DATE("date", "Date", R.layout.skeleton_date),
        DATE_TIME("datetime", "Date & Time", R.layout.skeleton_date_time),
        DROPDOWN("dropDown", "Drop Down List", R.layout.skeleton_dropdown),
        CHECKBOX("checkbox", "Checkbox", R.layout.skeleton_checkbox),
        NUMBER("number", "Number", R.layout.skeleton_number),
        IMAGE("image", "Image", R.layout.skeleton_image),
        CURRENCY("currency", "Currency", R.layout.skeleton_currency),
        PERCENTAGE("percentage", "Percentage", R.layout.skeleton_percentage),
        EMAIL("email", "Email", R.layout.skeleton_email),
        DOCUMENT("document", "Document", R.layout.skeleton_document),
        LOCATION("point", "Location", R.layout.skeleton_location),
        AUTO_INCREMENT("autoIncrement", "Auto Counter", R.layout.skeleton_auto_counter),
        URL("url", "Link", R.layout.skeleton_link),
        USER("user", "Application User", R.layout.skeleton_app_user),
        USER_GROUP("userGroup", "User Group", R.layout.skeleton_user_group);

        companion object {
            fun getFieldTypeView(key: String?): FieldTypeView {
                // A null or unknown key falls back to SHORT_ANSWER; for example, "Date" does not
                // match "date" because keys compare case-sensitively.
                return FieldTypeView.values().find { it.key == key } ?: SHORT_ANSWER
            }

            fun getFieldTypeViewNullable(key: String?): FieldTypeView? {
                // Same lookup without a fallback, so callers can tell an unknown key from a real
                // SHORT_ANSWER.
                return FieldTypeView.values().find { it.key == key }
            }

            /**
             * First matches the display name case-insensitively, then tries the value as a key,
             * then falls back to SHORT_ANSWER. For example, "date & time" gives DATE_TIME,
             * "dropDown" misses the names and matches DROPDOWN's key, and "foo" gives
             * SHORT_ANSWER.
             */
            fun getFieldTypeByValue(value: String?): FieldTypeView {
                if (value == null) {
                    return SHORT_ANSWER
                }

                val data = FieldTypeView.values().find { it.value.lowercase() == value.lowercase() }
                if (data != null) {
                    return data
                } else {
                    return getFieldTypeView(value)
                }
            }
            /**
             * Returns the seventeen keys in declaration order.
             */
            fun getKeys(): List<String> {
                val list: MutableList<String> = mutableListOf()
                FieldTypeView.values().forEach {
                    list.add(it.key)
                }

                return list
            }
        }
    }

    /**
     * Receives every action from the sheet; the sheet keeps no edits itself.
     */
    interface Listener {
        fun onAddNewChoice()
        fun onDeleteField(formField: FormElement? = null)
        fun removeOption(item: Option)
        fun onDismiss()
        fun onFormFieldLabelChanged(text: String?)
        fun onFieldTypeSelected()
        fun onDone(formField: FormElement? = null)
    }

    companion object {
        /**
         * A constant string, kept alongside the factory below.
         */
        const val identifier = "fieldBottomSheet"

        /**
         * Sets the field and listener directly on the instance instead of through fragment
         * arguments.
         */
        fun newInstance(
            formField: FormElement? = null,
            listener: Listener
        ): FastStartFormEditBottomSheet {
            val instance = FastStartFormEditBottomSheet()
            instance.formField = formField
            instance.listener = listener
            return instance
        }
    }
}
