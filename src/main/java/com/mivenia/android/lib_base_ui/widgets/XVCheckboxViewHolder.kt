/*
 * Binds one CheckboxItem to an XVCheckBox row and writes user toggles back into that item before
 * passing it to onCheckboxToggled.
 */
package com.mivenia.android.lib_base_ui.widgets

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

class XVCheckboxViewHolder(private var xvCheckBox: XVCheckBox,
                           private var canHumanEdit: Boolean,
                           private var onCheckboxToggled: (item: CheckboxItem) -> Unit
)
    : RecyclerView.ViewHolder(xvCheckBox), CompoundButton.OnCheckedChangeListener {

    private lateinit var checkboxItem: CheckboxItem

    /**
     * Must run before any toggle, since checkboxItem is lateinit.
     */
    fun init(checkboxItem: CheckboxItem) {
        this.checkboxItem = checkboxItem
        xvCheckBox.isEnabled = canHumanEdit
        // Detached while isChecked is set, so rebinding a recycled holder doesn't report a toggle
        // the user never made.
        xvCheckBox.setOnCheckedChangeListener(null)
        xvCheckBox.isChecked = checkboxItem.isChecked
        xvCheckBox.text = checkboxItem.title
        xvCheckBox.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Mutates the object passed to init in place, then hands that same object to the callback.
        checkboxItem.isChecked = isChecked
        onCheckboxToggled.invoke(checkboxItem)
    }
}
