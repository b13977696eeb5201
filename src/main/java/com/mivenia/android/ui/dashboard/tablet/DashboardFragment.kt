/*
 * Shows a tablet dashboard as a RecyclerView of elements, either as a grid whose items choose
 * their own span or as a single-column list, depending on a flag from the fragment arguments.
 * onCreateView copies the arguments into the view model before building the adapter, so that
 * choice is known in time. The view model emits view states, and only UpdateWithRender states
 * change the view: they push new elements into the adapter while keeping the scroll position, stop
 * the pull-to-refresh spinner, and may auto-open a lone element. Every tap goes through one click
 * lambda guarded by an AtomicBoolean, which onPause and the enhanced shortcut path reset. onResume
 * subscribes to sync-time updates and requests a dashboard load, while a connectivity receiver
 * lives from onCreate to onDestroy.
 */
package com.mivenia.android.ui.dashboard.tablet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentDashboardBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_analytics.firebase.DashboardAnalyticsEventType
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository
import com.mivenia.android.lib_analytics.firebase.FlowAnalyticsEventType
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.auth.UserSettingsManager
import com.mivenia.android.lib_base_data.ext.isFlow
import com.mivenia.android.lib_base_data.ext.isShortcutContainer
import com.mivenia.android.lib_base_data.ext.isUrlType
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.getDashboardAnalyticsEventType
import com.mivenia.android.lib_base_ui.mvi.BaseMviFragment
import com.mivenia.android.lib_base_ui.mvi.RenderState
import com.mivenia.android.lib_base_ui.service.flows.FlowService
import com.mivenia.android.lib_base_ui.util.showLongToast
import com.mivenia.android.ui.MainActivity
import com.mivenia.android.ui.dashboard.EnhancedDashboardFragmentRecyclerViewAdapter
import com.mivenia.android.ui.dashboard.SimpleDashboardFragmentRecyclerViewAdapter
import com.mivenia.android.ui.dashboard.tablet.adapter.DashboardFragmentRecyclerViewAdapter
import com.mivenia.android.ui.dashboard.tablet.callback.LoginDashboardLoadedCallback
import com.mivenia.android.ui.dashboard.tablet.callback.OnSyncTimeUpdateListener
import com.mivenia.android.ui.dashboard.tablet.core.DashboardFragmentViewModel
import com.mivenia.android.ui.dashboard.tablet.mvi.DashboardFragmentAction
import com.mivenia.android.ui.dashboard.tablet.mvi.DashboardFragmentIntent
import com.mivenia.android.ui.dashboard.tablet.mvi.DashboardFragmentResult
import com.mivenia.android.ui.dashboard.tablet.mvi.DashboardFragmentViewState
import com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogFragment
import com.mivenia.android.utils.getEnhancedDashboardGridStartEndPadding
import com.mivenia.android.utils.ext.getViewLoadListener
import com.mivenia.android.utils.ext.isEmptyTabletDashboardView
import com.mivenia.android.utils.ext.isSyncStatusDashboardView
import com.mivenia.android.utils.ext.startActivityFromBarcode
import com.mivenia.android.utils.ext.startActivityFromIFrameButton
import com.mivenia.android.utils.ext.startActivityFromViewButton
import com.mivenia.android.utils.ext.startViewEditFormActivity
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import timber.log.Timber

