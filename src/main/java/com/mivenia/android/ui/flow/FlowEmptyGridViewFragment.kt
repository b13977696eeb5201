/*
 * Shows a placeholder for a flow grid with no records: a "no items" line and a button that steps
 * the flow to its zero-record step. onViewCreated injects the argument extras, finds the host
 * callback, then launches a main-thread coroutine that builds the button label and wires the
 * button. The host later calls onViewLoaded, which sets the text and may open the barcode scanner.
 * Both texts are written into the arguments bundle and the saved state, and read-only mode reads
 * them back from the arguments. A barcode request is served in onResume when isTapAndHoldShown is
 * set and in onViewLoaded otherwise, clearing its flag first so it fires once.
 */
package com.mivenia.android.ui.flow

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.f2prateek.dart.Dart
import com.f2prateek.dart.InjectExtra
import com.f2prateek.dart.Optional
import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentFlowEmptyGridBinding
import com.mivenia.android.lib_base_data.persistence.model.view.XView
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.barcode.mlkit.LiveBarcodeScanningDialogFragment
import com.mivenia.android.lib_base_ui.ext.getColor
import com.mivenia.android.lib_base_ui.ext.getZeroRecordStep
import com.mivenia.android.lib_base_ui.ext.showOrInvisible
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback
import com.mivenia.android.lib_base_ui.permissions.XviaPermissions
import com.mivenia.android.lib_base_ui.util.TTNormsMedium
import com.mivenia.android.lib_base_ui.util.UIConstantsKt
import com.mivenia.android.lib_base_ui.util.ttNormsDemiBold
import com.mivenia.android.ui.view.grid.fragment.GridFragmentActivityCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Shown in place of a flow grid view that has no records. It displays a "no items" text
 * and a button leading to the flow's zero-record step.
 */
class FlowEmptyGridViewFragment : Fragment() {

    /**
     * Set by newInstance, or in onViewCreated from the activity if still null; every use goes
     * through ?. so a null callback silently skips those calls.
     */
    private var activityCallback: GridFragmentActivityCallback? = null

    /**
     * Required: injection throws IllegalStateException when the "viewId" extra is absent.
     */
    @InjectExtra("viewId")
    @JvmField
    var viewId: Long? = null

    @InjectExtra("flowId")
    @JvmField
    @Optional
    var flowId: Long? = null

    @InjectExtra("flowStepId")
    @JvmField
    @Optional
    var flowStepId: Long? = null

    @InjectExtra("flowStepName")
    @JvmField
    @Optional
    var flowStepName: String? = null

    /** when set, the button is greyed out and the texts are taken from the arguments **/
    @InjectExtra("IS_READ_ONLY")
    @JvmField
    @Optional
    var isReadOnlyByFlow: Boolean = false

    /**
     * Holds the last button label; kept in arguments and saved state so it survives recreation.
     */
    private var buttonText: String? = null
    /**
     * Holds the last "no items" text, kept the same way as buttonText.
     */
    private var textViewText: String? = null

    /** when set, a requested barcode scan is launched from onResume instead of handleBarcodeSearch **/
    private var isTapAndHoldShown: Boolean = false

    private lateinit var dataBinding: FragmentFlowEmptyGridBinding

    /**
     * On grant, shows the scanner dialog in the child fragment manager with a listener that
     * ignores both outcomes; on denial, shows a non-severe snack.
     */
    private val requestCallback = object : XviaPermissionRequestCallback {
        override fun onPermissionGranted(permission: String) {
            val dialog = LiveBarcodeScanningDialogFragment.newInstance(
                null,
                object : LiveBarcodeScanningDialogFragment.BarcodeScannedListener {
                    override fun onBarcodeSuccess(barcode: String) {
                    }

                    override fun onBarcodeFailed() {

                    }
                })

            dialog.show(childFragmentManager, "LiveBarcodeScanningDialogFragment")
        }

        override fun onPermissionDenied(permission: String) {
            activityCallback?.showSnackNonSevereError(getString(R.string.camera_permission_required_scan_barcode))
        }
    }

    /**
     * Only its children are cancelled in onDestroyView, so the scope stays usable when the view is
     * created again.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * Removes the flag from both the bundle and the host extras so a later onResume or
     * onViewLoaded does not start another scan.
     */
    private fun clearBarcodeArgs(args: Bundle) {
        args.remove("barcodeSearchRequested")
        activityCallback?.removeBarcodeSearchExtra()
    }

    private fun isBarcodeRequested(): Boolean =
        arguments?.getBoolean("barcodeSearchRequested", false) == true

    private fun launchBarcodeScanner() {
        XviaPermissions.checkPermission(
            activityCallback?.permissionRequester,
            Manifest.permission.CAMERA,
            UIConstantsKt.REQUEST_CODE_PERMISSION_CAMERA,
            requestCallback
        )
    }

    private fun setActionBarTitle() {
        activityCallback?.setActionBarTitle(flowStepName)
    }

    /**
     * Read-only mode first applies the theme colour, then overrides it with dark gray and attaches
     * no click listener.
     */
    private fun setupButtonWith() {
        with(dataBinding.noItemsButton) {
            setBackgroundColor(AccountThemeConfig.getInstance().buttonBgColor)
            if (!isReadOnlyByFlow) {
                setOnClickListener {
                    // flowId is optional, so without it a click does nothing.
                    if (flowId != null && viewId != null) {
                        activityCallback?.stepToZeroStep(flowId!!, viewId!!)
                    }
                }
            } else {
                // grey-out the button
                setBackgroundColor(getColor(R.color.dark_gray))
            }
        }
    }


