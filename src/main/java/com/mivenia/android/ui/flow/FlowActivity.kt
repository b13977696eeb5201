/*
 * Runs a multi-step flow inside one activity, showing each step as a form fragment, a record grid
 * fragment or an empty-grid fragment in a single content container. Steps arrive through the
 * FlowNavigationCallback methods, which the flow service can reach only between onResume and
 * onPause. Each step change makes the step's bundle the intent extras and re-runs Dart injection,
 * so activity fields such as formId and viewId describe the current step. Many paths branch on
 * formId being null or set. A draggable FAB overlays the previous step read-only and then returns
 * to the current one. Back, home and deep-link broadcasts go through verifyChanges, which can ask
 * before leaving a form.
 */
package com.mivenia.android.ui.flow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.f2prateek.dart.Dart
import com.f2prateek.dart.InjectExtra
import com.f2prateek.dart.Optional
import com.mivenia.android.R
import com.mivenia.android.databinding.ActivityFlowBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_analytics.firebase.FlowAnalyticsEventType
import com.mivenia.android.lib_analytics.firebase.FlowEmptyGridAnalytics
import com.mivenia.android.lib_base_data.ext.getDimension
import com.mivenia.android.lib_base_data.ext.getDimensionInt
import com.mivenia.android.lib_base_data.network.request.RequestOptions
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource
import com.mivenia.android.lib_base_data.persistence.model.view.XView
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity
import com.mivenia.android.lib_base_ui.activity.BaseActivity
import com.mivenia.android.lib_base_ui.audio.XviaAudioRecorderListener
import com.mivenia.android.lib_base_ui.enums.ViewLoadType
import com.mivenia.android.lib_base_ui.ext.findCurrentFragmentByEntryCount
import com.mivenia.android.lib_base_ui.ext.getTagFromStackCount
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.ext.stepToZeroStep
import com.mivenia.android.lib_base_ui.interfaces.ActivityNavigator
import com.mivenia.android.lib_base_ui.interfaces.AudioRecorderCallback
import com.mivenia.android.lib_base_ui.interfaces.LifecycleEventsListener
import com.mivenia.android.lib_base_ui.interfaces.LifecycleEventsSharer
import com.mivenia.android.lib_base_ui.models.PaginationHelper
import com.mivenia.android.lib_base_ui.service.flows.FlowNavigationCallback
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine
import com.mivenia.android.lib_base_ui.theme.getFlowNavigationButtonThemeColor
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.lib_base_ui.util.UIConstantsKt
import com.mivenia.android.lib_base_ui.util.makeThemedTitleTextWithType
import com.mivenia.android.lib_base_ui.widgets.DragSnapFloatingActionButton
import com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment
import com.mivenia.android.lib_base_ui.xview.ViewSort
import com.mivenia.android.lib_forms_ui.fields.audio.XviaAudioRecorderView
import com.mivenia.android.lib_forms_ui.forms.FormFragment
import com.mivenia.android.lib_forms_ui.forms.FormFragmentCallback
import com.mivenia.android.lib_forms_ui.fragment.FormFragmentInteractor
import com.mivenia.android.lib_forms_ui.utils.FormFlowUtils
import com.mivenia.android.ui.view.PageableViewActivity
import com.mivenia.android.ui.view.grid.fragment.GridFragmentActivityCallback
import com.mivenia.android.ui.view.grid.fragment.GridViewFragment
import com.mivenia.android.utils.StatusBarThemeUtils
import com.mivenia.android.utils.ext.findPreviousFragmentByEntryCount
import com.mivenia.android.utils.ext._startViewActivity
import com.mivenia.android.utils.ext._startNfcActivity
import com.mivenia.android.utils.ext._goToHomePage
import com.mivenia.android.utils._onFinishLoadingViewWithRecords
import com.mivenia.android.utils._onPointerChanged
import com.mivenia.android.utils._onSaveInstanceState
import com.mivenia.android.utils._resetViewSort
import com.mivenia.android.utils._displayAggDrillDownMissingNextStepDialog
import com.mivenia.android.utils._handleResultsOfPageTurn
import com.mivenia.android.utils._loadSavedSort
import com.mivenia.android.utils._onErrorLoadingViewWithRecords
import com.mivenia.android.utils._onViewStateReady
import com.mivenia.android.utils._updatePagingBarVisibility
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import java.util.HashSet
import javax.inject.Inject

/**
 * Implements many callback interfaces so that form, grid and flow components can call back into
 * the activity; most overrides return inherited state or pass it, with the visible grid fragment,
 * to helper functions in utils.
 */
