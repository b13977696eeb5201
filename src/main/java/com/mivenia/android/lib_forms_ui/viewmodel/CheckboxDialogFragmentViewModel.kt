/*
 * Holds a dialog's checkbox list: init stores it, updateCheckboxItem copies a checked state onto a
 * stored item, and getCheckedItems returns the titles of the checked items, or an empty list
 * before init.
 */
package com.mivenia.android.lib_forms_ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivenia.android.lib_base_ui.widgets.CheckboxItem
import javax.inject.Inject

class CheckboxDialogFragmentViewModel @Inject constructor() : ViewModel() {

    private val _checkboxItems = MutableLiveData<List<CheckboxItem>>()

    fun init(
        checkboxItems: List<CheckboxItem>
    ) {
        _checkboxItems.value =
            checkboxItems
    }

    /**
     * The match uses equality with the argument, and the state is changed in place, so observers
     * get no new emission.
     */
    fun updateCheckboxItem(checkboxItem: CheckboxItem) {
        _checkboxItems.value?.find { it == checkboxItem }?.apply {
            isChecked = checkboxItem.isChecked
        }
    }

    fun getCheckedItems(): List<String> {
        val result = ArrayList<String>()
        _checkboxItems.value?.forEach { checkboxItem ->
            if (checkboxItem.isChecked) {
                result.add(checkboxItem.title)
            }
        }
        return result
    }

    fun getCheckboxItems(): LiveData<List<CheckboxItem>> {
        return _checkboxItems
    }
}
