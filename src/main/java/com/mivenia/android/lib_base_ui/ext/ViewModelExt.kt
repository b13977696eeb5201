/*
 * Lazily creates fragment- and activity-scoped ViewModels from a caller-supplied function of a
 * SavedStateHandle, and lets AndroidViewModels read application resources. The provider is wrapped
 * in a saved-state factory, and the lifecycle lazy calls it only on first access when the store
 * holds no instance. Resource lookups all go through the Application.
 */
package com.mivenia.android.lib_base_ui.ext

import android.app.Application
import android.content.res.Resources
import android.os.Bundle

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController

inline fun <reified T : ViewModel> Fragment.viewModel(
    noinline provider: (SavedStateHandle) -> T
): Lazy<T> {
    // The lambda builds a fresh factory each time it is called, and the empty Bundle means no
    // default arguments seed the handle.
    val factory = {
        object : AbstractSavedStateViewModelFactory(this@viewModel, Bundle()) {
            override fun <V : ViewModel> create(
                key: String,
                modelClass: Class<V>,
                handle: SavedStateHandle
            ): V {
                // Prefer the current back stack entry's handle; fall back to the factory's own handle
                return try {
                    // findNavController throws when the fragment is not hosted by a NavHost. Any
                    // exception here, including one thrown by the provider itself, leads to a
                    // second provider call with the factory's own handle.
                    provider.invoke(findNavController().currentBackStackEntry?.savedStateHandle ?: handle) as V
                } catch (e: Exception) {
                    provider.invoke(handle) as V
                }
            }
        }
    }

    // The instance lives in the fragment's own ViewModelStore even when its handle comes from the
    // back stack entry.
    return createViewModelLazy(T::class, { viewModelStore }, factory)
}

inline fun <reified T : ViewModel> AppCompatActivity.viewModel(
    noinline provider: (SavedStateHandle) -> T
): Lazy<T> {
    val factory = {
        object : AbstractSavedStateViewModelFactory(this@viewModel, Bundle()) {
            override fun <V : ViewModel> create(
                key: String,
                modelClass: Class<V>,
                handle: SavedStateHandle
            ): V {
                return provider.invoke(handle) as V
            }
        }
    }

    // The instance is kept in the activity's ViewModelStore, so it survives configuration changes.
    return ViewModelLazy(T::class, { viewModelStore }, factory)
}

fun AndroidViewModel.resources(): Resources =
    this.getApplication<Application>().resources

fun AndroidViewModel.getColor(@ColorRes colorResource: Int) =
    ContextCompat.getColor(getApplication(), colorResource)

fun AndroidViewModel.getString(@StringRes stringResource: Int) =
    getApplication<Application>().getString(stringResource)

fun AndroidViewModel.getStringArray(@ArrayRes stringArrayResource: Int) =
    getApplication<Application>().resources.getStringArray(stringArrayResource)

fun AndroidViewModel.statusBarHeight(): Int {
    var result = 0
    try {
        // getIdentifier returns 0 when the platform defines no such dimen.
        // getDimensionPixelSize(0) then throws NotFoundException, which is swallowed, so the
        // result stays 0.
        val resourceID = this.resources().getIdentifier("status_bar_height", "dimen", "android")
        result = this.resources().getDimensionPixelSize(resourceID)
    } catch (e: Resources.NotFoundException) {
    }
    return result
}

fun AndroidViewModel.navigationBarHeight(): Int {
    var result = 0
    try {
        // This uses the same fallback as statusBarHeight, so a missing dimen yields 0.
        val resourceID =
            this.resources().getIdentifier("navigation_bar_height", "dimen", "android")
        result = this.resources().getDimensionPixelSize(resourceID)
    } catch (e: Resources.NotFoundException) {
    }
    return result
}
