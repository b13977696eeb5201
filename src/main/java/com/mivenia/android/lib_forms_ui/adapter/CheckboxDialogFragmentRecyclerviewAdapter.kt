package com.mivenia.android.lib_forms_ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.lib_base_ui.widgets.CheckboxItem
import com.mivenia.android.lib_base_ui.widgets.XVCheckBox
import com.mivenia.android.lib_base_ui.widgets.XVCheckboxViewHolder

/**
 * This Recyclerview Adapter shows a list of checkboxes that can be checked or unchecked
 * if canHumanEdit is set to true or disabled if otherwise. If any checkbox is toggled
 * from this adapter, a lambda is triggered to signal to the parent unit of this adapter
 * to handle it respectively
 *
 * @constructor
 *
 * @param canHumanEdit A flag indicating if the checkbox items in this adapter can be toggled
 * by a human
 * @param onCheckboxToggled a lambda that will get triggered if a checkbox in this adapter
 * is toggled.
 */
class CheckboxDialogFragmentRecyclerviewAdapter(
    private val canHumanEdit: Boolean,
    private val onCheckboxToggled: (checkboxItem: CheckboxItem) -> Unit
): RecyclerView.Adapter<XVCheckboxViewHolder>() {

    /**
     * Owned by the adapter. Callers pass their own list and never get this one back.
     */
    private var checkboxItems = mutableListOf<CheckboxItem>()

    fun setCheckboxItems(checkboxItems: List<CheckboxItem>) {
        // Items are appended to what is already held, so a second call adds rows after the earlier
        // ones.
        this.checkboxItems.addAll(checkboxItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: XVCheckboxViewHolder, position: Int) {
        holder.init(checkboxItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XVCheckboxViewHolder {
        // Each row gets a new XVCheckBox, and every row shares the same canHumanEdit flag and
        // toggle lambda.
        return XVCheckboxViewHolder(
            XVCheckBox( parent.context ),
            canHumanEdit = canHumanEdit,
            onCheckboxToggled
        )
    }

    override fun getItemCount(): Int = checkboxItems.size
}