class FlowActivity : PageableViewActivity(), LifecycleEventsSharer, XviaAudioRecorderListener,
    FormFragmentInteractor, GridFragmentActivityCallback,
    FlowNavigationCallback, AudioRecorderCallback, ActivityNavigator {

    /**
     * Assigned by setContentView in onCreate; the toolbar, FAB and title helpers read it, so they
     * must run after that assignment.
     */
    private lateinit var dataBinding: ActivityFlowBinding
    /**
     * The FormFragment that attached most recently, set from onAttachFragment; it is null until a
     * form attaches, and calls made through it with ?. do nothing while it is null.
     */
    private var adapterInteractor: FormFragmentCallback? = null

    @Inject
    lateinit var realm: Realm

    /**
     * Filled from the "formId" extra; a non-null value marks the current step as a form and
     * selects the form branches in initToolbar, setupFragments, verifyChanges and
     * setupRequestOptionsWithView.
     */
    @InjectExtra("formId")
    @JvmField
    @Optional
    var formId: Long? = null

    /**
     * Created and registered in onCreate and unregistered in onDestroy.
     */
    private var deepLinkReceiver: BroadcastReceiver? = null

    @Inject
    lateinit var offlineDatabaseHelper: OfflineDatabaseHelper

    // Coroutine Scope
    private val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * Injection and shouldFetchViewWithRecords are set before super.onCreate, so the base setup
     * already sees the injected extras and the disabled fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // A recreated instance (non-null saved state) is finished, but the rest of onCreate still
        // runs; setupFragments then adds no new fragment.
        if (savedInstanceState != null) {
            finish()
        }

        // Window features have to be requested before the content view is set further down; the
        // indicator is hidden again right after super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS)

        // Reads formId and the inherited extras from the launching intent.
        Dart.inject(this)

        TrackViaInjector.getInstance().appComponent.inject(this)

        // The base class must not load the view and records on its own; view steps load them
        // through their fragment or setupRequestOptionsWithView.
        shouldFetchViewWithRecords = false

        super.onCreate(savedInstanceState)

        setProgressBarIndeterminateVisibility(false)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_flow)

        val root = dataBinding.activityFlowRootContainer
        val mainContent = dataBinding.activityFlowMainContentWrapper

        StatusBarThemeUtils.applyLayeredBackgroundsWithWhiteContent(this, root, mainContent)

        // The FAB starts hidden, the toolbar routes its close button through the back path, and
        // the first step fragment is chosen from formId.
        initDirectionFAB()
        initToolbar()
        setupFragments(savedInstanceState)

        // Set as currently in form Flow
        setFormActive(true)

        // Registered once here and released in onDestroy: DeepLinkActivity sends the broadcast
        // while it is in front, so this activity is paused then.
        deepLinkReceiver = object : BroadcastReceiver() {
            // With unsaved changes in the form, verifyChanges warns before cleanupAndFinish passes
            // the link on; otherwise the form navigates at once. With no form attached,
            // hasUnsavedChanges yields null, the else branch runs, and its ?. call does nothing.
            override fun onReceive(context: Context, intent: Intent) {
                val deepLink = intent.getParcelableExtra<Intent>("deep_link_intent_data")
                if(adapterInteractor?.hasUnsavedChanges() == true) {
                    Timber.tag(TAG).i("Deeplink receiver has unsaved changes ${deepLink?.data}")
                    verifyChanges(deepLink)
                } else {
                    Timber.tag(TAG).i("Deeplink receiver will perform deeplink navigation ${deepLink?.data}")
                    adapterInteractor?.performDeepLinkNavigation(deepLink)
                }
            }
        }
        // Limited to broadcasts from this app.
        val filter = IntentFilter("com.mivenia.android.deeplink.warn.user.BROADCAST")
        ContextCompat.registerReceiver(this, deepLinkReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun initDirectionFAB() {
        val fab = dataBinding.activityFlowDirectionFab
        // The FAB background tint comes from the account theme's flow navigation button color.
        ViewCompat.setBackgroundTintList(fab, ColorStateList.valueOf(AccountThemeConfig.getInstance().getFlowNavigationButtonThemeColor(fab.context)))
        with(fab) {
            customSize = getDimensionInt(R.dimen.activity_flow_fab_width_height)
            setEdgeMargin(getDimension(R.dimen.activity_flow_fab_edge_margin))
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.flow_arrow_backward))
            // A tap toggles between the previous and the current step; releasing a drag only logs
            // FNB_MOVE.
            setOnClickListener { onFabClicked() }
            // Hidden until a later step exists; navigateToForm, navigateToView and
            // onRestoreInstanceState show it.
            visibility = View.GONE
            setActionUpListener(getOnActionUpListener())
        }
    }

    private fun getOnActionUpListener(): DragSnapFloatingActionButton.OnActionUpListener {
        return object: DragSnapFloatingActionButton.OnActionUpListener {
            override fun onActionUp() {
                firebaseAnalyticsRepository.onEvent(FlowAnalyticsEventType.FNB_MOVE)
            }
        }
    }

    private fun initToolbar() {
        val toolbar = dataBinding.activityFlowToolbar

        // The menu color tints the title text and the flow icon.
        val tintColor = AccountThemeConfig.getInstance().menuColor

        setSupportActionBar(toolbar)

        toolbar.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(this))
        setActionBarDisplayUp()
        toolbar.setTitleTextColor(tintColor)

        val drawable = getDrawable(R.drawable.ic_icon_flow)

        drawable?.setTint(tintColor)

        dataBinding.activityFlowToolbarImageview.setImageDrawable(drawable)
        // Spoken label for the navigation icon, which runs the same back path as the system back.
        toolbar.navigationContentDescription = "Close"
        // Form steps show a placeholder until the form loads; view steps get "Loading View..."
        // from setupToolbar.
        if(formId != null) setToolbarTitle("Loading Form...")

        toolbar.setNavigationOnClickListener { onCustomBackPressed() }
    }

    private fun setupFragments(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            return
        }

        val fragment = if (formId != null) {
            FormFragment().also {
                // The navigator reorders its arguments and forwards view launches to
                // _startViewActivity.
                it.setNavigator(activityNavigator)
                it.arguments = intent.extras
            }
        } else {
            // The grid branch sets "fragmentShouldLoadView" on the extras, so the grid fragment
            // loads the view itself. If the intent has no extras, nothing is set and newInstance
            // receives null.
            val viewBundle = intent.extras
            viewBundle?.putBoolean("fragmentShouldLoadView", true)
            GridViewFragment.newInstance(viewBundle, this)
        }

        // The first step is added rather than replaced, and it is put on the back stack under the
        // tag from getTagFromStackCount.
        addFragment(fragment, getTagFromStackCount())
    }

    /**
     * commitAllowingStateLoss lets the commit go ahead after state has been saved, without
     * throwing, at the cost of the change possibly being lost on restore.
     */
    private fun addFragment(fragment: Fragment, backStackId: String?) {
        supportFragmentManager
                .beginTransaction()
                .add(contentContainer, fragment, backStackId)
                .addToBackStack(backStackId)
                .commitAllowingStateLoss()
    }


    /**
     * No-op; the layout is built in onCreate.
     */
    override fun setupUI() {

    }

    override fun onAttachFragment(fragment: Fragment) {
        // Only form fragments are wired back here; grid fragments receive the activity through
        // newInstance.
        when (fragment) {
            is FormFragment -> {
                fragment.setFormFragmentInteractor(this)
                setAdapterInteractor(fragment as FormFragmentCallback)
            }
        }

        super.onAttachFragment(fragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Child view results refresh the form and stop there. The listed codes go only to the base
        // class, and any other code goes only to the form, not to super. For example, 1000 reaches
        // super, while VIEW_CHILD_REQUEST_CODE reaches refreshAfterChildInteraction.
        when(requestCode) {
            UIConstantsKt.VIEW_CHILD_REQUEST_CODE -> {
                adapterInteractor?.refreshAfterChildInteraction(resultCode, data)
                return
            }
            // Request codes handled by the base activity
            1000, 2000, UIConstantsKt.LOGIN_REQUEST, UIConstantsKt.MAINTENANCE_MODE_ACTIVITY_REQUEST -> {
                super.onActivityResult(requestCode, resultCode, data)
                return
            }
        }

        adapterInteractor?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Unlike navigateToForm and navigateToView, this does not call showFab; the current extras are
     * set back on the intent and re-injected, and shouldRouteForward is passed to the fragment.
     */
    override fun navigateToFlowEmptyGrid(shouldRouteForward: Boolean) {
        initPageHelper()
        intent.replaceExtras(intent.extras)
        updateDartInjections()
        replaceCurrentFragment(
            FlowEmptyGridViewFragment.newInstance(intent.extras, this, shouldRouteForward),
            getTagFromStackCount(),
            addToBackStack = true
        )
    }

    override fun navigateToForm(bundle: Bundle) {
        initPageHelper()
        showFab()
        // The step's bundle becomes the intent extras, so the injected fields describe the new
        // form; the fragment gets the same bundle as its arguments.
        intent.replaceExtras(bundle)
        updateDartInjections()
        replaceCurrentFragment(FormFragment().also {
            it.setNavigator(activityNavigator)
            it.arguments = bundle
        }, getTagFromStackCount(), addToBackStack = true)
    }

    override fun navigateToView(bundle: Bundle) {
        initPageHelper()
        showFab()
        // Set before replaceExtras, so the flag reaches both the intent extras and the arguments
        // that newInstance builds from them.
        bundle.putBoolean("fragmentShouldLoadView", true)
        intent.replaceExtras(bundle)
        updateDartInjections()

        replaceCurrentFragment(GridViewFragment.newInstance(intent.extras, this), getTagFromStackCount(), addToBackStack = true)
    }

    private fun hideFab() {
        dataBinding.activityFlowDirectionFab.show(false)
    }

    private fun showFab() {
        dataBinding.activityFlowDirectionFab.show(true)
    }

    /**
     * replace removes whatever fragment is in the container; with addToBackStack the removed
     * fragment comes back when the stack is popped.
     */
    private fun replaceCurrentFragment(fragment: Fragment, backStackID: String, addToBackStack: Boolean = false) {

        val transaction = supportFragmentManager.beginTransaction().replace(contentContainer, fragment, backStackID)

        if (addToBackStack) {
            transaction.addToBackStack(backStackID)
        }

        transaction.commitAllowingStateLoss()
    }

    /**
     * Builds a new navigator on each access, mapping the lambda order (type, args, recordId,
     * userInitiated, requestCode) to _startViewActivity's order (args, type, userInitiated,
     * recordId, requestCode).
     */
    val activityNavigator: ActivityNavigator
        get() {
            return ActivityNavigator { viewLoadType, args, recordId, userInitiated, requestCode ->
                _startViewActivity(args, viewLoadType, userInitiated, recordId, requestCode)
            }
        }

    override fun startViewActivity(
        viewLoadType: ViewLoadType,
        args: Bundle,
        recordId: Int,
        userInitiated: Boolean,
        requestCode: Int
    ) {
        _startViewActivity(args, viewLoadType, userInitiated, recordId, requestCode)
    }

    override fun startNfcActivity(args: Bundle) {
        _startNfcActivity(args)
    }

    override fun getViewDidLoadListener(): ViewLoadDialogFragment.ViewLoadListener {
        // Success only logs.
        return object : ViewLoadDialogFragment.ViewLoadListener {
            override fun onFragmentLoadViewSuccess() {
                Timber.tag(TAG).i("Leaving now that the view is loaded, on with the flow.")

            }

            /**
             * The requestCode argument is ignored and replaced by VIEW_CHILD_REQUEST_CODE, so the
             * result returns to onActivityResult's first branch and refreshes the form. Null
             * extras become an empty Bundle.
             */
            override fun startViewActivity(intentExtras: Bundle?, viewLoadType: ViewLoadType, userInitiated: Boolean, recordId: Int, requestCode: Int) {
                this@FlowActivity._startViewActivity(intentExtras
                    ?: Bundle(), viewLoadType, userInitiated, recordId, UIConstantsKt.VIEW_CHILD_REQUEST_CODE)
            }
        }
    }

    override fun getFragmentActivity(): FragmentActivity {
        return this
    }

    /**
     * The helper's state, the flow keys and the current fragment, stored under its class name, are
     * written first, and the base state is added last.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        _onSaveInstanceState(outState, gridFragmentIfVisible)
        saveFlowAttributes(bundle = outState)
        getCurrentFragment()?.let {
            supportFragmentManager.putFragment(outState, it.javaClass.getName(), it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // super runs first so that fragments are restored before shouldShowFabOnRestore looks at
        // the container; the script engine is rebuilt before the flow service restores its state.
        super.onRestoreInstanceState(savedInstanceState)

        reinitializeScriptEngine()

        // Restore Flow State
        if (shouldShowFabOnRestore()) {
            showFab()
        }

        flowService.onRestoreInstanceState(this, savedInstanceState, getViewLoadListener())
    }

    /**
     * A back-stack count above 1 means an earlier step exists, and an empty-grid step needs one
     * entry more. With 2 entries, an empty grid gives false and any other fragment gives true.
     */
    private fun shouldShowFabOnRestore(): Boolean {
        return when (getCurrentFragment()) {
            is FlowEmptyGridViewFragment -> supportFragmentManager.backStackEntryCount > 1 + 1
            else -> supportFragmentManager.backStackEntryCount > 1
        }
    }

    private fun saveFlowAttributes(bundle: Bundle) {
        // With no flow service or flow id, nothing is written, not even the intent extras.
        // Otherwise the extras are copied first, and the three FLOW_RESTORE_* keys then overwrite
        // any equal keys among them.
        if (flowService == null || flowService.flowId == null) return

        bundle.putAll(intent.extras)

        bundle.putString("FLOW_RESTORE_FLOW_NAME", flowService.flowName)
        bundle.putLong("FLOW_RESTORE_FLOW_ID", flowService.flowId.toLong())
        bundle.putLong("FLOW_RESTORE_FLOW_STEP_ID", flowService.flowStepId.toLong())
    }

    /**
     * No-op.
     */
    override fun onAppEnteredForeground() {

    }

    override fun onCustomBackPressed() {
        // A plain back press has no deep link to pass on when the form is left.
        verifyChanges(null)
    }

    /**
     * Navigation callback to go to the first step of the flow
     */

    override fun stepToZeroStep(flowId: Long, viewId: Long) {
        Timber.tag(TAG).i("Goign to zero step with flowId $flowId and viewId $viewId")
        // Runs in uiScope on the main thread. Nothing happens if scriptEngine or the returned zero
        // step is null, and a pending run is cancelled with the scope in onDestroy.
        uiScope.launch {
            scriptEngine?.let {
                val zeroStep = it.stepToZeroStep(this@FlowActivity)
                zeroStep?.let {
                    // PROCEED is logged only when a zero step was found; -1L and null are passed
                    // as the final routeToStepFromForm arguments.
                    firebaseAnalyticsRepository.onEvent(FlowEmptyGridAnalytics.PROCEED)
                    flowService.routeToStepFromForm(zeroStep, this@FlowActivity, flowId, viewId, -1L, null)
                }
            }
        }
    }

    override fun getPagingHelper(): PaginationHelper = pageHelper

    override fun getWebViewScriptEngine(): WebViewScriptEngine {
        return scriptEngine
    }

    override fun getActivity(): FlowActivity {
        return this
    }

    override fun getPermissionRequester(): FlowActivity {
        return this
    }

    override fun goToHomePage() {
        _goToHomePage()
    }

    override fun getCompositeSubscription(): CompositeSubscription {
        return compositeSubscription
    }

    override fun getViewWithRecords() {
        super.getViewWithRecords()
    }

    override fun handleNotAvailableOffline() {
        FormFlowUtils.handleFormNotAvailableOffline(adapterInteractor, this)
    }

    override fun getRequestOptions(): RequestOptions {
        return requestOptions
    }

    /**
     * Reports the same flag as getDontLoadResourceImOfflineAndNotAvailable.
     */
    override fun isAvailableOfflineAndIsOffline(): Boolean {
        return dontLoadResourceImOfflineAndNotAvailable
    }

    override fun getDontLoadResourceImOfflineAndNotAvailable(): Boolean {
        return dontLoadResourceImOfflineAndNotAvailable
    }

    override fun getPrimarySort(): ViewSort? {
        return viewPrimarySort
    }

    override fun getSecondarySort(): ViewSort? {
        return viewSecondarySort
    }

    override fun getTertiarySort(): ViewSort? {
        return viewTertiarySort
    }

    /**
     * SharedPreferences keys for each sort level, which resetViewSort passes to its helper
     * together with the sort objects.
     */
    override fun getSharedPrefsPrimary(): String {
        return sharedPrefsKeyPrimary
    }

    override fun getSharedPrefsSecondary(): String {
        return sharedPrefsKeySecondary
    }

    override fun getSharedPrefsTertiary(): String {
        return sharedPrefsKeyTertiary
    }

    /**
     * The sort setters only store the value; nothing is persisted here.
     */
    override fun setPrimarySort(sort: ViewSort?) {
        viewPrimarySort = sort
    }

    override fun setSecondarySort(sort: ViewSort?) {
        viewSecondarySort = sort
    }

    override fun setTertiarySort(sort: ViewSort?) {
        viewTertiarySort = sort
    }

    override fun getBaseActivity(): BaseActivity = this

    override fun isForDrillDown(): Boolean {
        return isForDrillDown
    }

    override fun isChildView(): Boolean {
        return isChildView
    }

    override fun isPagingBarVisible(): Boolean = pagingBarVisible

    override fun isPagingButtonEnabled(leftPage: Boolean): Boolean {
        return super.isPagingButtonEnabled(leftPage)
    }

    override fun updatePagingBarVisibility() {
        // The base visibility is updated first, then the grid-specific bar, using the page title.
        super.updatePagingBarVisibility()
        _updatePagingBarVisibility(pageTitle, gridFragmentIfVisible)
    }

    override fun isEmptyGridFlow(): Boolean {
        // Derived from the container each time, not stored.
        return getCurrentFragment() is FlowEmptyGridViewFragment
    }

    override fun isOffline(): Boolean {
        return isOffline
    }

    override fun isOverlayChild(): Boolean {
        return isOverlayChildForm
    }

    override fun isOverlayChildForm(): Boolean {
        return true
    }

    /**
     * Right maps to the next page and left to the previous page.
     */
    override fun onPageRightClicked() {
        didClickNextPageButton()
    }

    override fun onPageLeftClicked() {
        didClickPreviousPageButton()
    }

    override fun onFinishLoadingViewWithRecords(source: RecordDataSource?) {
        // The base class handles the records first; then the grid, if one is visible, gets the
        // title and total count. gridFragmentIfVisible is null while a form or a non-grid fragment
        // is showing.
        super.onFinishLoadingViewWithRecords(source)
        _onFinishLoadingViewWithRecords(pageTitle, totalNumberOfRecords, gridFragmentIfVisible)
    }

    override fun onErrorLoadingViewWithRecords() {
        _onErrorLoadingViewWithRecords(gridFragmentIfVisible)
    }

    override fun handleResultsOfPageTurn() {
        _handleResultsOfPageTurn(pageTitle, gridFragmentIfVisible)
    }

    override fun onFinishGettingRecordCount() {
        // The count is dropped when no grid is visible.
        gridFragmentIfVisible?.updateTotalRecordsCount(totalNumberOfRecords)
    }

    override fun onViewStateReady(showViewTitle: Boolean) {
        _onViewStateReady(showViewTitle, pageTitle, gridFragmentIfVisible)
    }

    override fun onViewLoaded(view: XView?) {
        super.onViewLoaded(view)
        (getCurrentFragment() as? FlowEmptyGridViewFragment)?.onViewLoaded(view)
    }

    override fun hasToolbar(): Boolean = true

    @IdRes
    override fun getContentContainer(): Int {
        // The single container that every transaction and fragment lookup in this activity uses.
        return R.id.activity_content_container
    }

    @IdRes
    override fun getToolbarId(): Int {
        return R.id.activity_flow_toolbar
    }

    override fun isOnePageRecordViewVisible(): Boolean {
        return onePageRecordViewVisible
    }

    override fun resetViewSort() {
        _resetViewSort(sharedPreferences, viewPrimarySort, viewSecondarySort, viewTertiarySort, requestOptions, sharedPrefsKeyPrimary, sharedPrefsKeySecondary, sharedPrefsKeyTertiary)
    }

    override fun loadSavedSort() {
        _loadSavedSort(gridFragmentIfVisible)
    }

    override fun setupToolbar() {
        // Placeholder title until the view loads.
        setActionBarTitle("Loading View...")
        setActionBarDisplayUp()
    }

    override fun setActionBarTitle(title: String) {
        // All action-bar titles go to the custom TextView in the binding, not to the toolbar's own
        // title.
        setToolbarTitle(title)
    }

    private fun setToolbarTitle(title: String) {
        dataBinding.activityFlowToolbarTitle.let {
            it.text = makeThemedTitleTextWithType(title, FontCache.FontType.INTER_MEDIUM)
            // The raw string serves as the content description, because the text is styled.
            it.contentDescription = title
        }
    }

    override fun setActionBarSubTitle(subTitle: String) {
        super.setActionBarSubTitle(subTitle)
    }

    override fun invalidateOptionsMenu() {
        super.invalidateOptionsMenu()
        // The up display is applied again after the menu is rebuilt.
        setActionBarDisplayUp()
    }

    override fun tweakMenuItemColor() {
        super.tweakMenuItemColor()
    }

    override fun restartFlowActivity(bundle: Bundle) {
        // Starts a new FlowActivity with the bundle; this instance is not finished here.
        val intent = Intent(context, FlowActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // ABANDON is logged only on an empty-grid step; the item is then handled like back
                // and consumed by returning true.
                if (getCurrentFragment() is FlowEmptyGridViewFragment) {
                    firebaseAnalyticsRepository.onEvent(FlowEmptyGridAnalytics.ABANDON)
                }

                onCustomBackPressed()

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun launchAudioRecorder() {
        // The audio permission is checked first, with this activity passed in both roles.
        FormFlowUtils.checkAudioRecorderPermission(this, this)
    }

    override fun onRecordingFinished(audioRecorderMediaItemConfig: String?) {
        FormFlowUtils.onRecordingFinished(audioRecorderMediaItemConfig, this, adapterInteractor)
    }

    override fun onRecorderViewPresented() {
        // The FAB stays hidden while the recorder view is presented and returns on dismiss.
        hideFab()
    }

    override fun onRecorderViewDismissed() {
        showFab()
    }

    private fun getViewLoadListener(): ViewLoadDialogFragment.ViewLoadListener {
        return object : ViewLoadDialogFragment.ViewLoadListener {
            override fun onFragmentLoadViewSuccess() {

            }

            override fun startViewActivity(intentExtras: Bundle, viewLoadType: ViewLoadType, userInitiated: Boolean, recordId: Int, requestCode: Int) {
                // Unlike getViewDidLoadListener, this passes the requestCode through unchanged.
                this@FlowActivity._startViewActivity(intentExtras, viewLoadType, userInitiated, recordId, requestCode)
            }
        }
    }

    /**
     * When the FAB is clicked, navigates back to the previous flow step,
     * or forward again to the current one.
     */
    private fun onFabClicked() {

        // Without a fragment in the container, the click does nothing; the page helper is reset
        // before either path.
        getCurrentFragment()?.let {

            initPageHelper()

            val fragment = if (shouldSkipForwardToCurrentFragment(it)) {
                handleNavigateForwardToCurrentFragment(it)
            } else {
                handleNavigateToPreviousFragment(it)
            }

            // The fragment that is visible after the click, if it is a form, is told not to fetch
            // the next step.
            if (fragment is FormFragment) {
                fragment.setShouldGetNextStep(false)
            }
        }
    }

    private fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(contentContainer)
    }

    private val gridFragmentIfVisible: GridViewFragment?
        get() = supportFragmentManager.findFragmentById(contentContainer) as? GridViewFragment

    private fun shouldSkipForwardToCurrentFragment(fragment: Fragment): Boolean {
        // The fragment tag is parsed as a number and compared with the back-stack count. A tag of
        // "2" with 3 entries goes forward; "3" with 3 entries goes back. A null tag gives -1,
        // which is below any count, so it goes forward.
        return (fragment.tag?.toInt() ?: -1) < supportFragmentManager.backStackEntryCount
    }

    private fun handleNavigateToPreviousFragment(currentFragment: Fragment): Fragment? {
        // The previous step is shown over the current one as read-only and marked as a previous
        // step; its arguments become the intent extras before injection and extras are refreshed.
        val previousFragment = supportFragmentManager.findPreviousFragmentByEntryCount(currentFragment)

        previousFragment?.apply {

            firebaseAnalyticsRepository.onEvent(FlowAnalyticsEventType.FNB_BACK)

            // The arrow points forward, so the next tap returns to the current step.
            dataBinding.activityFlowDirectionFab.setImageDrawable(ContextCompat.getDrawable(this@FlowActivity.context, R.drawable.flow_arrow_forward))

            arguments?.putBoolean("IS_READ_ONLY", true)
            arguments?.putBoolean("IS_PREVIOUS_FLOW_STEP", true)

            resetStateOnFabClick(this)

            Dart.inject(this, arguments)

            updateExtras()

            // Added under its own tag while the current fragment is hidden, without a back-stack
            // entry.
            addFragment(this, tag, currentFragment)
        }

        return previousFragment
    }

    private fun handleNavigateForwardToCurrentFragment(forwardFragment: Fragment): Fragment? {
        // Brings back the current step: progress is dismissed, its arguments become the extras,
        // and the paging helper and request options are rebuilt from those arguments.
        val currentFragment = supportFragmentManager.findCurrentFragmentByEntryCount()

        currentFragment?.apply {

            firebaseAnalyticsRepository.onEvent(FlowAnalyticsEventType.FNB_FORWARD)

            dismissProgress()

            resetStateOnFabClick(this)

            Dart.inject(this, arguments)

            restorePagingHelper(arguments)
            updateWith(requestOptions, arguments)

            // The read-only copy that the tap started from is removed, and the hidden current
            // fragment is shown again.
            removeAndShowPreviousFragment(forwardFragment, this)

            dataBinding.activityFlowDirectionFab.setImageDrawable(ContextCompat.getDrawable(this@FlowActivity.context, R.drawable.flow_arrow_backward))
        }

        return currentFragment
    }

    private fun restorePagingHelper(arguments: Bundle?) {
        val gson = TrackViaInjector.getInstance().appComponent.gson
        // Restores the paging helper from JSON under "PAGING_HELPER" with the app's Gson. Without
        // that key, the helper just reset by initPageHelper stays.
        arguments?.getString("PAGING_HELPER")?.also {
            pageHelper = gson.fromJson(it, PaginationHelper::class.java)
        }
    }

    private fun updateWith(requestOptions: RequestOptions, arguments: Bundle?) {
        // Bundle getters return 0 for missing keys, so an absent "start" gives a start index of 0
        // and absent ids become 0.
        arguments?.let {
            requestOptions.setAppId(it.getLong("appId"))
            requestOptions.viewId = it.getLong("viewId")
            requestOptions.setStartIndex(it.getInt("start"))
            requestOptions.setFormId(it.getLong("formId"))
            requestOptions.setFlowId(it.getLong("flowId"))
            requestOptions.setFlowStepId(it.getLong("flowStepId"))
        }
    }

    private fun removeAndShowPreviousFragment(fragmentToRemove: Fragment, visibleFragment: Fragment) {
        // Neither of these two transactions touches the back stack, so the peek is not undone by
        // popping.
        supportFragmentManager.beginTransaction().remove(fragmentToRemove).show(visibleFragment).commitAllowingStateLoss()
    }

    private fun addFragment(fragment: Fragment, tag: String?, hiddenFragment: Fragment) {
        supportFragmentManager.beginTransaction().add(contentContainer, fragment, tag).hide(hiddenFragment).commitAllowingStateLoss()
    }

    private fun resetStateOnFabClick(fragment: Fragment) {
        // Shared by both FAB paths: the fragment's arguments replace the intent extras before the
        // fields are injected again.
        initPageHelper()

        // Set up intent
        intent.replaceExtras(fragment.arguments)

        // now reset all the injections
        updateDartInjections()
    }

    private fun updateDartInjections() {
        // Fields are cleared before Dart.inject, because the injector sets formId only when that
        // extra exists. Without clearing, a form id from an earlier step would survive into a view
        // step.
        clearCurrentFragmentInjections()
        Dart.inject(this)
        // populate activity level globals
        updateExtras()
    }

    private fun clearCurrentFragmentInjections() {
        // Resets every step-specific field to null and isFromDeepLink to false.
        formId = null
        appId = null
        viewId = null
        tableId = null
        drillDownValues = null
        recordsFilter = null
        parent = null
        flowStepName = null
        flowSearchMethod = null
        isFromDeepLink = false
        flowId = null
        flowStepId = null
    }

    override fun warnConditionsNotMet() {
        super.warnConditionsNotMet()
    }

    override fun warnNoNextStep() {
        super.warnNoNextStep()
    }

    override fun warnLeaveFlow(defaultLeaveFlowCallback: AbstractCrudActivity.DefaultLeaveFlowCallback) {
        super.warnLeaveFlow(defaultLeaveFlowCallback)
    }

    override fun displayAggDrillDownMissingNextStepDialog() {
        // Passes the flow service to the dialog helper.
        _displayAggDrillDownMissingNextStepDialog(flowService)
    }

    override fun onResume() {
        super.onResume()
        // Resumed listeners are notified, and the flow service's navigation callback points here
        // only while the activity is resumed.
        FormFlowUtils.onResume(lifecycleEventsListeners)

        flowService.setFlowNavigationCallback(this)
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        super.onPointerCaptureChanged(hasCapture)
        _onPointerChanged(hasCapture, gridFragmentIfVisible)
    }

    private fun verifyChanges(deepLink: Intent?) {

        // The audio recorder is looked up by the tag "XviaAudioRecorderView".
        val recorderFragment = supportFragmentManager.findFragmentByTag("XviaAudioRecorderView")
        val xviaRecorderView = recorderFragment as? XviaAudioRecorderView

        // A view step takes the base back path, an open recorder handles back itself, and a form
        // first warns about leaving; on leave, the form cleans up and finishes with the given deep
        // link, which may be null.
        if (formId == null) {
            // Not a form activity
            super.onCustomBackPressed()
        } else if (xviaRecorderView != null) {
            xviaRecorderView.onBackPressed()
        } else {
            warnLeaveFlow(object : AbstractCrudActivity.DefaultLeaveFlowCallback() {
                override fun onLeaveFlow() {
                    adapterInteractor?.cleanupAndFinish(deepLink)
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        FormFlowUtils.onPause(lifecycleEventsListeners)

        // Cleared on pause, so flow navigation does not reach this activity while it is paused.
        flowService.setFlowNavigationCallback(null)
    }

    override fun onDestroy() {
        // Listeners are told first, then the global form flag is cleared, pending coroutines are
        // cancelled and the receiver is released, all before super.onDestroy.
        FormFlowUtils.onDestroy(lifecycleEventsListeners, this)

        // Reset global Form active state
        setFormActive(false)

        uiScope.cancel()

        // Unregister broadcast receiver for deep links
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, for instance when onCreate failed before registering it.
            unregisterReceiver(deepLinkReceiver)
        } catch (e: IllegalArgumentException) {
            Timber.e("Receiver not registered:${e.message}")
        }

        super.onDestroy()
    }

    // Lifecycle listeners
    private var lifecycleEventsListeners : Set<LifecycleEventsListener> = HashSet()
    /**
     * Registration goes through the helper, which receives the listener set along with the
     * receiver.
     */
    override fun registerLifeCycleReceiver(receiver : LifecycleEventsListener?) {
        FormFlowUtils.registerLifeCycleReceiver(lifecycleEventsListeners, receiver)
    }

    override fun unregisterLifeCycleReceiver(receiver: LifecycleEventsListener?) {
        FormFlowUtils.unregisterLifeCycleReceiver(lifecycleEventsListeners, receiver)
    }

    override fun removeBarcodeSearchExtra() {
        // The key is removed from the intent, so later re-injection from the extras does not see
        // it.
        intent.removeExtra("barcodeSearchRequested")
    }

    override fun removeFlowVariableSearchExtra() {
        intent.removeExtra("FLOW_VARIABLE_SEARCH_REQUESTED")
    }

    fun setAdapterInteractor(adapterInteractor: FormFragmentCallback) {
        // Called from onAttachFragment with each form fragment that attaches.
        this.adapterInteractor = adapterInteractor
    }

    override fun shouldDisplayAggDrillDownMissingNextStepDialog(): Boolean {
        // We are in the context of a flow, thus return true
        return true
    }

    override fun setupRequestOptionsWithView(tableId: Bundle?, runInTransaction: Boolean) {
        // Only view steps set up request options and load their view and records (onCreate leaves
        // the loading to the step's fragment). With a form open, the call does nothing.
        if (formId == null) {
            super.setupRequestOptions(tableId, runInTransaction)
            getViewWithRecords()
        }
    }

    override fun showProgress(message: String?) {
        super.showProgress(message)
    }

    override fun showSnackError(error: Int) {
        // The string resource id is resolved and shown as a severe snack error.
        showSnackSevereError(getString(error))
    }

    override fun refresh() {
        super.refresh()
    }

    /**
     * Tag for Timber logging, set to the class name.
     */
    private val TAG = FlowActivity::class.java.name
}
