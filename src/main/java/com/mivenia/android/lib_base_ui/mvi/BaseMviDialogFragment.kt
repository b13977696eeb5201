/*
 * Base dialog for the intent/action/result/view-state pattern. It injects dependencies on attach,
 * inflates the subclass's data-binding layout and renders every view state the view model
 * publishes. Its lifecycle order is onAttach (injection), then onCreateView (binding), then
 * onActivityCreated (observer registration tied to the view lifecycle). It also implements
 * permission requests: a callback is registered per request code and consumed once when the result
 * arrives, reporting only the first permission.
 */
package com.mivenia.android.lib_base_ui.mvi

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.mivenia.android.lib_base_ui.injection.BaseUIInjector
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester

/**
 * Any Fragment that overrides the [onActivityCreated] method should call super.onActivityCreated
 * before their own logic so that the UI state of [viewModel] is observed and rendered.
 */
abstract class BaseMviDialogFragment<B : ViewDataBinding, MI : MviIntent, MA : MviAction, MR : MviResult, MV : MviViewState, VM : BaseMviViewModel<MR, MA, MV>>(
        private val viewModelClass: Class<VM>
) : DialogFragment(), MviView<MI, MV>, XviaPermissionRequester {

    /**
     * The binding is assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var dataBinding: B

    protected abstract val viewModel: VM

    private val permissionRequestCallbackHashMap = SparseArray<XviaPermissionRequestCallback>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. This
        // works here because onCreateView has already run. A null state makes the !! throw
        // NullPointerException.
        viewModel.uiState.observe(viewLifecycleOwner) { render(it!!) }
    }

    override fun onAttach(context: Context) {
        // The cast is unchecked, but it cannot fail because generics are erased at runtime.
        // Injection happens before super.onAttach.
        @Suppress("UNCHECKED_CAST")
        BaseUIInjector.getInstance().appComponent.inject( this as BaseMviDialogFragment<ViewDataBinding, MviIntent, MviAction, MviResult, MviViewState, BaseMviViewModel<MviResult, MviAction, MviViewState>>)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is passed only for layout params, and the dialog framework attaches the
        // returned root.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return dataBinding.root
    }

    /**
     * To be implemented by subclasses to set the [LayoutRes].
     */
    @LayoutRes
    abstract fun getLayoutRes(): Int

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Codes without a registered callback are ignored.
        if (permissionRequestCallbackHashMap.indexOfKey(requestCode) >= 0) {
            val callback = permissionRequestCallbackHashMap[requestCode]
            // The callback is removed before the results are checked, so each registration fires
            // at most once. An empty result drops it silently.
            permissionRequestCallbackHashMap.delete(requestCode)
            if (grantResults.isEmpty() || permissions.isEmpty()) return
            // Only the first entry is checked, and any further permissions in the same request are
            // not reported.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionGranted(permissions[0])
            } else {
                callback.onPermissionDenied(permissions[0])
            }
        }
    }

    override fun setPermissionCallback(requestCode: Int, permissionCallback: XviaPermissionRequestCallback) {

        // A second registration under the same code overwrites the pending callback.
        permissionRequestCallbackHashMap.put(requestCode, permissionCallback)
    }

    override fun getContextFromRequester(): Context? {
        // This returns null when the fragment is detached.
        return context
    }

}
