/*
 * Shows a lane-style view of records with a search bar above it. onCreate loads any search query,
 * injects extras, and fills in default search ids. When records arrive in
 * onFinishLoadingViewWithRecords, the activity sets the title and the search bar, computes view
 * state on a background coroutine, and then swaps in a LaneViewFragment on the UI thread. The
 * search field is rebuilt on every onResume, and performSearch resets paging before reloading. The
 * options menu adds items with ids 100, 200 and 300, and onOptionsItemSelected dispatches on those
 * ids.
 */
package com.mivenia.android.ui.view.grid.lane

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.f2prateek.dart.Dart
import com.f2prateek.dart.InjectExtra
import com.f2prateek.dart.Optional
import com.mivenia.android.R
import com.mivenia.android.databinding.ActivityLanesBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_analytics.firebase.FlowAnalyticsEventType
import com.mivenia.android.lib_base_data.icons.XVFontIcons
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource
import com.mivenia.android.lib_base_data.persistence.model.view.XView
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.enums.ViewLoadType
import com.mivenia.android.lib_base_ui.ext.getViewState
import com.mivenia.android.lib_base_ui.ext.runAfterDraw
import com.mivenia.android.lib_base_ui.interfaces.ActivityNavigator
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester
import com.mivenia.android.lib_base_ui.widgets.SearchField
import com.mivenia.android.ui.LaneViewSortManager
import com.mivenia.android.ui.view.ViewActivity
import com.mivenia.android.utils.ext._goToHomePage
import com.mivenia.android.utils.ext._startViewActivity
import com.mivenia.android.utils.OptionsMenuExtKt
import kotlin.jvm.JvmField
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaneViewActivity : ViewActivity(), LaneCardViewHolderDelegate, ActivityNavigator, SearchField.SearchFieldGridCallback {
   /**
    * Assigned at the very start of onCreate, before any other method reads it.
    */
   lateinit private var binding: ActivityLanesBinding

   @InjectExtra("flowStartType") @Optional @JvmField var flowStartType: FlowAnalyticsEventType? = null
   /**
    * Passed to SearchField and always written into the create-form bundle, even when false.
    */
   @InjectExtra("FROM_SEARCH") @Optional @JvmField var isFromSearch: Boolean = false
   private var laneViewSortManager: LaneViewSortManager? = null
   /**
    * The search ids stay null when their extras are absent; initSearchArgs fills them for
    * top-level views.
    */
   @InjectExtra("SEARCH_APPID") @Optional @JvmField var searchAppId: Long? = null
   /**
    * Reassigned in initSearchField on each onResume, so every resume attaches a new SearchField.
    */
   lateinit var searchField: SearchField
   @InjectExtra("SEARCH_FORMID") @Optional @JvmField var searchFormId: Long? = null
   @InjectExtra("SEARCH_QUERY") @Optional @JvmField var searchQuery: String? = null
   @InjectExtra("SEARCH_TABLEID") @Optional @JvmField var searchTableId: Long? = null
   @InjectExtra("SEARCH_VIEWID") @Optional @JvmField var searchViewId: Long? = null
   @InjectExtra("SEARCH_VIEW_TITLE") @Optional @JvmField var searchViewTitle: String? = null
   private val job: CompletableJob = Job() // set job for background tasks
   /**
    * Uses the Default dispatcher, so work runs off the main thread; because it shares job, the
    * cancel in onDestroy stops pending view-state work.
    */
   private val backgroundScope = CoroutineScope(Dispatchers.Default + job)

   /**
    * commitAllowingStateLoss avoids an exception if state was already saved, because this is
    * reached from a coroutine callback that may run late.
    */
   internal fun alternateLaneView(recordDataSource: RecordDataSource) {
      val viewFragment = LaneViewFragment.newInstance(recordDataSource)
      supportFragmentManager.beginTransaction().replace(R.id.lanes_fragment_container, viewFragment).commitAllowingStateLoss()
   }

   /**
    * Writes only the non-null search values, but FROM_SEARCH always; the query itself is never
    * copied. Example: app 5, table 7, everything else null gives SEARCH_APPID=5, SEARCH_TABLEID=7
    * and FROM_SEARCH.
    */
   private fun appendSearchArgs(bundle: Bundle) {
      if (searchAppId != null) {
         bundle.putLong("SEARCH_APPID", searchAppId!!)
      }

      if (searchTableId != null) {
         bundle.putLong("SEARCH_TABLEID", searchTableId!!)
      }

      if (searchViewId != null) {
         bundle.putLong("SEARCH_VIEWID", searchViewId!!)
      }

      if (searchFormId != null) {
         bundle.putLong("SEARCH_FORMID", searchFormId!!)
      }

      if (searchViewTitle != null) {
         bundle.putString("SEARCH_VIEW_TITLE", searchViewTitle)
      }

      bundle.putBoolean("FROM_SEARCH", isFromSearch)
   }

   private fun handleExtras() {
      val bundle = intent.extras
      // Handle barcode launch
      if (bundle != null && bundle.getBoolean("barcodeSearchRequested", false)) {
         // Removing the flag makes the scanner launch once per intent; later loads read false.
         intent.removeExtra("barcodeSearchRequested")
         // Waits until the search view is drawn before opening the scanner.
         searchField.searchView.runAfterDraw { searchField.launchBarcodeScanner() }
      }
   }

   private fun initSearchArgs() {
      // Only top-level views with no drill-down values default to their own ids, and extras that
      // were supplied win. Example: appId 3 with searchAppId null gives 3, while searchAppId 9
      // stays 9.
      if (!isChildView && (drillDownValues == null || drillDownValues.size <= 0)) {
         if (searchAppId == null) {
            searchAppId = appId
         }
         if (searchViewId == null) {
            searchViewId = viewId
         }
         if (searchTableId == null) {
            searchTableId = tableId
         }
      }

   }

   private fun initSearchField() {
      searchField = SearchField(this, this, "searchHistory", xvDataService, null, searchAppId, searchTableId, searchViewId, searchFormId, -1, isFromSearch)
      searchField.setContentDescription(this.resources.getString(R.string.grid_search_bar))

      // Restores a query from loadSearchQuery, an extra, or the last performSearch.
      if (searchQuery != null) {
         searchField.query = searchQuery!!
      }

      // The "variable" search method blocks both typed and scanned input.
      if (flowSearchMethod != null && flowSearchMethod == "variable") {
         searchField.disableSearchInputBox()
         searchField.disableScanButtons()
      }

      searchField.attach(binding.searchContainer)
      searchField.setSearchViewTitle(searchViewTitle, isFlow)
   }

   /**
    * An intent with searchRequested takes precedence, using searchText or "" if it is missing.
    * Saved state's SEARCH_QUERY is read only when the intent carries extras at all.
    */
   private fun loadSearchQuery(savedInstanceState: Bundle?) {
      val intent = intent
      if (intent != null) {
         val extras = intent.extras
         if (extras != null) {
            if (extras.getBoolean("searchRequested", false)) {
               searchQuery = extras.getString("searchText", "")
            } else if (savedInstanceState != null && savedInstanceState.containsKey("SEARCH_QUERY")) {
               searchQuery = savedInstanceState.getString("SEARCH_QUERY")
            }
         }
      }
   }

   private fun setSearchBarVisibility() {
      // Aggregate views hide the search bar and only show an error toast if a search was
      // requested.
      val isAggregateView = mRecordDataSource != null && mRecordDataSource.isAggregateView
      if (isAggregateView) {
         binding.searchContainer.visibility = View.GONE
         showErrorToastIfSearchRequested(binding.coordinatorLayout)
      } else {
         binding.searchContainer.visibility = View.VISIBLE
         // Show the keyboard when the launching intent requested a search
         showKeyboardIfSearchRequested()
         handleExtras()
      }
   }

   private fun setupTitle(xView: XView) {
      // Falls back to the projection response name when the view has none.
      var name = xView.name
      if (name == null) {
         name = xView.projectionResponse.name
      }

      val stepName = flowStepName

      // Inside a flow, the step name replaces the view name in the action bar.
      if (isFlow && stepName != null) {
         setActionBarTitle(stepName)
      } else {
         setActionBarTitle(name)
      }

      // The view name is used for the search title only when no SEARCH_VIEW_TITLE extra was given.
      if (searchViewTitle == null) {
         searchViewTitle = name
      }
      searchField!!.setSearchViewTitle(searchViewTitle, isFlow)
   }

   private fun setupToolbar() {
      setSupportActionBar(binding.toolbar)
      binding.toolbar.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(this))
      if (null != mRecordDataSource) {
         binding.toolbar.title = mRecordDataSource.view.name
      }

      setActionBarDisplayUp()
      // Placeholder title until setupTitle runs after the records load.
      setActionBarTitle("Loading View...")
   }

   private fun showKeyboardIfSearchRequested() {
      // Focus the search field and show the keyboard when the launching intent requested a search
      val bundle = intent.extras
      if (bundle != null && bundle.getBoolean("searchRequested", false)) {
         val searchView = searchField.getSearchView()
         // Posting defers the focus request until the search view has been through its next layout
         // pass.
         searchView.post {
            searchView.requestFocus()
         }
         // Forces the soft keyboard open for this window.
         window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
      }
   }

   override fun getViewWithRecords() { // pass the current search query to the request options, empty counts as none
      val options = requestOptions
      // Example: "" becomes null, "abc" passes through unchanged, and null stays null.
      options.setQuery(if (searchQuery != null && searchQuery!!.isEmpty()) null else searchQuery)
      super.getViewWithRecords()
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      binding = ActivityLanesBinding.inflate(layoutInflater)
      setContentView(binding.root)
      loadSearchQuery(savedInstanceState)
      // Runs after loadSearchQuery, so a SEARCH_QUERY extra, if present, overwrites the query
      // loaded there.
      Dart.inject(this)
      // Passes null rather than savedInstanceState, so the parent receives no saved state.
      super.onCreate(null)
      // Runs after injection, so only search ids missing from the extras get defaults.
      initSearchArgs()
   }

   override fun onCreateOptionsMenu(menu: Menu): Boolean {
      super.onCreateOptionsMenu(menu)

      if (OptionsMenuExtKt.shouldDisplayAddRecordMenuOption(mRecordDataSource, isFlow)) {
         // These ids (100, 200, 300) are matched in onOptionsItemSelected; 300 falls through to
         // super.
         val menuItem = menu.add(0, 100, 0, "Add Record")
         menuItem.icon = XVFontIcons.getMenuIcon(XVFontIcons.add)
         menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
      }

      // Offline sessions get Offline Details in place of Refresh.
      if (!isOffline) {
         val refreshMenuItem = menu.add(0, 200, 0, "Refresh Records")
         refreshMenuItem.icon = XVFontIcons.getMenuIcon(XVFontIcons.refresh)
         refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
         refreshMenuItem.isEnabled = true
         refreshMenuItem.isVisible = true
      } else {
         val offlineMenuItem = menu.add(0, 300, 0, "Offline Details")
         offlineMenuItem.icon = XVFontIcons.getMenuIcon(XVFontIcons.offline)
         offlineMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
         offlineMenuItem.isEnabled = true
         offlineMenuItem.isVisible = true
      }
      return true
   }

   override fun onDestroy() {
      super.onDestroy()
      job.cancel() // cancel background tasks
   }

   override fun onErrorLoadingViewWithRecords() {
      // noop
   }

   override fun onFinishGettingRecordCount() {
      // noop
   }

   override fun onFinishLoadingViewWithRecords(recordDataSource: RecordDataSource?) {
      // Stored even when null.
      mRecordDataSource = recordDataSource
      if (recordDataSource != null) {
         // Computed before launching, so view state is evaluated only when there is at least one
         // record; otherwise mViewState keeps its earlier value.
         val hasRecords = recordDataSource.totalRecords > 0
         val xView = recordDataSource.view

         // now that we have the view, set the title, first look at the xView if not found use the projection response

         setupTitle(xView!!)

         setSearchBarVisibility()

         backgroundScope.launch { // launch on background thread
            if (hasRecords) {
               // The script engine call runs on the Default dispatcher, off the main thread.
               mViewState = scriptEngine.getViewState(recordDataSource)
            }

            runOnUiThread { // UI-updates back on main thread
               // Only lane views get the fragment swap, progress dismissal and menu rebuild.
               if (xView.isLaneView) {
                  alternateLaneView(recordDataSource)
                  dismissProgress()
                  // Rebuilds the menu through onCreateOptionsMenu now that mRecordDataSource is
                  // set.
                  invalidateOptionsMenu()
               }
            }
         }
      }
   }

   override fun onOptionsItemSelected(item: MenuItem): Boolean {
      var result = true
      when (item.itemId) {
         100 -> {
            val bundle = Bundle()
            // The create form receives the overlay flag plus the current search context from
            // appendSearchArgs.
            bundle.putBoolean("is_overlay_child_form", isOverlayChildForm)
            appendSearchArgs(bundle)
            // start create form
            launchCreateForm(bundle)
         }
         200 -> refresh()
         else -> result = super.onOptionsItemSelected(item)
      }
      return result
   }

   override fun onPrepareOptionsMenu(menu: Menu): Boolean {
      // Returns true without calling super, so menu changes come only from onCreateOptionsMenu.
      return true
   }

   override fun onResume() {
      super.onResume()
      // Keeps the idling-resource counter busy while the search field is built, so test
      // synchronization waits for it.
      TrackViaInjector.getInstance().appComponent.idlingResourceManager.incrementIdlingResource("GridView.onResume")
      initSearchField()
      TrackViaInjector.getInstance().appComponent.idlingResourceManager.decrementIdlingResource("GridView.onResume")
   }

   override fun onViewLoaded(xView: XView?) {
      // noop
   }

   override fun performSearch(searchQuery: String?) {
      this.searchQuery = searchQuery
      // Resetting both values makes each new search start from the first page.
      requestOptions.setStartIndex(0)
      requestOptions.setPage(0)
      getViewWithRecords()
   }

   fun reload() {
      // Refetches using whatever searchQuery currently holds.
      getViewWithRecords()
   }

   override fun canEditRecord(): Boolean {
      // Depends on mRecordDataSource having been set by onFinishLoadingViewWithRecords.
      return mRecordDataSource.view.canEditRecord()
   }

   override fun getContext(): Context {
      return this
   }

   override fun getContextAsFragmentActivity(): FragmentActivity {
      return this
   }

   override fun getToolbarId(): Int {
      return R.id.toolbar
   }

   override fun getXviaPermissionRequester(): XviaPermissionRequester {
      // The activity itself serves as the permission requester.
      return this
   }

   override fun goToHomePage() {
      _goToHomePage()
   }

   override fun loadSavedSort() {
      // noop
   }

   fun setLaneViewSortManager(laneViewSortManager: LaneViewSortManager) {
      this.laneViewSortManager = laneViewSortManager
   }

   override fun setupUI() {
      // Only the toolbar is set up here; the search field is built in onResume.
      setupToolbar()
   }

   override fun startViewActivity(type: ViewLoadType, args: Bundle, requestCode: Int, animate: Boolean, flags: Int) {
      // Note the argument order: the helper takes args before type.
      _startViewActivity(args, type, animate, requestCode, flags)
   }
}
