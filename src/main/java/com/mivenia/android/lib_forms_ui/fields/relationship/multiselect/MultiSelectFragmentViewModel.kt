package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest
import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.multiselect.MultiSelectApiData
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_ui.mvi.BaseMviViewModel
import com.mivenia.android.lib_base_ui.util.generateSkeletonRecords
import com.mivenia.android.lib_base_ui.util.isJoinRecordType
import com.mivenia.android.lib_base_ui.util.isTargetRecordType
import com.mivenia.android.lib_base_ui.util.schedulers.SchedulerProvider
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.MultiSelectPage
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.MultiSelectPageEntry
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.RecordsPair
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.addPageEntry
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.removePageEntry
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.removeSkeletonEntries
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectAction
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentDispatcher
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectIntent
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectResult
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Fragment [ViewModel] that manages UI state and communication with the [MultiSelectFragmentDispatcher]
 * for submitting user intents and receiving MVI results.
 *
 * Any incoming [MultiSelectIntent], either [MultiSelectIntent.LoadIntent] or
 * [MultiSelectIntent.SelectRecord], is processed first by translating it into a [MultiSelectAction]
 * type, then the action is sent to the dispatcher to be handled.
 *
 * [MultiSelectResult]s received from the dispatcher are processed and then converted into a relevant
 * [MultiSelectViewState] object before being emitted to the various [MultiSelectFragment] observers.
 */
