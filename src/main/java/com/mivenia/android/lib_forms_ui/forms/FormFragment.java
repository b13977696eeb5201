package com.mivenia.android.lib_forms_ui.forms;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_analytics.firebase.FlowAnalyticsEventType;
import com.mivenia.android.lib_analytics.firebase.NegativeConcurrencyAnalytics;
import com.mivenia.android.lib_base_data.api.ApiData;
import com.mivenia.android.lib_base_data.api.ApiManager;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.ext.ContextExtKt;
import com.mivenia.android.lib_base_data.ext.XViewExtKt;
import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.XVBaseSubscriber;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.network.exception.ExceptionUtils;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.network.request.RecordDataFile;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.network.request.RequestUtil;
import com.mivenia.android.lib_base_data.network.response.AllFormsPerTableResponse;
import com.mivenia.android.lib_base_data.network.response.flow.Step;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.offline.WriteSyncHelper;
import com.mivenia.android.lib_base_data.persistence.AccountResourceDaoHelper;
import com.mivenia.android.lib_base_data.persistence.model.Permissions;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;
import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship;
import com.mivenia.android.lib_base_data.persistence.model.form.Form;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.form.child.ParentRelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.form.child.RelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.Projection;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.threading.GenericCallback;
import com.mivenia.android.lib_base_data.threading.GenericCallbackSwallowException;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;
import com.mivenia.android.lib_base_data.util.IOUtils;
import com.mivenia.android.lib_base_data.util.ImageUtils;
import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_data.util.UuidFactoryInterface;
import com.mivenia.android.lib_base_data.util.XviaUuidFactory;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.enums.ViewLoadType;
import com.mivenia.android.lib_base_ui.ext.ActivityExtKt;
import com.mivenia.android.lib_base_ui.interfaces.ActivityNavigator;
import com.mivenia.android.lib_base_ui.interfaces.DeepLinkNavigator;
import com.mivenia.android.lib_base_ui.interfaces.ISearchableActivity;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissions;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptCallback;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.lib_base_ui.share.ShareDialogFragment;
import com.mivenia.android.lib_base_ui.tasks.ConvertURIRotateAndSaveImageToDiskTask;
import com.mivenia.android.lib_base_ui.tasks.RotateAndSaveImageToDiskTask;
import com.mivenia.android.lib_base_ui.tasks.SaveImageToDiskTask;
import com.mivenia.android.lib_base_ui.tasks.SaveInputStreamToDiskTask;
import com.mivenia.android.lib_base_ui.util.NfcWriterUtil;
import com.mivenia.android.lib_base_ui.util.ToastUtilsKt;
import com.mivenia.android.lib_base_ui.util.UIConstantsKt;
import com.mivenia.android.lib_base_ui.util.UploadHelper;
import com.mivenia.android.lib_base_ui.util.UploadHelperCallback;
import com.mivenia.android.lib_base_ui.widgets.ObservableScrollView;
import com.mivenia.android.lib_base_ui.widgets.SearchField;
import com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;
import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_base_ui.widgets.XVProgressDialog;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.R2;
import com.mivenia.android.lib_forms_ui.fields.BaseFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.CheckboxDialogFragment;
import com.mivenia.android.lib_forms_ui.fields.ChildViewContainerLayout;
import com.mivenia.android.lib_forms_ui.fields.FieldLayoutListener;
import com.mivenia.android.lib_forms_ui.fields.ImageFieldBottomSheetDialogFragment;
import com.mivenia.android.lib_forms_ui.fields.audio.XviaAudioRecorderViewInterface;
import com.mivenia.android.lib_forms_ui.fields.relationship.RelationshipFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectActivity;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectDataHolder;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectLocalChanges;
import com.mivenia.android.lib_forms_ui.fragment.FormFragmentInteractor;
import com.mivenia.android.lib_forms_ui.injection.FormsInjector;
import com.mivenia.android.lib_forms_ui.interfaces.DialogFragmentInteractor;
import com.mivenia.android.lib_forms_ui.interfaces.MultiSelectActivityInteractor;
import com.mivenia.android.lib_forms_ui.print.FormPrintActivity;
import com.mivenia.android.lib_forms_ui.signature.ImageAnnotationDialog;
import com.mivenia.android.lib_forms_ui.signature.SignatureCaptureDialog;
import com.mivenia.android.lib_forms_ui.utils.FormConstantsKt;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;

import io.realm.Realm;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.parceler.Parcels;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Implements the callback interfaces of its fields, dialogs, search field, upload helper and
 * location manager; several getters below return this, so each of those collaborators talks to
 * this same fragment instance.
 */
