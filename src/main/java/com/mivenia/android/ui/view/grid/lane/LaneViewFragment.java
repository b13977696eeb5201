/*
 * Builds a pager of lane pages from the data source's chart attributes and handles drag events
 * through one listener set on that pager. onDrag finds the lane under the finger by x
 * (getLaneFragmentAt) and draws a placeholder card by y (showPlaceholder). On a drop it either
 * moves the record to another lane through moveRecord and saveRecord, or reorders it inside its
 * own lane, and then calls saveSortOrder when custom sort is on. Lane pages are found through the
 * child fragment manager, either by the pager's page tag or by the record ids they list.
 * saveRecord hands each queued change's uuid to the write-sync receiver registered in
 * onCreateView.
 */
package com.mivenia.android.ui.view.grid.lane;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.ext.RecordExtKt;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.offline.WriteSyncHelper;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.view.ChartAttributes;
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;
import com.mivenia.android.lib_base_data.persistence.model.view.ViewExtra;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.util.LaneViewUtilsKt;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.widgets.LockableViewPager;
import com.mivenia.android.ui.LaneViewSortManager;
import com.mivenia.android.ui.view.ViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

import timber.log.Timber;

/**
 * Shows the records of a lane view as cards in side-by-side lanes. A card dropped on another lane
 * gets that lane's dropdown value and is saved; with custom sort on, a card also moves inside its
 * own lane and the lanes' order is kept on the records and sent as the view's extra.
 */
public class LaneViewFragment extends Fragment implements LaneViewSortManager {

    private static final String TAG = "LaneViewFragment";

    @BindView(R.id.laneViewPager) LockableViewPager mLaneViewPager;
    /**
     * One lane page is this card width plus a margin on each side; setupLanes turns that into the
     * page width fraction.
     */
    @BindDimen(R.dimen.lane_card_width) int mCardWidth;
    @BindDimen(R.dimen.lane_card_height) int mCardHeight;
    @BindDimen(R.dimen.lane_card_margin) int mCardMargin;

    /**
     * Injected in onCreateView; saveSortOrder sends the lane order through it.
     */
    @Inject TrackViaService mTrackViaService;
    @Inject XVDataService mXvDataService;

    /**
     * Tells each lane whether to show its 'add record to lane' icon.
     */
    public Observable<Boolean> showAddButtonObservable;

    /**
     * Held only in this field, not in the fragment arguments, so a fragment the system recreates
     * has none. onDrag and saveSortOrder can only run after setupLanes set the drag listener,
     * which needs a data source; getLocalSortOrder and messageSaveSuccess check for null
     * themselves.
     */
    private RecordDataSource recordDataSource;
    /**
     * Id of the record field whose value names a record's lane, or 0 when the chart attributes set
     * none. moveRecord writes the target lane's value into it.
     */
    private long dropdownFieldMetaId;
    /**
     * Registered in onCreateView and unregistered in onDestroyView; saveRecord adds each queued
     * change's uuid to it.
     */
    private LanesWriteSyncAdapterBroadcastReceiver writeSyncReceiver;
    /**
     * Lane that now shows the placeholder card, so that showPlaceholder can hide it there before
     * showing it in another lane; null while none shows.
     */
    @Nullable private LaneFragment placeholderLane;
    private Unbinder unbinder;

