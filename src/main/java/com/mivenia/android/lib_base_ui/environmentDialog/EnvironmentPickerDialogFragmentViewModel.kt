package com.mivenia.android.lib_base_ui.environmentDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Connects the [EnvironmentPickerDialogFragment] to the endpoint information.
 */
class EnvironmentPickerDialogFragmentViewModel @Inject constructor() :
    ViewModel() {

    /**
     * Stays unset until setInitialEnvironmentUrl runs. A blank value passed to setEnvironmentUrl
     * before that throws.
     */
    private lateinit var initialEnvironmentUrl: String

    private val _environmentUrl = MutableLiveData<String>()

    /**
     * Set the initial subdomain to be used in changing from.
     *
     * If the text field is blank, this value will be used in the preview instead.
     */
    fun setInitialEnvironmentUrl(initialEnvironmentUrl: String) {
        this.initialEnvironmentUrl = initialEnvironmentUrl

        // Seed the MutableLiveData with an actual value
        _environmentUrl.value = initialEnvironmentUrl
    }

    /**
     * Read endpoint preview.
     */
    val environmentUrl: LiveData<String>
        get() = _environmentUrl

    /**
     * Store the updated endpoint information.
     */
    fun setEnvironmentUrl(environmentUrl: String) {
        // Blank input, whether empty or only whitespace, falls back to the initial subdomain, so
        // the preview and confirmed URL never carry an empty subdomain.
        _environmentUrl.value = if (environmentUrl.isNotBlank()) {
            environmentUrl
        } else {
            initialEnvironmentUrl
        }
    }
}
