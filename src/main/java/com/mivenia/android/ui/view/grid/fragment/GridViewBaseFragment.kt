/*
 * Sets up the empty-grid button and the text for the next step. Both depend on isReadOnlyByFlow:
 * in read-only mode the button is greyed out with no click action, and the text comes from the
 * arguments. The step lookup runs on a main-thread scope, and its children are cancelled in
 * onDestroy.
 */
package com.mivenia.android.ui.view.grid.fragment

import android.widget.Button
import androidx.fragment.app.Fragment
import com.f2prateek.dart.InjectExtra
import com.f2prateek.dart.Optional
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.ext.getColor
import com.mivenia.android.lib_base_ui.ext.getZeroRecordStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

open class GridViewBaseFragment : Fragment() {
    private val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * Stays false unless the IS_READ_ONLY extra is present; Dart sets it during injection.
     */
    @InjectExtra("IS_READ_ONLY")
    @JvmField
    @Optional
    var isReadOnlyByFlow = false

    fun setupButtonWith(
        noResultsBtn: Button,
        objectId: Long?,
        parentId: Long?,
        callback: GridFragmentActivityCallback?
    ) {
        noResultsBtn.setBackgroundColor(AccountThemeConfig.getInstance().buttonBgColor)

        if (!this.isReadOnlyByFlow) {
            noResultsBtn.setOnClickListener {
                // The click does nothing unless both ids are known.
                if (objectId != null && parentId != null) {
                    callback?.stepToZeroStep(objectId, parentId)
                }
            }
        } else {
            // Replaces the theme colour set above; no click listener is attached in this branch.
            noResultsBtn.setBackgroundColor(noResultsBtn.getColor(R.color.dark_gray))
        }
    }

    override fun onDestroy() {
        // Cancels only the running lookups, so a later launch on uiScope can still run.
        uiScope.coroutineContext.cancelChildren()
        super.onDestroy()
    }

    fun setupNextStep(
        gridActivityCallback: GridFragmentActivityCallback,
        callback: OnZeroRecordStepCallback
    ) {
        uiScope.launch {
            // In read-only flow mode, use the button text passed in the fragment arguments
            if (isReadOnlyByFlow) {
                // The argument may be missing, and then null is reported.
                callback.onZeroRecordStepFound(
                    arguments?.getString("FLOW_EMPTY_GRID_BUTTON_TEXT")
                )
                return@launch
            }

            // Without a script engine, the callback is never invoked.
            val webViewScriptEngine = gridActivityCallback.webViewScriptEngine ?: return@launch
            val step = webViewScriptEngine.getZeroRecordStep(requireActivity())
            // If there is no zero-record step, there is no callback; otherwise the step name is
            // inserted into the go-to-task string.
            step?.let {
                callback.onZeroRecordStepFound(
                    String.format(
                        getString(R.string.flow_empty_grid_go_to_task),
                        step.name
                    )
                )
            }
        }
    }
}