    /**
     * The data source is set straight on the field; onCreateView builds the lanes from it.
     */
    public static Fragment newInstance(RecordDataSource recordDataSource) {
        LaneViewFragment fragment = new LaneViewFragment();
        fragment.recordDataSource = recordDataSource;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lane_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Fills mTrackViaService before any drop can reach saveSortOrder.
        TrackViaInjector.getInstance().getAppComponent().inject(this);

        // The receiver is given this fragment and listens for the write-sync action on the local
        // broadcast manager; onDestroyView removes it again.
        writeSyncReceiver = new LanesWriteSyncAdapterBroadcastReceiver(this);
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(writeSyncReceiver, new IntentFilter(WriteSyncHelper.getActionBroadcast()));

        // Restored without a data source, the fragment stays empty until the activity adds a new one.
        if (recordDataSource != null) {
            // Observable.just emits one fixed value, read once here from the view's create
            // permission.
            showAddButtonObservable = Observable.just(recordDataSource.getView().canCreateRecord());
            setupLanes();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView, so each created view has exactly one
        // registration.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(writeSyncReceiver);
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    private void setupLanes() {
        XView view = recordDataSource.getView();
        ChartAttributes chartAttributes = view.getChartAttributes();

        // New lists, so the adapter does not share the chart attributes' lists; a missing
        // updated-lanes list stays null.
        List<String> visibleLanes = new ArrayList<>(chartAttributes.getVisibleLanes());
        List<String> updatedLanes = chartAttributes.getUpdatedLanes() == null ? null : new ArrayList<>(chartAttributes.getUpdatedLanes());
        Long dropdownField = chartAttributes.getLaneDropdownField();
        // The 0 is passed on to the grouping below, to the adapter and to moveRecord when no
        // dropdown field is set.
        dropdownFieldMetaId = dropdownField == null ? 0L : dropdownField;

        // The display fields keep the order of the lane settings; ids with no projection field are
        // skipped.
        List<ProjectionField> displayFields = new ArrayList<>();
        // Example: lane display ids [7, 3] give field 7 then field 3, whatever their order in the
        // projection response.
        for (Long fieldId : chartAttributes.getLaneDisplayFields()) {
            for (ProjectionField field : view.getProjectionResponse().fields) {
                if (fieldId.equals(field.id)) {
                    displayFields.add(field);
                    break;
                }
            }
        }

        // Given the local sort order and the dropdown field id, it returns the records keyed by
        // lane value for the adapter.
        Map<String, List<Record>> recordsByVisibleLanes = LaneViewUtilsKt.getRecordsByVisibleLanes(
                recordDataSource, visibleLanes, getLocalSortOrder(), dropdownFieldMetaId);

        LanePagerAdapter adapter = new LanePagerAdapter(getChildFragmentManager(), visibleLanes, updatedLanes,
                recordsByVisibleLanes, displayFields, dropdownFieldMetaId);
        // Each lane is one card wide plus its margins, as a fraction of the screen width.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The float cast keeps the integer division from truncating to 0. Example: card 300 px,
        // margins 16 px, screen 1080 px gives (300 + 32) / 1080 ≈ 0.307, about three lanes per
        // screen; a lane wider than the screen is capped at 1.
        adapter.setPageWidth(Math.min(1f, (float) (mCardWidth + 2 * mCardMargin) / screenWidth));
        mLaneViewPager.setAdapter(adapter);
        // Because the listener sits on the pager, event x and y are pager coordinates, which
        // getLaneFragmentAt and showPlaceholder rely on.
        mLaneViewPager.setOnDragListener(this::onDrag);
    }

    /**
     * The placeholder follows the finger and the card drops where it is. A card dropped on another
     * lane moves to it; a drop on its own lane changes nothing unless custom sort is on.
     */
    private boolean onDrag(View pager, DragEvent event) {
        Record record = event.getLocalState() instanceof Record ? (Record) event.getLocalState() : null;
        // Read on each event, so a change to the view's setting takes effect on the next event.
        boolean customSort = recordDataSource.getView().isCustomSortEnabled();
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Returning false for a drag whose local state is not a Record means this pager
                // gets no location or drop events for it.
                return record != null;
            case DragEvent.ACTION_DRAG_LOCATION:
                LaneFragment lane = getLaneFragmentAt(event.getX());
                // Without custom sort, the placeholder shows only over a lane other than the
                // card's own. Over its own lane null is passed, which hides any placeholder. A
                // null lane (no page at x) hides it too.
                showPlaceholder(customSort || lane != getLaneFragmentOf(record) ? lane : null, event.getY());
                return true;
            case DragEvent.ACTION_DROP:
                LaneFragment target = getLaneFragmentAt(event.getX());
                // Returning false reports the drop as not handled.
                if (target == null || record == null) return false;
                // Null when no lane lists the record's id; moveRecord then only adds it to the
                // target.
                LaneFragment source = getLaneFragmentOf(record);
                if (source != target) {
                    moveRecord(record, source, target);
                } else if (customSort) {
                    LaneRecyclerViewAdapter adapter = target.getRecyclerViewAdapter();
                    // The card goes in at the placeholder, then its old place is taken out.
                    boolean movedUp = adapter.wasRecordMovedUp(record);
                    adapter.addRecord(record);
                    adapter.removeRecordOnLaneCustomSortVerticalChange(record.getId(), movedUp);
                }
                // Cleared on every handled drop, whichever branch ran.
                showPlaceholder(null, 0);
                // With custom sort on, the order is saved after a move across lanes as well as
                // within one.
                if (customSort) saveSortOrder();
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                // DRAG_ENDED also comes for drops outside the pager or refused drops, so the
                // placeholder is cleared here too.
                showPlaceholder(null, 0);
                return true;
            default:
                // Other actions, such as entering or leaving the pager, are accepted with no work.
                return true;
        }
    }

    /**
     * Shows the placeholder in the lane at the card under y (pager coordinates), or past the last
     * card; a null lane only takes it away.
     */
    private void showPlaceholder(@Nullable LaneFragment lane, float y) {
        // The placeholder stays in the same lane and is only moved to a new index. A lane whose
        // view is gone is not touched.
        if (placeholderLane != null && placeholderLane != lane && placeholderLane.getView() != null) {
            placeholderLane.getRecyclerViewAdapter().hidePlaceholderCard();
        }
        placeholderLane = lane;
        // A lane with no view is still remembered, but nothing is drawn in it.
        if (lane == null || lane.getView() == null) return;
        RecyclerView cards = lane.getView().findViewById(R.id.laneCardsRecyclerView);
        int[] pagerAt = new int[2];
        int[] cardsAt = new int[2];
        mLaneViewPager.getLocationInWindow(pagerAt);
        cards.getLocationInWindow(cardsAt);
        // Moves y from pager to list coordinates. Example: pager top at 200 px in the window, list
        // top at 320 px, finger at y = 500 gives 500 + 200 − 320 = 380.
        float cardsY = y + pagerAt[1] - cardsAt[1];
        // The default index is past the last card, used when the finger is below every laid-out
        // card.
        int index = lane.getRecyclerViewAdapter().getItemCount();
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            // Children are checked from the top. The first one whose decorated bottom is below the
            // finger gives its adapter position. Example: bottoms 120, 240, 360 and cardsY 200
            // picks the second card.
            if (cardsY < cards.getLayoutManager().getDecoratedBottom(card)) {
                index = cards.getChildAdapterPosition(card);
                break;
            }
        }
        lane.getRecyclerViewAdapter().showPlaceholderCard(index);
    }

