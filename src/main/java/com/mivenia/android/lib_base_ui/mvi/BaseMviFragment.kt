/*
 * Base fragment for MVI screens that injects itself, inflates a data-binding layout, renders view
 * model state and routes runtime permission results to callbacks. onAttach injects through the app
 * component before super.onAttach runs. onCreateView inflates getLayoutRes() into dataBinding, and
 * onActivityCreated then observes viewModel.uiState on the view lifecycle, forwarding each state
 * to render. Permission callbacks are stored by request code, and each is removed when its result
 * arrives.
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
import androidx.fragment.app.Fragment

import com.mivenia.android.lib_base_ui.injection.BaseUIInjector
import com.mivenia.android.lib_base_ui.injection.UIAppComponent
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester

abstract class BaseMviFragment<B: ViewDataBinding, MI: MviIntent, MA: MviAction, MR: MviResult, MV: MviViewState, VM: BaseMviViewModel<MR, MA, MV>>(
    private val viewModelClass: Class<VM>
): Fragment(), MviView<MI, MV>, XviaPermissionRequester {
    /**
     * Accessing this object after the view has been destroyed throws an IllegalStateException
     */
    var dataBinding: B by viewBindingCleared<B>()
        protected set
    /**
     * Registering the same request code again replaces the earlier callback.
     */
    private val permissionRequestCallbackHashMap = SparseArray<XviaPermissionRequestCallback>()
    @LayoutRes
    abstract fun getLayoutRes(): Int
    protected abstract val viewModel: VM

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so rendering stops when the view is destroyed and a
        // recreated view subscribes again.
        viewModel.uiState.observe(viewLifecycleOwner, ::render)
    }

    override fun onAttach(context: Context) {
        val appComponent: UIAppComponent = BaseUIInjector.getInstance().appComponent
        // The cast drops the type arguments so the single inject method on UIAppComponent accepts
        // every subclass, and nothing checks it at runtime.
        @Suppress("UNCHECKED_CAST")
        appComponent.inject(this as BaseMviFragment<ViewDataBinding, MviIntent, MviAction, MviResult, MviViewState, BaseMviViewModel<MviResult, MviAction, MviViewState>>)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        dataBinding = DataBindingUtil.inflate<B>(inflater, getLayoutRes(), container, false)
        return dataBinding.root
    }

    override fun setPermissionCallback(requestCode: Int, callback: XviaPermissionRequestCallback) {
        permissionRequestCallbackHashMap.put(requestCode, callback)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (permissionRequestCallbackHashMap.indexOfKey(requestCode) >= 0) {
            val callback = permissionRequestCallbackHashMap[requestCode]
            // The callback is removed before the result checks, so an interrupted request with
            // empty arrays clears it without calling it.
            permissionRequestCallbackHashMap.delete(requestCode)

            if (grantResults.isEmpty() || permissions.isEmpty()) return
            // Only the first permission is checked: results [GRANTED, DENIED] call
            // onPermissionGranted for permissions[0] alone.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionGranted(permissions[0])
            } else {
                callback.onPermissionDenied(permissions[0])
            }
        }
    }

    override fun getContextFromRequester(): Context? {
        return context
    }

}
