/*
 * Shows a two-list picker for a relationship form field. One list holds the available (target)
 * records and the other holds the joined records. User events become integer intents sent to
 * MultiSelectFragmentViewModel, and render draws each MultiSelectViewState that comes back. On
 * first creation the arguments and any local changes stored in MultiSelectDataHolder under the
 * transaction UUID are copied into the view model. On back press the current changes are written
 * back there and the UUID is returned in a result bundle. Search typing is debounced, scrolling
 * drives paging, and loads running at pause time are issued again on resume.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivenia.android.lib_base_data.network.exception.XVPermissionDeniedException
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest
import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_ui.barcode.mlkit.LiveBarcodeScanningDialogFragment
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.interfaces.ActivityInteractor
import com.mivenia.android.lib_base_ui.mvi.BaseMviActivity
import com.mivenia.android.lib_base_ui.mvi.BaseMviFragment
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback
import com.mivenia.android.lib_base_ui.permissions.XviaPermissions
import com.mivenia.android.lib_base_ui.util.showSnackNonSevereError
import com.mivenia.android.lib_base_ui.widgets.EndlessSkeletonViewRecyclerViewScrollListener
import com.mivenia.android.lib_forms_ui.R
import com.mivenia.android.lib_forms_ui.databinding.FragmentMultiSelectMasterBinding
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.MultiSelectPageEntry
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectAction
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectIntent
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectResult
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectViewState
import com.mivenia.android.lib_forms_ui.injection.FormsInjector
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

class MultiSelectFragment :
    BaseMviFragment<
            FragmentMultiSelectMasterBinding,
            MultiSelectIntent,
            MultiSelectAction,
            MultiSelectResult,
            MultiSelectViewState,
            MultiSelectFragmentViewModel
            >(MultiSelectFragmentViewModel::class.java), ActivityInteractor.OnBackPressedDataPass {

    // The view model comes from the injected factory instead of the default reflective one, so it
    // can be given a SavedStateHandle. The lazy delegate runs the factory only on first access to
    // viewModel. Later accesses get the instance kept in this fragment's viewModelStore.
    private val viewModelDelegate = createViewModelLazy(viewModelClass = MultiSelectFragmentViewModel::class,
        storeProducer = { this.viewModelStore }, factoryProducer = {

            val defaultArgs = Bundle()
            object : AbstractSavedStateViewModelFactory(this@MultiSelectFragment, defaultArgs) {
                // modelClass is ignored and a MultiSelectFragmentViewModel is always built. The
                // unchecked cast therefore only holds when that class is the one requested, as it
                // is for viewModelDelegate.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {

                    // prefer the SavedStateHandle of the current nav back stack entry, fall back to the default one
                    var multiSelectFragmentViewModel: MultiSelectFragmentViewModel
                    try {
                        // findNavController throws when the fragment has no NavController, and the
                        // catch then falls back to the handle the factory supplied.
                        val navBackStackEntry: NavBackStackEntry? = findNavController().currentBackStackEntry
                        val savedStateHandle: SavedStateHandle? = navBackStackEntry?.savedStateHandle
                        multiSelectFragmentViewModel = FormsInjector.getInstance().appComponent.multiSelectFragmentViewModelFactory.create(savedStateHandle ?: handle)
                    }
                    catch (e: Exception) {
                        multiSelectFragmentViewModel = FormsInjector.getInstance().appComponent.multiSelectFragmentViewModelFactory.create(handle)
                    }

                    @Suppress("UNCHECKED_CAST")
                    return multiSelectFragmentViewModel as T
                }
            }

        })

    // This is a getter over the lazy delegate, so the base class gets the one shared instance on
    // every read.
    override val viewModel: MultiSelectFragmentViewModel get() = viewModelDelegate.value

    // Both adapters are created in initRecyclerViewAdapters during onCreateView. That must happen
    // before initRecyclerViews attaches them or render adds items to them.
    private lateinit var targetRecyclerViewAdapter: MultiSelectRecyclerViewAdapter
    private lateinit var joinRecyclerViewAdapter: MultiSelectRecyclerViewAdapter

    // Reassigned in initRecyclerViews from requireContext(). The endless-scroll listeners are
    // bound to those reassigned managers, not to these initial ones.
    private var targetRecyclerViewLinearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
    private var joinRecyclerViewLinearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)

    private val searchAutoCompleteTextViewTextWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Debounce: onTextChanged cancels the pending timer before this runs, so only the last
        // edit in a 600 ms pause starts a load. The Timer fires on its own background thread
        // and posts the work to the main thread.
        override fun afterTextChanged(editable: Editable?) {
            // Example: typing "a" then "b" within 600 ms. The "b" edit cancels the "a" timer in
            // onTextChanged and schedules a new one, so one load runs, 600 ms after "b".
            val millisecondDelay: Long = 600
            // A new Timer is needed per edit because a cancelled java.util.Timer can't schedule
            // again.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Cancelling after the single task runs ends the timer's background thread.
                    timer.cancel()
                    Handler(Looper.getMainLooper()).post {
                        // The posted block can run after onPause. If so, it returns here and
                        // leaves isSearchPending true, so onResume repeats afterTextChanged with
                        // the field's current text.
                        if (!isResumed) return@post
                        isSearchPending = false
                        // The query is stored trimmed before the intent is sent. A field holding
                        // only spaces is non-empty, so it takes the search branch with an empty
                        // query string.
                        viewModel.currentSearchQuery = editable?.trim().toString()
                        // Both branches reset API offsets before their intent. A null editable
                        // matches neither branch and loads nothing.
                        when {
                            editable != null && editable.isNotEmpty() -> searchMultiSelectRecords()

                            editable != null && editable.isEmpty() -> loadInitialMultiSelectRecords()
                        }
                    }
                }
            }, millisecondDelay)
            // The latest timer is kept so onTextChanged and onPause can cancel it. The pending
            // flag is cleared only when the posted work runs while the fragment is resumed.
            searchTimer = timer
            isSearchPending = true
        }

        // onTextChanged runs before afterTextChanged for the same edit, so the previous edit's
        // timer is stopped before a new one is scheduled.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            searchTimer.cancel()
        }
    }

    // These flags are set in onPause from the view model's loading flags and read in onResume to
    // issue the matching loads again.
    private var shouldLoadInitialRecordsOnResume = false
    private var shouldLoadSearchRecordsOnResume = false
    private var shouldLoadMoreTargetRecordsOnResume = false
    private var shouldLoadMoreJoinRecordsOnResume = false
    // Initialised so onTextChanged and onPause can cancel it before any text has been typed.
    private var searchTimer: Timer = Timer()
    private var isSearchPending = false

    // The camera permission is checked before the scanner opens. A scanned barcode is written into
    // the search field, so, while the watcher is attached, it starts the same debounced search as
    // typing.
    private val launchScannerDialogFragment: () -> Unit = {
        XviaPermissions.checkPermission(this, Manifest.permission.CAMERA,
            MULTI_SELECT_CAMERA_PERMISSION_REQUEST_CODE,
            object: XviaPermissionRequestCallback {
                override fun onPermissionGranted(permission: String) {

                    LiveBarcodeScanningDialogFragment.newInstance(null,
                        object : LiveBarcodeScanningDialogFragment.BarcodeScannedListener {
                            // A failed scan leaves the search field unchanged.
                            override fun onBarcodeFailed() { }
                            override fun onBarcodeSuccess(barcode: String) {
                                dataBinding.msSearchField.setText(barcode)
                            }
                        }
                    ).show(childFragmentManager, "LiveBarcodeScanningDialogFragment")
                }

                // When the permission is denied, only a snackbar is shown and no scanner opens.
                override fun onPermissionDenied(permission: String) {
                    showSnackNonSevereError(requireActivity(), dataBinding.root,
                        getString(R.string.camera_permission_required_scan_barcode))
                }
            }
        )
    }

    // Called by the join adapter when items are added. If the list was showing position 0, it
    // scrolls to 0 so it stays at the top. Otherwise the user's scroll position is left alone.
    private fun adjustJoinRecyclerViewScrollOnItemAdd() {
        val joinRecyclerViewLayoutManager = dataBinding.msJoinRecyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = joinRecyclerViewLayoutManager.findFirstVisibleItemPosition()

        if (firstVisibleItemPosition == 0) {
            dataBinding.msJoinRecyclerView.scrollToPosition(firstVisibleItemPosition)
        }
    }

    // This is the same top-anchoring rule as for the join list, applied to the target list.
    private fun adjustTargetRecyclerViewScrollOnItemAdd() {
        val targetRecyclerViewLayoutManager = dataBinding.msTargetRecyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = targetRecyclerViewLayoutManager.findFirstVisibleItemPosition()

        if (firstVisibleItemPosition == 0) {
            dataBinding.msTargetRecyclerView.scrollToPosition(firstVisibleItemPosition)
        }
    }

    // The header is formatted with baseSelectedRecordsCountPreview. render rebuilds it on every
    // state, so the shown count follows selections.
    private fun getJoinRecordRecyclerViewHeader(): String {
        val joinRecordRecyclerViewHeaderTextView = getString(R.string.multi_select_selected_records)
        return String.format(joinRecordRecyclerViewHeaderTextView, viewModel.baseSelectedRecordsCountPreview)
    }

    private fun initBarcodeIconTextView() {
        dataBinding.msIconTextView.setOnClickListener {
            launchScannerDialogFragment()
        }
    }

    private fun initSearchAutoCompleteTextView() {
        // Hides the soft keyboard once the search field loses focus.
        dataBinding.msSearchField.setOnFocusChangeLostListener {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    // Pull-to-refresh resets offsets and sends the refresh intent. render stops the spinner only
    // when a state reports areAllRecordsLoaded.
    private fun initSwipeRefreshLayout() {
        dataBinding.msSwipeRefreshLayout.setOnRefreshListener {
            refreshMultiSelectRecords()
        }
    }

    private fun getTargetRecordRecyclerViewHeader(): String {
        return getString(R.string.all)
    }

    // Both lists share the adapter class but differ in callbacks. A tap in the target list sends
    // the select-target intent, and a tap in the join list sends the select-join intent.
    private fun initRecyclerViewAdapters() {
        targetRecyclerViewAdapter = MultiSelectRecyclerViewAdapter(
            requireContext(),
            scrollPositionListener = { adjustTargetRecyclerViewScrollOnItemAdd() },
            onClickListener = { selectRecord(MULTI_SELECT_TARGET_RECORD_RECYCLER_VIEW_TYPE, it) }
        )

        joinRecyclerViewAdapter = MultiSelectRecyclerViewAdapter(
            requireContext(),
            scrollPositionListener = { adjustJoinRecyclerViewScrollOnItemAdd() },
            onClickListener = { selectRecord(MULTI_SELECT_JOIN_RECORD_RECYCLER_VIEW_TYPE, it) }
        )
    }

    private fun initRecyclerViewHeaderTextViews() {
        dataBinding.msTargetRecyclerViewHeader.text = getTargetRecordRecyclerViewHeader()
        dataBinding.msJoinRecyclerViewHeader.text = getJoinRecordRecyclerViewHeader()
    }

    // Each list gets its own endless-scroll listener bound to its own layout manager, so scrolling
    // one list never requests pages for the other. Item animators are turned off for both lists.
    private fun initRecyclerViews() {
        targetRecyclerViewLinearLayoutManager = LinearLayoutManager(requireContext())
        joinRecyclerViewLinearLayoutManager = LinearLayoutManager(requireContext())
        with(dataBinding) {
            with(msTargetRecyclerView) {
                layoutManager = targetRecyclerViewLinearLayoutManager
                adapter = targetRecyclerViewAdapter
                itemAnimator = null
                addOnScrollListener(
                    EndlessSkeletonViewRecyclerViewScrollListener(targetRecyclerViewLinearLayoutManager,
                        5,
                        getOnLoadMoreTargetRecords()
                    )
                )
            }

            with(msJoinRecyclerView) {
                layoutManager = joinRecyclerViewLinearLayoutManager
                adapter = joinRecyclerViewAdapter
                itemAnimator = null
                addOnScrollListener(
                    EndlessSkeletonViewRecyclerViewScrollListener(joinRecyclerViewLinearLayoutManager,
                        5,
                        getOnLoadMoreJoinRecords()
                    )
                )
            }
        }
    }

    // canLoadMoreJoinRecordsImmediately is read each time the listener fires, not when the lambda
    // is built. This lets the view model block paging without replacing the listener.
    private fun getOnLoadMoreJoinRecords(): () -> Unit {
        return {
            if (viewModel.canLoadMoreJoinRecordsImmediately) {
                loadMultiSelectRecordsByPage(MULTI_SELECT_JOIN_RECORD_RECYCLER_VIEW_TYPE)
            }
        }
    }

    // This is the same per-call gate as for the join list, using
    // canLoadMoreTargetRecordsImmediately.
    private fun getOnLoadMoreTargetRecords(): () -> Unit {
        return {
            if (viewModel.canLoadMoreTargetRecordsImmediately) {
                loadMultiSelectRecordsByPage(MULTI_SELECT_TARGET_RECORD_RECYCLER_VIEW_TYPE)
            }
        }
    }

    // Setting isReadOnly makes selectRecord ignore taps. It also disables search input and
    // detaches the scanner click.
    private fun makeReadOnly() {
        viewModel.isReadOnly = true
        with(dataBinding) {
            dataBinding.msSearchField.isEnabled = false
            msSearchField.hint = ""
            dataBinding.msIconTextView.setOnClickListener(null)
        }
    }

    // Offsets are reset before the intent so initial load, search and refresh start from the first
    // page. Paging intents skip this so they continue from the current offset.
    private fun onIntentWithResetApiOffsets(intent: Int) {
        viewModel.resetApiRecordOffsets()
        viewModel.onIntent(intent)
    }

    // A permission-denied error gets its own message, and any other error gets a generic one.
    // Either way the fragment becomes read-only, and nothing in this fragment clears that
    // afterwards.
    private fun processError(throwable: Throwable) {
        val errorMessage = when (throwable) {
            is XVPermissionDeniedException -> R.string.multiselect_permission_error_message
            else -> R.string.error_looking_up_relationship
        }

        showSnackNonSevereError(requireActivity(), dataBinding.root, getString(errorMessage))
        makeReadOnly()
    }

    // With the default, this targets the target list's alert. bringToFront keeps the alert drawn
    // above its list.
    private fun toggleSearchResultAlertVisibility(isTargetRecyclerViewType: Boolean = true, isVisible: Boolean) {
        if (isTargetRecyclerViewType) {
            dataBinding.msTargetNoSearchResultsTextView.show(isVisible)
            dataBinding.msTargetNoSearchResultsTextView.bringToFront()
        }
        else {
            dataBinding.msJoinNoSearchResultsTextView.show(isVisible)
            dataBinding.msJoinNoSearchResultsTextView.bringToFront()
        }
    }

    // FormElement and both FieldRelationship values are read with a plain cast, so a missing or
    // wrong-typed value throws. base_record_id and multiselect_filter become null when absent. The
    // UUID uses a safe cast, so it is null when missing. A missing app_id reads as 0. The caller
    // ignores the returned bundle.
    private fun unpackExtras(): Bundle? {
        return arguments?.let {
            viewModel.formElement = it.getSerializable("multi_select_record_form_element") as FormElement
            viewModel.formElementId = it.getLong("form_element_id")
            viewModel.isReadOnly = it.getBoolean("is_read_only", false)

            val targetObjectFieldRelationship: FieldRelationship = it.getSerializable("multiselect_target_relationship") as FieldRelationship
            val joinObjectFieldRelationship: FieldRelationship = it.getSerializable("multiselect_join_relationship") as FieldRelationship
            viewModel.unpackFieldRelationships(targetObjectFieldRelationship, joinObjectFieldRelationship)

            viewModel.appId = it.getLong("app_id")

            // containsKey is needed because getLong returns 0 for an absent key, which would look
            // like a real id of 0.
            viewModel.baseRecordId = if (it.containsKey("base_record_id"))
                it.getLong("base_record_id")
            else
                null

            val filter = if (it.containsKey("multiselect_filter"))
                it.getSerializable("multiselect_filter") as FilterGroupRequest
            else
                null
            viewModel.filter = filter

            viewModel.transactionUUID = it.getSerializable("multi_select_local_changes_transaction_uuid") as? UUID

            it
        }
    }

    // Extras, local changes and the initial load are handled only when savedInstanceState is null.
    // Headers are set every time because the views are new each time.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (savedInstanceState == null) {
            unpackExtras()
            // unpackExtras must run first, because unpackLocalChanges reads the transactionUUID it
            // sets.
            viewModel.onActivityCreated(unpackLocalChanges())
            loadInitialMultiSelectRecords()
        }

        initRecyclerViewHeaderTextViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // important: ensure that we receive the back pressed callback so we can handle it
        // tell our activity interactor that we are going to handle it
        (activity as BaseMviActivity).setOnBackPressListener(this)
    }

    // Changes are stored only when a transaction UUID was passed in. Without one, the bundle still
    // carries a null UUID alongside the form element id.
    override fun onBackPressedDataPass(): Bundle {
        // store the local changes in MultiSelectDataHolder under the transaction UUID
        // and pass that UUID back in the result bundle
        viewModel.transactionUUID?.let {
            MultiSelectDataHolder.setData(
                it,
                MultiSelectLocalChanges(
                    viewModel.getAddedRecords(),
                    viewModel.getRemovedRecords(),
                    viewModel.getSelectedRecordsPreview(),
                    viewModel.baseSelectedRecordsCountPreview
                )
            )
        }

        return Bundle().apply {
            putSerializable("multi_select_local_changes_transaction_uuid", viewModel.transactionUUID)
            putLong("multi_select_record_form_element_id", viewModel.formElementId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // super.onCreateView sets up dataBinding, which every init step below uses. Adapters must
        // be built before initRecyclerViews attaches them.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        initSearchAutoCompleteTextView()
        initBarcodeIconTextView()

        initRecyclerViewAdapters()

        initRecyclerViews()
        initSwipeRefreshLayout()

        return view
    }

    // The watcher is removed and the timer cancelled so no search starts while paused. The loading
    // flags are captured before viewModel.onPause.
    override fun onPause() {
        super.onPause()
        dataBinding.msSearchField.removeTextChangedListener(searchAutoCompleteTextViewTextWatcher)
        searchTimer.cancel()

        shouldLoadInitialRecordsOnResume = viewModel.areInitialRecordsLoading
        shouldLoadSearchRecordsOnResume = viewModel.areSearchRecordsLoading
        shouldLoadMoreTargetRecordsOnResume = viewModel.areTargetRecordsLoading
        shouldLoadMoreJoinRecordsOnResume = viewModel.areJoinRecordsLoading

        viewModel.onPause()
    }

    // Re-adding the watcher and, if a search was pending, calling afterTextChanged schedules a
    // fresh 600 ms debounce on the current text.
    override fun onResume() {
        super.onResume()
        dataBinding.msSearchField.addTextChangedListener(searchAutoCompleteTextViewTextWatcher)
        if (isSearchPending) searchAutoCompleteTextViewTextWatcher.afterTextChanged(dataBinding.msSearchField.text)

        if (shouldLoadInitialRecordsOnResume) loadInitialMultiSelectRecords()
        if (shouldLoadSearchRecordsOnResume) searchMultiSelectRecords()
        if (shouldLoadMoreTargetRecordsOnResume) loadMultiSelectRecordsByPage(MULTI_SELECT_TARGET_RECORD_RECYCLER_VIEW_TYPE)
        if (shouldLoadMoreJoinRecordsOnResume) loadMultiSelectRecordsByPage(MULTI_SELECT_JOIN_RECORD_RECYCLER_VIEW_TYPE)

        // The list is read before viewModel.onResume. Entries whose record is already selected are
        // sent as join selections, and the rest as target selections.
        val processPausedSelectionIntentList = viewModel.getPausedSelectionIntents()
        viewModel.onResume()

        // replay item selections that were made while paused
        for (entry in processPausedSelectionIntentList) {
            selectRecord(
                if (entry.record.isSelected)
                    MULTI_SELECT_JOIN_RECORD_RECYCLER_VIEW_TYPE
                else
                    MULTI_SELECT_TARGET_RECORD_RECYCLER_VIEW_TYPE,
                entry
            )
        }
    }

    // Starts from the first page because offsets are reset.
    private fun loadInitialMultiSelectRecords() {
        onIntentWithResetApiOffsets(INTENT_LOAD_INITIAL_RECORDS)
    }

    // Sends no offset reset, so the next page follows the records already loaded.
    private fun loadMultiSelectRecordsByPage(recyclerViewType: Int) {
        viewModel.onIntent(
            if (recyclerViewType == MULTI_SELECT_TARGET_RECORD_RECYCLER_VIEW_TYPE)
                INTENT_LOAD_MORE_TARGET_RECORDS
            else
                INTENT_LOAD_MORE_JOIN_RECORDS
        )
    }

    private fun refreshMultiSelectRecords() {
        onIntentWithResetApiOffsets(INTENT_REFRESH_RECORDS)
    }

    private fun searchMultiSelectRecords() {
        onIntentWithResetApiOffsets(INTENT_SEARCH_RECORDS)
    }

    // Type 0 maps to the select-target intent, and any other value maps to select-join. Taps are
    // dropped while read-only.
    private fun selectRecord(recyclerViewType: Int, pageEntryModel: MultiSelectPageEntry) {
        if (!viewModel.isReadOnly) {
            viewModel.onIntent(when (recyclerViewType) {
                    MULTI_SELECT_TARGET_RECORD_RECYCLER_VIEW_TYPE -> INTENT_SELECT_TARGET_RECORD
                    else -> INTENT_SELECT_JOIN_RECORD
                },
                pageEntryModel
            )
        }
    }

    // Returns an empty MultiSelectLocalChanges when there is no UUID or nothing is stored under
    // it.
    private fun unpackLocalChanges(): MultiSelectLocalChanges {
        var multiSelectLocalChanges: MultiSelectLocalChanges? = null

        viewModel.transactionUUID?.let {
            multiSelectLocalChanges = MultiSelectDataHolder.getData(it)
        }

        return multiSelectLocalChanges ?: MultiSelectLocalChanges()
    }

    private fun updateJoinRecyclerViewHeaderTextView() {
        dataBinding.msJoinRecyclerViewHeader.text = getJoinRecordRecyclerViewHeader()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_multi_select_master
    }

    // The error is handled first, so read-only mode applies before the lists update. A null field
    // in the state means that part of the screen is left unchanged.
    override fun render(state: MultiSelectViewState) {
        state.error?.let { processError(it) }
        updateJoinRecyclerViewHeaderTextView()

        if (state.areAllRecordsLoaded && dataBinding.msSwipeRefreshLayout.isRefreshing) {
            dataBinding.msSwipeRefreshLayout.isRefreshing = false
        }

        state.targetPageEntriesToAdd?.let {
            targetRecyclerViewAdapter.processItemsAdd(it)
        }

        state.joinPageEntriesToAdd?.let {
            joinRecyclerViewAdapter.processItemsAdd(it)
        }

        state.targetSearchResultAlertVisibility?.let {
            toggleSearchResultAlertVisibility(isVisible = it)
        }

        state.joinSearchResultAlertVisibility?.let {
            toggleSearchResultAlertVisibility(false, it)
        }
    }

    companion object {

        /**
         * Request code passed to XviaPermissions for the camera check.
         */
        private const val MULTI_SELECT_CAMERA_PERMISSION_REQUEST_CODE = 5001

        /**
         * These values are compared only inside this fragment, in selectRecord and
         * loadMultiSelectRecordsByPage.
         */
        private const val MULTI_SELECT_TARGET_RECORD_RECYCLER_VIEW_TYPE = 0
        private const val MULTI_SELECT_JOIN_RECORD_RECYCLER_VIEW_TYPE = 1

        // intent types handled by MultiSelectFragmentViewModel.onIntent
        private const val INTENT_LOAD_INITIAL_RECORDS = 0
        private const val INTENT_LOAD_MORE_TARGET_RECORDS = 1
        private const val INTENT_LOAD_MORE_JOIN_RECORDS = 2
        private const val INTENT_SEARCH_RECORDS = 3
        private const val INTENT_REFRESH_RECORDS = 4
        private const val INTENT_SELECT_TARGET_RECORD = 5
        private const val INTENT_SELECT_JOIN_RECORD = 6
    }
}