    /**
     * Keeps the lanes' order on the records and sends it as the view's extra. Records of lanes
     * that are not shown keep their place in the old order.
     */
    private void saveSortOrder() {
        List<Long> sortOrder = new ArrayList<>();
        // Lane pages are taken in pager order, each giving its ids in list order; a page that has
        // no view adds nothing here.
        for (int position = 0; position < mLaneViewPager.getAdapter().getCount(); position++) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + mLaneViewPager.getId() + ":" + position);
            if (fragment instanceof LaneFragment && fragment.getView() != null) {
                sortOrder.addAll(((LaneFragment) fragment).getRecyclerViewAdapter().getRecordIds());
            }
        }
        // Ids missing from the lanes are appended in their old relative order. Example: lanes give
        // [5, 2, 9] and the old order is [2, 7, 5, 9, 4]; the result is [5, 2, 9, 7, 4].
        for (Long recordId : getLocalSortOrder()) {
            if (!sortOrder.contains(recordId)) sortOrder.add(recordId);
        }
        for (Record record : recordDataSource.getRecords()) {
            // Each record of the data source gets the same full list.
            RecordExtKt.setViewExtraFromList(record, sortOrder);
        }
        XView view = recordDataSource.getView();
        ViewExtra viewExtra = new ViewExtra("");
        RecordExtKt.setViewExtraFromList(viewExtra, sortOrder);
        // Sent asynchronously. By then the records already hold the new order, so success needs no
        // further work.
        mTrackViaService.updateViewExtra(viewExtra, view.getAppId(), view.getTableId(), view.getId(), null)
                .enqueue(new XVNetworkCallbackTreatAllErrorsTheSame<ViewExtra>() {
                    @Override
                    public void onSuccess(ViewExtra response, HttpRequestInfo requestInfo) {
                    }

                    @Override
                    public void onGeneralFailure(HttpRequestInfo requestInfo, Throwable throwable) {
                        Timber.tag(TAG).e(throwable, "Failed to save lane order");
                        // The throwable may be null, and the snack then gets a null message;
                        // messageSaveFailure also reloads the lanes when the host is a
                        // ViewActivity.
                        messageSaveFailure(throwable == null ? null : throwable.getMessage());
                    }
                });
    }

    @Nullable
    private LaneFragment getLaneFragmentAt(float x) {
        LanePagerAdapter adapter = (LanePagerAdapter) mLaneViewPager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) return null;
        // All pages share one width fraction, so page 0's fraction times the pager width is each
        // lane's width in pixels. Before layout the width is 0, and x then picks the current item.
        float laneWidth = adapter.getPageWidth(0) * mLaneViewPager.getWidth();
        // Example: pager 1080 px wide and fraction 0.307 give a lane of about 331.6 px; with
        // current item 2 and x = 700 this gives 2 + 2 = 4.
        int position = mLaneViewPager.getCurrentItem() + (laneWidth > 0 ? (int) (x / laneWidth) : 0);
        // An x past the last lane falls on the last page; with 5 lanes, 6 becomes 4.
        position = Math.min(position, adapter.getCount() - 1);
        // FragmentPagerAdapter tags each page with the pager id and the page position.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + mLaneViewPager.getId() + ":" + position);
        // Null when the page's fragment has not been created yet.
        return fragment instanceof LaneFragment ? (LaneFragment) fragment : null;
    }

    @Nullable
    private LaneFragment getLaneFragmentOf(Record record) {
        // All child fragments are searched, not only the ones on screen. The first lane listing
        // the id is returned, or null when none does.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof LaneFragment
                    && ((LaneFragment) fragment).getRecyclerViewAdapter().getRecordIds().contains(record.getId())) {
                return (LaneFragment) fragment;
            }
        }
        return null;
    }

    private void moveRecord(Record record, @Nullable LaneFragment source, LaneFragment target) {
        if (source != null) {
            source.getRecyclerViewAdapter().removeRecordOnLaneHorizontalChange(record.getId());
        }
        // The dropdown value is written before the card is added and saved, so the saved record
        // carries its new lane.
        record.setDataByFieldMetaId(dropdownFieldMetaId, target.getDropdownValue());
        target.getRecyclerViewAdapter().addRecord(record);
        saveRecord(record);
    }

    /**
     * Queues the changed record for saving; the write sync result comes back through the
     * broadcast receiver.
     */
    private void saveRecord(Record record) {
        XView view = recordDataSource.getView();
        // formId is null when the view has neither an edit form nor a create form.
        Long formId = view.getAssignedForms().getAssignedViewEditFormId() != null
                ? view.getAssignedForms().getAssignedViewEditFormId()
                : view.getAssignedForms().getAssignedCreateFormId();
        // False whenever the host is not a BaseActivity.
        boolean isOffline = getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isOffline;
        try {
            // A fresh random uuid is passed with each save.
            ChangeLog changeLog = TrackViaInjector.getInstance().getAppComponent().getOfflineUtils().saveRecord(
                    isOffline,
                    record.getIdentifier(),
                    view.getName(),
                    view.getAppId(),
                    view.getTableId(),
                    formId,
                    record.getId(),
                    null,
                    record.getRevision(),
                    UUID.randomUUID().toString(),
                    record.getViewId(),
                    null,
                    null,
                    record,
                    requireContext().getApplicationContext());
            // Without a change log, the receiver is not told to listen for this change.
            if (changeLog != null) {
                writeSyncReceiver.addTransactionToThingsIListenFor(changeLog.getUuid());
            }
        } catch (Exception e) {
            // Any exception from the save is logged and reported, and messageSaveFailure may
            // reload the lanes.
            Timber.tag(TAG).e(e, "Failed to save lane change");
            messageSaveFailure(e.getMessage());
        }
    }

    @NotNull
    @Override
    public List<Long> getLocalSortOrder() {
        // Always returns a new list, empty when there is no data source or no order, so callers
        // can change it without touching the data source.
        List<Long> sortOrder = recordDataSource == null ? null : recordDataSource.getSortOrder();
        return sortOrder == null ? new ArrayList<>() : new ArrayList<>(sortOrder);
    }

    /**
     * The message is dropped when the host is not a BaseActivity.
     */
    public void messageYetToSync(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showSnackInfo(message);
        }
    }

    /**
     * The lanes are reloaded so the card goes back to the lane the server knows.
     */
    public void messageSaveFailure(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showSnackSevereError(message);
        }
        // When the host is not a ViewActivity, no reload happens and the card stays where it was
        // dropped.
        if (getActivity() instanceof ViewActivity) {
            ((ViewActivity) getActivity()).refresh();
        }
    }

    /**
     * The saved card keeps the new revision, so a later move is not refused as stale.
     */
    public void messageSaveSuccess(Long recordId, Long recordRevision) {
        // A fragment recreated without a data source stores nothing.
        if (recordDataSource == null) return;
        for (Record record : recordDataSource.getRecords()) {
            // Expects a non-null recordId, since equals is called on it; every record with that id
            // gets the revision.
            if (recordId.equals(record.getId())) {
                record.setRevision(recordRevision);
            }
        }
    }
}
