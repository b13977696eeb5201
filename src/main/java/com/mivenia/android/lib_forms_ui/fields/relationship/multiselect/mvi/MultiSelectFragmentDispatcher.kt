package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi

import com.mivenia.android.lib_base_data.ext.addAll
import com.mivenia.android.lib_base_data.ext.addToFirstListIfNotPresentInSecondList
import com.mivenia.android.lib_base_data.persistence.model.multiselect.MultiSelectApiData
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_ui.mvi.BaseMviDispatcher
import com.mivenia.android.lib_base_ui.util.getToggledRecordType
import com.mivenia.android.lib_base_ui.util.isJoinRecordType
import com.mivenia.android.lib_base_ui.util.isTargetRecordType
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectLocalChanges
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Size of each trimmed response bucket and the maximum number of target records returned per load.
 */
const val MULTI_SELECT_MVI_PREFETCH_COUNT = 25

class MultiSelectFragmentDispatcher @Inject constructor(
    private val repository: MultiSelectFragmentRepository
) : BaseMviDispatcher<MultiSelectResult, MultiSelectAction> {

    /** ===================================
     *  MviDispatcher Action Result Stream
     *  =================================== */
    override val mviResult: PublishSubject<MultiSelectResult> = PublishSubject.create()

    /** ===================================
     *  Infinite Scroll Offset Properties
     *  =================================== */
    /**
     * Offset index used to identify at which index to start loading the records
     * for the target [Table]
     */
    var targetOffset = 0
        private set

    /**
     * Offset index used to identify at which index to start loading the records
     * for the join [Table]
     */
    var joinOffset = 0
        private set

    /**
     * A [Boolean] used to identify whether or not there are still more records
     * to load from remotely.
     */
    var targetHasMoreRecords = false
        private set

    /**
     * A [Boolean] used to identify whether or not there are still more records
     * to load from remotely.
     */
    var joinHasMoreRecords = false
        private set

    /**
     * The request count passed to the (Target) Records API; incremented after each response.
     */
    var targetRequestCount = 1
        private set

    /**
     * The request count passed to the (Join) Records API; incremented after each response.
     */
    var joinRequestCount = 1
        private set

    /** =====================================
     * List Preview Rendering/Caching Lists
     *  ===================================== */
    /**
     * The list of [Record]s that were selected for a particular multiselect field
     * before any local changes.
     */
    private var baseSelectedRecordsPreview: List<Record> = emptyList()

    /**
     * The list of [Record]s that are currently selected for a particular multiselect field,
     * including the local changes.
     */
    var selectedRecordsPreview: MutableList<Record> = mutableListOf()
        private set

    /**
     *  A cache of the reduced list of Target Records maintained to ensure already added [Record],
     *  such as those selected or added as a new [Record] are not re-added to the view state if
     *  re-fetched remotely.
     */
    private var reducedTargetRecordsForViewState: MutableMap<Long, Record> = mutableMapOf()

    /**
     *  A cache of the reduced list of Join Records added to the view state, keyed by id.
     */
    private var reducedJoinRecordsForViewState: MutableMap<Long, Record> = mutableMapOf()

    /** ===================================
     *  Lists used for local modifications
     *  =================================== */
    /**
     *  The [Record]s locally added (selected) by the user, prepended to the join records
     *  when they are loaded.
     */
    private val _addedRecords: MutableList<Record> = mutableListOf()
    /**
     *  The [Record]s locally removed (unselected) by the user, pruned from the join records
     *  when they are loaded.
     */
    private val _removedRecords: MutableList<Record> = mutableListOf()

    /** ===================================
     *  Lifecycle Callbacks
     *  =================================== */
    /**
     * =============================================================================================
     * onActivityCreated
     * Desc: Used to initialize [baseSelectedRecordsPreview] and [selectedRecordsPreview] lists as
     * well as the local add/remove lists from the given [MultiSelectLocalChanges].
     * =============================================================================================
     * */
    fun onActivityCreated(multiSelectLocalChanges: MultiSelectLocalChanges) {
        // selectedRecordsPreview becomes a separate mutable copy, so local toggles never alter the
        // base list.
        setBaseSelectedRecordsPreview(multiSelectLocalChanges.baseSelectedRecordsPreview.toList())

        /**
         * Restore the local adds and removes
         */
        _addedRecords.addAll(multiSelectLocalChanges.localAddRecords.toList())
        // The lists are not cleared first, so each call appends to what is already held.
        _removedRecords.addAll(multiSelectLocalChanges.localRemoveRecords.toList())
    }

    /** ===================================
     *  Dispatch Routing
     *  =================================== */
    override suspend fun dispatchAction(action: MultiSelectAction) {
        when (action) {
            is MultiSelectAction.LoadAction -> {
                processLoadAction(action)
            }
            is MultiSelectAction.ToggleRecord -> {
                // A toggle emits its result directly, with no Loading state.
                mviResult.onNext(toggleMultiSelectRecord(action))
            }
        }
    }

    /** ===================================
     *  Utility Methods
     *  =================================== */
    fun resetApiRecordOffsets() {
        // Only offsets reset. Request counts and the has-more flags keep their values.
        targetOffset = 0
        joinOffset = 0
    }

    private suspend fun processLoadAction(loadAction: MultiSelectAction.LoadAction) {
        // The caches are cleared first, or getReducedTargetRecords would filter out records
        // already shown before a refresh or search.
        clearReducedViewStateRecords(loadAction.multiSelectApiData)

        when (loadAction) {
            is MultiSelectAction.LoadAction.RefreshMultiSelectRecords -> {
                // A refresh emits no Loading result, only the load outcome.
                mviResult.onNext(loadMultiSelectRecords(loadAction.multiSelectApiData, true))
            }
            else -> {
                /**
                 * Any other load action emits a loading state before the result
                 */
                mviResult.onNext(MultiSelectResult.Loading(loadAction.multiSelectApiData))
                mviResult.onNext(loadMultiSelectRecords(loadAction.multiSelectApiData, false))
            }
        }
    }

    /**
     * =============================================================================================
     * setBaseSelectedRecordsPreview
     * Desc: Used to cache the list of selected [Record]s prior to any adjustments from user
     * interaction and to copy it into [selectedRecordsPreview].
     * =============================================================================================
     * */
    private fun setBaseSelectedRecordsPreview(baseSelectedRecordsPreview: List<Record>) {
        this.baseSelectedRecordsPreview = baseSelectedRecordsPreview
        this.selectedRecordsPreview = baseSelectedRecordsPreview.toMutableList()
    }

    /**
     * =============================================================================================
     * toggleMultiSelectRecord(record)
     * Desc: Used to toggle the selected state of a record, updating the local add/remove lists,
     * the view state caches and the selected preview list accordingly.
     * =============================================================================================
     */
    private fun toggleMultiSelectRecord(record: MultiSelectAction.ToggleRecord): MultiSelectResult.ToggleRecordSucess {
        val selectedMultiSelectPageEntry = record.selectedMultiSelectPageEntry

        //toggle the record's selected status
        selectedMultiSelectPageEntry.record.isSelected = !selectedMultiSelectPageEntry.record.isSelected

        // The toggled record type decides direction. Target type deselects and join type selects.
        // The isSelected flip above happens before either branch.
        when {
            /**
             * Action intended to unselect a selected record on a click action
             */
            isTargetRecordType(getToggledRecordType(record.recordType)) -> {
                // Deselect moves the record into the target cache and out of the join cache and
                // the preview, so a later target fetch filters it out as already shown.
                updateLocalToggleForRecord(_removedRecords, _addedRecords, selectedMultiSelectPageEntry.record)
                this.reducedTargetRecordsForViewState[selectedMultiSelectPageEntry.record.id] = selectedMultiSelectPageEntry.record
                this.reducedJoinRecordsForViewState.remove(selectedMultiSelectPageEntry.record.id)
                this.selectedRecordsPreview.remove(selectedMultiSelectPageEntry.record)
            }

            /**
             * Action intended to select a record on a click action
             */
            isJoinRecordType(getToggledRecordType(record.recordType)) -> {
                /** A previously removed record can be reselected during the course of
                 * selecting/deselecting, so a record is never present in both the adds
                 * AND the removes lists simultaneously.
                 */
                updateLocalToggleForRecord(_addedRecords, _removedRecords, selectedMultiSelectPageEntry.record)
                // Select moves the record into the join cache and out of the target cache,
                // mirroring the deselect branch.
                this.reducedJoinRecordsForViewState[selectedMultiSelectPageEntry.record.id] = selectedMultiSelectPageEntry.record
                this.reducedTargetRecordsForViewState.remove(selectedMultiSelectPageEntry.record.id)
                //add the selected record to the preview regardless of its previous state
                this.selectedRecordsPreview.add(selectedMultiSelectPageEntry.record)
            }
        }

        return MultiSelectResult.ToggleRecordSucess(getToggledRecordType(record.recordType),
            selectedMultiSelectPageEntry)
    }

    /** ===================================
     *  Load Methods
     *  =================================== */
    private suspend fun loadMultiSelectRecords(multiSelectApiData: MultiSelectApiData, isRefresh: Boolean): MultiSelectResult {
        return try {
            // Target records load before join records, one after the other. Any Throwable from
            // either becomes LoadFailure, but offsets, request counts and flags advanced before
            // the failure stay advanced.
            val accessibleTargetRecords = if (!multiSelectApiData.shouldLoadTargetRecords) emptyList() else loadTargetMultiSelectRecords(multiSelectApiData)
            val accessibleJoinRecords   = if (!multiSelectApiData.shouldLoadJoinRecords) emptyList() else loadJoinMultiSelectRecords(multiSelectApiData)

            MultiSelectResult.LoadSuccess(accessibleTargetRecords, accessibleJoinRecords, multiSelectApiData, isRefresh)
        }
        catch (loadTwoWayManyToManyRecordsThrowable: Throwable) {
            MultiSelectResult.LoadFailure(loadTwoWayManyToManyRecordsThrowable, multiSelectApiData)
        }
    }

    /** ===================================
     *  Target-Load Methods
     *  =================================== */
    /**
     * =============================================================================================
     * loadTargetMultiSelectRecords(multiSelectApiData, accessibleRecords)
     * Desc: Used to load the target records in buckets of 25 records, reducing each bucket and
     * loading the next one until 25 reduced records are gathered or no more records remain.
     * =============================================================================================
     */
    private suspend fun loadTargetMultiSelectRecords(
        multiSelectApiData: MultiSelectApiData,
        accessibleRecords: MutableList<Record> = mutableListOf(),
    ): List<Record> {
        // The repository call runs on Dispatchers.Default. Its exceptions reach the catch in
        // loadMultiSelectRecords.
        val targetRecordsResponse = coroutineScope {
            withContext(Dispatchers.Default) {
                repository.loadMultiSelectTargetRecords(multiSelectApiData)
            }
        }

        // An error answer (no body) fails the load, as the same request unchanged would only get
        // it again.
        targetRecordsResponse.body()?.apply {
            // A null recordList counts as empty, which sets targetHasMoreRecords to false and ends
            // the bucket loop.
            val nonBoundedRecords = this.recordList ?: emptyList()

            // Incremented before the recursive call below so the copied MultiSelectApiData carries
            // the new count into the next request.
            this@MultiSelectFragmentDispatcher.targetRequestCount++

            this@MultiSelectFragmentDispatcher.adjustInfiniteScrollPotential(
                nonBoundedRecords
            )

            //only the first 25 records of the response are used
            val boundedRecords = nonBoundedRecords.take(MULTI_SELECT_MVI_PREFETCH_COUNT)
            // The offset advances by the raw bucket size before reduction, so it counts server
            // positions, not records kept for display.
            this@MultiSelectFragmentDispatcher.targetOffset += (boundedRecords.size)

            val reducedTargetRecords = getReducedTargetRecords(boundedRecords)

            /**
             * Note: getReducedTargetRecords(records) method returns a pair where the [Int] object identifies
             * the quantity removed while the [List] object contains the resulting list.
             */
            accessibleRecords.addAll(reducedTargetRecords.second)
            // The second argument is the overflow past 25 plus the count this bucket's reduction
            // removed, and targetOffset is moved back by it only once 25 are gathered. For
            // example, 22 kept from a first bucket of 25 (3 removed), then 25 kept from a second
            // with none removed, gives 47 gathered, so 47 - 25 + 0 = 22 and targetOffset drops
            // from 50 to 28.
            this@MultiSelectFragmentDispatcher.adjustTargetOffsetForFinalLoad(accessibleRecords,
                accessibleRecords.size - MULTI_SELECT_MVI_PREFETCH_COUNT + reducedTargetRecords.first)
        } ?: throw HttpException(targetRecordsResponse)
        /**
         * Keep loading until at least 25 records are gathered or no more records remain.
         */
        return if (shouldLoadMoreTargetRecords(accessibleRecords)) {
            // Recursion passes the same accessibleRecords list, so results accumulate across
            // buckets until shouldLoadMoreTargetRecords is false.
            this@MultiSelectFragmentDispatcher.loadTargetMultiSelectRecords(
                multiSelectApiData.copy(
                    targetOffset          = this@MultiSelectFragmentDispatcher.targetOffset,
                    targetRequestCount    = this@MultiSelectFragmentDispatcher.targetRequestCount,
                ),
                accessibleRecords
            )
        } else {
            /**
             * Prefetch the first 25 records into reducedRecords preload map cache for viewstate check handling.
             */
            reducedTargetRecordsForViewState.putAll(accessibleRecords.take(MULTI_SELECT_MVI_PREFETCH_COUNT).associateBy { it.id })
            // Only the first 25 gathered records are returned and cached, and any excess is
            // dropped. The offset pulled back above lets the next load reach the dropped ones.
            accessibleRecords.take(MULTI_SELECT_MVI_PREFETCH_COUNT)
        }
    }

    /** ===================================
     *  Join-Load Methods
     *  =================================== */
    private suspend fun loadJoinMultiSelectRecords(multiSelectApiData: MultiSelectApiData): List<Record> {
        val joinRecords = mutableListOf<Record>()
        val accessibleRecords = emptyList<Record>().toMutableList()

        val joinRecordsResponse = coroutineScope {
            withContext(Dispatchers.Default) {
                repository.loadMultiSelectJoinRecords(multiSelectApiData)
            }
        }

        joinRecordsResponse.body()?.apply {
            val nonBoundedRecords = this.recordList ?: emptyList()

            joinRecords.addAll(nonBoundedRecords)

            this@MultiSelectFragmentDispatcher.joinRequestCount++

            this@MultiSelectFragmentDispatcher.adjustInfiniteScrollPotential(
                joinRecords,
                false
            )

            // Only the first 25 join records are used, but joinHasMoreRecords above is set from
            // the whole response.
            accessibleRecords.addAll(joinRecords.take(MULTI_SELECT_MVI_PREFETCH_COUNT))
            //need to sync the join total records w/ the theoretical count of loaded records
            adjustJoinOffsetPreReduction(accessibleRecords)
            /**
             * Prune the selected remove and adds.
             * @see [_addedRecords], [_removedRecords]
             */
            getReducedJoinRecords(multiSelectApiData, accessibleRecords).let { accessibleRecords.clear(); accessibleRecords.addAll(it) }
        } ?: throw HttpException(joinRecordsResponse)
        /**
         * Load the next bucket when every loaded record was reduced away and more records remain.
         */
        return if (this.joinHasMoreRecords && accessibleRecords.isEmpty()) {
            // Another join bucket is fetched only when reduction left nothing and the last
            // response was non-empty. A partially reduced bucket is returned as is.
            this@MultiSelectFragmentDispatcher.loadJoinMultiSelectRecords(
                multiSelectApiData.copy(
                    joinOffset          = this@MultiSelectFragmentDispatcher.joinOffset,
                    joinRequestCount    = this@MultiSelectFragmentDispatcher.joinRequestCount,
                )
            )
        } else {
            /**
             * Prefetch the first 25 records into reducedRecords map cache (limited to max. 25).
             */
            reducedJoinRecordsForViewState.putAll(accessibleRecords.associateBy { it.id })
            // Every returned join record is cached, which can exceed 25 because locally added
            // records are prepended.
            accessibleRecords
        }
    }

    /** ===================================
     *  Target-Reduce Methods
     *  =================================== */
    /**
     * =============================================================================================
     * getReducedTargetRecords(records)
     * Desc: Used to reduce the unsorted base set of all records into the refined set of records
     * for display that excludes the specific records that were selected.
     *
     * Returns the number of records removed and the resulting list.
     * =============================================================================================
     */
    private fun getReducedTargetRecords(records: List<Record>): Pair<Int, List<Record>> {
        val accessibleRecords = records.toMutableList()
        val preReductionSize = records.size

        /**
         * Prune out the records that were locally added.
         */
        if (this._addedRecords.isNotEmpty()) accessibleRecords.removeAll { this._addedRecords.contains(it) }

        /**
         * Remove the records that are already selected, unless they were locally removed.
         */
        accessibleRecords.removeAll { it.isSelected && !this._removedRecords.contains(it) }
        /**
         * Remove the records already present in [reducedTargetRecordsForViewState].
         */
        accessibleRecords.removeAll { reducedTargetRecordsForViewState.containsKey(it.id) }
        // The first value is the number removed. For example, 25 in, with 3 locally added, 2
        // already selected and 1 cached, gives (6, 19 records).
        return (Pair(preReductionSize - accessibleRecords.size, accessibleRecords))
    }

    /** ===================================
     *  Join-Reduce Methods
     *  =================================== */
    /**
     * =============================================================================================
     * getReducedJoinRecords(multiSelectApiData, records)
     * Desc: Used to reduce the loaded join records by the locally removed records, mark them as
     * selected and prepend the locally added records.
     * =============================================================================================
     */
    private fun getReducedJoinRecords(multiSelectApiData: MultiSelectApiData, records: List<Record>): List<Record> {
        // Removal relies on Record equality, not on id.
        val accessibleRecords = records.toMutableList()
        //we remove the records that were locally removed
        if (this._removedRecords.isNotEmpty()) accessibleRecords.removeAll { this@MultiSelectFragmentDispatcher._removedRecords.contains(it) }
        /**
         * mark the loaded join records as selected.
         */
        accessibleRecords.forEach { record -> record.isSelected = true }
        /**
         * Prepend the locally added records, filtered by the search query when one is set.
         */
        if (isSearchQueryCleared(multiSelectApiData)) accessibleRecords.addAll(0, this._addedRecords)
        else if (isValidSearchQuery(multiSelectApiData)) {
            // A record whose identifier is null never matches the query.
            accessibleRecords.addAll(0, this._addedRecords) { it.identifier?.contains(multiSelectApiData.searchQuery, ignoreCase = true) == true }
        }

        return accessibleRecords
    }

    /** ===================================
     *  Clear Methods
     *  =================================== */
    private fun clearReducedViewStateRecords(multiSelectApiData: MultiSelectApiData) {
        if (multiSelectApiData.clearTargetViewStateRecords) reducedTargetRecordsForViewState.clear()
        if (multiSelectApiData.clearJoinViewStateRecords) reducedJoinRecordsForViewState.clear()
    }

    /** ===================================
     *  Infinite Scroll Offset/Bool Methods
     *  =================================== */
    /**
     * Marks whether more target or join records remain to be loaded, based on whether
     * the last response returned any records.
     */
    private fun adjustInfiniteScrollPotential(records: List<Record>, isTargetRecords: Boolean = true) {
        // More records are assumed whenever the last response was non-empty, so one extra empty
        // response is needed to stop paging.
        val hasMoreRecords = records.isNotEmpty()
        if (isTargetRecords) this.targetHasMoreRecords = hasMoreRecords else this.joinHasMoreRecords = hasMoreRecords
    }

    /**
     * Desc: Used to advance [joinOffset] by the number of loaded records, capped at
     * [MULTI_SELECT_MVI_PREFETCH_COUNT], before the records are reduced.
     *
     * [records] is the loaded records prior to reduction.
     */
    private fun adjustJoinOffsetPreReduction(records: List<Record>) {
        // Adds min(size, 25). For example, 10 loaded records add 10 and 40 would add 25.
        this.joinOffset = this.joinOffset.plus(if (records.size < MULTI_SELECT_MVI_PREFETCH_COUNT) records.size else MULTI_SELECT_MVI_PREFETCH_COUNT)
    }

    /**
     * Desc: Used to move [targetOffset] back by [offset] once at least
     * [MULTI_SELECT_MVI_PREFETCH_COUNT] records have been gathered and [offset] is positive.
     *
     * [records] is the previously reduced records.
     */
    private fun adjustTargetOffsetForFinalLoad(records: List<Record>,  offset: Int) {
        if (records.size >= MULTI_SELECT_MVI_PREFETCH_COUNT && offset > 0) this.targetOffset -= offset
    }

    /** ===================================
     *  Bool Validation Methods
     *  =================================== */
    private fun isValidSearchQuery(multiSelectApiData: MultiSelectApiData) =
        multiSelectApiData.clearJoinViewStateRecords && multiSelectApiData.searchQuery.isNotEmpty() && !multiSelectApiData.searchQuery.isBlank()

    /**
     * The locally added records are prepended only on loads that clear the join cache. Paging
     * loads that keep the cache do not prepend them again. A blank but non-empty query matches
     * neither check, so nothing is prepended.
     */
    private fun isSearchQueryCleared(multiSelectApiData: MultiSelectApiData) =
        multiSelectApiData.clearJoinViewStateRecords && multiSelectApiData.searchQuery.isEmpty()

    /**
     * True while fewer than 25 records have been gathered and the last target response was
     * non-empty.
     */
    private fun shouldLoadMoreTargetRecords(records: List<Record>): Boolean {
        return this.targetHasMoreRecords &&
                //less than [MULTI_SELECT_MVI_PREFETCH_COUNT] records have been gathered so far.
                records.take(MULTI_SELECT_MVI_PREFETCH_COUNT).size < MULTI_SELECT_MVI_PREFETCH_COUNT
    }


    /** ===================================
     *  Helper Methods
     *  =================================== */
    private fun updateLocalToggleForRecord(listCommit: MutableList<Record>, listRollback: MutableList<Record>, record: Record) {
        // When the helper returns false, the record is taken out of listRollback instead, so a
        // re-toggle cancels the earlier local change.
        if (!listCommit.addToFirstListIfNotPresentInSecondList(listRollback, record)) listRollback.remove(record)
    }

    fun getAddedRecords(): List<Record> {
        // Returns a copy, so later toggles do not change a list already handed out.
        return _addedRecords.toList()
    }

    fun getRemovedRecords(): List<Record> {
        return _removedRecords.toList()
    }
}