    private fun setupNextStep() {
        uiScope.launch {
            // Reads the same keys that setNextStep and onViewLoaded write into the arguments,
            // instead of asking the script engine.
            if (isReadOnlyByFlow) {
                buttonText = arguments?.getString("FLOW_EMPTY_GRID_BUTTON_TEXT")
                textViewText = arguments?.getString("FLOW_EMPTY_GRID_TEXTVIEW_TEXT")
                dataBinding.noItemsButton.text = buttonText
                dataBinding.noItemsTextView.text = textViewText
                return@launch
            }

            // Returns true only when callback, engine, zero-record step and arguments are all
            // non-null; e.g. no script engine gives false and the button is hidden.
            suspend fun setNextStep(): Boolean {
                var result = false
                activityCallback?.let { callback ->
                    val engine = callback.webViewScriptEngine
                    engine?.getZeroRecordStep(requireActivity())?.let {
                        // The step's name fills the placeholder in the string resource, e.g. a
                        // step named "Inspect" yields that text with "Inspect" inserted.
                        buttonText = String.format(getString(R.string.flow_empty_grid_go_to_task), it.name)
                        dataBinding.noItemsButton.text = buttonText

                        arguments?.let { args ->
                            args.putString("FLOW_EMPTY_GRID_BUTTON_TEXT", buttonText)
                            result = true
                        }
                    }
                }
                return result
            }

            if (!setNextStep()) {
                dataBinding.noItemsButton.showOrInvisible(false)
            }
        }
    }

    private fun setupTextViews() {
        with(dataBinding.noItemsTextView) {
            typeface = ttNormsDemiBold
        }

        with(dataBinding.noItemsButton) {
            typeface = TTNormsMedium
        }
    }

    /**
     * Clears every item so the host's menu entries do not show over the empty state.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated unattached; the fragment manager adds the returned root to the container.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_flow_empty_grid, container, false)

        setupTextViews()
        setHasOptionsMenu(true)
        // Reaches the host only when newInstance supplied a callback, since the activity fallback
        // is assigned later in onViewCreated.
        activityCallback?.setupRequestOptionsWithView(null, true)

        return dataBinding.root
    }

    override fun onDestroyView() {
        // Stops a pending setupNextStep coroutine before the binding's views go away.
        uiScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Restores the step name in the action bar when the fragment is shown again.
        if (!hidden) {
            setActionBarTitle()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tap-and-hold path: the scan waits for resume; the flag is cleared before launching so
        // the next resume does not repeat it.
        if (isTapAndHoldShown && isBarcodeRequested()) {
            isTapAndHoldShown = false
            arguments?.let(::clearBarcodeArgs)
            launchBarcodeScanner()
        }
    }

    /**
     * Null texts are stored as null; restore then falls back to empty strings.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("FLOW_EMPTY_GRID_TEXTVIEW_TEXT", textViewText)
        outState.putString("FLOW_EMPTY_GRID_BUTTON_TEXT", buttonText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: the title, next-step and button setup below read the injected fields.
        Dart.inject(this, arguments)
        ButterKnife.bind(this, requireActivity())

        if (activityCallback == null) {
            activityCallback = activity as? GridFragmentActivityCallback
        }

        // Order matters only in that each step uses injected values; setupNextStep's work runs
        // later on the main dispatcher.
        setActionBarTitle()
        setupNextStep()
        setupButtonWith()
    }

    /**
     * Called by the host once the view is known; e.g. a null view or null itemLabelPlural puts
     * "Records" into the format string.
     */
    fun onViewLoaded(view: XView?) {
        textViewText = String.format(getString(R.string.flow_empty_grid_no_items), view?.itemLabelPlural ?: "Records")
        dataBinding.noItemsTextView.text = textViewText

        arguments?.let {
            // Saved so a read-only instance built from these arguments can show the same text.
            it.putString("FLOW_EMPTY_GRID_TEXTVIEW_TEXT", textViewText)
        }

        // Dismisses the host's progress before any scanner dialog appears.
        activityCallback?.dismissProgress()
        handleBarcodeSearch()
    }

    private fun handleBarcodeSearch() {
        arguments?.let {
            // Skipped when isTapAndHoldShown, leaving the request for onResume.
            if (it.getBoolean("barcodeSearchRequested", false) && !isTapAndHoldShown) {
                clearBarcodeArgs(it)
                launchBarcodeScanner()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            // Missing keys give empty text rather than keeping what the layout showed.
            dataBinding.noItemsTextView.text = it.getString("FLOW_EMPTY_GRID_TEXTVIEW_TEXT", "")
            dataBinding.noItemsButton.text = it.getString("FLOW_EMPTY_GRID_BUTTON_TEXT", "")
        }
    }

    /**
     * isTapAndHoldShown and the callback are plain fields, not arguments, so after system
     * recreation they revert to false and null and the callback comes from the activity.
     */
    companion object {
        /** creates a FlowEmptyGridViewFragment with the given arguments and activity callback **/
        fun newInstance(
            args: Bundle?, callback: GridFragmentActivityCallback?, isTapAndHoldShown: Boolean
        ): FlowEmptyGridViewFragment {

            return FlowEmptyGridViewFragment().apply {
                this.isTapAndHoldShown = isTapAndHoldShown
                arguments = args
                activityCallback = callback
            }
        }
    }
}