class DashboardFragment : BaseMviFragment<
        FragmentDashboardBinding,
        DashboardFragmentIntent,
        DashboardFragmentAction,
        DashboardFragmentResult,
        DashboardFragmentViewState,
        DashboardFragmentViewModel>
    (DashboardFragmentViewModel::class.java), SwipeRefreshLayout.OnRefreshListener,
    OnSyncTimeUpdateListener {

    /**
     * Assigned only in initRecyclerViewProperties, as either the simple or the enhanced adapter
     * subclass; the grid's span lookup casts it to the enhanced one.
     */
    private lateinit var dashboardFragmentRecyclerViewAdapter: DashboardFragmentRecyclerViewAdapter

    @Inject
    lateinit var firebaseAnalyticsRepository: FirebaseAnalyticsRepository

    @Inject
    lateinit var flowService: FlowService

    @Inject
    lateinit var sessionManager: SessionCoordinatorManager

    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var networkStateBroadcastReceiver: BroadcastReceiver
    /**
     * Click guard shared by every element click lambda: the first tap flips it to true through
     * compareAndSet and later taps are ignored until onPause, or the enhanced shortcut dialog
     * path, sets it back to false.
     */
    internal val isBeingClickedAtomicBoolean = AtomicBoolean(false)

    private lateinit var loginDashboardLoadedCallback: LoginDashboardLoadedCallback

    override fun getLayoutRes() = R.layout.fragment_dashboard

    /**
     * Builds the view model with the current back stack entry's SavedStateHandle when a
     * NavController is found, so state can be shared through navigation; findNavController throws
     * when the fragment is not under a navigation host, and the catch then falls back to the
     * handle this factory was given.
     */
    override val viewModel: DashboardFragmentViewModel by viewModels {

        object : AbstractSavedStateViewModelFactory(this@DashboardFragment, Bundle()) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                val vm = try {
                    TrackViaInjector.getInstance()
                        .appComponent.getDashboardFragmentViewModelFactory()
                        .create(
                            findNavController().currentBackStackEntry?.savedStateHandle
                                ?: handle
                        )
                }
                catch (e : Exception) {
                    TrackViaInjector.getInstance()
                        .appComponent.getDashboardFragmentViewModelFactory()
                        .create(handle)
                }
                // The cast holds because this factory is only asked for DashboardFragmentViewModel
                // by the viewModels delegate.
                return vm as T
            }
        }
    }

    /**
     * Shows the redirect toast at most once per account: the preference key is a fixed prefix plus
     * the account id, so account 42 and account 7 each keep their own flag.
     */
    private fun handleAutoOpenToast() {
        val prefs = UserSettingsManager.getSharedPreferences(context)
        val accountId = sessionManager.accountCoordinator.getAccountId()

        // The flag is set before the toast is shown; apply updates the in-memory preferences at
        // once, so a second call in the same process already reads true.
        if (!prefs.getBoolean("dashboardAutoLoadToastDisplayed" + accountId, false)) {
            prefs.edit()
                .putBoolean("dashboardAutoLoadToastDisplayed" + accountId, true)
                .apply()

            // Uses the application context, so the toast does not depend on this fragment still
            // being attached.
            showLongToast(
                TrackViaInjector.getInstance().appComponent.getTrackViaApplication(),
                R.string.dashboard_redirect_message
            )
        }
    }

    private fun handleSingleDashboardElementAutoOpen(
        dashboardElements: List<DashboardContentElement>
    ) {
        // Handle the case where they have the setting set to automatically open lanes if
        // they have only 1 lane, or open the dashboard if they only have one visible dashboard
        // The sync status tile (and a tablet's padding) that the app adds to every dashboard is not
        // one of its elements.
        val onlyElement = dashboardElements.filterNot {
            // The app-added tiles are dropped before counting. singleOrNull then gives null for
            // zero or for two or more remaining elements: [sync status, A] yields A, while [sync
            // status, A, B] yields null.
            it.dashboardElement.isSyncStatusDashboardView() || it.dashboardElement.isEmptyTabletDashboardView()
        }.singleOrNull()
        // Both the setting and exactly one real element are needed.
        if (viewModel.autoLoadElementSettings && onlyElement != null) {
            (context as? MainActivity).takeUnless {
                it?.isShowingFastStartTabletView ?: false
            }?.let {
                handleAutoOpenToast()
                // Cleared before the click is replayed, so later renders of the same single
                // element do not open it again. The argument is cleared too, so a rebuilt view
                // does not read the flag back as true.
                viewModel.autoLoadElementSettings = false
                arguments?.putBoolean("dashboardAutoLoadSetting", false)
                // Replays the click through the normal listener, so the click guard and the
                // analytics event apply just as they do for a real tap.
                getDashboardElementContainerOnClickListener().invoke(
                    onlyElement
                )
            }
        }
    }

    /**
     * Only UpdateWithRender changes the view; every other render state leaves it untouched.
     */
    override fun render(state: DashboardFragmentViewState) {
        when (state.renderState) {
            RenderState.UpdateWithRender -> handleUpdateWithRender(state)
            else -> {

            }
        }
    }

    private fun handleUpdateWithRender(state: DashboardFragmentViewState) {
        if (state.error != null) {
        }

        // The spinner is stopped only for states from a pull-to-refresh, and only while it is
        // spinning.
        if (state.isPullToRefresh && dataBinding.swipeContainer.isRefreshing) {
            (dataBinding as FragmentDashboardBinding).swipeContainer.isRefreshing = false
        }

        // loginDashboardLoadedCallback is set only in onAttach when the host is MainActivity, so
        // this call needs that host.
        if (state.areDashboardElementsLoaded && viewModel.isLoginDashboard()) {
            loginDashboardLoadedCallback.onLoginDashboardLoaded()
        }

        // Order matters: the adapter gets the new items first, then the lone-element check runs on
        // the same list, then the whole list is redrawn.
        state.dashboardContentElements?.let { dashboardContentElements ->
            updateDashboardElementsAtUserPosition(dashboardContentElements)
            handleSingleDashboardElementAutoOpen(dashboardContentElements)
            dashboardFragmentRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    /**
     * super inflates the binding. unpackExtras must come before initRecyclerViewProperties,
     * because the adapter and layout choice reads isEnhancedDashboard from the view model.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        unpackExtras()
        initRecyclerViewProperties()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A swipe calls onRefresh, which asks for a pull-to-refresh load.
        dataBinding.swipeContainer.let {
            it.setOnRefreshListener(this)
            it.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
            )
        }
    }

    private fun initRecyclerViewProperties() {
        if (viewModel.isEnhancedDashboard) {
            initEnhancedRecyclerViewProperties()
        } else {
            initSimpleRecyclerViewProperties()
        }
    }

    /**
     * Adds a top margin to all but the first item, a bottom margin to all items
     * and the same start and end margin to all items.
     */
    inner class SimpleDashboardItemMarginItemDecoration(
        private val topBottomMargin: Int,
        private val startEndMargin: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The first adapter position gets no top offset, so the list starts flush. Between two
            // items the gap is the bottom of one plus the top of the next: with a 8px margin, the
            // gap is 16px.
            outRect.top = if (parent.getChildAdapterPosition(view) == 0) 0 else topBottomMargin
            outRect.bottom = topBottomMargin
            outRect.right = startEndMargin
            outRect.left = startEndMargin
        }
    }

    /**
     * Same scheme as the simple decoration, but with one margin on all four sides, except that the
     * first item gets no top margin.
     */
    inner class EnhancedDashboardItemMarginItemDecoration(
        private val margin: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Add top margin to all but the first item
            outRect.top = if (parent.getChildAdapterPosition(view) == 0) 0 else margin
            // Add bottom margin to all items
            outRect.bottom = margin
            // Left and right margins
            outRect.left = margin
            outRect.right = margin
        }
    }

    private fun initSimpleRecyclerViewProperties() {
        dashboardFragmentRecyclerViewAdapter =
            SimpleDashboardFragmentRecyclerViewAdapter(
                requireContext(),
                onClickListener = getDashboardElementContainerOnClickListener(),
            ).apply { setHasStableIds(true) }

        (dataBinding as FragmentDashboardBinding).dashboardElementRecyclerview.run {
            setHasFixedSize(false)
            // With no animator, changes pushed by notifyDataSetChanged appear at once.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = dashboardFragmentRecyclerViewAdapter

            // Vertical and horizontal spacing come from separate dimensions, so they can be tuned
            // apart.
            val topBottomMargin = resources.getDimensionPixelSize(R.dimen.simple_dashboard_item_top_bottom_margin)
            val startEndMargin = resources.getDimensionPixelSize(R.dimen.simpleDashboardContentStartEndPadding)

            addItemDecoration(SimpleDashboardItemMarginItemDecoration(topBottomMargin, startEndMargin))
        }
    }

    private fun initEnhancedRecyclerViewProperties() {
        // The column count is read from resources, so resource qualifiers can give it a different
        // value per device or orientation.
        val numberOfColumns = resources.getInteger(R.integer.gridSpanCount)

        gridLayoutManager =
            GridLayoutManager(context, numberOfColumns)

        // Each position's span comes from the enhanced adapter. The adapter field is read when
        // layout runs, not now, which is why it can be assigned below. With 4 columns, an item
        // that returns 4 fills a whole row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return (dashboardFragmentRecyclerViewAdapter as EnhancedDashboardFragmentRecyclerViewAdapter).getItemSpanSize(position)
            }
        }

        // setHasStableIds needs the adapter's getItemId to give each element a distinct id.
        dashboardFragmentRecyclerViewAdapter =
            EnhancedDashboardFragmentRecyclerViewAdapter(
                requireContext(),
                onClickListener = getDashboardElementContainerOnClickListener(),
                launchViewEditFormOnClickListener = getLaunchLaneViewEditFormOnClickListener(),
                laneScrollListener = getLaneScrollListener()
            ).apply { setHasStableIds(true) }

        (dataBinding as FragmentDashboardBinding).dashboardElementRecyclerview.run {
            setHasFixedSize(false)
            // Remove item animation
            itemAnimator = null
            layoutManager = gridLayoutManager
            adapter = dashboardFragmentRecyclerViewAdapter

            val margin =
                this.resources.getDimensionPixelSize(R.dimen.tablet_dashboard_item_top_bottom_margin)
            addItemDecoration(EnhancedDashboardItemMarginItemDecoration(margin))

            // Apply the enhanced dashboard start/end padding to the recyclerview
            adjustRecyclerViewPaddingForEnhancedDashboards(this)
        }
    }

    /**
     * Changes only the start and end padding and keeps the current top and bottom padding; the
     * returned value is not used by the callers shown.
     */
    private fun adjustRecyclerViewPaddingForEnhancedDashboards(
        recyclerView: RecyclerView
    ): Int {
        val stdPadding = requireActivity().getEnhancedDashboardGridStartEndPadding()
        recyclerView.setPadding(
            stdPadding,
            recyclerView.paddingTop,
            stdPadding,
            recyclerView.paddingBottom
        )
        return stdPadding
    }

    /**
     * Re-runs the padding helper with the new configuration in effect; the column count and
     * decorations stay as first set.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (viewModel.isEnhancedDashboard) {
            adjustRecyclerViewPaddingForEnhancedDashboards(
                (dataBinding as FragmentDashboardBinding).dashboardElementRecyclerview
            )
        }
    }

    private var onSyncTimeUpdateListenerListener: OnSyncTimeUpdateListener? = null

    /**
     * Unsubscribes from sync-time updates, pauses the view model, and releases the click guard so
     * taps work again when the user comes back from a launched screen.
     */
    override fun onPause() {
        super.onPause()
        (context as? MainActivity)?.setOnSyncTimeUpdateListenerListener(null)
        viewModel.onPause()
        isBeingClickedAtomicBoolean.set(false)
    }

    /**
     * Reloads the dashboard on every resume with the default intent, which is not a
     * pull-to-refresh, and forces the spinner off.
     */
    override fun onResume() {
        super.onResume()
        (context as? MainActivity)?.setOnSyncTimeUpdateListenerListener(this)
        viewModel.onResume()
        refreshDashboard()
        (dataBinding as FragmentDashboardBinding).swipeContainer.isRefreshing = false
    }

    private fun refreshDashboard() {
        viewModel.onIntent(DashboardFragmentIntent.LoadDashboard())
    }

    /**
     * Each call returns a new lambda, but all of them share the one click guard. The branches are
     * checked in order: shortcut container, then flow, then URL type, then a plain view. The
     * analytics event is sent after whichever branch ran.
     */
    private fun getDashboardElementContainerOnClickListener():
            (DashboardContentElement) -> Unit = { dashboardContentElement ->
        if (isBeingClickedAtomicBoolean.compareAndSet(false, true)) {
            val dashboardElement = dashboardContentElement.dashboardElement

            if (dashboardElement.isShortcutContainer) {
                onShortcutItemClicked(dashboardContentElement)
            } else if (dashboardElement.isFlow) {
                // The flow is started with the hosting activity and a view-load listener; the
                // element's flowId is converted to Long for the call.
                flowService.startFlow(
                    dashboardElement.appId,
                    dashboardElement.flowId.toLong(),
                    activity,
                    FlowAnalyticsEventType.FLOW_ENTER_DASHBOARD,
                    false,
                    getViewLoadListener()
                )
            } else if (dashboardElement.isUrlType) {
                startActivityFromIFrameButton(
                    dashboardElement = dashboardElement
                )
            } else {
                startActivityFromViewButton(
                    dashboardElement = dashboardElement
                )
            }

            firebaseAnalyticsRepository
                .onEvent(
                    dashboardContentElement.getDashboardAnalyticsEventType()
                )
        }
    }

    /**
     * Passes each lane's horizontal scroll position, keyed by its element id, to the view model.
     */
    private fun getLaneScrollListener():
            (Long, Int) -> Unit = { elementId, scrollPosition ->

        viewModel.updateXvLaneElementScrollPosition(elementId, scrollPosition)
    }

    /**
     * Logs the lanes-record event before opening the view/edit form with the bundle the adapter
     * supplies.
     */
    private fun getLaunchLaneViewEditFormOnClickListener():
            (Bundle) -> Unit = { bundle ->

        firebaseAnalyticsRepository.onEvent(DashboardAnalyticsEventType.DASHBOARD_LANES_RECORD)

        startViewEditFormActivity(bundle)
    }

    /**
     * Enhanced dashboards show a dialog inside this fragment, which does not pause it, so the
     * click guard is released here at once. Simple dashboards launch from the shortcut's clicked
     * item and keep the guard set until onPause.
     */
    internal fun onShortcutItemClicked(dashboardContentElement: DashboardContentElement?) =
        if (viewModel.isEnhancedDashboard){
            dashboardContentElement?.dashboardElement?.let {
                ShortcutDialogFragment.newInstance(it)
                    .show(childFragmentManager, "SHORTCUT_DIALOG_FRAGMENT_TAG")
            }
            isBeingClickedAtomicBoolean.set(false)
        } else {
            dashboardContentElement?.shortcutElement?.clickedItem?.dashboardElement?.let {
                // Barcode is checked before URL type, so a barcode shortcut always opens the
                // barcode screen.
                if (dashboardContentElement.shortcutElement?.isBarcode == true) {
                    startActivityFromBarcode(
                        dashboardElement = it
                    )
                } else if (it.isUrlType) {
                    startActivityFromIFrameButton(
                        dashboardElement = it
                    )
                } else {
                    startActivityFromViewButton(
                        dashboardElement = it
                    )
                }
            }
        }

    /**
     * Saves the layout manager state before the adapter update and restores it afterwards, so
     * replacing the items does not move the user's scroll position.
     */
    private fun updateDashboardElementsAtUserPosition(
        updatedDashboardContentElements: List<DashboardContentElement>
    ) {
        // Save the layout manager state so the scroll position is kept after the update.

        val parcelableLayoutManagerState =
            (dataBinding as FragmentDashboardBinding)
                .dashboardElementRecyclerview.layoutManager?.onSaveInstanceState()

        // Refresh the recyclerview items at the correct position.
        dashboardFragmentRecyclerViewAdapter.processItemsAdd(updatedDashboardContentElements)

        (dataBinding as FragmentDashboardBinding)
            .dashboardElementRecyclerview.layoutManager?.onRestoreInstanceState(
                parcelableLayoutManagerState
            )
    }

    /**
     * Pull-to-refresh sends LoadDashboard(true), unlike the default load sent from onResume.
     */
    override fun onRefresh() {
        viewModel.onIntent(DashboardFragmentIntent.LoadDashboard(true))
    }

    /**
     * Called by MainActivity while this fragment is registered, which is between onResume and
     * onPause.
     */
    override fun onSyncTimeUpdate() {
        viewModel.onIntent(DashboardFragmentIntent.UpdateSyncTime)
    }

    /**
     * The receiver only reacts to broadcasts that carry extras. It logs whether connectivity was
     * lost or came back, then redraws the options menu.
     */
    private fun initNetworkStateBroadcastReceiver() {
        networkStateBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val extras = intent.extras
                if (extras != null) {
                    if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                        Timber.d("Connectivity is lost")
                    } else {
                        Timber.d("Connectivity is back")
                    }
                    // Trigger re-draw of options menu when network state changes
                    activity?.invalidateOptionsMenu()
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // API 33 and up use the overload that takes an export flag; older versions use the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity?.registerReceiver(networkStateBroadcastReceiver, filter, Context.RECEIVER_EXPORTED)
        else activity?.registerReceiver(networkStateBroadcastReceiver, filter)
    }

    /**
     * Unregisters from the same activity the receiver was registered on in onCreate, pairing the
     * two calls over the fragment's lifetime.
     */
    override fun onDestroy() {
        activity?.unregisterReceiver(networkStateBroadcastReceiver)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNetworkStateBroadcastReceiver()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle call uses them.
        TrackViaInjector.getInstance().appComponent.inject(this)
        super.onAttach(context)
        // Hosts other than MainActivity leave the callback unassigned.
        if (context is MainActivity) loginDashboardLoadedCallback = context
    }

    /**
     * The keys must match those written in newInstance. getLong returns 0 for a missing key, and
     * getBoolean returns false.
     */
    private fun unpackExtras() {
        arguments?.run {
            viewModel.appId = getLong("appId")
            viewModel.isEnhancedDashboard = getBoolean("IS_ENHANCED_DASHBOARD", false)

            viewModel.loginDashboardId = getLong("loginDashboardId")
            viewModel.dashboardId = getLong("dashboardId")

            // Runs on every view creation. Once the single element has been auto-opened the
            // argument reads false, so a rebuilt view does not open it again.
            viewModel.autoLoadElementSettings = getBoolean("dashboardAutoLoadSetting")
        }
    }

    companion object {
        /**
         * Packs all dashboard settings into the arguments bundle, so they survive re-creation and
         * are read back by unpackExtras when the view is created.
         */
        fun newInstance(
            appId: Long,
            loginDashboardId: Long,
            dashboardId: Long,
            isAutoLoad: Boolean,
            isEnhancedLanes: Boolean
        ): DashboardFragment {
            return DashboardFragment().apply {
                arguments = Bundle().apply {
                    putLong("appId", appId)
                    putLong("loginDashboardId", loginDashboardId)
                    putBoolean("IS_ENHANCED_DASHBOARD", isEnhancedLanes)
                    putLong("dashboardId", dashboardId)
                    putBoolean("dashboardAutoLoadSetting", isAutoLoad)
                }
            }
        }
    }
}
