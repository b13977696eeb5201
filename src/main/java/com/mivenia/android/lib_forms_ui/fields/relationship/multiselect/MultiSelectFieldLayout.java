/*
 * A form field that lists the records linked to the form's record through a join relationship, and
 * tracks pending additions and removals as id sets. initialize replays any stored add and remove
 * ids for this relationship pair, loading records for the pending additions first. It then starts
 * two requests: one for the preview records and count, and one for the join table's view and
 * forms. When those return, the input is enabled, and a tap hands a Bundle plus a snapshot of the
 * local changes to MultiSelectActivityInteractor. onMultiSelectActivityDismiss takes the returned
 * changes, and setFilter drops pending additions when the filter changes.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect;

import static com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectActivityKt.MULTISELECT_FILTER;
import static com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectActivityKt.MULTISELECT_JOIN_RELATIONSHIP;
import static com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectActivityKt.MULTISELECT_TARGET_RELATIONSHIP;
import static com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectActivityKt.MULTI_SELECT_APP_ID;
import static com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectActivityKt.MULTI_SELECT_BASE_RECORD_ID;
import static com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectActivityKt.MULTI_SELECT_IS_READ_ONLY;
import static com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectActivityKt.MULTI_SELECT_RECORD_FORM_ELEMENT;
import static com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectActivityKt.MULTI_SELECT_TITLE;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.XVBaseSubscriber;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.network.exception.XVPermissionDeniedException;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.network.request.RequestUtil;
import com.mivenia.android.lib_base_data.network.response.ResponseRecords;
import com.mivenia.android.lib_base_data.network.response.ViewSummary;
import com.mivenia.android.lib_base_data.persistence.AccountResourceDaoHelper;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.MultiSelect;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.ext.ViewExtKt;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.R2;
import com.mivenia.android.lib_forms_ui.fields.BaseFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.FieldScriptListener;
import com.mivenia.android.lib_forms_ui.fields.relationship.RelationshipLookUpDialogHandler;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.injection.FormsInjector;
import com.mivenia.android.lib_forms_ui.interfaces.MultiSelectActivityInteractor;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

/**
 * The answer type is Void and getAnswer returns null. Callers read the field's result through
 * getAddIds and getRemoveIds instead. As a RelationshipLookUpDialogHandler, it reloads the preview
 * when the lookup dialog closes.
 */
public class MultiSelectFieldLayout extends BaseFieldLayout<Void> implements RelationshipLookUpDialogHandler<Void> {
    /**
     * Caps the preview at three lines of text and caps the first number in the "i of n" count. It
     * is also added to the request size when many removals are pending.
     */
    private static final int MAX_PREVIEW_RECORDS = 3;

    /**
     * Records matching mAddIds, kept so the launched screen can show them. removeId drops the
     * matching Record together with its id.
     */
    private Set<Record> mAddedRecords;
    private Set<Record> mRemovedRecords;
    /**
     * Server-side list of linked records shown as the preview. Only the first MAX_PREVIEW_RECORDS
     * entries are rendered.
     */
    private List<Record> mSelectedRecordsPreview;
    private Long mSelectedRecordsCountPreview;
    private Long mJoinCreateFormId;
    private Long mJoinEditFormId;
    private long mAppId;
    /**
     * Set by user-driven changes: addId with true, every removeId, and dismissal with pending ids.
     * Nothing shown clears it once set. isDirtyCountDefaultValues reports it.
     */
    private boolean isDirty = false;
    /**
     * Becomes true only in the join view success path, from canCreateRecord. Every other path
     * leaves it false, so canAdd stays false.
     */
    private boolean mCanAdd = false;
    /**
     * addId and removeId cancel an id pending on the opposite side instead of adding it there, so
     * those two methods never put one id in both sets.
     */
    private Set<Long> mAddIds = new HashSet<>();
    private Set<Long> mRemoveIds = new HashSet<>();
    /**
     * Built by initializeSelectedItemsPreview and shared, so that setupTouchListener's second
     * subscription rides on the same request instead of starting another one. It stays null when
     * no preview request was made.
     */
    private Observable<ResponseRecords> mSelectedRecordsObservable;
    /**
     * Must be set before the user taps the field, because onTouch calls it without a null check.
     */
    private MultiSelectActivityInteractor multiSelectActivityInteractor;

