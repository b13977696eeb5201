/*
 * Binds one form field to a list row, showing its type icon, name and type label, and forwards
 * taps on the row to the fragment's item listener.
 */
package com.mivenia.android.ui.faststart.form

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.databinding.FieldFormItemBinding
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement

class FastStartFormViewHolder(
    private val binding: FieldFormItemBinding,
    private val itemListener: FastStartFormFragment.FastFormItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the field from the latest bind, and each bind overwrites it when the row is reused.
     */
    private var field: FormElement? = null

    fun bind(context: Fragment, field: FormElement) {
        this.field = field

        binding.fieldTypeIcon.setImageDrawable(
            field.fieldMetaType.icon
        )
        binding.name.setText(field.name)
        // The type label is found by matching fieldMetaType.getName() against FieldTypeView values.
        binding.type.setText(
            FastStartFormEditBottomSheet.FieldTypeView
                .getFieldTypeByValue(field.fieldMetaType.getName())
                .value
        )
        // The click listener is replaced on every bind, so a recycled row reports the field it now
        // shows and not an earlier one.
        binding.container.setOnClickListener {
            itemListener.onFieldClicked(field)
        }
    }

}