class MultiSelectFragmentViewModel @AssistedInject constructor(
    override val dispatcher: MultiSelectFragmentDispatcher,
    @Assisted savedStateHandle: SavedStateHandle,
    application: Application
) : BaseMviViewModel<
        MultiSelectResult,
        MultiSelectAction,
        MultiSelectViewState>(dispatcher, savedStateHandle, application) {

    @AssistedInject.Factory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): MultiSelectFragmentViewModel
    }

    companion object {
        private const val MULTI_SELECT_VIEW_STATE = "multiSelectFragmentState"
        private const val SKELETON_RECORD_IDENTIFIER = "skeleton_view_identifier"
    }

    /**
     * Reads false while a target load is in flight, so a scroll listener can't request the same
     * next page twice. A new load needs the dispatcher to report more records and the loading flag
     * to be cleared.
     */
    val canLoadMoreTargetRecordsImmediately: Boolean
        get() = getTargetHasMoreRecords() && !areTargetRecordsLoading

    /**
     * Same rule as the target check, using the join paging state and join loading flag.
     */
    val canLoadMoreJoinRecordsImmediately: Boolean
        get() = getJoinHasMoreRecords() && !areJoinRecordsLoading

    var transactionUUID: UUID? = null

    // The space ID in which the field and its form is a part of
    var appId: Long = 0L

    // The form element ID of the current field
    var formElementId: Long = 0L

    var formElement: FormElement? = null

    var isReadOnly = false

    // Filtered records are referred as join records in the multi-select use case
    private var joinViewId: Long? = null
    var joinRelationshipId: Long? = null
    private var targetTableId: Long? = null
    private var targetViewId: Long? = null
    var targetRelationshipId: Long? = null

    var baseRecordId: Long? = null
    var filter: FilterGroupRequest? = null

    private lateinit var multiSelectTargetRelationship: FieldRelationship
    private lateinit var multiSelectJoinRelationship: FieldRelationship

    // Intents for loading records or selecting a record will run onto jobs that can be paused or
    // canceled when lifecycle events occur
    // Loading and selection jobs are kept in separate HashMaps as load jobs are canceled and
    // removed on onPause, while canceled selection jobs are kept so they can be resubmitted
    private val currentLoadIntentJobs = HashMap<MultiSelectApiData, Job>()
    /**
     * Keyed by entry equality. Selecting an equal entry again replaces the stored job, and the
     * earlier job is no longer tracked here.
     */
    private val currentSelectionIntentJobs = HashMap<MultiSelectPageEntry, Job>()

    // Keeps track of when any one of the loading requests is run
    var areInitialRecordsLoading = false
        private set
    var areSearchRecordsLoading = false
        private set
    var areTargetRecordsLoading = false
        private set
    var areJoinRecordsLoading = false
        private set

    // This query is submitted by the user and is included with load, search and refresh requests
    var currentSearchQuery = ""

    // This value keeps track of the preview base records count and its update to the field information
    // text view, and will be updated as toggled records (targets) updates its value locally
    var baseSelectedRecordsCountPreview: Long = 0L
        private set

    /**
     * This one template is never reassigned. Every emitted state is a copy() of it, so fields not
     * set in a copy come from MultiSelectViewState defaults, not from the previous emission.
     */
    override val mviViewState = MultiSelectViewState()

    // Stores previously received and processed join and target [MultiSelectPageEntry] objects
    // mapped by page request count for use in updating the [MultiSelectViewState.viewStateRecordsByKey]
    // and processing new ViewState object emissions
    private val previousViewStateTargetRecordsByPage = MultiSelectPage()
    /**
     * These pages are mutated in place by every result handler. Each RecordsPair built below
     * references these same two objects.
     */
    private val previousViewStateJoinRecordsByPage = MultiSelectPage()


    /**
     * Sets the base selected records count preview from the received [MultiSelectLocalChanges],
     * preferring the size of its preview records when there are any, and passes the changes on
     * to the dispatcher.
     */
    fun onActivityCreated(multiSelectLocalChanges: MultiSelectLocalChanges) {
        // A non-empty preview set is taken as the count, e.g. 4 preview records give 4 even if the
        // stored count preview is 10. With no preview records the stored count is used as is.
        baseSelectedRecordsCountPreview =
            if (multiSelectLocalChanges.baseSelectedRecordsPreview.isNotEmpty()) {
                multiSelectLocalChanges.baseSelectedRecordsPreview.size.toLong()
            } else {
                multiSelectLocalChanges.baseSelectedRecordsCountPreview
            }

        dispatcher.onActivityCreated(multiSelectLocalChanges)
    }

    /**
     * Whenever this method is called, it will translate an [intentType] into a [MultiSelectIntent],
     * then calls for the intent to be processed to determine if it should be handled as a
     * [MultiSelectIntent.LoadIntent] or a [MultiSelectIntent.SelectRecord].
     */
    fun onIntent(
        intentType: Int,
        multiSelectPageEntry: MultiSelectPageEntry = MultiSelectPageEntry()
    ) {
        val multiSelectIntent = getIntent(intentType, multiSelectPageEntry)

        if (multiSelectIntent is MultiSelectIntent.LoadIntent) {
            processLoadingIntent(multiSelectIntent)
        } else if (multiSelectIntent is MultiSelectIntent.SelectRecord) {
            processRecordSelectionIntent(multiSelectIntent)
        }
    }

    /**
     * Sets the [multiSelectTargetRelationship] and [multiSelectJoinRelationship] values for the
     * ViewModel to extract the IDs required for the API requests.
     */
    fun unpackFieldRelationships(
        multiSelectTargetRelationship: FieldRelationship,
        multiSelectJoinRelationship: FieldRelationship
    ) {
        unpackTargetFieldRelationship(multiSelectTargetRelationship)
        unpackJoinFieldRelationship(multiSelectJoinRelationship)
    }

    /**
     * Clears the selection jobs of the previous session and subscribes to the dispatcher's
     * [MultiSelectResult]s, so results are only received while the fragment is resumed.
     */
    fun onResume() {
        // Jobs paused in onPause are discarded here. Anything that resubmits them must read
        // getPausedSelectionIntents before onResume runs, since the set is empty right after this
        // call.
        cancelCurrentSelectionIntents()
        // onPause clears these disposables, so each resume adds exactly one live subscription
        // rather than stacking them.
        subscribeToDispatcher()
    }

    /**
     * Cancels any current load requests, pauses (cancels) the running selection jobs and clears
     * the disposables of the dispatcher subscription so no emissions are received while paused.
     */
    fun onPause() {
        cancelCurrentLoadIntents()
        // Selection jobs are cancelled but kept, unlike load jobs, so their entries can still be
        // found after the pause.
        pauseCurrentSelectionIntents()

        // clear() rather than dispose() keeps the CompositeDisposable usable, so
        // subscribeToDispatcher can add to it again on the next resume.
        disposables.clear()
    }

    /**
     * A [Set] collection of any [Record] values marked as added from its parent multiselect
     */
    fun getAddedRecords() = HashSet(dispatcher.getAddedRecords())

    /**
     * A [Set] collection of any [Record] values marked as removed from its parent multiselect
     */
    fun getRemovedRecords() = HashSet(dispatcher.getRemovedRecords())

    /**
     * A [Set] collection of [Record] values used for providing initial base values for the preview
     * UI
     */
    fun getSelectedRecordsPreview() = HashSet(dispatcher.selectedRecordsPreview)

    /**
     * Resets the pagination offsets for both target and join records.
     */
    fun resetApiRecordOffsets() {
        // Offsets are read when an intent's data is built, so a reset only affects intents created
        // after this call.
        dispatcher.resetApiRecordOffsets()
    }

    /**
     * Returns a translated [MultiSelectIntent] from an indexed [intentType] with the current
     * API data:
     *
     * 0 - Returns a LoadMultiSelectRecords intent for the initial load, clearing both target and
     * join records
     *
     * 1 - Returns a LoadMultiSelectRecords intent to load target records with the current search query
     *
     * 2 - Returns a LoadMultiSelectRecords intent to load join records with the current search query
     *
     * 3 - Returns a SearchMultiSelectRecords intent for the current search query, clearing both
     * target and join records
     *
     * 5 - SelectRecord for a target record (record type 0)
     * 6 - SelectRecord for a join record (record type 1)
     *
     * Any other value returns a RefreshMultiSelectRecords intent that clears the target records
     */
    private fun getIntent(
        intentType: Int,
        entry: MultiSelectPageEntry
    ): MultiSelectIntent {
        // Type 4, and any unlisted value, falls to the refresh branch.
        return when (intentType) {
            0 -> MultiSelectIntent.LoadIntent.LoadMultiSelectRecords(
                getBaseMultiSelectApiDataForIntent().copy(
                    // Clear both target and join records as the first time loading
                    clearViewStateRecords = setOf(0, 1),
                    isInitialLoad = true
                )
            )
            // Only 1 and 2 set the shouldLoad flags that updateRecordLoadingStatus and the
            // progress bars depend on.
            1, 2 -> {
                // LoadMultiSelectRecords
                MultiSelectIntent.LoadIntent.LoadMultiSelectRecords(
                    // 1 - Load target records, 2 - Load join records
                    // Will not clear any search value
                    getMultiSelectApiDataForLoadIntent(intentType)
                )
            }
            3 -> {
                // SearchMultiSelectRecords
                MultiSelectIntent.LoadIntent.SearchMultiSelectRecords(
                    // Clear both lists and load records for the current search query
                    getMultiSelectApiDataForSearchIntent()
                )
            }
            // Record type 0 matches listType 0 (target pages) and 1 matches listType 1 (join
            // pages).
            5 -> MultiSelectIntent.SelectRecord(0, entry)
            6 -> MultiSelectIntent.SelectRecord(1, entry)
            else -> {
                MultiSelectIntent.LoadIntent.RefreshMultiSelectRecords(
                    getMultiSelectApiDataForRefreshIntent()
                )
            }
        }
    }

    /**
     * Removes a corresponding [Job] from the current load intent jobs HashMap collection by its
     * associated [MultiSelectApiData] value.
     * This method does not cancel the associated Job, only removes it from the collection.
     */
    private fun removeCompletedLoadIntentJob(data: MultiSelectApiData): Job? {
        // The result must carry data equal to the key used when launching. An equal second request
        // stores its job under the same key and replaces the first.
        return currentLoadIntentJobs.remove(data)
    }

    /**
     * Sets the corresponding load status for initial, search, target, join, or both records
     * depending on the [MultiSelectApiData] values
     */
    private fun updateRecordLoadingStatus(data: MultiSelectApiData, loading: Boolean = true) {
        // Only the first matching branch runs. An initial or search load sets only its own flag,
        // even when it also loads targets or joins.
        when {
            data.isInitialLoad -> areInitialRecordsLoading = loading
            data.isSearchLoad -> areSearchRecordsLoading = loading
            // This check has to stay ahead of the single-type checks, or a request for both would
            // only mark targets as loading.
            data.shouldLoadTargetRecords && data.shouldLoadJoinRecords -> {
                areTargetRecordsLoading = loading
                areJoinRecordsLoading = loading
            }
            data.shouldLoadTargetRecords -> areTargetRecordsLoading = loading
            data.shouldLoadJoinRecords -> areJoinRecordsLoading = loading
        }
    }

    /**
     * Removes any corresponding selection [Job] values from the [currentSelectionIntentJobs] HashMap
     * and clears the collection, this method is called when onResume is called in the ViewModel and
     * will not save any selection Jobs from the previous fragment session.
     */
    private fun cancelCurrentSelectionIntents() {
        if (currentSelectionIntentJobs.isNotEmpty()) {
            currentSelectionIntentJobs.clear()
        }
    }

    /**
     * Cancels all [Job] instances that currently have an associated [MultiSelectIntent.SelectRecord]
     * whose result has not been received yet from the dispatcher.
     * The Job instances are not removed from the collection, so their [MultiSelectPageEntry] keys
     * can still be referenced through [getPausedSelectionIntents].
     */
    private fun pauseCurrentSelectionIntents() {
        if (currentSelectionIntentJobs.isNotEmpty()) {
            // Cancelled jobs stay in the map and report isActive == false, which is what
            // getPausedSelectionIntents filters on.
            for ((_, job) in currentSelectionIntentJobs) {
                job.cancel()
            }
        }
    }

    /**
     * Here we return a Set of [MultiSelectPageEntry] values for which of their associated select Job
     * instances are no longer active (due to pauseCurrentSelectionIntents) so we can resubmit
     * their [MultiSelectIntent] values as they are still considered "selected" from our local state
     */
    fun getPausedSelectionIntents(): Set<MultiSelectPageEntry> =
        currentSelectionIntentJobs.filter { (_, job) ->
            !job.isActive
        }.keys

    /**
     * Cancels all load intent Jobs currently in the collection ([currentLoadIntentJobs]) and clears
     * the collection associated to the load Job values.
     * Here we also mark the respective load status booleans to false, as the canceled Jobs will
     * not deliver their results.
     */
    private fun cancelCurrentLoadIntents() {
        if (currentLoadIntentJobs.isNotEmpty()) {
            for ((_, job) in currentLoadIntentJobs) {
                job.cancel()
            }

            currentLoadIntentJobs.clear()
        }

        // Flags reset even when no jobs were stored, so after a pause nothing reads as loading.
        areInitialRecordsLoading = false
        areSearchRecordsLoading = false
        areTargetRecordsLoading = false
        areJoinRecordsLoading = false
    }

    /**
     * Assigns the current value to [multiSelectJoinRelationship] and sets the corresponding api ID
     * values for later use.
     */
    private fun unpackJoinFieldRelationship(multiSelectJoinRelationship: FieldRelationship) {
        this.multiSelectJoinRelationship = multiSelectJoinRelationship

        joinViewId = multiSelectJoinRelationship.viewId
        joinRelationshipId = multiSelectJoinRelationship.relationshipId
    }

    /**
     * Assigns the current value to [multiSelectTargetRelationship] and sets the corresponding api ID
     * values for later use.
     */
    private fun unpackTargetFieldRelationship(multiSelectTargetRelationship: FieldRelationship) {
        this.multiSelectTargetRelationship = multiSelectTargetRelationship

        targetTableId = multiSelectTargetRelationship.tableId
        targetViewId = multiSelectTargetRelationship.viewId
        targetRelationshipId = multiSelectTargetRelationship.relationshipId
    }

    /**
     * Returns the base [MultiSelectApiData] reference to be used as a template for all request values.
     */
    private fun getBaseMultiSelectApiDataForIntent(): MultiSelectApiData {
        // Offsets are captured when this is called. Data built before a reset keeps the old
        // offsets.
        return MultiSelectApiData(
            appId = appId,
            _targetTableId = targetTableId,
            targetViewId = targetViewId,
            baseRecordId = baseRecordId,
            joinViewId = joinViewId,
            joinRelationshipId = joinRelationshipId,
            targetRelationshipId = targetRelationshipId,
            targetOffset = getTargetRequestOffset(),
            joinOffset = getJoinRequestOffset(),
            filter = filter
        )
    }

    /**
     * Generates a [MultiSelectApiData] instance for a load intent with the current request counts
     * and search query.
     *
     * 1 - Loads target records
     * 2 - Loads join records
     */
    private fun getMultiSelectApiDataForLoadIntent(loadRecordRequestType: Int): MultiSelectApiData {
        // Any type other than 1 or 2 leaves both load flags false.
        val loadTargetRecords = loadRecordRequestType == 1
        val loadJoinRecords = loadRecordRequestType == 2

        return getBaseMultiSelectApiDataForIntent().copy(
            targetRequestCount = getTargetRequestCount(),
            joinRequestCount = getJoinRequestCount(),
            searchQuery = currentSearchQuery,
            shouldLoadTargetRecords = loadTargetRecords,
            shouldLoadJoinRecords = loadJoinRecords
        )
    }

    /**
     * Returns a [MultiSelectApiData] instance for processing a search query update
     * There is no separation between target or join records for the displayed list returned
     * to the user, both the target and join records are cleared and the
     * [MultiSelectApiData.targetRequestCount] and [MultiSelectApiData.joinRequestCount]
     * values are both submitted
     */
    private fun getMultiSelectApiDataForSearchIntent(): MultiSelectApiData {
        return getBaseMultiSelectApiDataForIntent().copy(
            searchQuery = currentSearchQuery,
            clearViewStateRecords = setOf(0, 1),
            targetRequestCount = getTargetRequestCount(),
            joinRequestCount = getJoinRequestCount(),
            isSearchLoad = true
        )
    }

    /**
     * Returns a [MultiSelectApiData] instance that refreshes the records, clearing the target
     * records and keeping the current search query and request counts
     */
    private fun getMultiSelectApiDataForRefreshIntent(): MultiSelectApiData {
        // Only record type 0 (target) is listed for clearing. The search query and request counts
        // stay as they are.
        return getBaseMultiSelectApiDataForIntent().copy(
            targetRequestCount = getTargetRequestCount(),
            joinRequestCount = getJoinRequestCount(),
            clearViewStateRecords = setOf(0),
            searchQuery = currentSearchQuery
        )
    }

    /**
     * Builds the [MultiSelectViewState] for a failed load from the previously processed records,
     * fully removing any skeleton records as a result of the failure
     */
    private fun processLoadFailureResult(failure: MultiSelectResult.LoadFailure): MultiSelectViewState {
        // The failed request is over: its loading flag is cleared and its job dropped, as on success,
        // so paging can ask again.
        updateRecordLoadingStatus(failure.multiSelectApiData, false)
        removeCompletedLoadIntentJob(failure.multiSelectApiData)

        // Remove skeleton views from the previous local ViewState records so only records
        // received from API result data remain
        previousViewStateJoinRecordsByPage.removeSkeletonEntries()
        // Only skeleton entries are dropped, so pages loaded earlier stay visible after a failure.
        previousViewStateTargetRecordsByPage.removeSkeletonEntries()

        // Both counts are flagged for update, whichever record type failed.
        return mviViewState.copy(
            areTargetRecordsLoaded = true,
            arejoinRecordsLoaded = true,
            baseSelectedRecordsCountPreview = baseSelectedRecordsCountPreview,
            records = RecordsPair(
                previousViewStateTargetRecordsByPage,
                previousViewStateJoinRecordsByPage
            ),
            error = failure.throwable
        )
    }

    /**
     * Clears the loading flag for the finished request, drops its job and merges the received
     * records into the stored pages.
     */
    private fun processLoadSuccessResult(success: MultiSelectResult.LoadSuccess): MultiSelectViewState {
        // Uses the same branch order as updateRecordLoadingStatus, so the flag cleared is the one
        // that request set.
        when {
            success.multiSelectApiData.isInitialLoad -> areInitialRecordsLoading = false
            success.multiSelectApiData.isSearchLoad -> areSearchRecordsLoading = false
            success.multiSelectApiData.shouldLoadTargetRecords && success.multiSelectApiData.shouldLoadJoinRecords -> {
                areTargetRecordsLoading = false
                areJoinRecordsLoading = false
            }
            success.multiSelectApiData.shouldLoadTargetRecords -> areTargetRecordsLoading = false
            success.multiSelectApiData.shouldLoadJoinRecords -> areJoinRecordsLoading = false
        }

        removeCompletedLoadIntentJob(success.multiSelectApiData)

        return mviViewState.copy(
            baseSelectedRecordsCountPreview = baseSelectedRecordsCountPreview,
            arejoinRecordsLoaded = success.multiSelectApiData.shouldLoadJoinRecords,
            areTargetRecordsLoaded = success.multiSelectApiData.shouldLoadTargetRecords,
            records = getMergedViewStateRecordsForLoadSuccessResult(success),
            currentSearchQuery = currentSearchQuery
        )
    }

    /**
     * Shows the progress bars for the record types being loaded and puts skeleton pages in their
     * place.
     */
    private fun processLoadingResult(loading: MultiSelectResult.Loading): MultiSelectViewState {
        return mviViewState.copy(
            areTargetRecordsLoading = loading.multiSelectApiData.shouldLoadTargetRecords,
            areJoinRecordsLoading = loading.multiSelectApiData.shouldLoadJoinRecords,
            baseSelectedRecordsCountPreview = baseSelectedRecordsCountPreview,
            records = getMergedViewStateRecordsWithSkeletonViews(loading),
            currentSearchQuery = currentSearchQuery
        )
    }

    /**
     * Applies a confirmed toggle to the count preview and the stored pages, then drops the
     * finished selection job.
     */
    private fun processToggleSuccessResult(success: MultiSelectResult.ToggleRecordSucess): MultiSelectViewState {
        when {
            // A target toggle lowers the preview by one and a join toggle raises it, e.g. 3
            // becomes 2 after a target toggle. Any other record type leaves it unchanged.
            isTargetRecordType(success.recordType) -> baseSelectedRecordsCountPreview--
            isJoinRecordType(success.recordType) -> baseSelectedRecordsCountPreview++
        }

        // The job must be removed here, or getPausedSelectionIntents would later report this
        // finished toggle as paused.
        removeCompletedSelectionIntentJob(success.multiSelectPageEntry)

        return mviViewState.copy(
            isToggleViewState = true,
            baseSelectedRecordsCountPreview = baseSelectedRecordsCountPreview,
            records = getMergedViewStateRecordsForToggleRecordSuccessResult(success),
            currentSearchQuery = currentSearchQuery
        )
    }

    /**
     * Moves the toggled [MultiSelectPageEntry] between the join and target records and returns
     * the updated [RecordsPair].
     */
    private fun getMergedViewStateRecordsForToggleRecordSuccessResult(success: MultiSelectResult.ToggleRecordSucess): RecordsPair {
        // A toggled target record type moves the entry from the join records to the target
        // records, otherwise from the target records to the join records

        if (isTargetRecordType(success.recordType)) {
            // Removing before adding leaves the entry in exactly one of the two page sets.
            previousViewStateJoinRecordsByPage.removePageEntry(success.multiSelectPageEntry)

            previousViewStateTargetRecordsByPage.addPageEntry(success.multiSelectPageEntry)
        } else {
            previousViewStateTargetRecordsByPage.removePageEntry(success.multiSelectPageEntry)

            previousViewStateJoinRecordsByPage.addPageEntry(success.multiSelectPageEntry)
        }

        return RecordsPair(previousViewStateTargetRecordsByPage, previousViewStateJoinRecordsByPage)
    }

    /**
     * Returns a [RecordsPair] in which the pages being loaded for join and/or target records
     * are filled with skeleton records, shown while the loading is in progress. The page is keyed
     * by the request count of its record type.
     */
    private fun getMergedViewStateRecordsWithSkeletonViews(loading: MultiSelectResult.Loading): RecordsPair {
        val multiSelectApiData = loading.multiSelectApiData
        // The same skeleton list fills both the target and the join page.
        val skeletalRecords = generateSkeletonRecords()

        // Search and initial loads clear both record types before their skeletons are added, so
        // new results replace the list rather than extend it.
        clearViewStateRecords(multiSelectApiData)

        // Target Records
        if (multiSelectApiData.shouldLoadTargetRecords) {
            val targetPageRequestCount = loading.multiSelectApiData.targetRequestCount

            // The page key is the request count, so the success result for the same count
            // overwrites this skeleton page.
            previousViewStateTargetRecordsByPage[targetPageRequestCount] =
                skeletalRecords.mapIndexed { index, record ->
                    MultiSelectPageEntry(
                        initialPageIndex = targetPageRequestCount,
                        initialPagePositionIndex = index,
                        record = record,
                        initialRecordType = 0
                    )
                }.toMutableList()
        }

        // Join Records
        if (multiSelectApiData.shouldLoadJoinRecords) {
            val joinPageRequestCount = loading.multiSelectApiData.joinRequestCount

            previousViewStateJoinRecordsByPage[joinPageRequestCount] =
                skeletalRecords.mapIndexed { index, record ->
                    MultiSelectPageEntry(
                        initialPageIndex = joinPageRequestCount,
                        initialPagePositionIndex = index,
                        record = record,
                        initialRecordType = 1
                    )
                }.toMutableList()
        }

        return RecordsPair(previousViewStateTargetRecordsByPage, previousViewStateJoinRecordsByPage)
    }

    /**
     * Returns a [RecordsPair] with the records of a [MultiSelectResult.LoadSuccess] merged in.
     *
     * A refresh result clears the previous records first. For each loaded record type, the
     * skeleton records are removed and the received records are stored as the page keyed by
     * the request count of that type.
     */
    private fun getMergedViewStateRecordsForLoadSuccessResult(success: MultiSelectResult.LoadSuccess): RecordsPair {
        // A refresh clears again on success. This drops every target page, including the skeleton
        // page added while loading, before the new page is stored.
        if (success.isRefreshResult) {
            clearViewStateRecords(success.multiSelectApiData)
        }

        // Target Records
        if (success.multiSelectApiData.shouldLoadTargetRecords) {
            val targetPageRequestCount = success.multiSelectApiData.targetRequestCount

            val loadedTargetPageEntries = mutableListOf<MultiSelectPageEntry>()

            // Skeletons are removed from the page at this request count before the loaded entries
            // take its key.
            removeSkeletonViewsOnSuccessResult(success, true, previousViewStateTargetRecordsByPage)

            // Indexes restart at 0 on every page. An entry is placed by its page and its index
            // together.
            success.targetRecords.mapIndexed { index, record ->
                loadedTargetPageEntries.add(
                    MultiSelectPageEntry(
                        initialPageIndex = targetPageRequestCount,
                        initialPagePositionIndex = index,
                        record = record,
                        initialRecordType = 0
                    )
                )
            }

            previousViewStateTargetRecordsByPage[targetPageRequestCount] = loadedTargetPageEntries

        }

        // Join Records
        if (success.multiSelectApiData.shouldLoadJoinRecords) {
            val joinPageRequestCount = success.multiSelectApiData.joinRequestCount

            val loadedJoinPageEntries = mutableListOf<MultiSelectPageEntry>()

            // isTargetRecords defaults to false, so the join request count picks the page.
            removeSkeletonViewsOnSuccessResult(success, page = previousViewStateJoinRecordsByPage)

            success.joinRecords.mapIndexed { index, record ->
                loadedJoinPageEntries.add(
                    MultiSelectPageEntry(
                        initialPageIndex = joinPageRequestCount,
                        initialPagePositionIndex = index,
                        record = record,
                        initialRecordType = 1
                    )
                )
            }

            previousViewStateJoinRecordsByPage[joinPageRequestCount] = loadedJoinPageEntries
        }

        return RecordsPair(previousViewStateTargetRecordsByPage, previousViewStateJoinRecordsByPage)
    }

    /**
     * Clears all, the target or the join records of the previous ViewState, depending on the
     * clear values of the [MultiSelectApiData]
     */
    private fun clearViewStateRecords(multiSelectApiData: MultiSelectApiData) {
        // Only the first matching branch runs. clearAllViewStateRecords takes precedence over the
        // single-type flags.
        when {
            multiSelectApiData.clearAllViewStateRecords -> {
                previousViewStateTargetRecordsByPage.clear()
                previousViewStateJoinRecordsByPage.clear()
            }
            multiSelectApiData.clearTargetViewStateRecords -> {
                previousViewStateTargetRecordsByPage.clear()
            }
            multiSelectApiData.clearJoinViewStateRecords -> {
                previousViewStateJoinRecordsByPage.clear()
            }
        }
    }

    /**
     * Removes the skeleton records from the target or join page matching the request count of
     * the received load result
     */
    private fun removeSkeletonViewsOnSuccessResult(
        success: MultiSelectResult.LoadSuccess,
        isTargetRecords: Boolean = false,
        page: MultiSelectPage
    ) {
        val multiSelectApiData = success.multiSelectApiData
        val pageType = if (isTargetRecords) {
            multiSelectApiData.targetRequestCount
        } else {
            multiSelectApiData.joinRequestCount
        }
        // Null when no page exists for this request count, and then nothing is removed.
        val pageValues = page[pageType]

        // Any entry whose record identifier equals SKELETON_RECORD_IDENTIFIER counts as a
        // skeleton.
        pageValues?.removeAll { multiSelectPageEntry ->
            (multiSelectPageEntry.record.identifier == SKELETON_RECORD_IDENTIFIER)
        }
    }

    private fun processLoadingIntent(loadIntent: MultiSelectIntent.LoadIntent) {
        // Flags are set before the job launches, so canLoadMore* reads false right after this
        // call.
        updateRecordLoadingStatus(loadIntent.multiSelectApiData)

        val action = when (loadIntent) {
            is MultiSelectIntent.LoadIntent.SearchMultiSelectRecords -> {
                MultiSelectAction.LoadAction.SearchMultiSelectRecords(
                    loadIntent.multiSelectApiData
                )
            }
            is MultiSelectIntent.LoadIntent.RefreshMultiSelectRecords -> {
                MultiSelectAction.LoadAction.RefreshMultiSelectRecords(
                    loadIntent.multiSelectApiData
                )
            }
            is MultiSelectIntent.LoadIntent.LoadMultiSelectRecords -> {
                MultiSelectAction.LoadAction.LoadMultiSelectRecords(
                    loadIntent.multiSelectApiData
                )
            }
        }

        // The job is kept so onPause can cancel it. It is removed when a LoadSuccess carrying
        // equal data arrives.
        currentLoadIntentJobs[loadIntent.multiSelectApiData] = uiScope.launch {
            dispatcher.dispatchAction(action)
        }
    }

    /**
     * Dispatches a [MultiSelectAction.ToggleRecord] for the [MultiSelectIntent.SelectRecord] and
     * keeps the running [Job] keyed by the selected [MultiSelectPageEntry] until
     * processToggleSuccessResult removes it.
     */
    private fun processRecordSelectionIntent(selectIntent: MultiSelectIntent.SelectRecord) {
        // Kept until processToggleSuccessResult removes it. A pause cancels it but leaves it here.
        currentSelectionIntentJobs[selectIntent.selectedMultiSelectPageEntry] = uiScope.launch {
            dispatcher.dispatchAction(
                MultiSelectAction.ToggleRecord(
                    selectIntent.recordType,
                    selectIntent.selectedMultiSelectPageEntry
                )
            )
        }
    }

    /**
     * Removes the completed selection [Job] of the [MultiSelectPageEntry] received from the
     * [MultiSelectResult.ToggleRecordSucess] from the currentSelectionIntentJobs collection.
     */
    private fun removeCompletedSelectionIntentJob(entry: MultiSelectPageEntry): Job? {
        return currentSelectionIntentJobs.remove(entry)
    }

    /**
     * Subscribes to the dispatcher's [MultiSelectResult] emissions on the UI thread and stores the
     * processed [MultiSelectViewState] in the saved state:
     *
     * [MultiSelectResult.Loading] shows the loading state with skeleton records.
     *
     * [MultiSelectResult.LoadSuccess] merges the received target and/or join records.
     *
     * [MultiSelectResult.LoadFailure] removes the skeleton records and passes the throwable on.
     *
     * [MultiSelectResult.ToggleRecordSucess] moves the toggled record and updates the count preview.
     */
    private fun subscribeToDispatcher() {
        // observeOn moves result handling to the UI thread, so the shared page maps and loading
        // flags are only changed there.
        disposables.add(
            dispatcher.mviResult
                .observeOn(SchedulerProvider.ui())
                .subscribe { result ->
                    when (result) {
                        is MultiSelectResult.Loading -> {
                            // Writing to this key updates the LiveData returned by getUiState. The
                            // key also holds the latest state in the SavedStateHandle.
                            savedStateHandle[MULTI_SELECT_VIEW_STATE] =
                                processLoadingResult(result)
                        }
                        is MultiSelectResult.LoadSuccess -> {
                            savedStateHandle[MULTI_SELECT_VIEW_STATE] =
                                processLoadSuccessResult(result)
                        }
                        is MultiSelectResult.LoadFailure -> {
                            savedStateHandle[MULTI_SELECT_VIEW_STATE] =
                                processLoadFailureResult(result)
                        }
                        is MultiSelectResult.ToggleRecordSucess -> {
                            savedStateHandle[MULTI_SELECT_VIEW_STATE] =
                                processToggleSuccessResult(result)
                        }
                    }
                }
        )
    }

    override val uiState: MutableLiveData<MultiSelectViewState>
        // Must use the same key the subscription writes to, or observers never receive the
        // processed states.
        get() = savedStateHandle.getLiveData(MULTI_SELECT_VIEW_STATE)

    private fun getTargetHasMoreRecords(): Boolean {
        return dispatcher.targetHasMoreRecords
    }

    private fun getTargetRequestCount(): Int {
        return dispatcher.targetRequestCount
    }

    private fun getTargetRequestOffset(): Int {
        return dispatcher.targetOffset
    }

    private fun getJoinHasMoreRecords(): Boolean {
        return dispatcher.joinHasMoreRecords
    }

    private fun getJoinRequestCount(): Int {
        return dispatcher.joinRequestCount
    }

    private fun getJoinRequestOffset(): Int {
        return dispatcher.joinOffset
    }
}