public class FormFragment extends Fragment implements SearchField.SearchFieldCallback,
                                                      SearchField.SearchFieldFormCallback,
                                                      UploadHelperCallback,
                                                      FormFragmentCallback,
                                                      ISearchableActivity,
                                                      FormAdapterInteractor,
                                                      MultiSelectActivityInteractor,
                                                      DialogFragmentInteractor.CheckboxDialogFragmentInteractor,
                                                      DialogFragmentInteractor.ImageFieldBottomSheetDialogFragmentInteractor,
                                                      FieldLayoutListener,
                                                      XviaLocationManager.XviaLocationManagerCallback,
                                                      FormFieldCallback {
    /**
     * Receives configuration changes forwarded from onConfigurationChanged; only one listener is
     * held, and each call to setOnActivityConfigurationChangedListener replaces the previous one.
     */
    public interface ActivityConfigurationChangedListener {
        void onConfigurationChanged(Configuration newConfig);
    }

    private final String TAG = FormFragment.class.getName();
    /**
     * Item ids for the options menu; onCreateOptionsMenu adds items with these ids and
     * onOptionsItemSelected switches on them, so each id must differ from the others and from
     * android.R.id.home.
     */
    private static final int RESET_BUTTON_ID = 100;
    public static final int DELETE_BUTTON_ID = 200;
    private static final int SAVE_BUTTON_ID = 300;
    private static final int SHARE_BUTTON_ID = 400;
    private static final int PRINT_BUTTON_ID = 500;
    private static final int NFC_WRITE_BUTTON_ID = 600;
    private static final int CHOOSE_FORM_BUTTON_ID = 700;

    /**
     * Bundle keys for the pending file path, its timestamp and the current form element;
     * onActivityCreated reads them back after recreation.
     */
    protected static final String STATE_CURRENT_FILEPATH = "CURRENT_FILE_PATH";
    protected static final String STATE_CURRENT_FILEPATH_TIMESTAMP = "CURRENT_FILE_PATH_TIMESTAMP";
    protected static final String CURRENT_FORM_ELEMENT = "CURRENT_FORM_ELEMENT";

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them together
     * with the request codes defined in FormConstantsKt and UIConstantsKt.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    public static final int REQUEST_IMAGE_PICK = 2;
    public static final int REQUEST_FILE_CHOOSER = 3;
    public static final int REQUEST_MULTI_SELECT = 4;
    private static final String NOT_YET_CREATED = "NOT YET CREATED";

    /**
     * The collapsed-container preference is stored as the form revision, PREF_ATTRIBUTE_DELIMITER,
     * then container indexes joined by INDEX_DELIMITER; revision 7 with containers 0 and 3
     * collapsed is stored as "7;0,3".
     */
    public static final String INDEX_DELIMITER = ",";
    private static final String PREF_ATTRIBUTE_DELIMITER = ";";

    /**
     * Injected in onAttach through FormsInjector, so none of these may be used before the fragment
     * is attached; realm is closed in onDestroy.
     */
    @Inject protected TrackViaService trackViaService;
    @Inject protected Realm realm;
    @Inject protected UuidFactoryInterface uuidProvider;
    @Inject protected FirebaseAnalyticsRepository firebaseAnalyticsRepository;
    @Inject protected ChangeLogService changeLogService;
    @Inject protected FlowService flowService;
    @Inject protected RecordSyncUtils recordSyncUtils;
    @Inject protected XVDataService xvDataService;
    /**
     * Cached title of the current flow step; renderTitleForFlow asks the script engine for it only
     * while it is null, and handleSavedInstanceState restores it after recreation.
     */
    @Nullable protected String flowStepName;

    /**
     * Result codes handed back to a parent form:
     * 1 - the record was deleted
     * 0 - the record was updated or added
     * -1 - no action was taken on the record (e.g. canceled out of the form)
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordResult {}
    /**
     * DELETED is written into the "recordResult" extra by onDeleteSuccess and checked when a
     * viewed parent record returns; NO_OP also serves as the "no pending scroll" value of
     * scrollToY.
     */
    public static final int DELETED = 1;
    public static final int UPDATED = 0;
    public static final int NO_OP = -1;

    // Data passed in to this activity
    @InjectExtra("appId") protected Long appId;
    @InjectExtra("tableId") protected Long tableId;
    @InjectExtra("recordId") @Optional protected Long recordId;
    @InjectExtra("formId") @Optional protected Long formId;
    @InjectExtra("viewId") @Optional protected Long viewId;
    @InjectExtra("formRevision") @Optional protected Long formRevision;
    @InjectExtra("recordRevision") @Optional protected Long recordRevision;
    /**
     * Identifies the save transaction; a "_DRAFT" suffix marks the form as a draft (see isDraft),
     * onCreateView creates one when none was passed in, and a successful save replaces it.
     */
    @InjectExtra("clientTransactionUUID") @Optional protected String clientTransactionUuid;
    @InjectExtra("draftRecordId") @Optional protected Long draftRecordId;
    @InjectExtra("FROM_SEARCH") @Optional boolean isFromSearch;

    @InjectExtra("flowId") @Optional protected Long flowId;
    @InjectExtra("flowStepId") @Optional protected Long flowStepId;
    @InjectExtra("flowStartType") @Optional protected FlowAnalyticsEventType flowStartType;

    /**
     * Passed to FormAdapter.createViews when the fields are built, and also stops the post-save
     * jump to the next flow step in onXVNext.
     */
    @InjectExtra("IS_READ_ONLY") @Optional protected boolean isReadOnlyByFlow = false;
    @InjectExtra("FROM_DEEP_LINK") @Optional Boolean isFromDeepLink;
    @InjectExtra("CREATE_PARENT_RECORD") @Optional Boolean isCreatingParentForChild;
    @InjectExtra("VIEW_PARENT_RECORD") @Optional Boolean isViewingParent;

    // Form assigned to the view for editing records
    @InjectExtra("viewEditFormId") @Optional Long updateFormId;
    /**
     * True when the user picked another form from the choose-form list; ViewToRecordFunc then
     * keeps the given form instead of the view's assigned edit form.
     */
    @InjectExtra("fromFormSwitch") @Optional Boolean fromFormSwitch;

    /**
     * Relationship to the parent record when this form was opened from a parent; handed to
     * FormAdapter and SearchField, and cleared on the adapter after a save that does not add a new
     * record.
     */
    @InjectExtra("CHILD_VIEW_PARENT_RELATIONSHIP") @Optional ParentRelationshipInfo parentRelationship;

    /**
     * Search context forwarded by appendSearchArgs only when all five are present; initSearchArgs
     * fills searchFormId from formId when a search view is set.
     */
    @InjectExtra("SEARCH_APPID") @Optional Long searchAppId;
    @InjectExtra("SEARCH_TABLEID") @Optional Long searchTableId;
    @InjectExtra("SEARCH_VIEWID") @Optional Long searchViewId;
    @InjectExtra("SEARCH_FORMID") @Optional Long searchFormId;
    @InjectExtra("SEARCH_VIEW_TITLE") @Optional String searchViewTitle;

    // Use these to hold the scroll position of the forms
    protected int scrollToY = NO_OP;

    /**
     * Navigation held while the unsaved-changes dialog is open; onRecordSaveSuccess passes it to
     * handleDeepLinkIntent once the save completes.
     */
    private Intent deepLinkIntent;
    /**
     * Set when the view can no longer be read after a save; while true the save, reset and delete
     * menu items are not added.
     */
    protected boolean globalReadOnly = false;
    protected Boolean forceRefresh = false;

    protected ProgressDialog mProgressDialog;
    protected AlertDialog dialog;

    protected FormAdapter formAdapter;
    private UploadHelper uploadHelper;
    private SearchField searchField;

    /**
     * Field values keyed by id, unwrapped with Parceler from the activity's "prefillValues" extra
     * and handed to FormAdapter in onCreateView.
     */
    Map<Long,Parcelable> prefillValues;

    //current form element, used for values being returned from other activities
    protected FormElement currentFormElement;

    @BindString(R2.string.turn_on_location)
    String pleaseTurnOnLocation;
    @BindString(R2.string.camera_required)
    String cameraRequiredError;
    @BindString(R2.string.photo_error_load_image)
    String errorLoadingImage;
    @BindString(R2.string.read_external_storage_needed)
    String readExternalStorageRequired;
    @BindString(R2.string.location_required_header)
    String locationPermissionRequiredTitle;
    @BindString(R2.string.location_required_message)
    String locationPermissionRequiredMessage;
    @BindString(R2.string.setttings_menu_title)
    String settingsPageTitle;
    @BindString(R2.string.screen_name)
    String screenName;
    @BindString(R2.string.menu_save_text)
    String menuSaveText;
    @BindString(R2.string.location_permission_denied_explanation)
    String locationPermissionDenied;

    @BindView(R2.id.formScrollView)
    ObservableScrollView formScrollView;
    @BindView(R2.id.formList)
    LinearLayout formListLayout;
    @BindView(R2.id.formProgress)
    ProgressBar formProgressView;
    @BindView(R2.id.form_search_container)
    LinearLayout searchContainer;
    @Nullable private Bundle pendingMultiselectBundle;

    protected FormDataSource formDataSource = new FormDataSource();
    /**
     * Answers that arrive before their field view exists; setValueForField queues them here and
     * applyNewFieldValues sets and clears them at the end of initializeForm.
     */
    protected HashMap<FormElement, Object> valuesToSetAfterFormLoads = new HashMap<>();
    protected Form form;
    protected Record record;
    /**
     * Set together by setCurrentFilePath; handleEditFileRequestResult compares the file's
     * lastModified with this timestamp to decide whether an edit happened.
     */
    protected Long mCurrentFilePathTimeStamp;
    protected String mCurrentFilePath;

    private ListPopupWindow listPopupWindow;
    private FormFragmentInteractor formFragmentInteractor;

    // files that have already been processed by the form
    // on orientation change to preserve the answers
    private HashMap<Long, Object> savedFileFields = new HashMap<>();

    DeepLinkNavigator deepLinkNavigator;
    ActivityNavigator navigator;

    /**
     * A new receiver is created and registered in onStart and unregistered in onStop; onDestroy
     * drops the reference.
     */
    protected BroadcastReceiver writeSyncAdapterBroadcastReceiverFormActivity;

    /**
     * When true, the next successful load skips building the form and routes to the next flow
     * step; onRecordSaveSuccess and handleOfflineFlowSave set it inside a flow.
     */
    private boolean mShouldGetNextStep = false;
    /**
     * Set by saveForm; onRecordSaveSuccess uses it to decide whether recordId is cleared for a
     * fresh record or kept for the saved one.
     */
    protected boolean shouldAddNew = false;
    private ActivityConfigurationChangedListener activityConfigurationChangedListener;

    /**
     * Guard for beginSingleLaunch; compareAndSet lets only the first caller switch it from false
     * to true.
     */
    private final AtomicBoolean launching = new AtomicBoolean(false);
    private final ActivityResultLauncher<Intent> editFileLauncher;

    /**
     * Registering the launcher in the constructor meets the AndroidX rule that result launchers
     * must be registered before the fragment is created; nativeEditFile launches it and results go
     * to handleEditFileRequestResult.
     */
    public FormFragment() {
        editFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                                     result -> handleEditFileRequestResult(result.getResultCode(),
                                                                                           result.getData()));
    }

    /**
     * Returns true only to the caller that flips the flag from false to true; while it is set,
     * each later call logs and returns false.
     */
    private boolean beginSingleLaunch(String whatLaunching) {
        if (launching.compareAndSet(false, true)) {
            Timber.i("Launching picker (%s)", whatLaunching);
            return true;
        }
        Timber.i("Picker already launching (%s); ignoring.", whatLaunching);
        return false;
    }

    /**
     * Values saved before recreation win over the intent extras that Dart injected earlier in
     * onCreate; each key is read only when present, so a missing key keeps the intent value.
     */
    protected void handleSavedInstanceState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        // Loading some saved form content if we're restored from the background
        if (savedInstanceState.containsKey("clientTransactionUUID")) {
            clientTransactionUuid = savedInstanceState.getString("clientTransactionUUID");
        }
        if (savedInstanceState.containsKey("draftRecordId")) {
            draftRecordId = savedInstanceState.getLong("draftRecordId");
        }
        if (savedInstanceState.containsKey("recordId")) {
            recordId = savedInstanceState.getLong("recordId");
        }
        if (savedInstanceState.containsKey("formId")) {
            formId = savedInstanceState.getLong("formId");
        }
        if (savedInstanceState.containsKey("formRevision")) {
            formRevision = savedInstanceState.getLong("formRevision");
        }
        if (savedInstanceState.containsKey("flowId")) {
            flowId = savedInstanceState.getLong("flowId");
        }
        if (savedInstanceState.containsKey("flowStepId")) {
            flowStepId = savedInstanceState.getLong("flowStepId");
        }
        if (savedInstanceState.containsKey("SAVED_FILE_FIELDS")) {
            // The map was written with putSerializable in onSaveInstanceState and is read back as
            // the same HashMap type.
            savedFileFields = (HashMap<Long, Object>)savedInstanceState.getSerializable("SAVED_FILE_FIELDS");
        }
        if (savedInstanceState.containsKey("flowStepName")) {
            this.flowStepName = savedInstanceState.getString("flowStepName");
        }
    }

    /**
     * Without a search view there is nothing to forward; otherwise searchFormId defaults to the
     * current form so appendSearchArgs, which needs all five values, can pass them on.
     */
    private void initSearchArgs() {
        if(searchViewId == null) {
            return;
        }

        if (searchFormId == null) {
            searchFormId = formId;
        }
    }

    /**
     * Loads the form, view and record, then builds the form.
     */
    protected void startApiCalls() {
        // A null path means there is no saved response file to fall back on if the view cannot be
        // read.
        startApiCalls(null);
    }

    /**
     * Has three outcomes: with no viewId the record state is reset and only the form is emitted;
     * for a draft the view is zipped with the record rebuilt from its change log; otherwise
     * ViewToRecordFunc fetches the record once the view arrives.
     */
    private Observable<FormDataSource> getViewAndRecord(
        final Form form
    ) {
        Timber.tag(TAG).i("GetViewAndRecord");

        // The same options object is handed to ViewToRecordFunc, which sets the form and flow ids
        // on it before the record request.
        final RequestOptions options = new RequestOptions();

        // Get the view, then the record from the view (if online)
        Observable<XView> viewObservable;

        if (viewId == null) {
            // Clears recordId and creates a new transaction uuid, so the form opens in create
            // mode.
            resetStateForNewRecord();
            return Observable.just(new FormDataSource(form, null, null));
        } else {
            options.setViewId(viewId);
            Timber.tag(TAG).i("startApiCalls viewId: " + viewId);
            options.setFormId(formId);
            viewObservable = trackViaService.getViewObservable(appId, tableId, viewId);

            if (isDraft()) {
                // a draft is loaded from its change log
                final Record unsavedRecord = xvDataService.getRecordForChangeLog(clientTransactionUuid);
                // zip emits once, when the view arrives, pairing it with the form and the unsaved
                // record in FormDataSource's (form, view, record) order.
                return Observable.zip(Observable.just(form), viewObservable, Observable.just(unsavedRecord), FormDataSource::new);
            } else {
                return viewObservable.flatMap(new ViewToRecordFunc(options, form));
            }
        }
    }

    /**
     * Turns a fetched view into the record load. If the view names an assigned edit form, the user
     * did not switch forms, this is not a flow and the edit form differs from formId, both the
     * form and the record are fetched again for that edit form: with formId 10 and an edit form of
     * 12, formId becomes 12 and form 12 is loaded. Otherwise the form already passed in is kept
     * and the record is fetched with the flow ids.
     */
    private class ViewToRecordFunc implements Func1<XView, Observable<FormDataSource>> {
        private final RequestOptions localOptions;
        private final Form localForm;

        public ViewToRecordFunc(RequestOptions localOptions, Form localForm) {
            this.localOptions = localOptions;
            this.localForm = localForm;
        }

        @Override
        public Observable<FormDataSource> call(XView xView) {
            if (xView != null) {
                // Check the assigned view edit form of the view being fetched for updating a record.
                if ((xView.getAssignedForms() != null) && (xView.getAssignedForms().getAssignedViewEditFormId() != null)) {
                    // When the user switched forms explicitly, keep the form that was provided to us.
                    if (!Boolean.TRUE.equals(fromFormSwitch)) {
                        // If the view edit form is not the one that we were given, fetch the record
                        // again with the view edit form.
                        updateFormId = xView.getAssignedForms().getAssignedViewEditFormId();

                        if ((!isFlow()) && (!updateFormId.equals(formId))) {
                            formId = updateFormId;
                            localOptions.setFormId(formId);
                            Observable<Record> recordObservable = xvDataService.getRecordObservable(appId, tableId, recordId, localOptions);
                            return Observable.zip(xvDataService.getFormObservable(appId, tableId, formId, null, null), Observable.just(xView),
                                                  recordObservable, FormDataSource::new);
                        }
                    }
                }
            }

            // The flow ids are set only on this path; the edit-form switch above returns before
            // reaching it.
            localOptions.setFlowId(flowId);
            localOptions.setFlowStepId(flowStepId);
            final Observable<Record> recordObservable;
            recordObservable = xvDataService
                .getRecordObservable(appId, tableId, recordId, localOptions);

            return Observable.zip(Observable.just(localForm), Observable.just(xView),
                                  recordObservable, FormDataSource::new);
        }
    }

    /**
     * Create mode with no record: the form is emitted with no view and no record.
     */
    protected Observable<FormDataSource> getObservablesForDefaultMode(
        Form form
    ) {
        return Observable.just(new FormDataSource(form, null, null));
    }

    /**
     * For an existing record without a usable viewId, the table's views are fetched and the one
     * marked default is picked, else the first one; getViewAndRecord then loads the view and the
     * record.
     */
    protected Observable<FormDataSource> getObservablesForUpdateMode(
        final Form form
    ) {
        if (viewId == null || viewId == 0) {
            // If the viewId is null and the recordId isn't then lets find the default view for this
            // table to use with the current recordId.
            Observable<List<XView>> tableViewsObservable = xvDataService.getViewsObservable(appId, tableId);
            return tableViewsObservable.flatMap(xViews -> {
                // With no list of views the form falls back to creating a new record.
                if (xViews == null) {
                    Timber.tag(TAG).e("In startApiCalls the tableViews response is null");
                    resetStateForNewRecord();
                    return Observable.just(new FormDataSource(form, null, null));
                }

                for (int i = 0; i < xViews.size(); i++) {
                    XView xView = xViews.get(i);
                    if (xView.isDefault()) {
                        viewId = xView.getId();
                        break;
                    }
                }

                // Without a default view, fall back to the first one.
                if ((viewId == null || viewId == 0) && (xViews.size() > 0)) {
                    viewId = xViews.get(0).getId();
                }

                return getViewAndRecord(form);
            });
        } else {
            return getViewAndRecord(form);
        }
    }

    /**
     * Unlike the draft branch of getViewAndRecord, no view is loaded here; only the form and the
     * record rebuilt from the change log for clientTransactionUuid are emitted.
     */
    protected Observable<FormDataSource> getObservablesForDraftMode(Form form) {
        // a draft is loaded from its change log
        final Record unsavedRecord = xvDataService.getRecordForChangeLog(clientTransactionUuid);
        return Observable.zip(Observable.just(form), Observable.just((XView) null), Observable.just(unsavedRecord), FormDataSource::new);
    }

    /**
     * With no formId, the view's assigned edit form has to be found first, so loading starts from
     * the view; the file path is used only by the permission-denied handler.
     */
    protected void startApiCalls(final @Nullable String responseJsonFilePath) {
        if (formId == null) {
            startRecordSelectedFromViewEditForm();
        } else {
            startStandardApiCalls(responseJsonFilePath);
        }
    }

    /**
     * Uses the enqueue callback API; a fetched view goes to onDeeplinkViewFetched, an offline
     * failure to the interactor, and any other failure shows the load error.
     */
    private void startRecordSelectedFromViewEditForm() {
        trackViaService
            .getView(appId, tableId, viewId)
            .enqueue(new XVNetworkCallbackTreatAllErrorsTheSame<XView>() {
                @Override
                public void onSuccess(XView data, HttpRequestInfo requestInfo) {
                    onDeeplinkViewFetched(data);
                }

                @Override
                public void onGeneralFailure(HttpRequestInfo requestInfo, Throwable throwable) {
                    alertUserUnableToLoadForm();
                }

                @Override
                public void onOfflineFailure(HttpRequestInfo requestInfo, Throwable throwable) {
                    formFragmentInteractor.handleNotAvailableOffline();
                }
            });
    }

    /**
     * Continues only when the view has both create and view-edit forms assigned, and the edit form
     * is the default form or is unique; otherwise it reports a permission problem or a load
     * failure.
     */
    private void onDeeplinkViewFetched(XView xView) {
        if (!XViewExtKt.getHasCreateAndViewEditAssignedForms(xView)) {
            alertUserInsufficientPermission();
        } else if (XViewExtKt.isAssignedEditFormDefaultForm(xView) || XViewExtKt.isEditFormUnique(xView)) {
            // load the view edit form assigned to the view
            formId = xView.getAssignedForms().getAssignedViewEditFormId();
            startStandardApiCalls(null);
        } else {
            alertUserUnableToLoadForm();
        }
    }

    /**
     * Relies on formAdapter, which onCreateView creates before any load starts.
     */
    private void alertUserInsufficientPermission() {
        formAdapter.showReportErrorDialog(
            getString(R.string.general_error_title),
            getString(R.string.error_form_permission_access)
        );
        formFragmentInteractor.setActionBarTitle(getString(R.string.insufficient_permissions));
    }

    private void alertUserUnableToLoadForm() {
        showSnackSevereError(getString(R.string.error_load_form_failed));
        formFragmentInteractor.setActionBarTitle(getString(R.string.error_load_form_failed));
    }

    /**
     * The subscription goes through the interactor, which holds it in its composite subscription;
     * onXVNext unsubscribes after the first FormDataSource, since one result per load is expected.
     */
    private void startStandardApiCalls(final @Nullable String responseJsonFilePath) {
        Observable<FormDataSource> dataSourceObservable = getDataSourceObservable();
        formFragmentInteractor.subscribeTo(dataSourceObservable, new XVBaseSubscriber<FormDataSource>() {
            @Override
            public void onStart() {
                formFragmentInteractor.showProgress("");
            }

            @Override
            public void onXVNext(FormDataSource data) {
                // Fired before any branch, so a load that goes straight to the next flow step
                // still counts as a successful flow start.
                fireFlowStartSuccessAnalytic();
                unsubscribe();

                formDataSource = data;

                // If we need to get next step and haven't been in the form then we
                // should get the next step in the flow and route there
                if (mShouldGetNextStep && !isReadOnlyByFlow) {
                    handleNextStepInFlowPostSave();
                    return;
                }

                // This is the most convenient time to set these ids, as we really only want
                // to set these when we've successfully retrieved all data from the API.
                data.setFieldIdsOnData();
                requireActivity().invalidateOptionsMenu();

                initializeForm();
            }

            @Override
            public void onCompleted() {
                unsubscribe();
                if (formFragmentInteractor.getCompositeSubscription() != null) {
                    formFragmentInteractor.getCompositeSubscription().remove(this);
                }
            }

            @Override
            public void onGeneralFailure(Throwable e) {
                fireFlowStartErrorAnalytic();
                Timber.tag(TAG).e(e + "Error loading from the API in FormActivity: " + e.getMessage());
                e.printStackTrace();
                Timber.tag(TAG).i("save form on general failure - so dismiss");
                dismissProgress();
                alertUserUnableToLoadForm();
                unsubscribe();
            }

            @Override
            public void onMaintenanceModeFailure(Throwable e) {
                onGeneralFailure(e);
            }

            @Override
            public void onOfflineFailure(Throwable e) {
                formFragmentInteractor.handleNotAvailableOffline();
                unsubscribe();
            }

            // When the view becomes unreadable after a save, the form keeps showing the record
            // parsed from the save response file, made read-only; without unsaved changes it only
            // shows the permission error.
            @Override
            public void onPermissionDeniedFailure(Throwable e) {
                fireFlowStartErrorAnalytic();
                dismissProgress();

                // are there fields that are dirty? - unsaved changes made it in
                if (formAdapter.hasUnsavedChanges()) {
                    formDataSource.record = serializeResponseJson(responseJsonFilePath);
                    showSnackNonSevereError(getString(R.string.error_view_permission_access_after_form_save));

                    // if the form is loaded as a result of changes made to the form, then make all fields read only
                    formAdapter.makeAllFieldsReadOnly();
                    setGlobalReadOnly(true);
                    requireActivity().invalidateOptionsMenu();
                    if (mShouldGetNextStep) {
                        handleNextStepInFlowPostSave();
                    }
                } else {
                    formAdapter.showReportErrorDialog(
                        getString(R.string.general_error_title),
                        getString(R.string.error_form_permission_access)
                    );
                }
                formFragmentInteractor.setActionBarTitle(getString(R.string.insufficient_permissions));
                unsubscribe();
            }
        });
    }

    /**
     * The mode is checked in a fixed order: a non-zero recordId means update mode even when the
     * uuid marks a draft, so the draft branch here runs only for drafts without a recordId.
     */
    protected Observable<FormDataSource> getDataSourceObservable() {

        return xvDataService.getFormObservable(appId, tableId, formId, flowId, flowStepId)
            .flatMap(formLocal -> {
                Timber.tag(TAG).i("startApiCalls we are in update mode: " + isUpdateMode());
                if (isUpdateMode()) {
                    return getObservablesForUpdateMode(formLocal);
                } else if (isDraft()) {
                    return getObservablesForDraftMode(formLocal);
                } else {
                    return getObservablesForDefaultMode(formLocal);
                }
            });
    }

    /**
     * Parses the saved response with the app's Gson instance; a null path or an IOException falls
     * back to the record already held, and the reader is closed quietly in every case.
     */
    private Record serializeResponseJson(@Nullable String responseJsonFilePath) {
        if (responseJsonFilePath == null) {
            return formDataSource.record;
        }

        FileReader reader = null;
        try {
            File responseFile = new File(responseJsonFilePath);
            reader = new FileReader(responseFile);
            return BaseDataInjector.getInstance().getAppComponent().getGson().fromJson(reader, Record.class);
        } catch (IOException e) {
            // File could not be read
        } finally {
            IOUtils.closeQuietly(reader);
        }
        return formDataSource.record;
    }

    /**
     * Delete needs a loaded form with a delete action, an existing record, no read-only state and
     * no flow.
     */
    private boolean shouldAddDeleteMenuOption() {
        return form != null && isUpdateMode() && form.hasDeleteAction() && !globalReadOnly && !isFlow();
    }

    private void addDeleteMenuOption(Menu menu) {
        MenuItem deleteMenuItem = menu.add(Menu.NONE, DELETE_BUTTON_ID, 0, "Delete");
        deleteMenuItem.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.trash));
        deleteMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    /**
     * Fires the start event once per flow entry: after firing, flowStartType becomes NONE, so
     * reloads after saves do not fire it again.
     */
    private void fireFlowStartSuccessAnalytic() {
        if (isFlow()) {
            FlowAnalyticsEventType successAnalyticsType = flowStartType;
            if (successAnalyticsType == FlowAnalyticsEventType.NONE || successAnalyticsType == null) {
                // do nothing
            } else {
                firebaseAnalyticsRepository.onEvent(successAnalyticsType);
                // set the type to none so we don't keep firing the analytics
                flowStartType = FlowAnalyticsEventType.NONE;
            }
        }
    }

    /**
     * Unlike the success event, this fires on each failed load inside a flow.
     */
    @Override
    public void fireFlowStartErrorAnalytic() {
        if (isFlow()) {
            firebaseAnalyticsRepository.onEvent(FlowAnalyticsEventType.FLOW_ENTER_ERROR);
        }
    }

    /**
     * While loading, the list is centred so the progress bar sits mid-screen; afterwards fields
     * stack from the top.
     */
    private void toggleLoading(boolean show) {
        formProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        formListLayout.setGravity(show ? Gravity.CENTER : Gravity.TOP);
    }

    /**
     * Before the first load the adapter has no data source, so there is no script engine state to
     * rebuild.
     */
    private void resetScriptEngineOnFormChange() {
        if (formAdapter.getFormDataSource() != null) {
            formAdapter.initScriptEngine();
        }
    }

    /**
     * Both spellings belong to the implemented interfaces and return the same adapter answer.
     */
    @Override
    public boolean hasUnsavedChanged() {
        return formAdapter.hasUnsavedChanges();
    }

    @Override
    public boolean hasUnsavedChanges() {
        return formAdapter.hasUnsavedChanges();
    }

    @Override
    public boolean isGlobalReadOnly() {
        return globalReadOnly;
    }

    @Override
    public FragmentActivity getContextAsFragmentActivity() {
        return requireActivity();
    }

    /**
     * If the field view already exists the answer is applied now; otherwise it is queued, and a
     * later value for the same element replaces the earlier one because the map is keyed by
     * element.
     */
    @Override
    public void setValueForField(FormElement formElement, Object value) {
        if(formAdapter.getFieldByElement(formElement) != null) {
            setAnswerFromActivityResult(formElement, value);
        } else {
            valuesToSetAfterFormLoads.put(formElement, value);
        }
    }

    /**
     * Files go through setFileAndDirty and other values through setAnswer; the queue is emptied
     * afterwards so each value is applied once.
     */
    protected void applyNewFieldValues() {
        Iterator<FormElement> iter = valuesToSetAfterFormLoads.keySet().iterator();
        while(iter.hasNext()) {
            FormElement formElement = iter.next();
            Object value = valuesToSetAfterFormLoads.get(formElement);
            setAnswerFromActivityResult(formElement, value);
        }
        valuesToSetAfterFormLoads.clear();
    }

    /**
     * All five search arguments are added together or not at all, and never while offline.
     */
    @Override
    public void appendSearchArgs(Bundle args) {
        if (!getIsOffline() && searchAppId != null && searchTableId != null && searchViewId != null && searchFormId != null && searchViewTitle != null) {
            args.putLong("SEARCH_APPID", searchAppId);
            args.putLong("SEARCH_TABLEID", searchTableId);
            args.putLong("SEARCH_VIEWID", searchViewId);
            args.putLong("SEARCH_FORMID", searchFormId);
            args.putString("SEARCH_VIEW_TITLE", searchViewTitle);
        }
    }

    /**
     * Injection happens first so the injected services exist before onCreate; a navigator set
     * earlier through setNavigator is kept.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FormsInjector.Companion.getInstance().getAppComponent().inject(this);

        if (navigator == null && getActivity() instanceof ActivityNavigator) {
            navigator = (ActivityNavigator) getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dart reads the extras from the host activity's intent, not from fragment arguments;
        // handleSavedInstanceState runs after it so saved values take precedence.
        Dart.inject(this, getActivity());
        prefillValues = Parcels.unwrap(getActivity().getIntent().getParcelableExtra("prefillValues"));
        handleSavedInstanceState(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The order matters: views are bound, the adapter is created, the upload helper gets that
        // adapter, and only then is the load started, because load callbacks use both.
        View rootView = inflater.inflate(R.layout.fragment_form, container, false);
        ButterKnife.bind(this, rootView);

        formAdapter = createFormAdapter();

        uploadHelper = new UploadHelper(getActivity(), this, formAdapter);
        if (parentRelationship != null) {
            formAdapter.setParentRelationship(parentRelationship);
        }
        if (prefillValues != null) {
            formAdapter.setPrefillValues(prefillValues);
        }

        // Lets the scroll view take focus ahead of its fields when the form is shown.
        formScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        formScrollView.setFocusable(true);
        formScrollView.setFocusableInTouchMode(true);

        // A uuid restored from saved state or passed as an extra is kept; otherwise one is created
        // from recordId.
        if (clientTransactionUuid == null) {
            clientTransactionUuid = createClientTransactionUuid();
        }

        // Pass along any search args
        initSearchArgs();

        // When the resource is unavailable offline, no load is started and the interactor shows
        // its offline state.
        if (formFragmentInteractor.getDontLoadResourceImOfflineAndNotAvailable()) {
            // There won't be anything for us to do here
            formFragmentInteractor.handleNotAvailableOffline();
        } else {
            startApiCalls();
        }

        return rootView;
    }

    /**
     * An existing record, positive or negative, gets a uuid derived from its id; a new record gets
     * a fresh one.
     */
    protected String createClientTransactionUuid()  {
        if (recordId != null && recordId != 0) {
            return uuidProvider.getUuidString(recordId);
        }
        return uuidProvider.getUuidString();
    }

    /**
     * The scroll position and file answers saved here are read back by onActivityCreated and
     * handleSavedInstanceState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        FormInstanceStateSaver.saveFormState(this, outState);
        outState.putInt("SCROLL STATE Y", formScrollView.getScrollY());

        if (savedFileFields != null) {
            outState.putSerializable("SAVED_FILE_FIELDS", savedFileFields);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Used when this form was opened to view a parent record: the parent's id and identifier go
     * back to the child under "CHILD_VIEW_PARENT_RELATIONSHIP" with RESULT_OK, and the activity
     * finishes.
     */
    protected void handlePassBackParentInfo(Long parentRecordId, String parentIdentifier) {
        final Intent returnIntent = new Intent();
        ParentRelationshipInfo passBackInfo = new ParentRelationshipInfo(null, parentRecordId, parentIdentifier, formId, tableId);
        returnIntent.putExtra("CHILD_VIEW_PARENT_RELATIONSHIP", passBackInfo);
        requireActivity().setResult(Activity.RESULT_OK, returnIntent);
        requireActivity().finish();
    }

    /**
     * Releases the popup, dialogs, temporary files and upload registration, and closes the
     * injected Realm last, since cleanupDrafts needs Realm and must not run after this.
     */
    @Override
    public void onDestroy() {
        if (listPopupWindow != null && listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
        }
        dismissProgressDialog();

        if (formAdapter != null) {
            formAdapter.deleteTempFiles();
            formAdapter.deInitAdapter();
        }

        if (uploadHelper != null) {
            uploadHelper.unregisterActivity();
        }
        formAdapter = null;

        writeSyncAdapterBroadcastReceiverFormActivity = null;

        realm.close();

        super.onDestroy();
    }

    /**
     * The adapter and upload helper are recreated if they were dropped, and the upload helper is
     * registered again on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (formAdapter == null) {
            formAdapter = createFormAdapter();
        }

        if (uploadHelper == null) {
            uploadHelper = new UploadHelper(getActivity(), this, formAdapter);
        }
        uploadHelper.registerActivity();

        formAdapter.onResume();
        if (searchField != null) {
            searchField.onResume();
        }
        initSearchField();
        checkForInterAppApiData();

        // A multi-select result is applied only once the field widgets exist; otherwise it stays
        // pending until onFormLoaded.
        if(pendingMultiselectBundle != null) {
            if(formAdapter.formElementIdToWidgetHasValues()) {
                onMultiSelectActivityDismiss(pendingMultiselectBundle);
                pendingMultiselectBundle = null;
            }
        }
    }

    /**
     * Each adapter gets a new location manager, savedFileFields so file answers survive
     * recreation, and the flow flag.
     */
    @NonNull
    protected FormAdapter createFormAdapter() {
        return new FormAdapter(this,
                               ActivityExtKt.getGetLayoutInflater(requireActivity()),
                               new XviaLocationManager(this),
                               savedFileFields,
                               isFlow());
    }

    /**
     * Only online, with a search view and outside a flow; the container is cleared first, so
     * repeated resumes do not stack several search views.
     */
    private void initSearchField() {
        if(getIsOffline()) {
            return;
        }

        if((searchViewId != null) && (!this.isFlow())) {
            searchField = new SearchField(this,
                                          navigator,
                                          "searchHistory",
                                          xvDataService,
                                          parentRelationship,
                                          searchAppId,
                                          searchTableId,
                                          searchViewId,
                                          searchFormId,
                                          SessionCoordinatorManager.instance.getAccountCoordinator().getAccountId(),
                                          isFromSearch);
            searchField.setSearchViewTitle(searchViewTitle, isFlow());
            searchContainer.removeAllViews();
            searchContainer.addView(searchField.getSearchView());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissProgressDialog();
        formAdapter.onPause();
        if (searchField != null) {
            searchField.onPause();
        }
    }

    /**
     * Registered in onStart and unregistered in onStop, so sync broadcasts are received only while
     * the fragment is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        initWriteSyncBroadcastReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.writeSyncAdapterBroadcastReceiverFormActivity);
    }

    /**
     * A flow may hide and show this fragment; showing it again restores the step title.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isFlow()) {
            renderTitleForFlow();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (activityConfigurationChangedListener != null) {
            activityConfigurationChangedListener.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Restores the scroll target and the pending external-action state. When the timestamp key is
     * absent getLong yields 0.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(savedInstanceState != null) {
            if (savedInstanceState.containsKey("SCROLL STATE Y")) {
                scrollToY = savedInstanceState.getInt("SCROLL STATE Y");
            }
            try {
                // A value of another type leaves currentFormElement null instead of stopping the
                // restore.
                currentFormElement = (FormElement) savedInstanceState.getSerializable(CURRENT_FORM_ELEMENT);
            } catch (ClassCastException e) {
                Timber.tag(TAG).e(e, "Failed to restore current form element from saved instance state");
                Timber.tag(TAG).i("restore instance state failed");
                currentFormElement = null;
            }
            mCurrentFilePath = savedInstanceState.getString(STATE_CURRENT_FILEPATH);
            mCurrentFilePathTimeStamp = savedInstanceState.getLong(STATE_CURRENT_FILEPATH_TIMESTAMP);
        }
    }

    /**
     * post runs the scroll after the next layout pass, and resetting to NO_OP makes the restored
     * position apply only once.
     */
    @Override
    public void onUpdateFormRulesStateFinished() {
        if (scrollToY != NO_OP) {
            // Use this post method instead of the normal scrollTo because the layout may not yet
            // have been determined.
            formScrollView.post(() -> {
                formScrollView.scrollTo(0, scrollToY);
                scrollToY = NO_OP;
            });
        }
    }

    /**
     * Warns only when both GPS and network location are off and hasData is true.
     */
    @Override
    public void onConnected(boolean hasData) {
        LocationManager lm = ActivityExtKt.getGetLocationManager(requireActivity());
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if(!gps_enabled && !network_enabled && hasData) {
            ToastUtilsKt.showLongToast(getContext(), pleaseTurnOnLocation);
        }
    }

    @Override
    public void onConnectionSuspended() {
        showSnackSevereError("Can't access location api");
    }

    @Override
    public void onConnectionFailed() {
        showSnackSevereError("Failed to access location api");
    }

    /**
     * The explanation dialog's OK button finishes the activity, and its other button opens the app
     * settings.
     */
    @Override
    public void onRequestLocationPermissionDenied(boolean showExplanation) {
        if (showExplanation) {
            XVAlertDialog.Builder
                .create(requireContext())
                    .setTitle(locationPermissionRequiredTitle)
                    .setMessage(locationPermissionRequiredMessage)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> requireActivity().finish())
                    .setNegativeButton(settingsPageTitle,
                        (dialog, which) -> BaseUIApplication.launchTrackviaAppSettings(requireContext()))
                    .show();
        } else {
            showSnackNonSevereError(locationPermissionDenied);
        }
    }

    /**
     * The camera wrote into mCurrentFilePath; the image is rotated and saved under the table and
     * field ids, then uploaded into currentFormElement. Nothing happens when either value is
     * missing.
     */
    public void onImageCapture() {
        if (mCurrentFilePath != null && currentFormElement != null) {
            showIndeterminate("Saving image to disk");
            new RotateAndSaveImageToDiskTask(requireContext(),
                                             mCurrentFilePath,
                                             tableId,
                                             currentFormElement.getId()) {
                @Override
                protected void onSuccess(File imageFile) {
                    dismissProgressDialog();
                    handleStartOfFileUpload(imageFile);
                }

                @Override
                protected void onException(Throwable e) {
                    dismissProgressDialog();
                    handleSaveImageToDiskTaskException(e);
                }
            }.start();
        }
    }

    /**
     * First revokes the URI permissions granted on the capture file, then reads the picked image's
     * orientation from the media store; rotation stays -1 when the cursor has no row.
     */
    public void onImagePick(int resultCode, Intent data) {
        if (mCurrentFilePath != null) {
            Uri revokeUri =
                FileProvider.getUriForFile(requireContext(), UIConstantsKt.FILE_PROVIDER_KEY, new File(mCurrentFilePath));
            requireActivity().revokeUriPermission(revokeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        if (resultCode == Activity.RESULT_OK && data.getDataString() != null) {
            //uri should be a path to the gallery image file
            Uri uri = Uri.parse(data.getDataString());
            //need to rotate the image in our viewer to match orientation in gallery
            String[] projection = { MediaStore.Images.ImageColumns.ORIENTATION };
            Cursor cursor = requireActivity().getContentResolver().query(uri, projection, null, null, null);

            int rotation = -1;
            if (cursor != null && cursor.moveToFirst()) {
                rotation = cursor.getInt(cursor.getColumnIndex(projection[0]));
            }
            if (cursor != null) {
                cursor.close();
            }
            showIndeterminate("Saving image to disk");
            new ConvertURIRotateAndSaveImageToDiskTask(uri, getContext(), rotation) {
                @Override
                protected void onSuccess(File imageFile) {
                    dismissProgressDialog();
                    handleStartOfFileUpload(imageFile);
                }

                @Override
                protected void onException(Throwable e) {
                    dismissProgressDialog();
                    handleSaveImageToDiskTaskException(e);
                }
            }.start();

        } else if (resultCode == Activity.RESULT_OK) {
            showSnackSevereError(getString(R.string.error_copying_file));
        }
    }

    /**
     * The upload takes the field before it is cleared, so the next external result cannot land on
     * this field.
     */
    protected void handleStartOfFileUpload(File file) {
        uploadHelper.handleStartOfFileUpload(file, currentFormElement, true, appId, tableId);
        currentFormElement = null;
    }

    /**
     * A full disk gets its own message; the field's answer and spinner are then reset so the
     * failed image does not remain as an answer.
     */
    private void handleSaveImageToDiskTaskException(Throwable e) {
        if (ExceptionUtils.isNoSpace(e)) {
            showSnackSevereError(getString(R.string.error_save_image) + getString(R.string.error_no_disk_space));
            Timber.tag(TAG).i("There was a problem saving the image to disk: low disk space");
        } else {
            showSnackSevereError(getString(R.string.error_save_image) + e.getMessage());
            Timber.tag(TAG).i("There was a problem saving the image to disk: " + e.getMessage());
        }
        Timber.tag(TAG).e("Setting answer to null for " + currentFormElement.getName());
        if (formAdapter != null) {
            formAdapter.setAnswer(currentFormElement, null);
            formAdapter.showFieldSpinner(currentFormElement, false);
        }
        currentFormElement = null;
    }

    /**
     * Rebuilds only when the adapter has elements; null views from createViews are skipped.
     */
    private void buildForm() {
        if (formAdapter.getCount() > 0) {
            formListLayout.removeAllViews();
            for (View fieldView : formAdapter.createViews(isReadOnlyByFlow)) {
                if (fieldView != null) {
                    formListLayout.addView(fieldView);
                }
            }
        }
    }

    /**
     * Runs after each successful load; most steps depend on the ones before them.
     */
    protected void initializeForm() {
        toggleLoading(false);
        // Show and hide animations are turned off while fields are added.
        BaseFieldLayout.setShouldAnimateShowHide(false);

        // Any previous adapter state is released and a new location manager is attached before the
        // new data source is set.
        formAdapter.deInitAdapter();
        formAdapter.reinitLocationManger(new XviaLocationManager(this));

        formAdapter.setFormDataSource(formDataSource);
        formAdapter.setFormScrollView(formScrollView);
        formAdapter.setFormListLayout(formListLayout);

        // Now that the permissions have been set determine if we need to create a new form or not
        if (isCreateMode() && !formAdapter.canCreate()) {
            alertUserInsufficientPermission();
            dismissProgress();
            return;
        }

        // An offline record that only holds a cached parent identifier cannot be edited here.
        if (getIsOffline() && isCachedParentIdentifierRecord()) {
            formFragmentInteractor.handleNotAvailableOffline();
            return;
        }

        // -1 marks the first load, when no form was held yet.
        Long previousFormId = (form != null) ? form.getId() : -1L;
        form = formDataSource.form;
        record = formDataSource.record;

        // A record opened with a known form revision that differs from the loaded one, on the same
        // form, is stale: opened at revision 4 against revision 5, the dialog finishes with
        // RESULT_CANCELED and deletes drafts. A switch to another form id skips the check.
        if (form.getRevision() != null) {
            if (record != null) {
                // If we got a new form revision number, we should maybe invalidate this record's current temp data
                // Only do this if we started the form for a pre-existing record
                if ((formRevision != null) && (!formRevision.equals(form.getRevision()))
                    && ((previousFormId == -1) || (previousFormId.equals(form.getId())))) {
                    dialog = new AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.stale_form_title))
                            .setMessage(getString(R.string.stale_form_msg))
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requireActivity().setResult(Activity.RESULT_CANCELED);
                                    cleanupDrafts();
                                    requireActivity().finish();
                                }
                            })
                            .show();
                    return;
                }

            }

            // The revision must be stored before loadCollapsedContainersPref, which compares the
            // saved revision with it.
            formRevision = form.getRevision();
            loadCollapsedContainersPref();
        }

        if ((record != null) && (record.getRevision() != null)) {
            recordRevision = record.getRevision();
        }

        // Keeps the view actually used, which may be the default view found in update mode.
        if (formDataSource.view != null) {
            viewId = formDataSource.view.getId();
        }

        // append the tableId and appId to the form and the record
        form.setAppId(appId);
        form.setTableId(tableId);

        if (record != null) {
            record.setFormId(formId);
            record.setViewId(viewId);
            record.setTableId(tableId);
            record.setAppId(appId);
        }

        // Wait until we have a form to check if it requires location data
        if (form.requiresLocationData()) {
            if (!formAdapter.isGoogleApiClientConnected()) {
                formAdapter.connectGoogleApiClient();
            }
        }

        // The script engine is started after the fields exist, and the flow title uses that
        // engine.
        buildForm();

        formAdapter.initScriptEngine();
        if (isFlow()) {
            renderTitleForFlow();
        } else {
            renderTitleAndSubtitle();
        }

        requireActivity().invalidateOptionsMenu();

        forceRefresh = false;

        // now that the form has been built and populated with data
        // update the cached files of unsynced records
        if (isCachedRecord() || isDraft()) {
            updateFilesForUnsyncedRecords();
        }

        if(getView() != null) {
            XVButton savedAndNew = (XVButton) getView().findViewById(R.id.form_submit_save_new);
            // Save-and-new is hidden when records cannot be created.
            if (!formAdapter.canCreate() && (savedAndNew != null)) {
                savedAndNew.setVisibility(View.GONE);
            }
        }

        // Queued field values and inter-app data need rendered fields, so they come last, before
        // the progress is dismissed.
        applyNewFieldValues();
        checkForInterAppApiData();

        dismissProgress();
    }

    /**
     * For appId 3 and formId 10 the key is "form/3/10/COLLAPSED_CONTAINERS".
     */
    @NonNull
    private String getCollapsedContainersSharedPrefsKey() {
        String prefix = "form/" + appId + "/" + formId + "/";
        return prefix + "COLLAPSED_CONTAINERS";
    }

    /**
     * With revision 5, "5;0,2" collapses containers 0 and 2, and "5" alone collapses none; a value
     * saved for another revision, such as "4;1", is deleted. The adapter always receives a list,
     * empty when nothing applies.
     */
    private void loadCollapsedContainersPref() {
        SharedPreferences preferences = UserSettingsManager.getSharedPreferences(getActivity().getApplicationContext());
        String prefsKey = getCollapsedContainersSharedPrefsKey();
        String savedValue = preferences.getString(prefsKey, null);
        ArrayList<Integer> indexesToCollapse = new ArrayList<>();
        if (savedValue != null && !savedValue.isEmpty()) {
            // stored as "<formRevision>;<index>,<index>,..."
            String[] attributes = savedValue.split(PREF_ATTRIBUTE_DELIMITER);
            if (Long.valueOf(attributes[0]).longValue() == formRevision.longValue()) {
                if (attributes.length > 1) {
                    String[] indexes = attributes[1].split(INDEX_DELIMITER);
                    for (String index : indexes) {
                        indexesToCollapse.add(Integer.valueOf(index));
                    }
                }
            } else {
                // saved for another form revision
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove(prefsKey);
                editor.apply();
            }
        }
        formAdapter.setIndexOfContainersToCollapse(indexesToCollapse);
    }

    /**
     * Joins the adapter's collapsed indexes and prefixes the form revision: indexes 1 and 4 at
     * revision 6 give "6;1,4", and none gives "6;", which loads back as no indexes because split
     * drops the trailing empty part.
     */
    @Override
    public void saveCollapsedContainersPref(long containerId, boolean isCollapsed) {
        List<Integer> indexOfCollapsedContainers = formAdapter.getIndexOfCollapsedContainers(containerId, isCollapsed);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < indexOfCollapsedContainers.size(); i++) {
            if (i > 0) {
                builder.append(INDEX_DELIMITER);
            }
            builder.append(indexOfCollapsedContainers.get(i));
        }
        SharedPreferences.Editor editor = UserSettingsManager.getSharedPreferences(requireActivity()
            .getApplicationContext()).edit();
        String prefValue = formRevision + PREF_ATTRIBUTE_DELIMITER + builder.toString();
        editor.putString(getCollapsedContainersSharedPrefsKey(), prefValue);
        editor.apply();
    }

    /**
     * A record created offline (negative id) without an identifier gets an offline identifier
     * before it is handed to the script engine; when the engine has the data, the next step is
     * requested.
     */
    private void handleNextStepInFlowPostSave() {
        if(formDataSource.record != null && formDataSource.record.getIdentifierData() == null && formDataSource.record.getId() < 0) {
            //put identifier on the record
            RecordData rd = formDataSource.record.makeOfflineIdentifierRecordData();
            formDataSource.record.addData(rd);
        }
        WebViewScriptEngine engine = formAdapter.getScriptEngine();
        engine.setRecordData(formDataSource.record, new WebViewScriptCallback<Object>(getActivity()) {
            @Override
            public void onScriptRun(Object data) {
                getNextStepForFlow(recordId);
            }
        });
    }

    /**
     * Two script calls run in order: the form data is set, then the next step is asked for. A step
     * with an error re-enables saving, a missing step warns, and a valid step deletes drafts and
     * routes to it.
     */
    @Override
    public void getNextStepForFlow(Long newRecordId) {
        if (formAdapter == null) {
            return;
        }
        firebaseAnalyticsRepository.onEvent(FlowAnalyticsEventType.FLOW_NEXTSTEP_BUTTON);
        WebViewScriptEngine scriptEngine = formAdapter.getScriptEngine();
        scriptEngine.setFormDataForFlow(newRecordId, new WebViewScriptCallback<Object>(getActivity()) {
            @Override
            public void onScriptRun(Object data) {
                scriptEngine.getNextStep(new WebViewScriptCallback<Step>(FormFragment.this.getActivity()) {
                    @Override
                    public void onScriptRun(Step step) {
                        formFragmentInteractor.dismissProgress();
                        if (step != null) {
                            if (step.getError() != null) {
                                Timber.tag(TAG).e("Error moving to next step of flow from form: " + step.getError());
                                formFragmentInteractor.warnConditionsNotMet();
                                formAdapter.enableSaveButtons(true);
                            } else {
                                FormFragment.this.cleanupDrafts();
                                flowService.routeToStepFromForm(step,
                                                                FormFragment.this.getActivity(),
                                                                flowId,
                                                                viewId,
                                                                newRecordId,
                                                                formFragmentInteractor.getViewDidLoadListener());
                            }
                        } else {
                            formFragmentInteractor.warnNoNextStep();
                        }
                    }
                });
            }
        });
    }

    /**
     * Offline saves still have to continue the flow, so the next load goes to the next step.
     */
    public void handleOfflineFlowSave() {
        if (isFlow()) { //if we are in a flow and we go offline, we still have to get the next step
            mShouldGetNextStep = true;
        }
    }

    private boolean isCachedParentIdentifierRecord() {
        return isUpdateRealRecord() && formDataSource != null && formDataSource.record != null && formDataSource.record.isCachedParentIdentifier();
    }

    /**
     * Pending files live under the record id, or under the draft id when there is no record id;
     * both may be null.
     */
    private Long getRecordDirIdentifier() {
        if (recordId != null) {
            return recordId;
        }
        return draftRecordId;
    }

    /**
     * The uuid is derived before recordId is replaced, so it is based on the previous recordId.
     */
    public void populateOfflineRecordInfo(Long clientRecordId) {
        clientTransactionUuid = createClientTransactionUuid();
        recordId = clientRecordId;
    }

    public void changeLogPending() {
        requireActivity().setResult(Activity.RESULT_OK);
        formFragmentInteractor.setIsOffline(true);
    }

    /**
     * Listens on the local broadcast action of WriteSyncHelper; a new receiver is built each time
     * because onStop unregisters the old one.
     */
    private void initWriteSyncBroadcastReceiver() {
        this.writeSyncAdapterBroadcastReceiverFormActivity = new WriteSyncAdapterBroadcastReceiver(this);

        IntentFilter cl = new IntentFilter();
        cl.addAction(WriteSyncHelper.getActionBroadcast());
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(this.writeSyncAdapterBroadcastReceiverFormActivity, cl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        XVButton saveButton;

        switch (item.getItemId()) {
            case android.R.id.home:

                // Leaving a flow needs confirmation; confirming deletes drafts and goes home
                // instead of finishing.
                if (isFlow()) {
                    formFragmentInteractor.warnLeaveFlow(new AbstractCrudActivity.DefaultLeaveFlowCallback() {
                        @Override
                        public void onLeaveFlow() {
                            cleanupDrafts();
                            goToHomePage();
                        }
                    });
                } else {
                    checkUnsavedChangesAndFinish(null);
                }

                return true;
            // Clicks the form's own save button, so the menu and the button share one save path;
            // nothing happens while that button is disabled.
            case SAVE_BUTTON_ID:
                if (getView() != null) {
                    saveButton = (XVButton) getView().findViewById(R.id.form_submit_save);
                    if (saveButton != null && saveButton.isEnabled()) {
                        formAdapter.resetSavedFileFields();
                        saveButton.performClick();
                    }
                }
                return true;
            case DELETE_BUTTON_ID:
                if (isFlow()) {
                    formFragmentInteractor.warnLeaveFlow(new AbstractCrudActivity.DefaultLeaveFlowCallback() {
                        @Override
                        public void onLeaveFlow() {
                            doConfirmDelete();
                        }
                    });
                } else {
                    doConfirmDelete();
                }
                return true;
            case RESET_BUTTON_ID:
                dialog = XVAlertDialog.Builder
                    .create(requireContext())
                        .setTitle("Reset Form")
                        .setMessage("Are you sure you want to reset this form?")
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            formAdapter.resetForm();
                            formAdapter.notifyDataSetChanged();
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .show();
                return true;
            // Sharing needs a network and then the contacts permission; the dialog is added with
            // commitAllowingStateLoss so a transaction after state saving does not throw.
            case SHARE_BUTTON_ID:
                // First check for network access
                if(!ContextExtKt.isNetworkConnected(requireContext())) {
                    XVAlertDialog.Builder
                        .create(requireContext())
                            .setMessage(getString(R.string.sharing_not_available))
                            .setPositiveButton(getString(R.string.ok_button),
                                (dialog, which) -> { /* nothing */ })
                            .show();
                    return true;
                }

                // Then check for contacts permission
                XviaPermissions.checkPermission(
                        formFragmentInteractor,
                        Manifest.permission.READ_CONTACTS,
                        5000,
                        new XviaPermissionRequestCallback() {
                            @Override
                            public void onPermissionGranted(String permission) {
                                String recordEmptyIdentifier = getString(R.string.empty_record_id);
                                String showIdentifier = record != null ? record.getIdentifier() : recordEmptyIdentifier;

                                FragmentManager fm = getChildFragmentManager();
                                ShareDialogFragment editNameDialogFragment = ShareDialogFragment
                                    .newInstance(appId, tableId, recordId, formId, viewId, showIdentifier);

                                FragmentTransaction transaction = fm.beginTransaction();
                                transaction.add(editNameDialogFragment, ShareDialogFragment.TAG);
                                transaction.commitAllowingStateLoss();
                            }
                            @Override
                            public void onPermissionDenied(String permission) {
                                showSnackNonSevereError(getString(R.string.contacts_permission_share_explanation));
                            }
                    });


                return true;
            // The ids are unboxed into the bundle; onCreateOptionsMenu adds print only when
            // recordId and viewId are non-null.
            case PRINT_BUTTON_ID:
                if (!getIsOffline() && ContextExtKt.isNetworkConnected(requireContext())) {
                    ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
                    String recordName = actionBar.getSubtitle() != null ? actionBar.getSubtitle().toString() : "";
                    Bundle args = new Bundle();
                    args.putString("name", recordName);
                    args.putLong("appId", appId);
                    args.putLong("tableId", tableId);
                    args.putLong("viewId", viewId);
                    args.putLong("formId", formId);
                    args.putLong("recordId", recordId);
                    appendSearchArgs(args);
                    Intent intent = new Intent(getActivity(), FormPrintActivity.class);
                    intent.putExtras(args);
                    requireActivity().startActivity(intent);
                } else {
                    showSnackInfo(getString(R.string.cannt_print_offline));
                }
                return true;
            case CHOOSE_FORM_BUTTON_ID:
                showChooseFormList();
                return true;
        // The record's identifier is used as the name when present, else the form name; view and
        // record ids are added only when known.
        case NFC_WRITE_BUTTON_ID: {

            String shareName = this.form.getName();

            if ((record != null) && (record.getIdentifierData() != null)) {
                shareName = record.getIdentifierData().toString();
            }
            Bundle args = new Bundle();
            args.putString("name", shareName);
            args.putLong("appId", appId);
            args.putLong("tableId", tableId);
            if (viewId != null) {
                args.putLong("viewId", viewId);
            }
            args.putLong("formId", formId);
            if (recordId != null) {
                args.putLong("recordId", recordId);
            }

            formFragmentInteractor.startNfcActivity(args);
            return true;
        }
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The popup is shown first and filled when the table's forms arrive; picking one reopens this
     * table with that form and fromFormSwitch set, then finishes this activity.
     */
    private void showChooseFormList() {
        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(requireContext());
        }
        FormListAdapter formListAdapter = new FormListAdapter(requireContext(), android.R.layout.simple_list_item_1,
                selectedFormId -> {
                    Bundle args = new Bundle();
                    args.putLong("appId", appId);
                    args.putLong("tableId", tableId);
                    args.putLong("formId", selectedFormId);
                    if (recordId != null) {
                        args.putLong("recordId", recordId);
                    }
                    args.putBoolean("fromFormSwitch", true);
                    navigator.startViewActivity(ViewLoadType.Forms, args, -1, false, -1);
                    listPopupWindow.dismiss();
                    requireActivity().finish();
                });
        listPopupWindow.setAdapter(formListAdapter);
        listPopupWindow.setAnchorView(searchContainer);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setModal(true);
        if (searchContainer.isAttachedToWindow()) {
            listPopupWindow.show();
        }

        Observable<List<AllFormsPerTableResponse.AllFormForm>> tableForms = trackViaService.getTableForms(appId, tableId);
        formFragmentInteractor.subscribeTo(tableForms, new XVBaseSubscriber<List<AllFormsPerTableResponse.AllFormForm>>() {
            @Override
            public void onXVNext(List<AllFormsPerTableResponse.AllFormForm> tableFormList) {
                // list every form of the table except the current one
                for (AllFormsPerTableResponse.AllFormForm tableForm : tableFormList) {
                    if (!tableForm.id.equals(form.getId())) {
                        formListAdapter.add(tableForm);
                    }
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onGeneralFailure(Throwable e) {
                Timber.tag(TAG).e(e.getMessage());
            }

            @Override
            public void onMaintenanceModeFailure(Throwable e) {
            }

            @Override
            public void onOfflineFailure(Throwable e) {
            }
        });
    }

    /**
     * Back navigation: an open audio recorder takes the event first; with unsaved changes the
     * target intent is kept and a save or discard dialog is shown, otherwise drafts are deleted
     * and the activity finishes.
     */
    @Override
    public void checkUnsavedChangesAndFinish(final Intent intent) {
        // An open audio recorder handles the back navigation itself
        XviaAudioRecorderViewInterface audioRecorderView = (XviaAudioRecorderViewInterface)
            requireActivity().getSupportFragmentManager().findFragmentByTag("XviaAudioRecorderView");
        if (audioRecorderView != null) {
            audioRecorderView.onBackPressed();
            return;
        }

        if (formAdapter.hasUnsavedChanges(true)) {
            deepLinkIntent = intent;

            // The keyboard is hidden before the dialog is shown.
            View view = requireActivity().getCurrentFocus();
            // InputMethodManager requires a View to know which package it is currently used in
            if (view != null) {
                InputMethodManager imm =
                    (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            dialog = XVAlertDialog.Builder
                .create(requireContext())
                    .setTitle(getString(R.string.unsaved_changes_dialog_title))
                    .setMessage(getString(R.string.unsaved_changes_dialog_message))
                    .setPositiveButton(R.string.save, (dialog, which) -> formAdapter.onSaveButtonClicked())
                    .setNegativeButton(R.string.dont_save, (dialog, which) -> cleanupAndFinish(intent))
                    .show();
        } else {
            cleanupDrafts();
            // A form opened to view a parent returns the parent's details to the child instead of
            // following a deep link.
            if (Boolean.TRUE.equals(isViewingParent)) {
                handlePassBackParentInfo(recordId, getParentIdentifierForChildViews());
            } else {
                handleDeepLinkIntent(intent);
                requireActivity().finish();
            }
        }
    }

    /**
     * Discards drafts before leaving, so abandoned answers are not kept.
     */
    @Override
    public void cleanupAndFinish(final Intent intent) {
        cleanupDrafts();

        handleDeepLinkIntent(intent);
        requireActivity().finish();
    }

    /**
     * Not cancelable: the user must choose yes or no.
     */
    private void doConfirmDelete() {
        dialog = XVAlertDialog.Builder
            .create(requireContext())
                .setTitle(getString(R.string.delete_confirm_title))
                .setMessage(getString(R.string.delete_confirm_message))
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> onDelete())
                .setNegativeButton(android.R.string.no, (dialog, which) -> {

                })
                .show();
    }

    /**
     * Rebuilt from scratch on each invalidateOptionsMenu. Save appears only when the form allows
     * the current mode: a create action in create mode, an update action in update mode.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        if (form != null && (
                (form.hasCreateAction() && isCreateMode()) || (form.hasUpdateAction() && !isCreateMode())
            ) && !globalReadOnly && !isFlow()) {
            MenuItem saveMenuItem = menu.add(Menu.NONE, SAVE_BUTTON_ID, 0, menuSaveText);
            MenuItemCompat.setContentDescription(saveMenuItem, getString(R.string.FormSaveNavigationButton));
            saveMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        if (form != null && !globalReadOnly) {
            menu.add(Menu.NONE, RESET_BUTTON_ID, 0, getString(R.string.reset_form)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }

        if (shouldAddDeleteMenuOption()) {
            addDeleteMenuOption(menu);
        }

        // Sharing needs a record saved on the server (positive id), a loaded view granting share,
        // and a connection.
        if (form != null && isUpdateRealRecord() && (formDataSource != null) && (formDataSource.view != null)) {
            XView xView = formDataSource.view;

            if (Permissions.checkShare(xView.getActions()) && !getIsOffline()) {
                MenuItem shareItem = menu.add(Menu.NONE, SHARE_BUTTON_ID, 0, getString(R.string.share));
                shareItem.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.shareAndroid));
                shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                shareItem.setTitle(getString(R.string.share));
            }
        }

        if (form != null) {
            if (UserSettingsManager
                    .getInstance(requireContext().getApplicationContext())
                    .isAllowNfcWriting() &&
                NfcWriterUtil.getHasNfcFeatureAndEnabled(requireContext().getApplicationContext())) {
                MenuItem writeToNfcItem = menu.add(Menu.NONE, NFC_WRITE_BUTTON_ID, 0, getString(R.string.write_to_nfc));
                writeToNfcItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                writeToNfcItem.setTitle(getString(R.string.write_to_nfc));
            }
        }

        // Print needs record and view ids, a loaded view with print permission, a newer Android
        // version and a connection.
        if (form != null && recordId != null && viewId != null && SystemUtils.hasLollipop() && !getIsOffline()) {
            XView xView = formDataSource.view;
            // Only display the print option if the user has print permissions
            if (xView != null && Permissions.checkPrint(xView.getActions())) {
                menu.add(Menu.NONE, PRINT_BUTTON_ID, 0, getString(R.string.print)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }
        }

        // Switching forms is offered to admins online, and never inside a flow.
        if (form != null && !getIsOffline()
                && SessionCoordinatorManager.instance.getAccountCoordinator().isTrackviaUser()
                && Permissions.hasAdminAction(form.getActions())) {
            if (!isFlow()) {
                menu.add(Menu.NONE, CHOOSE_FORM_BUTTON_ID, 0, getString(R.string.choose_form)).setShowAsAction
                    (MenuItem.SHOW_AS_ACTION_NEVER);
            }
        }

        formFragmentInteractor.tweakMenuItemColor();
    }

    /**
     * The draft marker is removed so the delete uses the same transaction as a save; a record
     * without an identifier gets an offline name for the change log.
     */
    protected void onDelete() {

        formFragmentInteractor.showProgress(getString(R.string.delete_happening_message));

        String transactionUuid = XviaUuidFactory.removeDraftDesignation(clientTransactionUuid);
        // Deleted records may not have an identifier so grab one
        String recordName = formDataSource.record.getIdentifier();
        if (recordName == null) {
            recordName = formDataSource.record.createOfflineName(formDataSource.form,
                                                                 requireActivity().getApplicationContext(), null);
        }
        recordSyncUtils.deleteRecord(transactionUuid, appId, tableId, recordId,
                                     formId, viewId, recordName, requireActivity().getApplicationContext());
    }

    /**
     * Returns DELETED; an overlay child also asks its parent form to reload.
     */
    public void onDeleteSuccess() {
        formFragmentInteractor.dismissProgress();

        Intent returnIntent = new Intent();
        returnIntent.putExtra("recordResult", DELETED);
        if (isOverlayChildForm()) {
            returnIntent.putExtra("should_refresh_parent_form", true);
        }

        requireActivity().setResult(Activity.RESULT_OK, returnIntent);
        cleanupDrafts();
        requireActivity().finish();
    }

    /**
     * A "pending" status deletes the draft and starts a new transaction uuid before the message is
     * shown; "error" only shows the report dialog. The offline-save message is a non-severe snack,
     * anything else the report dialog.
     */
    protected void onRecordSaveError(String errorMessage, String saveStatus) {
        Timber.tag(TAG).i("onRecordSaveError - so dismiss - " + errorMessage);
        formAdapter.enableSaveButtons(true);
        switch (saveStatus) {
            case "pending":
                cleanupDrafts();
                clientTransactionUuid = createClientTransactionUuid();
                break;
            case "error":
                formAdapter.showReportErrorDialog(getString(R.string.general_error_title), errorMessage);
                return;
            default:
                break;
        }
        if (getString(R.string.form_save_error_offline).equals(errorMessage)) {
            showSnackNonSevereError(errorMessage);
        } else {
            formAdapter.showReportErrorDialog(getString(R.string.general_error_title), errorMessage);
        }
    }

    /**
     * In a flow the reload after saving goes to the next step. Each other step runs only while
     * attached: results are set, temporary and pending files are released, drafts for the saved
     * transaction are deleted, and the form reloads with the response file as fallback.
     */
    protected void onRecordSaveSuccess(Long savedRecordId, String savedTransactionUuid, String responseJsonFilePath) {
        if (isFlow()) {
            mShouldGetNextStep = true;
        }
        if (!isDetached() && getContext() != null && getActivity() != null) {
            clientTransactionUuid = createClientTransactionUuid();
            showSnackSuccess(getString(R.string.record_save_success));
            Intent returnIntent = new Intent();
            if (isOverlayChildForm()) {
                returnIntent.putExtra("should_refresh_parent_form", true);
            }
            requireActivity().setResult(Activity.RESULT_OK, returnIntent);
            uploadHelper.resetUploadListener();
            uploadHelper.markTemporaryFilePathsForDeletion();
            recordSyncUtils.deletePendingRecordFiles(tableId, savedRecordId, requireActivity().getApplicationContext());
            cleanupDrafts(savedTransactionUuid);
            // With save-and-new, recordId becomes null so the reload opens an empty create form;
            // otherwise the saved record is reloaded.
            recordId = shouldAddNew ? null : savedRecordId;
            if (shouldAddNew) {
                formAdapter.deleteTempFiles();
                checkCreateForm();
            }
            // After updating a record, the view's edit form from ViewToRecordFunc is used again
            // for the reload.
            if (!shouldAddNew && updateFormId != null && !isFlow()) {
                formId = updateFormId;
            }
            if (!shouldAddNew) {
                formAdapter.setParentRelationship(null);
            }
            startApiCalls(responseJsonFilePath);
            formScrollView.smoothScrollTo(0, 0);
            handleDeepLinkIntent(deepLinkIntent);
        }
    }

    /**
     * Changes the menu save label to plain save or save-and-new and rebuilds the menu while
     * attached.
     */
    @Override
    public void menuSaveIsSaveOnly(boolean isSave) {
        if(getContext() != null) {
            if (isSave) {
                this.menuSaveText = getContext().getString(R.string.save);
            } else {
                this.menuSaveText = getContext().getString(R.string.save_and_add_new_short);
            }

            if (!this.isDetached()) {
                requireActivity().invalidateOptionsMenu();
            }
        }
    }

    /**
     * Deletes the change-log draft from Realm and the pending files stored under the draft form of
     * the uuid; it uses realm, which is closed in onDestroy.
     */
    protected void cleanupDrafts(String cleanupClientUuid) {
        changeLogService.deleteDraft(cleanupClientUuid, realm);
        recordSyncUtils.deletePendingRecordFilesByUuid(
            tableId,
            getRecordDirIdentifier(),
            XviaUuidFactory.makeADraft(cleanupClientUuid),
            requireActivity().getApplicationContext(),
            false);
    }

    protected void cleanupDrafts() {
        cleanupDrafts(clientTransactionUuid);
    }

    /**
     * The reference is cleared only when the dialog was showing.
     */
    protected void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Only one indeterminate dialog exists at a time.
     */
    protected void showIndeterminate(CharSequence message) {
        dismissProgressDialog();
        mProgressDialog = XVProgressDialog.create(requireContext(), message);
        mProgressDialog.show();
    }

    /**
     * The upload helper is registered first so it can receive the file updates.
     */
    protected void updateFilesForUnsyncedRecords() {
        uploadHelper.registerActivity();
        uploadHelper.updateFilesForUnsynchedRecords(formDataSource.record, appId, tableId, getRecordDirIdentifier());
    }

    /**
     * Handles the result of editing a file of a file or image field in another app.
     *
     * @param resultCode result of the edit activity
     * @param data intent holding the edited file
     */
    private void handleEditFileRequestResult(int resultCode, @Nullable Intent data) {
        // A cancelled edit may still have modified the file, so compare its timestamp
        // with the one recorded when the edit was started.
        if (resultCode != Activity.RESULT_OK && mCurrentFilePath != null) {
            // Only reached when the edit did not return OK but a file path was recorded.
            Timber.tag(TAG).i("Edit file request has a non null file path");
            File file = new File(mCurrentFilePath);
            if (file.exists()) {
                Timber.tag(TAG).i("Edit file request has a file that exists");
                long mod = file.lastModified();
                // Started at 1000 ms and modified at 1500 ms gives 500, so the edit counts as done
                // and the file itself becomes the result; 0 or less means untouched.
                long diff = mod - mCurrentFilePathTimeStamp;
                if (diff > 0) {
                    Timber.tag(TAG).i("and it's been edited since we last saw it.");
                    data = new Intent();
                    data.setData(Uri.fromFile(file));
                    resultCode = Activity.RESULT_OK;
                }
            }
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Grab the updated file
        if (data != null && data.getDataString() != null) {
            Uri uri = Uri.parse(data.getDataString());
            InputStream inputStream;

            // The progress dialog is shown before opening the stream and dismissed on every exit.
            showIndeterminate("Saving image to disk");
            try {
                inputStream = requireActivity().getContentResolver().openInputStream(uri);
            } catch (Exception e) {
                dismissProgressDialog();
                Timber.tag(TAG).e(e, "Error opening edit");
                showSnackSevereError(getString(R.string.error_save_image) + e.getMessage());
                currentFormElement = null;
                return;
            }

            String fileName = null;
            // Only document fields keep the original last path segment as the file name.
            if (currentFormElement.getFieldMetaType() == ProjectionFieldType.DOCUMENT_FIELD_TYPE) {
                fileName = uri.getLastPathSegment();
            }

            new SaveInputStreamToDiskTask(requireContext(), inputStream, fileName) {
                @Override
                protected void onSuccess(File file) {
                    dismissProgressDialog();

                    // Images go through the image upload path; other files take the file-chooser
                    // path with the saved file's URI.
                    if (currentFormElement.getFieldMetaType() == ProjectionFieldType.IMAGE_FIELD_TYPE) {
                        handleStartOfFileUpload(file);
                    } else {
                        Uri result = Uri.fromFile(file);
                        uploadHelper.handleFileChooserResultAsync(result, currentFormElement, appId, tableId);
                    }
                }

                @Override
                protected void onException(Throwable e) {
                    dismissProgressDialog();
                    Timber.tag(TAG).e(e, "Error saving edited file");
                    showSnackSevereError(getString(R.string.error_save_image) + e.getMessage());
                    currentFormElement = null;
                }
            }.start();
        }
    }

    //Get this field saved and ready to sync
    @Override
    public void onSaveNewImage(final FormElement field, Bitmap bitmap) {
        // The spinner stays until the upload path takes over. On failure currentFormElement's
        // answer is reset and it is cleared; a null file takes the same failure path.
        formAdapter.showFieldSpinner(field, true);
        new SaveImageToDiskTask(requireContext(), bitmap) {
            @Override
            protected void onException(Throwable e) {
                //Reset to null
                formAdapter.setAnswer(currentFormElement, null);
                showSnackSevereError("There was a problem saving the image to disk.");
                currentFormElement = null;
                super.onException(e);
            }

            @Override
            protected void onSuccess(File imageFile) {
                if (imageFile != null) {
                    super.onSuccess(imageFile);
                    uploadHelper.handleStartOfFileUpload(imageFile,
                                                       field,
                                                       true,
                                                       appId,
                                                       tableId);
                } else {
                    onException(new RuntimeException("File was null"));
                }
            }
        }.start();
    }

    /**
     * Choice 1 opens the file chooser and 0 the audio recorder; any other value only sets the
     * current field.
     */
    @Override
    public void onFileFieldClickedFormActivity(int yourActionChoice, @NonNull FormElement currentField) {
        // We can have other click handling here for more interactions
        setCurrentField(currentField);
        if (yourActionChoice == 1) {
            // choose a file
            launchFileChooser();
        } else if(yourActionChoice == 0) {
            // record audio
            formFragmentInteractor.launchAudioRecorder();
        }
    }

    /**
     * Copies the file into "staging" storage keyed by account, app, table, form, record,
     * revisions, field and view, so it can be synced later.
     */
    @Override
    public File persistFileForSyncLater(File file, Long selectedUniqueIdentifier, String formElementId) throws IOException {
        Long accountId = SessionCoordinatorManager.instance.getAccountCoordinator().getAccountId();
        File persistFile = recordSyncUtils.persistFileForSyncLater(file,
                                                                   selectedUniqueIdentifier,
                                                                   "staging",
                                                                   formDataSource.form.getName(),
                                                                   accountId,
                                                                   appId,
                                                                   tableId,
                                                                   formId,
                                                                   recordId,
                                                                   formRevision,
                                                                   recordRevision,
                                                                   formElementId,
                                                                   viewId,
                                                                   getActivity().getApplicationContext());

        return persistFile;
    }

    /**
     * Choice 0 takes a photo, 1 picks from the gallery, 2 captures a signature; the field is set
     * first so the result lands on it.
     */
    @Override
    public void onImageFieldClicked(int yourActionChoice,
                                    @NonNull FormElement currentField,
                                    @NonNull BaseUIApplication.OnNoActivityForIntentListener listener) {
        // We can have other click handling here for more interactions
        setCurrentField(currentField);
        if (yourActionChoice == 0) {
            // take a picture
            showScanner(listener);
        } else if(yourActionChoice == 1) {
            // pick from the gallery
            selectImageFromGallery(listener);
        } else if (yourActionChoice == 2) {
            // capture a signature
            SignatureCaptureDialog.newInstance(currentField, this)
                .show(getChildFragmentManager(), "SignatureCaptureDialog");
        }
    }

    /**
     * The camera needs the permission, an installed app that handles the capture intent, and
     * writable storage; the steps run in that order and each can stop the capture.
     */
    private void showScanner(@NonNull BaseUIApplication.OnNoActivityForIntentListener onNoActivityForIntentListener) {
        XviaPermissions.checkPermission(formFragmentInteractor, Manifest.permission.CAMERA, FormConstantsKt.REQUEST_CODE_PERMISSION_CAMERA,
            new XviaPermissionRequestCallback() {
                @Override
                public void onPermissionGranted(String permission) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                        FileSystemUtils.isExternalStorageWritable(new GenericCallbackSwallowException<Boolean>() {
                            @Override
                            public void callback(Boolean isWritable) {
                                if (isWritable) {
                                    setupForImageCapture(takePictureIntent, onNoActivityForIntentListener);
                                } else {
                                    showSnackSevereError("SD CARD NOT MOUNTED");
                                }
                            }
                        });
                    }
                }

                @Override
                public void onPermissionDenied(String permission) {
                    showSnackNonSevereError(cameraRequiredError);
                }
            });
    }

    /**
     * The temporary file is created off the main path; its path is then used as the camera output.
     */
    private void setupForImageCapture(Intent takePictureIntent,
                                      @NonNull BaseUIApplication.OnNoActivityForIntentListener onNoActivityForIntentListener) {
        ImageUtils.createTempImageFileAsync(requireContext(), new GenericCallback<File>() {
            @Override
            public void callback(File imageFile) {
                setupPermissionsForImageCapture(imageFile, takePictureIntent, onNoActivityForIntentListener);
            }

            @Override
            public void error(Throwable e) {
                showSnackSevereError(errorLoadingImage);
            }
        });
    }

    /**
     * Uses the REQUEST_IMAGE_PICK request code, handled by onImagePick.
     */
    private void selectImageFromGallery(@NonNull BaseUIApplication.OnNoActivityForIntentListener listener) {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                                          android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        BaseUIApplication.startActivityForResultSafely(this, galleryIntent, REQUEST_IMAGE_PICK, listener, null);
    }

    public void setCurrentField(FormElement formElement) {
        currentFormElement = formElement;
    }

    public void goToHomePage() {
        formFragmentInteractor.goToHomePage();
    }

    @Override
    public boolean isCreateMode() {
        // Create mode means recordId is null or 0.
        return !isUpdateMode();
    }

    @Override
    public boolean isUpdateMode() {
        // Any non-zero id counts, so a negative offline-created id such as -5 is update mode.
        return recordId != null && recordId != 0;
    }

    @Override
    public boolean isUpdateRealRecord() {
        // Only positive ids are records saved on the server; -5 is update mode but not a real
        // record.
        return recordId != null && recordId > 0;
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Saves with the form's offline name built from the old record. IO failures, including a full
     * disk, are shown and swallowed after hiding progress; any other exception is shown and
     * rethrown.
     */
    @Override
    public void persistFormData(@NonNull Record record, @NonNull String recordDirId) {
        try {
            formFragmentInteractor.showProgress("");

            Record oldRecord = formDataSource.record;

            recordSyncUtils.saveRecord(
                    getIsOffline(),
                    record.createOfflineName(form,
                                             getActivity().getApplicationContext(), oldRecord),
                    formDataSource.form.getName(),
                    appId,
                    tableId,
                    formId,
                    recordId,
                    formRevision,
                    recordRevision,
                    recordDirId,
                    viewId,
                    flowId,
                    flowStepId,
                    record,
                    getActivity().getApplicationContext());
        } catch (Exception e) {
            if (e instanceof IOException) {
                if (ExceptionUtils.isNoSpace(e)) {
                    showSnackSevereError(getString(R.string.error_no_disk_space));
                } else {
                    showSnackSevereError(getString(R.string.error_save_record) + e.getMessage());
                }

                Timber.tag(TAG).e(e, e.getMessage());
                Timber.tag(TAG).i("Out of disk space - so dismiss");
                hideNonDismisableDialog();
                return;
            }
            showSnackSevereError(getString(R.string.error_save_record) + e.getMessage());
            Timber.tag(TAG).e(e, e.getMessage());
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public void onSavedFileField(BaseFieldLayout fieldLayoutSource, Object object) {
        // Keyed by element id, so a later file for the same field replaces the earlier one.
        savedFileFields.put(fieldLayoutSource.getFormElement().getId(), object);
    }

    @Override
    public void setIsOffline(boolean isOffline) {
        formFragmentInteractor.setIsOffline(isOffline);
    }

    /**
     * After a child form or view returns OK, counts and previews are refreshed; a child that asks
     * for it triggers a full reload scrolled to the top.
     */
    @Override
    public void refreshAfterChildInteraction(int resultCode, Intent data) {

        resetScriptEngineOnFormChange();

        if (resultCode == Activity.RESULT_OK) {
            for (ChildViewContainerLayout layout : formAdapter.getChildViewContainers()) {
                layout.updateRecordCountForAllViews();
            }

            for (MultiSelectFieldLayout fieldLayout : formAdapter.getMultiSelectFields()) {
                fieldLayout.initializeSelectedItemsPreview();
            }

            if (data != null && data.getBooleanExtra("should_refresh_parent_form", false)) {
                // i.e. a form to form was created, and parent form should be refreshed
                checkCreateForm();
                startApiCalls();
                formScrollView.smoothScrollTo(0, 0);
            }
        }
    }

    // this handles if there has been a form update, the create form will be pointing to an old form
    public void checkCreateForm() {
        if (!form.hasCreateAction()) {
            XView xView = formDataSource.view;
            if (xView != null) {
                if (xView.canCreateRecord()) {
                    formId = formDataSource.view.getAssignedForms().getAssignedCreateFormId();
                }
            }
        }
    }

    /**
     * Forgets the record and starts a new transaction for a new record.
     */
    protected void resetStateForNewRecord() {
        recordId = null;
        clientTransactionUuid = createClientTransactionUuid();
    }

    public void onStaleRecordException() {
        firebaseAnalyticsRepository.onEvent(NegativeConcurrencyAnalytics.CONCURRENCY_TOAST_STALERECORD);
    }

    /**
     * The step name is fetched from the script engine only once and cached for later calls.
     */
    protected void renderTitleForFlow() {
        if(flowStepName == null) {
            WebViewScriptEngine engine = formAdapter.getScriptEngine();

            engine.getStepName(new WebViewScriptCallback<String>(getActivity()) {
                @Override
                public void onScriptRun(String data) {
                    flowStepName = data;
                    formFragmentInteractor.setActionBarTitle(flowStepName);
                }
            });
        } else {
            formFragmentInteractor.setActionBarTitle(flowStepName);
        }
    }

    /**
     * In update mode the title falls back to the default form name or the view's projection name,
     * and the subtitle is the record identifier; a new record on a non-default form uses the
     * singular label, or record_singular, in new_record. Update mode needs a loaded view.
     */
    protected void renderTitleAndSubtitle() {
        String formName = form.getName();
        String recordText;

        if (isUpdateMode()) {
            Projection identifierProjection = formDataSource.view.getProjectionResponse();

            if (formName == null || formName.isEmpty()) {
                if (form.isDefault()) {
                    formName = getDefaultFormName();
                    form.setName(formName);
                } else {
                    formName = identifierProjection.name;
                }
            }
            recordText = record.getIdentifier();
        } else {
            if (form.isDefault()) {
                formName = getDefaultFormName();
                form.setName(formName);
                recordText = "";
            } else {
                String recordSingular = form.getOneItemLabel();
                if (recordSingular == null) {
                    recordSingular = getString(R.string.record_singular);
                }

                recordText = String.format(getString(R.string.new_record), recordSingular);
            }
        }

        // Don't allow editing when view only permissions are set
        if (isUpdateMode() && !formAdapter.canEdit()) {
            recordText += " - " + getString(R.string.error_read_only);
        }

        // Offline, a record saved on the server keeps its current subtitle.
        if (getIsOffline()) {
            if (!isUpdateRealRecord()) {
                formFragmentInteractor.setActionBarSubTitle(recordText);
            }
        } else {
            formFragmentInteractor.setActionBarSubTitle(recordText);
        }

        formFragmentInteractor.setActionBarTitle(formName);
        Timber.tag(TAG).i("Loaded %s with record=%s", formName, String.valueOf(isUpdateMode()));
    }

    /**
     * The name comes from the stored resource title for this table and form.
     */
    protected String getDefaultFormName() {
        return AccountResourceDaoHelper.getAppAgnosticResourceTitle(tableId,
                                                                    formId,
                                                                    ResourceType.FORM,
                                                                    requireContext(),
                                                                    form.getLogicalTableName());
    }

    /**
     * Data pushed by another app is applied once: a different flow or step discards it, unrendered
     * fields leave it for the next call (initializeForm and onResume call again), and after
     * applying it is cleared.
     */
    private void checkForInterAppApiData() {
        ApiData apiData = ApiManager.getData();

        if (apiData == null) {
            return;
        }

        if (apiData.getFlowId() != null && apiData.getFlowStepId() != null) {
            if (!ApiManager.checkCurrentFlowAndStep(apiData.getFlowId(), apiData.getFlowStepId(), flowId, flowStepId, getActivity().getApplicationContext(), getToastListener())) {
                ApiManager.clear();
                return;
            }
        }

        if (!formAdapter.areFieldsRendered()) {
            // if the fields haven't been rendered yet this is called again once the form is built
            return;
        }

        Map<String, Object> fieldMap = apiData.getDataMap();
        if (fieldMap != null) {
            // look for any fields inside the values and put them in the proper fields in the layout
            Iterator<String> keys = fieldMap.keySet().iterator();

            while (keys.hasNext()) {
                String key = keys.next();
                Object value = fieldMap.get(key);

                // Keys are field names; names without a matching field are ignored.
                BaseFieldLayout layout = formAdapter.getFieldLayoutByName(key);
                if (layout != null) {
                    layout.setAnswer(value);
                }
            }
        }

        ApiManager.clear();
    }

    private ApiManager.ToastListener getToastListener() {
        // Toasts are shown only while the fragment has a context.
        return toast -> {
            if(getContext() != null) {
                ToastUtilsKt.showLongToast(getContext(), toast);
                Timber.tag(TAG).e(toast);
            }
        };
    }

    /**
     * Must be called before onCreateView; nearly every state and UI call goes through this
     * interactor.
     */
    public void setFormFragmentInteractor(FormFragmentInteractor fragmentInteractor) {
        this.formFragmentInteractor = fragmentInteractor;
    }

    public void setNavigator(ActivityNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void setIsSearching(boolean isSearching) {
        formFragmentInteractor.setIsSearching(isSearching);
    }

    @Override
    public void onSearchClearButtonPressed() {
        formFragmentInteractor.onSearchClearButtonPressed();
    }

    public void setDeepLinkNavigator(DeepLinkNavigator navigator) {
        this.deepLinkNavigator = navigator;
    }

    /**
     * With no intent, only a deep-link entry is verified; a "view" deep link opens the view loader
     * dialog, and any other intent is started as is.
     */
    private void handleDeepLinkIntent(Intent intent) {
        if (intent == null) {
            if ((isFromDeepLink != null) && (isFromDeepLink == true)) {
                if (deepLinkNavigator != null) {
                    deepLinkNavigator.verifyDeepLinkNav();
                }
            }

            return;
        }

        String type = intent.getStringExtra("deep_link_type");

        if (type != null && type.equals("view")) {
            Long appId = intent.getLongExtra("appId", 0L);
            Long tableId = intent.getLongExtra("tableId", 0L);
            Long viewId = intent.getLongExtra("viewId", 0L);
            ViewLoadDialogFragment dialog = ViewLoadDialogFragment.newInstance(appId, tableId, viewId, true);
            dialog.setListener(formFragmentInteractor.getViewDidLoadListener());

            FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
            ft.add(dialog, "view_loader");
            ft.commitAllowingStateLoss();
        } else {
            startActivity(intent);
        }
    }

    /**
     * Accepts any openable file type; the result comes back as REQUEST_FILE_CHOOSER.
     */
    public void launchFileChooser() {
        Intent intent = FileSystemUtils.createGetContentIntent();
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.removeExtra(Intent.EXTRA_MIME_TYPES);

        startActivityForResult(Intent.createChooser(intent, "Select a file"), REQUEST_FILE_CHOOSER);
    }

    /**
     * The annotation dialog works on the file for the given element, which becomes the current
     * field.
     */
    @Override
    public void launchImageEdit(@NotNull FormElement element, @NotNull File file) {
        setCurrentField(element);
        ImageAnnotationDialog.Companion.newInstance(file, element, this)
            .show(getChildFragmentManager(), ImageAnnotationDialog.Companion.getTAG());
    }

    @Override
    public void nativeEditFile(@NotNull Uri uri, @NotNull String filePath, @NotNull FormElement element) {
        setCurrentField(element);
        setCurrentFilePath(filePath);
        String mimeType = requireContext().getContentResolver().getType(uri);
        if (mimeType == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
            }
            if (mimeType == null) {
                mimeType = "*/*";
            }
        }
        int grantFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        Intent editIntent = new Intent(Intent.ACTION_EDIT).setDataAndType(uri, mimeType).addFlags(grantFlags);
        // ClipData and the grant flags on both intents let the read and write grant reach the app
        // picked in the chooser.
        editIntent.setClipData(ClipData.newUri(requireContext().getContentResolver(), "edit", uri));
        editIntent.addFlags(grantFlags);
        Intent chooserIntent = Intent.createChooser(editIntent, getResources().getText(R.string.edit));
        chooserIntent.addFlags(grantFlags);
        editFileLauncher.launch(chooserIntent);
    }

    /**
     * Routes each external result: image and file results first drop the "_DRAFT" marker so
     * isDraft becomes false, and multi-select results are only stored until the fields exist.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_IMAGE_CAPTURE: {
                clientTransactionUuid = clientTransactionUuid.replace("_DRAFT", "");
                if (resultCode == Activity.RESULT_OK) {
                    onImageCapture();
                }
                break;
            }
            case REQUEST_IMAGE_PICK: {
                clientTransactionUuid = clientTransactionUuid.replace("_DRAFT", "");
                onImagePick(resultCode, data);
                break;
            }
            case REQUEST_FILE_CHOOSER: {
                clientTransactionUuid = clientTransactionUuid.replace("_DRAFT", "");
                if (resultCode == Activity.RESULT_OK) {
                    Timber.tag(TAG).i("Got a file chooser response.");
                    uploadHelper.handleUriFromActivityResult(data.getData(), currentFormElement, appId, tableId, requireContext());
                }
                break;
            }
            case REQUEST_MULTI_SELECT: {
                if(resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    //we are coming back from selection
                    pendingMultiselectBundle = data.getExtras();
                }
                break;
            }
            // Child forms and views return through the same refresh.
            case FormConstantsKt.ADD_CHILD_REQUEST_CODE:
            case UIConstantsKt.VIEW_CHILD_REQUEST_CODE: {
                // coming back from a child form or view
                refreshAfterChildInteraction(resultCode, data);
                break;
            }
            case FormConstantsKt.CREATE_PARENT_RECORD_REQUEST_CODE: {
                // coming back from creating a parent record
                resetScriptEngineOnFormChange();
                // The new parent's relationship info gets the relationship id of the field that
                // asked for it, then is set or queued on that field.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    ParentRelationshipInfo info = (ParentRelationshipInfo) extras.getSerializable("CHILD_VIEW_PARENT_RELATIONSHIP");
                    info.setRelationshipId(currentFormElement.getRelationship().relationshipId);
                    setValueForField(currentFormElement, info);
                }
                break;
            }
            case FormConstantsKt.ViEW_PARENT_RECORD_REQUEST_CODE: {
                // coming back from viewing a parent record
                if (resultCode != Activity.RESULT_OK) {
                    // Only an OK result from viewing a parent changes anything.
                    return;
                }
                if (data != null) {
                    int formResultCode = data.getIntExtra("recordResult", -1);
                    // A deleted parent clears the relationship field.
                    if (formResultCode == DELETED) {
                        formAdapter.setAnswer(currentFormElement, null);
                    } else if (data.getExtras().getSerializable("CHILD_VIEW_PARENT_RELATIONSHIP") != null) {
                        ParentRelationshipInfo info = (ParentRelationshipInfo) data.getExtras().getSerializable("CHILD_VIEW_PARENT_RELATIONSHIP");
                        String updatedRecordIdentifier = info.getRecordId();
                        // The returned identifier is written into the field's current answer,
                        // keeping the rest of it.
                        if (updatedRecordIdentifier != null) { // updated records have updated name set in CHILD_VIEW_PARENT_RELATIONSHIP
                            RelationshipFieldLayout layout = (RelationshipFieldLayout) formAdapter.getFieldLayoutByFormElmentId(currentFormElement.getFormElementId());
                            if (layout != null) {
                                RelationshipInfo prevState = layout.getAnswer();
                                prevState.setRecordId(updatedRecordIdentifier);
                                setValueForField(currentFormElement, prevState);
                            }
                        }
                    }
                }

                break;
            }
            // Both a renewed login and the end of maintenance reload the form.
            case UIConstantsKt.LOGIN_REQUEST: {
                Timber.tag(TAG).i("Coming back from asking the user to logout again");
                startApiCalls();
                break;
            }
            case UIConstantsKt.MAINTENANCE_MODE_ACTIVITY_REQUEST: {
                startApiCalls();
                break;
            }
            case FormConstantsKt.EDIT_FILE_REQUEST_CODE: {
                handleEditFileRequestResult(resultCode, data);
                break;
            }
            // Any other request code is treated as a file chooser result.
            default: {
                clientTransactionUuid = clientTransactionUuid.replace("_DRAFT", "");
                if (resultCode == Activity.RESULT_OK) {
                    Timber.tag(TAG).i("Got a file chooser response.");
                    uploadHelper.handleUriFromActivityResult(data.getData(),
                                                             currentFormElement,
                                                             appId,
                                                             tableId,
                                                             requireContext());
                }
            }
        }
    }

    /**
     * Files are marked dirty; other values are set as answers.
     */
    private void setAnswerFromActivityResult(FormElement formElement, Object result) {
        if (result instanceof File) {
            formAdapter.setFileAndDirty(formElement, (File) result, true);
        } else {
            formAdapter.setAnswer(formElement, result);
        }
    }

    /**
     * The camera writes into a FileProvider URI for the temp file; the resolved camera package is
     * granted read and write access, and onImagePick revokes it.
     */
    private void setupPermissionsForImageCapture(File imageFile,
                                                 Intent cameraIntent,
                                                 @NonNull BaseUIApplication.OnNoActivityForIntentListener listener) {
        setCurrentFilePath(imageFile.getAbsolutePath());
        Uri imageUri =
            FileProvider.getUriForFile(requireContext(), FormConstantsKt.FILE_PROVIDER_KEY, imageFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        String packageName = cameraIntent
            .resolveActivity(requireContext().getPackageManager())
            .getPackageName();

        requireContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        BaseUIApplication.startActivityForResultSafely(this, cameraIntent, REQUEST_IMAGE_CAPTURE, listener, null);
    }

    /**
     * The timestamp taken here is what handleEditFileRequestResult compares against.
     */
    public void setCurrentFilePath(String path) {
        mCurrentFilePath = path;
        mCurrentFilePathTimeStamp = new Date().getTime();
    }

    @Override
    public void performDeepLinkNavigation(Intent intent) {
        handleDeepLinkIntent(intent);
    }

    @Override
    public Long getRecordId() {
        return recordId;
    }

    /**
     * A missing extra means false.
     */
    @Override
    public boolean isCreatingParentForChild() {
        return isCreatingParentForChild == null ? false : isCreatingParentForChild;
    }

    /**
     * Save buttons are updated only when switching to read-only.
     */
    public void setGlobalReadOnly(boolean readOnly) {
        this.globalReadOnly = readOnly;

        if (formAdapter != null && readOnly) {
            formAdapter.updateSaveButtons();
        }
    }

    @Override
    public boolean isDraft() {
        // "123_DRAFT" is a draft; a null uuid or one without the suffix is not.
        return clientTransactionUuid != null && clientTransactionUuid.endsWith("_DRAFT");
    }

    @Override
    public boolean isReadOnlyByFlow() {
        return isReadOnlyByFlow;
    }

    @Override
    public boolean isCachedRecord() {
        return record != null && record.isCached();
    }

    @Override
    public boolean isFlow() {
        // Delegates to the interactor, so it fails before setFormFragmentInteractor runs.
        return formFragmentInteractor.isFlow();
    }

    public boolean isOverlayChildForm() {
        return formFragmentInteractor.isOverlayChild();
    }

    @Override
    public boolean getIsOffline() {
        return formFragmentInteractor.getIsOffline();
    }

    /**
     * Prefers the identifier field's value, then the record's identifier; with no record it
     * returns null.
     */
    @Nullable
    private String getParentIdentifierForChildViews() {
        String recordIdentifier;

        if (record != null) {
            RecordData recordData = record.getIdentifierData();
            recordIdentifier = (recordData != null) ? recordData.toString() : record.getIdentifier();
        } else {
            recordIdentifier = record == null ? null : NOT_YET_CREATED;
        }

        return recordIdentifier;
    }

    // Child View interaction

    @Override
    public void onChildViewSelected(FormElement formElement) {
        openChildView(formElement);
    }

    /**
     * A FORM child opens that form with this record as parent, without history when coming from
     * search; a VIEW child opens an overlay filtered on the child field equal to this recordId.
     */
    private void openChildView(final FormElement formElement) {
        final ResourceType viewType = formElement.getType();

        Bundle args = new Bundle();
        appendSearchArgs(args);
        args.putLong("appId", appId);
        args.putLong("tableId", formElement.getChildTableId());
        args.putBoolean("FROM_SEARCH", isFromSearch);
        final String identifier = getParentIdentifierForChildViews();

        switch (viewType) {
            case FORM: {
                Long childViewId = formElement.getChildViewId();
                args.putLong("formId", childViewId);
                ParentRelationshipInfo info = new ParentRelationshipInfo(formElement.getRelationshipId(),
                                                                         recordId, identifier, formId, tableId);
                args.putSerializable("CHILD_VIEW_PARENT_RELATIONSHIP", info);

                int intentFlags = -1;
                if (isFromSearch) {
                    intentFlags = Intent.FLAG_ACTIVITY_NO_HISTORY;
                }
                navigator.startViewActivity(ViewLoadType.Forms, args, intentFlags, false, -1);
                break;
            }
            case VIEW: {
                FilterGroupRequest filter = RequestUtil.buildFilterForChildView(formElement.getChildFieldId(),
                                                                                recordId);
                args.putLong("viewId", formElement.getChildViewId());
                args.putSerializable("CHILD_VIEW_FILTER", filter);
                args.putSerializable("CHILD_VIEW_PARENT_RELATIONSHIP", new ParentRelationshipInfo(formElement.getRelationshipId(),
                                                                                                recordId, identifier, formId, tableId));

                ViewLoadDialogFragment dialog = ViewLoadDialogFragment.newInstanceForOverlay(args);
                dialog.setListener(formFragmentInteractor.getViewDidLoadListener());
                dialog.show(getChildFragmentManager(), formElement.getName());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void launchChildCreateForm(long childTableId, long childFormId, @Nullable Long childViewEditFormId,
                                      long childViewId, long relationshipId) {
        doLaunchChildCreateForm(childTableId, childFormId, childViewEditFormId, childViewId, relationshipId);
    }

    /**
     * Children of a flow open as overlays; the result returns with ADD_CHILD_REQUEST_CODE to
     * refreshAfterChildInteraction.
     */
    private void doLaunchChildCreateForm(long childTableId, long childFormId, Long childViewEditFormId,
                                         long childViewId, long relationshipId) {
        Bundle args = new Bundle();
        args.putLong("appId", appId);
        args.putLong("tableId", childTableId);
        args.putLong("formId", childFormId);
        args.putBoolean("is_overlay_child_form", isFlow());
        if (childViewEditFormId != null) {
            args.putLong("viewEditFormId", childViewEditFormId);
        }
        args.putLong("viewId", childViewId);
        args.putSerializable("CHILD_VIEW_PARENT_RELATIONSHIP",
                             new ParentRelationshipInfo(relationshipId, recordId, getParentIdentifierForChildViews(),
                                                        formId, tableId));
        appendSearchArgs(args);
        navigator.startViewActivity(ViewLoadType.Forms, args, -1, true, FormConstantsKt.ADD_CHILD_REQUEST_CODE);
    }

    @Override
    public void launchCreateParentForm(long parentTableId, long parentViewId, long parentFormId, FormElement formElement) {
        doLaunchCreateParentForm(parentTableId, parentViewId, parentFormId, formElement);
    }

    /**
     * The field is kept so the created parent can be set on it when
     * CREATE_PARENT_RECORD_REQUEST_CODE returns.
     */
    private void doLaunchCreateParentForm(long parentTableId, long parentViewId, long parentFormId,
                                          FormElement formElement) {
        this.currentFormElement = formElement;
        Bundle args = new Bundle();
        args.putLong("appId", appId);
        args.putLong("tableId", parentTableId);
        args.putLong("formId", parentFormId);
        args.putLong("viewId", parentViewId);
        args.putBoolean("CREATE_PARENT_RECORD", true);
        args.putBoolean("is_overlay_child_form", isFlow());
        appendSearchArgs(args);
        navigator.startViewActivity(ViewLoadType.Forms, args, -1, true, FormConstantsKt.CREATE_PARENT_RECORD_REQUEST_CODE);
        if (!isFlow()) {
            requireActivity().overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        }
    }

    /**
     * Inside a flow, leaving needs confirmation first.
     */
    @Override
    public void launchViewParentForm(RelationshipFieldLayout relationshipFieldLayout, FormElement formElement) {
        if (isFlow()) {
            formFragmentInteractor.warnLeaveFlow(new AbstractCrudActivity.DefaultLeaveFlowCallback() {
                @Override
                public void onLeaveFlow() {
                    doLaunchViewParentForm(relationshipFieldLayout, formElement);
                }
            });
            return;
        }
        doLaunchViewParentForm(relationshipFieldLayout, formElement);
    }

    /**
     * Opens the parent record chosen in the relationship field; the field is kept for the result.
     */
    private void doLaunchViewParentForm(RelationshipFieldLayout relationshipFieldLayout, FormElement formElement) {
        this.currentFormElement = formElement;
        Bundle args = new Bundle();
        appendSearchArgs(args);
        args.putLong("appId", appId);
        FieldRelationship relationship = relationshipFieldLayout.getFormFieldRelationship();
        RelationshipInfo answer = relationshipFieldLayout.getAnswer();
        args.putLong("tableId", relationship.tableId);
        args.putBoolean("VIEW_PARENT_RECORD", true);
        args.putLong("formId", relationship.formId);
        args.putLong("viewId", relationship.viewId);
        args.putLong("recordId", answer.getPrimaryKey());
        navigator.startViewActivity(ViewLoadType.Forms, args, -1, true, FormConstantsKt.ViEW_PARENT_RECORD_REQUEST_CODE);
    }

    @Override
    @NonNull
    public XviaPermissionRequester getXviaPermissionRequester() {
        // The host activity must be a BaseActivity for this cast to work.
        return (BaseActivity) requireActivity();
    }

    @Override
    @NonNull
    public DialogFragmentInteractor.CheckboxDialogFragmentInteractor getCheckboxDialogFragmentInteractor() {
        return this;
    }

    @Override
    @NonNull
    public MultiSelectActivityInteractor getMultiSelectActivityInteractor() {
        return this;
    }

    @Override
    @NonNull
    public DialogFragmentInteractor.ImageFieldBottomSheetDialogFragmentInteractor getImageFieldBottomSheetDialogFragmentInteractor() {
        return this;
    }

    @Override
    @NonNull
    public FieldLayoutListener getFieldLayoutListener() {
        return this;
    }

    @Override
    public void errorMessage(BaseFieldLayout fieldLayout, String message) {
        ToastUtilsKt.showLongToast(getContext(), message);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
    @Override
    @NonNull
    public FormFieldCallback getFormFieldCallback() {
        return this;
    }

    @Override
    public int getContentContainer() {
        return formFragmentInteractor.getContentContainer();
    }

    /**
     * shouldAddNew is read later by onRecordSaveSuccess; the save uses the uuid without its draft
     * marker.
     */
    @Override
    public void saveForm(@NonNull Record record,
                         @NonNull List<RecordData> multiSelectAndDirtyDateData,
                         boolean shouldAddMoreRecords,
                         @Nullable List<RecordDataFile> files) {
        this.shouldAddNew = shouldAddMoreRecords;

        String transactionUuid = XviaUuidFactory.removeDraftDesignation(clientTransactionUuid);
        uploadHelper.saveForm(record,
                              multiSelectAndDirtyDateData,
                              files,
                              tableId,
                              recordId,
                              transactionUuid,
                              getActivity().getApplicationContext());
    }

    @Override
    public void resetFormElement() {
        currentFormElement = null;
    }

    @Override
    public void cleanUpFormDrafts() {
        cleanupDrafts();
    }

    /**
     * Either choice then opens the search results; saving does not wait for the save to finish.
     */
    @Override
    public void showAlertDialogForUnsavedChanges(@NonNull SearchField.SearchFieldAlertDialogCallback callback) {
        XVAlertDialog.Builder
            .create(getContext())
                .setTitle(getContext().getString(R.string.unsaved_changes_dialog_title))
                .setMessage(getContext().getString(R.string.unsaved_changes_dialog_message))
                .setPositiveButton(R.string.save, (dialog, which) -> {
                    formAdapter.onSaveButtonClicked();
                    callback.launchSearchResults();
                })
                .setNegativeButton(R.string.dont_save, (dialog, which) -> {
                    cleanUpFormDrafts();
                    callback.launchSearchResults();
                })
                .show();
    }

    @Override
    public void subscribeTo(@NotNull Observable observable, @NotNull Subscriber subsciber) {
        formFragmentInteractor.subscribeTo(observable, subsciber);
    }

    public AlertDialog getDialog() {
        return this.dialog;
    }

    @NotNull
    @Override
    public XviaPermissionRequester getPermissionRequester() {
        return formFragmentInteractor.getPermissionRequester();
    }

    /**
     * Applies a multi-select result that arrived before the fields existed.
     */
    @Override
    public void onFormLoaded() {
        if (pendingMultiselectBundle != null) {
            onMultiSelectActivityDismiss(pendingMultiselectBundle);
            pendingMultiselectBundle = null;
        }
    }

    @Override
    public void onMultiSelectActivityLaunch(@NonNull Bundle args,
                                            @Nonnull MultiSelectLocalChanges localChanges) {
        MultiSelectActivity.Companion.startMultiSelectActivityForResultNewFormFragment(this,
                                                                                       REQUEST_MULTI_SELECT,
                                                                                       args,
                                                                                       localChanges);
    }

    /**
     * The UUID in the bundle looks up the local changes in MultiSelectDataHolder; without it
     * nothing changes.
     */
    @Override
    public void onMultiSelectActivityDismiss(@NonNull Bundle bundle) {
        UUID multiSelectLocalChanges = (UUID) bundle.get("multi_select_local_changes_transaction_uuid");
        long multiSelectFormElementId = bundle.getLong("multi_select_record_form_element_id");

        if (multiSelectLocalChanges != null) {
            MultiSelectLocalChanges localChanges = MultiSelectDataHolder.INSTANCE.getData(multiSelectLocalChanges);

            formAdapter.updateMultiSelectFieldLayoutFromMultiSelectActivityDismiss(localChanges,
                                                                                   multiSelectFormElementId);
        }
    }

    public void setShouldGetNextStep(boolean mShouldGetNextStep) {
        this.mShouldGetNextStep = mShouldGetNextStep;
    }

    public UploadHelper getFileUploadHelper() {
        return this.uploadHelper;
    }

    /**
     * Both methods end at the interactor's progress dismissal.
     */
    @Override
    public void dismissProgress() {
        hideNonDismisableDialog();
    }

    @Override
    public void hideNonDismisableDialog() {
        formFragmentInteractor.dismissProgress();
    }

    @Override
    public void showNonDismisableDialog(String message) {
        formFragmentInteractor.showProgress(message);
    }

    @Override
    public void onClearButtonPressed(BaseFieldLayout fieldLayout) {
        uploadHelper.clearButtonPressed(fieldLayout.getFormElement().getId());
    }

    /**
     * The recording goes to currentFormElement, set when the audio action was chosen.
     */
    @Override
    public void onRecordingFinished(String recordingPath) {
        uploadHelper.handleFileChooserResultAsync(Uri.parse(recordingPath), currentFormElement, appId, tableId);
    }

    @Override
    public void onSaveAndNewButtonClicked() {
        formAdapter.onSaveAndNewButtonClicked();
    }

    @Override
    public void onSaveButtonClicked() {
        formAdapter.onSaveButtonClicked();
    }

    /**
     * Dialogs use the child fragment manager, so they belong to this fragment.
     */
    @Override
    public void onCheckboxDialogFragmentLaunch(@NonNull Bundle args) {
        CheckboxDialogFragment checkboxDialogFragment = CheckboxDialogFragment.Companion.newInstance(args, this);
        checkboxDialogFragment.show(getChildFragmentManager(), "checkbox_bottom_dialog_fragment");
    }

    @Override
    public void onCheckboxDialogFragmentDismiss(@NonNull List<String> currentAnswers, long fieldLayoutId) {
        formAdapter.updateCheckboxFieldLayoutFromCheckboxDialogDismiss(currentAnswers,
                                                                       fieldLayoutId);
    }

    @Override
    public void onImageFieldBottomSheetDialogFragmentLaunch(@NonNull Bundle args) {
        ImageFieldBottomSheetDialogFragment.Companion.newInstance(args, this)
            .show(getChildFragmentManager(), "image_field_bottom_sheet_dialog_fragment");
    }

    @Override
    public void onImageFieldBottomSheetDialogFragmentDismiss(int actionSelected, long fieldLayoutId) {
        formAdapter.imageFieldLayoutBottomSheetActionSelected(actionSelected, fieldLayoutId);
    }

    @Override
    public void setOnActivityConfigurationChangedListener(@NonNull ActivityConfigurationChangedListener activityConfigurationChangedListener) {
        this.activityConfigurationChangedListener = activityConfigurationChangedListener;
    }

    @Override
    public void showSnackInfo(String message) {
        formFragmentInteractor.showSnackInfo(message);
    }

    @Override
    public void showSnackNonSevereError(String message) {
        formFragmentInteractor.showSnackNonSevereError(message);
    }

    @Override
    public void showSnackSevereError(String message) {
        formFragmentInteractor.showSnackSevereError(message);
    }

    @Override
    public void showSnackSuccess(String message) {
        formFragmentInteractor.showSnackSuccess(message);
    }

    /**
     * Returns null after onDestroy.
     */
    public FormAdapter getFormAdapter() {
        return formAdapter;
    }
}
