/*
 * Defines the MVI actions this package sends: one to load apps, one carrying a form to create.
 */
package com.mivenia.android.ui.faststart.location

import com.mivenia.android.lib_base_data.persistence.model.App
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import com.mivenia.android.lib_base_ui.mvi.MviAction

// Actions

sealed class FastChooseLocationAction : MviAction {
    object LoadApps : FastChooseLocationAction()
    /**
     * existingApp and newAppName are both nullable, and nothing here requires either of them to be
     * set.
     */
    data class CreateForm(val form: Form, val existingApp: App?, val newAppName: String?) : FastChooseLocationAction()
}
