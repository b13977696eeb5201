/*
 * Base dialog that injects dependencies on attach and inflates a data-binding layout supplied by
 * the subclass. It also acts as a permission requester. Callers register a callback under a
 * request code with setPermissionCallback, and onRequestPermissionsResult later looks it up,
 * removes it and reports grant or denial. Only the first permission in a result is reported.
 */
package com.mivenia.android.lib_base_ui.fragment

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
import com.mivenia.android.lib_base_ui.mvvm.BaseViewModel
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester

abstract class BaseMVVMDialog<B : ViewDataBinding, F : BaseViewModel>(
    private val viewModelClass: Class<F>
) : DialogFragment(), XviaPermissionRequester {

    /**
     * The binding is set in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var dataBinding: B

    protected abstract fun getViewModel(): F

    /**
     * Maps each request code to its pending callback. A later registration with the same code
     * replaces the earlier one.
     */
    private val permissionRequestCallbackHashMap = SparseArray<XviaPermissionRequestCallback>()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        // The cast is unchecked, but generics are erased at runtime so it cannot fail. Injection
        // runs before super.onAttach.
        @Suppress("UNCHECKED_CAST")
        BaseUIInjector.getInstance().appComponent.inject(this as BaseMVVMDialog<ViewDataBinding, BaseViewModel>)
        super.onAttach(context)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog framework adds the returned root itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return dataBinding.root
    }

    @LayoutRes
    abstract fun getLayoutRes(): Int

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for codes that were never registered are ignored.
        if (permissionRequestCallbackHashMap.indexOfKey(requestCode) >= 0) {
            val callback = permissionRequestCallbackHashMap[requestCode]
            // The callback is removed before the results are checked, so each registration fires
            // at most once. An empty result, as from a cancelled request, drops it without calling
            // either method.
            permissionRequestCallbackHashMap.delete(requestCode)
            if (grantResults.isEmpty() || permissions.isEmpty()) return
            // Only index 0 is checked. For a multi-permission request, the others are not
            // reported.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionGranted(permissions[0])
            } else {
                callback.onPermissionDenied(permissions[0])
            }
        }
    }

    override fun setPermissionCallback(requestCode: Int, permissionCallback: XviaPermissionRequestCallback) {

        permissionRequestCallbackHashMap.put(requestCode, permissionCallback)
    }

    override fun getContextFromRequester(): Context? {
        // This is null while the fragment is not attached.
        return context
    }

}
