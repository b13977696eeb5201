/*
 * Hosts a grid fragment, or a scheduler host fragment when the IS_SCHEDULER extra is set, and acts
 * as the callback object that fragment uses to reach the paging, sort, script and flow state kept
 * in PageableViewActivity. Most overrides pass base-class state straight through or call shared
 * helper functions, often with null as the last argument. The fragment is added once, on a fresh
 * start, and is later looked up by its container id. That lookup is how record counts, load
 * results and back presses reach the fragment. A main-thread coroutine scope runs the flow
 * step-to-zero script and is cancelled in onDestroy.
 */
package com.mivenia.android.ui.view.grid.fragment

import android.os.Bundle
import android.view.Menu
import com.f2prateek.dart.Dart
import com.f2prateek.dart.InjectExtra
import com.f2prateek.dart.Optional
import com.mivenia.android.R
import com.mivenia.android.lib_analytics.firebase.FlowEmptyGridAnalytics
import com.mivenia.android.lib_base_data.network.request.RequestOptions
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity
import com.mivenia.android.lib_base_ui.activity.BaseActivity
import com.mivenia.android.lib_base_ui.ext.stepToZeroStep
import com.mivenia.android.lib_base_ui.models.PaginationHelper
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine
import com.mivenia.android.lib_base_ui.xview.ViewSort
import com.mivenia.android.ui.view.PageableViewActivity
import com.mivenia.android.ui.view.grid.scheduler.SchedulerViewHostFragment
import com.mivenia.android.utils._displayAggDrillDownMissingNextStepDialog
import com.mivenia.android.utils._handleResultsOfPageTurn
import com.mivenia.android.utils._loadSavedSort
import com.mivenia.android.utils._onErrorLoadingViewWithRecords
import com.mivenia.android.utils._onFinishLoadingViewWithRecords
import com.mivenia.android.utils._onPointerChanged
import com.mivenia.android.utils._onSaveInstanceState
import com.mivenia.android.utils._onViewStateReady
import com.mivenia.android.utils._resetViewSort
import com.mivenia.android.utils._updatePagingBarVisibility
import com.mivenia.android.utils.ext._goToHomePage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GridViewActivity : PageableViewActivity(), GridFragmentActivityCallback {

    @InjectExtra("IS_SCHEDULER")
    @Optional
    @JvmField
    var isScheduler: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate because Android applies setTheme only to views
        // inflated afterwards.
        setupThemes()
        // Extras are injected before the base setup, so isScheduler is already set when
        // setupFragment reads it.
        Dart.inject(this)
        super.onCreate(savedInstanceState)

        // When the resource is offline-only and not available, no fragment is added and
        // dismissProgress is not reached.
        if (dontLoadResourceImOfflineAndNotAvailable) {
            return
        }

        setupFragment(savedInstanceState)
        dismissProgress()
    }

    private fun setupThemes() {
        // A flow gets the transparent no-title theme. Otherwise the plain theme is set and also
        // applied with force set to true, so its attributes override any already in the current
        // theme.
        if (isFlow) {
            setTheme(R.style.XVia_NoTitleBar_Transparent)
        } else {
            setTheme(R.style.XVia_NoTitleBar)
            theme.applyStyle(R.style.XVia_NoTitleBar, true)
        }
    }

    /**
     * Re-applies the up arrow after every menu rebuild.
     */
    override fun invalidateOptionsMenu() {
        super.invalidateOptionsMenu()
        setActionBarDisplayUp()
    }


    /**
     * These accessors let the fragment read and replace the base activity's three sort fields,
     * which resetViewSort later hands to the reset helper.
     */
    override fun setPrimarySort(primarySort: ViewSort) {
        viewPrimarySort = primarySort
    }

    override fun getPrimarySort() = viewPrimarySort

    override fun setSecondarySort(secondarySort: ViewSort) {
        viewSecondarySort = secondarySort
    }

    override fun getSecondarySort() = viewSecondarySort

    override fun setTertiarySort(tertiarySort: ViewSort) {
        viewTertiarySort = tertiarySort
    }

    override fun getTertiarySort() = viewTertiarySort

    override fun getRequestOptions(): RequestOptions = super.requestOptions

    override fun getViewWithRecords() {
        super.getViewWithRecords()
    }

    override fun onErrorLoadingViewWithRecords() {
        _onErrorLoadingViewWithRecords(null)
    }

    override fun getWebViewScriptEngine(): WebViewScriptEngine = scriptEngine

    override fun getSharedPrefsPrimary(): String = sharedPrefsKeyPrimary

    override fun getSharedPrefsSecondary(): String = sharedPrefsKeySecondary

    override fun getSharedPrefsTertiary(): String = sharedPrefsKeyTertiary

    override fun hasToolbar() = false

    override fun displayAggDrillDownMissingNextStepDialog() {
        _displayAggDrillDownMissingNextStepDialog(flowService)
    }

    /**
     * Always true, so the fragment may show the missing-next-step dialog whenever it asks for it.
     */
    override fun shouldDisplayAggDrillDownMissingNextStepDialog() = true

    override fun getToolbarId() = R.id.toolbar

    override fun handleResultsOfPageTurn() {
        _handleResultsOfPageTurn(pageTitle, null)
    }

    /**
     * Paging arrows in the fragment map onto the base class's previous and next page handlers.
     */
    override fun onPageLeftClicked() {
        didClickPreviousPageButton()
    }

    override fun onPageRightClicked() {
        didClickNextPageButton()
    }

    /**
     * This callback and the four below are no-ops in this host.
     */
    override fun navigateToView(bundle: Bundle) {}

    override fun setupRequestOptionsWithView(state: Bundle?, isRelationship: Boolean) {}

    override fun navigateToFlowEmptyGrid(isDetailed: Boolean) {}

    override fun removeBarcodeSearchExtra() {}

    override fun removeFlowVariableSearchExtra() {}

    /**
     * The base visibility update runs first, then the shared helper applies the result using the
     * page title.
     */
    override fun updatePagingBarVisibility() {
        super.updatePagingBarVisibility()
        _updatePagingBarVisibility(pageTitle, null)
    }

    /**
     * The count reaches the fragment only when one is in the container; otherwise the call does
     * nothing.
     */
    override fun onFinishGettingRecordCount() {
        val fragment = getGridFragment()
        fragment?.updateTotalRecordsCount(totalNumberOfRecords)
    }

    override fun onCustomBackPressed() {
        // The fragment gets the first chance to consume back; when it does not,
        // BaseActivity.isBackPressed is set before the base back handling runs.
        handleDeepLinkNavigation()
        val fragment = getGridFragment()
        if (fragment != null) {
            if (!fragment.onBackPressed()) {
                BaseActivity.isBackPressed = true
                super.onCustomBackPressed()
            }
        } else {
            // With no fragment in the container, back goes straight to the base handling and
            // isBackPressed is left untouched.
            super.onCustomBackPressed()
        }
    }

    override fun onFinishLoadingViewWithRecords(recordDataSource: RecordDataSource) {
        super.onFinishLoadingViewWithRecords(recordDataSource)
        // The fragment in the container, drawn or not yet: the records can come before the first
        // frame, and an empty view has no later step that dismisses the progress.
        _onFinishLoadingViewWithRecords(pageTitle, totalNumberOfRecords, getGridFragment())
    }

    /**
     * Reloads through getViewWithRecords, the same path the fragment's callback uses.
     */
    override fun refresh() { getViewWithRecords() }

    /**
     * Because the cast is nullable, an empty container gives null. A fragment of another type in
     * that container would throw a ClassCastException.
     */
    private fun getGridFragment(): GridViewFragment? {
        return supportFragmentManager
                .findFragmentById(R.id.grid_fragment_container) as GridViewFragment?
    }

    /**
     * This is the same flag that makes onCreate skip adding the fragment.
     */
    override fun isAvailableOfflineAndIsOffline() = dontLoadResourceImOfflineAndNotAvailable
    override fun isForDrillDown() = isForDrillDown
    override fun isOffline() = isOffline
    override fun isChildView() = isChildView
    override fun isOverlayChildForm() = isOverlayChildForm
    override fun isPagingButtonEnabled(isLeftPagingButton: Boolean) = super.isPagingButtonEnabled(isLeftPagingButton)
    override fun isOnePageRecordViewVisible() = onePageRecordViewVisible
    override fun isPagingBarVisible() = pagingBarVisible

    override fun goToHomePage() { _goToHomePage() }

    override fun getPagingHelper(): PaginationHelper = super.getPageHelper()

    /**
     * The activity itself serves as the permission requester.
     */
    override fun getPermissionRequester(): XviaPermissionRequester = this

    override fun onViewStateReady(isOnePageView: Boolean) {
        _onViewStateReady(isOnePageView, pageTitle, null)
    }

    override fun setupUI() { setContentView(R.layout.activity_new_grid_view) }

    private fun setupFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment, so adding it again would
        // put a second fragment in the container.
        if (savedInstanceState == null) {
            val extras = intent.extras
            // The extras are copied, so putting the overlay flag does not change the intent's own
            // bundle.
            val args = if (extras != null) Bundle(extras) else Bundle()
            args.putBoolean("is_overlay_child_form", isOverlayChildForm)

            // SchedulerViewHostFragment is a GridViewFragment, so getGridFragment finds either
            // kind. The !! throws if newInstance returns null.
            val fragment: GridViewFragment = if (isScheduler)
                SchedulerViewHostFragment.newInstance(args, this)!!
            else
                GridViewFragment.newInstance(args, this)!!
            // The fragment's class name is used as its tag, so the two kinds get different tags.
            supportFragmentManager.beginTransaction()
                    .add(R.id.grid_fragment_container, fragment, fragment::class.java.name)
                    .commit()
        }
    }

    /**
     * Runs on the main dispatcher. Nothing happens when scriptEngine is null or the script yields
     * no next step; flowId and viewId are only passed on for routing.
     */
    override fun stepToZeroStep(flowId: Long, viewId: Long) {
        uiScope.launch {
            scriptEngine?.let {
                val nextStep = it.stepToZeroStep(this@GridViewActivity)
                if (nextStep != null) {
                    // The proceed event is logged only when a step was found, and before routing
                    // starts.
                    firebaseAnalyticsRepository.onEvent(FlowEmptyGridAnalytics.PROCEED)
                    flowService.routeToStepFromForm(nextStep, this@GridViewActivity,
                            flowId, viewId, -1L, null)
                }
            }
        }
    }

    override fun warnLeaveFlow(callback: AbstractCrudActivity.LeaveFlowCallback) { super.warnLeaveFlow(callback) }

    override fun loadSavedSort() { _loadSavedSort(null) }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _onSaveInstanceState(outState, null)
    }

    override fun showProgress(msg: String) { super.showProgress(msg) }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        _onPointerChanged(hasCapture, null)
    }

    /**
     * This scope is tied to the activity's lifetime; cancelling it in onDestroy also cancels any
     * stepToZeroStep work still running.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)

    override fun onDestroy() {
        uiScope.cancel()
        super.onDestroy()
    }

    /**
     * Returns true whatever the base returns, so Android always displays the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun resetViewSort() {
        // Hands the current sorts, request options and the three preference keys to the shared
        // reset helper.
        _resetViewSort(sharedPreferences,
                viewPrimarySort, viewSecondarySort, viewTertiarySort, requestOptions,
                sharedPrefsKeyPrimary, sharedPrefsKeySecondary, sharedPrefsKeyTertiary)
    }

    override fun setupToolbar() {
        // A fixed loading title shows until a later setActionBarTitle call replaces it.
        setActionBarTitle("Loading View...")
        setActionBarDisplayUp()
    }

    override fun setActionBarSubTitle(title: String) {
        super.setActionBarSubTitle(title)
    }

    override fun setActionBarTitle(name: String) {
        super.setActionBarTitle(name)
    }
}
