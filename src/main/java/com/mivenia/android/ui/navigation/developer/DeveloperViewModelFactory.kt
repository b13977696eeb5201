/*
 * Builds DeveloperViewModel with the supplied Context so that the ViewModel framework can create
 * it.
 */
package com.mivenia.android.ui.navigation.developer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DeveloperViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    //--------------------------------------------------------------------------------------------------------------------------
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class is rejected with IllegalArgumentException.
        if (modelClass.isAssignableFrom(DeveloperViewModel::class.java)) {
            return DeveloperViewModel(context) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