    private FilterGroupRequest filter;

    /**
     * Assigned in initialize. A null record in it means there is no base record yet.
     */
    protected FormDataSource formDataSource;

    @Inject XVDataService xvDataService;
    @Inject TrackViaService trackViaService;

    @BindView(R2.id.multiselect_form_field) EditText mFormFieldInput;
    @BindView(R2.id.multiselect_count_field) XVTextView mSelectedCountField;
    @BindView(R2.id.multiselect_error_message) XVTextView mErrorMessage;

    /**
     * Callback for getOfflineRecords, which may call it synchronously or after a network reply.
     */
    public interface OfflineSelectedRecordsHandler {
        void handleResult(List<Record> offlineSelectedRecords);
    }

    /**
     * Both constructors create the same empty collections and a zero count, so the preview methods
     * can run before any data arrives.
     */
    public MultiSelectFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mAddedRecords = new HashSet<>();
        this.mRemovedRecords = new HashSet<>();
        this.mSelectedRecordsPreview = new ArrayList<>();
        this.mSelectedRecordsCountPreview = 0L;
    }

    public MultiSelectFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mAddedRecords = new HashSet<>();
        this.mRemovedRecords = new HashSet<>();
        this.mSelectedRecordsPreview = new ArrayList<>();
        this.mSelectedRecordsCountPreview = 0L;
    }

    /**
     * Read-only behaviour works through isReadOnly in canAdd and in the launch Bundle, not through
     * these helpers.
     */
    @Override
    protected void makeReadOnlyHelper() {
    }

    @Override
    protected void makeReadWriteableHelper() {
    }

    @Override
    public void updateValidatorRules() {
    }

    @Override
    public void setAnswer(Void answer) {
    }

    /**
     * Used when replaying unsynced additions from storage, so restored state does not mark the
     * field dirty.
     */
    public void addIdWithOutGettingDirty(Record record) {
        addId(record, false);
    }

    /**
     * If the id is pending removal, that removal is cancelled and nothing is added. For example,
     * removeId(7) followed by addId(record 7) leaves both sets without 7. Otherwise the record and
     * its id join the pending additions.
     */
    public void addId(Record record, boolean setIsDirty) {
        if (setIsDirty) {
            isDirty = true;
        }

        long recordId = record.getId();
        if (mRemoveIds.contains(recordId)) {
            mRemoveIds.remove(recordId);
        } else {
            mAddedRecords.add(record);
            mAddIds.add(recordId);
        }
    }

    /**
     * Adding needs both the join view's create permission and a writable field.
     */
    public boolean canAdd() {
        return mCanAdd && !isReadOnly;
    }

    /**
     * Returns the live set, not a copy. Changes made by the caller change this field's pending
     * state.
     */
    public Set<Long> getAddIds() {
        return mAddIds;
    }

    @Override
    public Void getAnswer() {
        return null;
    }

    @Override
    public FilterGroupRequest getFilter() {
        return filter;
    }

    public FormDataSource getFormDataSource() {
        return formDataSource;
    }

    public Long getJoinCreateFormId() {
        return mJoinCreateFormId;
    }

    public Long getJoinEditFormId() {
        return mJoinEditFormId;
    }

    /**
     * Returns the live set, so callers share it with the field.
     */
    public Set<Long> getRemoveIds() {
        return mRemoveIds;
    }

    /**
     * @return  Whether this field is currently dirty. */
    @Override
    public boolean isDirtyCountDefaultValues() {
        return isDirty;
    }

    /**
     * Reloads the preview and count from the server after the lookup dialog closes.
     */
    @Override
    public void lookupDialogDismissed() {
        initializeSelectedItemsPreview();
    }

    /**
     * Left empty, so form default values are never applied to this field.
     */
    @Override
    protected void handleDefaultValues(FormElement element) {}

    /**
     * super.initialize must run first, because the steps below read formElement and dataSource.
     * Injection and view binding must both finish before getUnsyncedData, which uses
     * trackViaService and mFormFieldInput.
     */
    @Override
    public void initialize(FormElement element,
                           RecordData defaultValueRecordData,
                           boolean addOptional,
                           XviaFieldValidator validator,
                           FormDataSource dataSource,
                           FieldScriptListener formScriptListener,
                           Void answer,
                           boolean isLookupAllowed,
                           @Nullable FormFieldCallback formFieldCallback) {
        super.initialize(element, defaultValueRecordData, addOptional, validator, dataSource, formScriptListener, answer, isLookupAllowed, formFieldCallback);

        FormsInjector.Companion.getInstance().getAppComponent().inject(this);
        ButterKnife.bind(this);

        mAppId = dataSource.form.getAppId();

        // Stays disabled until enableTouchListener runs after the join view lookup.
        mFormFieldInput.setEnabled(false);
        this.formDataSource = dataSource;

        getUnsyncedData();
    }

    /**
     * With no base record, it goes straight to the preview and join lookup. Otherwise it takes the
     * first MultiSelect entry whose join and target relationship ids both match this element. It
     * applies that entry's removals, loads records for its additions, and only then builds the
     * preview and join lookup.
     */
    protected void getUnsyncedData() {
        Record record = formDataSource.record;
        List<Long> unsyncedAddIds = new ArrayList<>();

        if (record == null) {
            initializeSelectedItemsPreview();
            getJoinTableViewAndForm();

            return;
        }

        List<MultiSelect> recordAddRemoveIds = record.getMultiSelectList();

        // Contains the current MultiSelect's add / remove ids
        for (MultiSelect multiSelect : recordAddRemoveIds) {
            if (multiSelect.getJoinRelationship().relationshipId.equals(formElement.getJoinRelationship().relationshipId)
                    && multiSelect.getTargetRelationship().relationshipId.equals(formElement.getTargetRelationship().relationshipId)) {
                unsyncedAddIds = Arrays.asList(multiSelect.getAddIds());
                List<Long> removeIds = Arrays.asList(multiSelect.getRemoveIds());

                // removeId sets isDirty, so stored removals make the field dirty while stored
                // additions, added through addIdWithOutGettingDirty, do not.
                for (Long removeId : removeIds) {
                    removeId(removeId);
                }
                break;
            }
        }

        // The preview and join lookup start inside the handler. They therefore wait for the
        // offline records, or run at once when there are no pending additions.
        getOfflineRecords(unsyncedAddIds, new OfflineSelectedRecordsHandler() {
            @Override
            public void handleResult(List<Record> offlineSelectedRecords) {
                for (Record offlineSelectedRecord : offlineSelectedRecords) {
                    addIdWithOutGettingDirty(offlineSelectedRecord);
                }

                initializeSelectedItemsPreview();
                getJoinTableViewAndForm();
            }
        });
    }

    /**
     * Without a join view, the create form id comes from the local lookup and adding stays
     * disabled. With a join view, a permission-denied or offline failure falls back to the same
     * lookup. Other failures leave the input disabled.
     */
    private void getJoinTableViewAndForm() {
        Long joinViewId = formElement.getJoinRelationship().viewId;
        long joinTableId = formElement.getJoinRelationship().tableId;

        if (joinViewId == null) {
            mJoinCreateFormId = AccountResourceDaoHelper.findCreateFormId(mAppId, joinTableId);
            setupTouchListener();
            return;
        }

        // The join view tells whether records can be created, and gives the assigned create and
        // edit form ids.
        Observable joinViewObservable = trackViaService.getViewObservable(mAppId, joinTableId, joinViewId);

        ((AbstractCrudActivity) getContext()).subscribeTo(joinViewObservable, new XVBaseSubscriber<XView>() {
            @Override
            public void onXVNext(XView response) {
                mJoinCreateFormId = response.getAssignedForms().getAssignedCreateFormId();
                mCanAdd = response.canCreateRecord();
                // This is the only place mJoinEditFormId is set. The fallback paths leave it null.
                mJoinEditFormId = response.getAssignedForms().getAssignedViewEditFormId();
                setupTouchListener();
            }

            @Override
            public void onGeneralFailure(Throwable throwable) {
                // Only the throwable and its immediate cause are checked. A permission-denied
                // error wrapped two levels deep takes the "other failures" path.
                if (throwable instanceof XVPermissionDeniedException
                        || (throwable.getCause() != null && throwable.getCause() instanceof XVPermissionDeniedException)) {
                    mJoinCreateFormId = AccountResourceDaoHelper.findCreateFormId(mAppId, joinTableId);
                    setupTouchListener();
                }
            }

            @Override
            public void onMaintenanceModeFailure(Throwable throwable) {}

            @Override
            public void onOfflineFailure(Throwable throwable) {
                mJoinCreateFormId = AccountResourceDaoHelper.findCreateFormId(mAppId, joinTableId);
                setupTouchListener();
            }

            @Override
            public void onCompleted() {}
        });
    }

    public void getOfflineRecords(List<Long> unsyncedAddIds, final OfflineSelectedRecordsHandler handler) {
        // Null or empty input calls the handler synchronously with an empty list. Otherwise the
        // handler is called when the request completes, with an empty list if it fails.
        if (unsyncedAddIds == null || unsyncedAddIds.size() == 0) {
            handler.handleResult(new ArrayList<Record>(0));
            return;
        }

        // Fetches up to the user's max-records-per-view from the target view, then matches ids on
        // the client side.
        long tableId = formElement.getTargetRelationship().tableId;
        long viewId = formElement.getTargetRelationship().viewId;

        Map<String, String> extraParamsMap = new HashMap<String, String>() {{
            put("query", "");
            put("type", "parent");
        }};

        RequestOptions requestOptions = new RequestOptions(extraParamsMap);
        requestOptions.setViewId(viewId);
        // Pending additions that are not among the first max records returned are silently left
        // out of the result.
        requestOptions.setMax(UserSettingsManager.getInstance(getContext()).getMaxRecordsSyncedPerView());

        trackViaService.getRecords(mAppId, tableId, requestOptions.getParamMap()).enqueue(new XVNetworkCallbackTreatAllErrorsTheSame<ResponseRecords>() {
            @Override
            public void onSuccess(ResponseRecords response, HttpRequestInfo requestInfo) {

                List<Record> records = response.getRecordList();
                List<Record> filteredRecords = new ArrayList<>();

                // Keep only the records whose ids are pending additions
                for (Record record : records) {
                    // For example, pending ids [4, 9] against response ids [2, 4, 5] yield only
                    // record 4.
                    if (unsyncedAddIds.contains(record.getId())) {
                        filteredRecords.add(record);
                    }
                }

                handler.handleResult(filteredRecords);
            }

            @Override
            public void onGeneralFailure(HttpRequestInfo requestInfo, Throwable throwable) {
                handler.handleResult(new ArrayList<Record>(0));
            }
        });
    }

    /**
     * True when any of the four pending collections is non-empty. The server callbacks use it so a
     * reply does not overwrite a preview that already reflects local edits.
     */
    private boolean containsPendingRecordsIds() {
        return !mAddIds.isEmpty() ||
                !mRemoveIds.isEmpty() ||
                !mAddedRecords.isEmpty() ||
                !mRemovedRecords.isEmpty();
    }


    /**
     * Resets the count to 0 first. With no base record, it shows an empty preview and "0 of 0".
     * With no target view id, it returns without redrawing and without creating
     * mSelectedRecordsObservable. Otherwise it requests both the linked records and their count
     * from the target view.
     */
    public void initializeSelectedItemsPreview() {
        mSelectedRecordsCountPreview = 0L;

        if (formDataSource.record == null) {
            mSelectedRecordsPreview.clear();
            showSelectedRecordsPreview();
            showSelectedRecordsPreviewCount();
            return;
        }

        Long targetTableViewId = formElement.getTargetRelationship().viewId;

        if (targetTableViewId == null) {
            return;
        }

        long targetTableId = formElement.getTargetRelationship().tableId;
        Long baseRecordId = formDataSource.record.getId();

        // Asks for target records linked to the base record through the join and target
        // relationships, using the join view id as well.
        RequestOptions requestOptions = RequestUtil.buildTargetTableRecordsRequestOptions(
                targetTableViewId,
                baseRecordId,
                formElement.getJoinRelationship().relationshipId,
                formElement.getTargetRelationship().relationshipId,
                null,
                null,
                null,
                null,
                formElement.getJoinRelationship().viewId
        );

        // With 30 pending removals the request max becomes 33. Below 25 removals the default max
        // in the options is kept.
        if (mRemoveIds.size() >= 25) {
            requestOptions.setMax(mRemoveIds.size() + MAX_PREVIEW_RECORDS);
        }

        mSelectedRecordsObservable =
                xvDataService.getRecordsObservable(mAppId, targetTableId, targetTableViewId, requestOptions, false).share();

        ((AbstractCrudActivity) getContext()).subscribeTo(mSelectedRecordsObservable, new XVBaseSubscriber<ResponseRecords>() {
            @Override
            public void onXVNext(ResponseRecords recordsResponse) {
                // Pending local changes win over the server reply, so the preview set at dismissal
                // is kept.
                if (containsPendingRecordsIds()) {
                    return;
                }
                mSelectedRecordsPreview = recordsResponse.getRecordList();
                showSelectedRecordsPreview();
            }

            @Override
            public void onOfflineFailure(Throwable throwable) {
                // Offline clears the preview text but leaves the count view as it was.
                mSelectedRecordsPreview.clear();
                showSelectedRecordsPreview();
            }

            @Override
            public void onMaintenanceModeFailure(Throwable throwable) {}

            @Override
            public void onGeneralFailure(Throwable throwable) {}

            @Override
            public void onCompleted() {}
        });

        // Uses the same request params as the records call. formDataSource.form.getAppId() is the
        // value that mAppId was set from.
        xvDataService.getUnFilteredViewRecordCount(
                formDataSource.form.getAppId(), targetTableId, targetTableViewId, requestOptions.getParamMap(),
                false, new XVNetworkCallbackTreatAllErrorsTheSame<ViewSummary>() {
                    @Override
                    public void onSuccess(ViewSummary response, HttpRequestInfo requestInfo) {
                        // Same guard as the records reply: the count is not replaced while local
                        // changes are pending.
                        if (containsPendingRecordsIds()) {
                            return;
                        }
                        mSelectedRecordsCountPreview = response.count;
                        showSelectedRecordsPreviewCount();
                    }

                    @Override
                    public void onGeneralFailure(HttpRequestInfo requestInfo, Throwable throwable) {}
                }
        );
    }

    /**
     * A null argument keeps the current state and only redraws. A non-null one replaces every
     * pending set and the preview. The id sets are taken as given, while the record sets and
     * preview list are copied into new collections. Dirtiness can only be raised here, never
     * cleared.
     */
    public void onMultiSelectActivityDismiss(@Nullable MultiSelectLocalChanges multiSelectLocalChanges) {
        if (multiSelectLocalChanges != null) {
            mAddIds = multiSelectLocalChanges.getLocalAddIds();
            mRemoveIds = multiSelectLocalChanges.getLocalRemoveIds();
            mAddedRecords = new HashSet<>(multiSelectLocalChanges.getLocalAddRecords());
            mRemovedRecords = new HashSet<>(multiSelectLocalChanges.getLocalRemoveRecords());
            mSelectedRecordsPreview = new ArrayList<>(multiSelectLocalChanges.getBaseSelectedRecordsPreview());
            mSelectedRecordsCountPreview = multiSelectLocalChanges.getBaseSelectedRecordsCountPreview();
        }

        if (!mAddIds.isEmpty() || !mRemoveIds.isEmpty()) {
            isDirty = true;
        }

        showSelectedRecordsPreviewCount();
        showSelectedRecordsPreview();
    }

    /**
     * Always marks the field dirty. If the id is pending addition, it cancels that addition and
     * drops the first Record with that id. For example, addId(record 4) then removeId(4) leaves
     * both id sets without 4. Otherwise the id is queued for removal, and mRemovedRecords is left
     * untouched.
     */
    public void removeId(long recordId) {
        isDirty = true;

        if (mAddIds.contains(recordId)) {
            mAddIds.remove(recordId);

            for (Record mAddedRecord : mAddedRecords) {
                if (mAddedRecord.getId().equals(recordId)) {
                    // The break must follow the removal. Continuing the for-each over a HashSet
                    // after removing from it would throw ConcurrentModificationException.
                    mAddedRecords.remove(mAddedRecord);
                    break;
                }
            }
        } else {
            mRemoveIds.add(recordId);
        }
    }

    /**
     * On a create screen (no record, or id 0), the input is enabled only when canAdd allows it. On
     * an edit screen, it waits on the shared preview request. A reply or an offline failure
     * enables the input, while a permission denial shows the error text.
     */
    private void setupTouchListener() {
        Record record = formDataSource.record;
        boolean isCreateScreen = record == null || record.getId().equals(0L);

        if (isCreateScreen) {
            if (canAdd()) {
                enableTouchListener();
            }
            return;
        }

        // On an edit screen this is null only when initializeSelectedItemsPreview returned early
        // for a missing target view id.
        if(mSelectedRecordsObservable == null){
            showErrorMessage();
            return;
        }

        ((AbstractCrudActivity) getContext()).subscribeTo(mSelectedRecordsObservable, new XVBaseSubscriber<ResponseRecords>() {
            @Override
            public void onGeneralFailure(Throwable throwable) {
                if (throwable instanceof XVPermissionDeniedException
                        || (throwable.getCause() != null && throwable.getCause() instanceof XVPermissionDeniedException)) {
                    showErrorMessage();
                }
            }

            @Override
            public void onOfflineFailure(Throwable throwable) {
                enableTouchListener();
            }

            @Override
            public void onMaintenanceModeFailure(Throwable throwable) {}

            @Override
            public void onXVNext(ResponseRecords response) {
                enableTouchListener();
            }

            @Override
            public void onCompleted() {}
        });
    }

    private void showErrorMessage(){
        mErrorMessage.setVisibility(VISIBLE);
    }

    /**
     * Enables the input and opens the multi-select screen on ACTION_UP, returning true to consume
     * it. Other touch actions return false and pass through.
     */
    private void enableTouchListener(){
        mFormFieldInput.setEnabled(true);
        mFormFieldInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Bundle mainBundle = new Bundle();

                    mainBundle.putBoolean(MULTI_SELECT_IS_READ_ONLY, isReadOnly);
                    mainBundle.putString(MULTI_SELECT_TITLE, getDialogTitle(formElement));

                    mainBundle.putSerializable(MULTISELECT_TARGET_RELATIONSHIP, formElement.getTargetRelationship());
                    mainBundle.putSerializable(MULTISELECT_JOIN_RELATIONSHIP, formElement.getJoinRelationship());
                    mainBundle.putLong(MULTI_SELECT_APP_ID, formDataSource.form.getAppId());

                    mainBundle.putSerializable(MULTI_SELECT_RECORD_FORM_ELEMENT, formElement);
                    // Stored under this literal key. MULTI_SELECT_RECORD_FORM_ELEMENT_ID holds a
                    // different string, so a reader must use this exact literal.
                    mainBundle.putSerializable("form_element_id", formElement.getFormElementId());

                    Record record = formDataSource.record;

                    // On a create screen the base record id is simply absent from the Bundle.
                    if (record != null) {
                        mainBundle.putLong(MULTI_SELECT_BASE_RECORD_ID, record.getId());
                    }

                    if (filter != null) {
                        mainBundle.putSerializable(MULTISELECT_FILTER, filter);
                    }

                    // Passes the field's own add and remove record sets, and the preview as a new
                    // HashSet whose iteration order need not match the preview list.
                    multiSelectActivityInteractor.onMultiSelectActivityLaunch(
                            mainBundle, new MultiSelectLocalChanges(mAddedRecords, mRemovedRecords, new HashSet<>(mSelectedRecordsPreview),
                            mSelectedRecordsCountPreview)
                    );
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Joins the identifiers of the first three preview records with newlines. For example, five
     * records A to E give "A\nB\nC". An empty list sets empty text.
     */
    private void showSelectedRecordsPreview() {
        StringBuilder builder = new StringBuilder();
        int recordsPreviewLimit = 0;

        for (Record record : mSelectedRecordsPreview) {
            recordsPreviewLimit += 1;

            // The counter rises before the check, so the fourth record triggers the break.
            if (recordsPreviewLimit > MAX_PREVIEW_RECORDS) {
                break;
            }

            if (recordsPreviewLimit > 1) {
                builder.append("\n");
            }

            // Falls back to the first RecordData entry's identifier when the record's own
            // identifier is null.
            builder.append(record.getIdentifier() != null ? record.getIdentifier() : record.getRecordData().get(0).identifier);
        }

        mFormFieldInput.setText(builder.toString());
    }

    private void showSelectedRecordsPreviewCount() {
        // The first number is capped at MAX_PREVIEW_RECORDS. A count of 7 formats as "3" and "7",
        // and a count of 2 as "2" and "2".
        mSelectedCountField.setText(String.format(
                getResources().getString(R.string.multi_select_field_count_i_of_n),
                mSelectedRecordsCountPreview > MAX_PREVIEW_RECORDS ? String.valueOf(MAX_PREVIEW_RECORDS) : mSelectedRecordsCountPreview.toString(),
                mSelectedRecordsCountPreview.toString()));
        ViewExtKt.show(mSelectedCountField, true);
    }

    public void setMultiSelectActivityInteractor(MultiSelectActivityInteractor multiSelectActivityInteractor) {
        this.multiSelectActivityInteractor = multiSelectActivityInteractor;
    }

    /**
     * @param filter the filter passed on to the multi-select screen
     */
    @Override
    public void setFilter(FilterGroupRequest filter, boolean onInitialLoad) {
        // A change counts only after the initial load, and only for a non-null filter that is not
        // equals to the stored one. Pending additions are then dropped through removeId, which
        // marks the field dirty, and the preview is reloaded.
        boolean isFilterDirty = !onInitialLoad && filter != null && !filter.equals(this.filter);
        if (isFilterDirty){
            // Iterates over a copy because removeId changes mAddIds. Iterating the live set would
            // throw ConcurrentModificationException.
            Set<Long> oldAddIds = new HashSet<>(getAddIds());
            this.mSelectedRecordsCountPreview  -= oldAddIds.size();
            for (Long id : oldAddIds){
                removeId(id);
            }
            initializeSelectedItemsPreview();
        }
        // Stored in every case, including on initial load and when null, and passed to the
        // multi-select screen on the next tap.
        this.filter = filter;
    }

}
