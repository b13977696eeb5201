/*
 * Shows the records of one table view in a scrollable grid with fixed headers. A ViewFlipper swaps
 * that grid for a map of location fields or a card list, and lane views replace the whole
 * container with a child fragment. The host activity does the loading through
 * GridFragmentActivityCallback and hands results back through onViewStateReady,
 * handleResultsOfPageTurn and onFinishLoadingViewWithRecords. The fragment then fills the adapter,
 * wires the cell listeners, and sets up the paging bar, title, search field and menu. Sorts live
 * in the host and are mirrored to shared preferences, while a search writes its query into the
 * host's RequestOptions and asks for a reload. Order matters: onAttach injects services,
 * onViewCreated injects extras, binds views and creates the adapter, and onResume builds the
 * search field that setupTitle and the barcode handling later use.
 */
package com.mivenia.android.ui.view.grid.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.mivenia.android.R;
import com.mivenia.android.TrackViaApplication;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_analytics.ScreenTimer;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_analytics.firebase.FlowAnalyticsEventType;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.ext.XViewExtKt;
import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.network.request.GroupFieldValue;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.XviaLocation;
import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship;
import com.mivenia.android.lib_base_data.persistence.model.form.child.ParentRelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.AssignedForm;
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.util.FeatureUtils;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;
import com.mivenia.android.lib_base_data.util.ViewState;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.ext.ViewExtKt;
import com.mivenia.android.lib_base_ui.interfaces.ActivityNavigator;
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils;
import com.mivenia.android.lib_base_ui.notifications.OnDialogActionListener;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.lib_base_ui.util.SnackbarUtilsKt;
import com.mivenia.android.lib_base_ui.util.SupportLogUtils;
import com.mivenia.android.lib_base_ui.util.ToastUtilsKt;
import com.mivenia.android.lib_base_ui.util.TypefaceUtilKt;
import com.mivenia.android.lib_base_ui.widgets.SearchField;
import com.mivenia.android.lib_base_ui.widgets.Stylable;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;
import com.mivenia.android.lib_base_ui.widgets.XVImageView;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_base_ui.xview.ViewSort;
import com.mivenia.android.lib_base_ui.xview.ViewSortProvider;
import com.mivenia.android.ui.LaneViewSortManager;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.view.grid.AggregateGridViewAdapter;
import com.mivenia.android.ui.view.grid.GridViewAdapter;
import com.mivenia.android.ui.view.grid.card.XVCardsFragment;
import com.mivenia.android.ui.view.grid.lane.LaneViewFragment;
import com.mivenia.android.ui.view.map.XVMapFragment;
import com.mivenia.android.ui.widgets.table.TableDataCell;
import com.mivenia.android.utils.OptionsMenuExtKt;
import com.mivenia.android.utils.ext.UiComponentExtKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class GridViewFragment extends GridViewBaseFragment implements GridEventListener,
        BaseUIApplication.OnNoActivityForIntentListener, ViewSortProvider, XVMapFragment.MapFragmentCallback,
        SearchField.SearchFieldGridCallback, OnZeroRecordStepCallback,
        OnDialogActionListener {
    /**
     * Menu item id for the map/grid toggle. onPrepareOptionsMenu looks it up so the toggle is not
     * added twice, and onOptionsItemSelected dispatches on it. The other menu ids (100 add, 200
     * refresh, 300 offline details, 400, 600 cards, 700 map layer) are literals spread through the
     * menu methods.
     */
    public static final int MAP_BUTTON_ID = 350;
    /**
     * Child positions inside viewFlipper: the grid table is child 0, and the map layout sits at
     * child 1 because setupMapAndCards inflates the map before the cards. Every
     * getDisplayedChild() comparison in the fragment relies on that order.
     */
    public static final int GRID_VIEW_INDEX = 0;
    public static final int MAP_VIEW_INDEX = 1;
    /**
     * Order values passed to menu.add. Lower orders sort first, so the scheduler, map and cards
     * items appear in that order among items of the same group.
     */
    public static final int MAP_BUTTON_ORDER = 1;
    public static final int CARDS_BUTTON_ORDER = 2;
    public static final int SCHEDULER_BUTTON_ORDER = 0;
    /**
     * Drives both the enabled and the visible state of the refresh or offline-details item. It is
     * cleared while a single tapped location is on the map and set again on return to the grid.
     * Each change is followed by invalidateOptionsMenu so the menu is rebuilt with the new state.
     */
    public boolean refreshEnabled = true;
    XVMapFragment mapFragment;
    /**
     * Latest data from the host. It is replaced on every load, page turn and menu build, so
     * listeners and menu code always read the current records through this field.
     */
    protected RecordDataSource mRecordDataSource;
    /**
     * Host callback used for loading, navigation, sorts and messages. newInstance sets it
     * directly; after recreation it is null until onViewCreated casts the host activity.
     */
    protected GridFragmentActivityCallback activityCallback;
    /**
     * Starts as a plain GridViewAdapter built in onViewCreated. setupTable swaps in an
     * AggregateGridViewAdapter for aggregate views that are not drilldowns, and aggClickListener
     * casts to that type, so that listener is attached only to the aggregate adapter.
     */
    private GridViewAdapter mAdapter;
    private ScreenTimer dialogScreenTimer;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When opened from a deep link, the script engine is marked as not set up and the web
            // view engine is initialised again before the tap is handled.
            if (isFromDeepLink) {
                scriptEngine.setSetup(false);
                WebViewScriptEngine.initWebViewEngine(getContext(), scriptEngine, null);
            }
            // Cells carry their coordinates as view tags. Row -1 marks the header row, and data
            // columns are offset by one against getOrderedFields(): column 0 reads field 1 and
            // column -1 reads field 0.
            int row = (Integer) v.getTag(R.id.tag_row);
            int column = (Integer) v.getTag(R.id.tag_column);
            if (row != -1) {
                final ProjectionField field = mAdapter.getOrderedFields().get(column + 1);
                final Record record = mAdapter.getRecords().get(row);
                final RecordData recordData = record.getDataByFieldId(field.getId());
                // getCellAction picks the tap behaviour from the field and the cell's data.
                // Anything other than a map, document or parent-link action falls through to
                // opening the record's form.
                switch (GridViewAdapter.getCellAction(field, recordData)) {
                    case GridViewAdapter.OPEN_MAP:
                        // location cell: show it on the map
                        Object value = recordData.value;
                        // Only a non-null value is shown, and the cast expects location cells to
                        // hold an XviaLocation. The refresh item stays hidden until back or the
                        // toggle returns to the grid.
                        if (value != null) {
                            XviaLocation point = (XviaLocation) value;
                            alternateMapView(point, record, field);
                            disableRefreshBtn();
                        }
                        break;
                    case GridViewAdapter.OPEN_DOCUMENT:
                        // document cell
                        openDocument(record, field, recordData);
                        break;
                    case GridViewAdapter.OPEN_PARENT:
                        // linked parent record cell
                        if (isFlow()) {
                            // Inside a flow, leaving for the parent record needs confirmation. If
                            // the user stays, the highlight that mOnTouchListener put on the cell
                            // at ACTION_UP is cleared again.
                            activityCallback.warnLeaveFlow(new AbstractCrudActivity.DefaultLeaveFlowCallback() {
                                @Override
                                public void onLeaveFlow() {
                                    openParentRecord(field, recordData);
                                }

                                @Override
                                public void onStay() {
                                    resetBackground();
                                }
                            });
                        } else {
                            openParentRecord(field, recordData);
                        }
                        break;
                    default:
                        // Read-only flow steps ignore row taps. The last argument tells the host
                        // whether the grid is showing search results, meaning a non-empty query.
                        if (!isReadOnlyByFlow) {
                            Bundle extras = new Bundle();
                            appendSearchArgs(extras);
                            activityCallback.launchViewEditForm(record.getId(), extras, searchQuery != null && searchQuery.length() > 0);
                        }
                }
            } else {
                // Header taps reach here with row -1. They only change the sort when the adapter
                // reports a header cell at that spot.
                gridViewHeaderClicked(row, column);
            }
        }
    };
    /**
     * Listens for clicks on aggregate rows and uses them to open
     * the matching drilldown, or handles a header click.
     */
    private View.OnClickListener aggClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the same tag scheme as clickListener: row -1 is the header, and other rows
            // index the aggregate adapter's group rows.
            int row = (Integer) v.getTag(R.id.tag_row);
            int column = (Integer) v.getTag(R.id.tag_column);
            if (row != -1) {
                if (isReadOnlyByFlow) {
                    return;
                }
                // grouping by a date field isn't supported offline
                if (activityCallback.isOffline() && mRecordDataSource.hasGroupByDateField()) {
                    activityCallback.showSnackInfo(getString(R.string.groupby_date_not_supported_offline));
                } else {
                    // Builds the drilldown arguments from the tapped row's group values plus this
                    // view's app, table and view ids. FROM_SEARCH is put as true here, but
                    // appendSearchArgs below writes it again with this fragment's isFromSearch,
                    // and the later value is the one kept.
                    XView currentView = mRecordDataSource.getView();
                    AggregateGridViewAdapter aggAdapter = (AggregateGridViewAdapter) mAdapter;
                    ArrayList<GroupFieldValue> drilldownValues = aggAdapter.getGroupFieldValuesForDrilldown(row);

                    Bundle args = new Bundle();

                    args.putSerializable("AGGREGATE_DRILLDOWN_VALUES", drilldownValues);
                    args.putLong("appId", currentView.getAppId());
                    args.putLong("tableId", currentView.getTableId());
                    args.putLong("viewId", currentView.getId());
                    args.putBoolean("FROM_SEARCH", true);
                    args.putBoolean("is_overlay_child_form", activityCallback.isOverlayChildForm());

                    // The flow ids are Long extras that Dart leaves null when absent, so they are
                    // forwarded only when this grid was itself opened inside a flow.
                    if (flowId != null) {
                        args.putLong("flowId", flowId);
                    }
                    if (flowStepId != null) {
                        args.putLong("flowStepId", flowStepId);
                    }

                    // Child views pass their parent relationship on, so the drilldown grid
                    // receives the same CHILD_VIEW_PARENT_RELATIONSHIP extra this one was given.
                    if (activityCallback.isChildView()) {
                        args.putSerializable("CHILD_VIEW_PARENT_RELATIONSHIP", parent);
                    }

                    appendSearchArgs(args);

                    // Attaches the whole argument bundle, as text, to later crash reports under
                    // the key open_path.
                    FirebaseCrashlytics.getInstance().setCustomKey("open_path", args.toString());

                    // Inside a flow the host does the navigation. Otherwise a new GridViewActivity
                    // starts with FLAG_ACTIVITY_NO_HISTORY, so it is not kept on the back stack
                    // once the user leaves it.
                    if (isFlow()) {
                        activityCallback.navigateToView(args);
                    } else {
                        Intent i = new Intent(getMainContext(), GridViewActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        i.putExtras(args);
                        startActivity(i);
                    }
                }
            } else {
                gridViewHeaderClicked(row, column);
            }
        }
    };
    @BindView(R.id.tableFixHeaders)
    TableFixHeaders tableFixHeaders;
    /**
     * Created lazily by setupCardView the first time cards are allowed. It stays null until then,
     * and page turns and empty searches check for that.
     */
    private XVCardsFragment cardsFragment;
    @BindView(R.id.empty_grid_text_view)
    XVTextView emptyGridTextView; // used to display informative text or button when no records are available
    @BindView(R.id.no_results_button)
    Button noResultsButton;
    @BindView(R.id.page_right)
    protected ImageButton pageRightButton;
    @BindView(R.id.page_left)
    protected ImageButton pageLeftButton;
    @BindView(R.id.paging_actions)
    protected View pagingBar;
    @BindView(R.id.current_page)
    protected XVTextView currentPageTitle;
    @BindView(R.id.one_page_record_view)
    protected View onePageRecordView;
    @BindView(R.id.total_records)
    protected XVTextView totalRecords;
    @BindView(R.id.one_page_total_records)
    protected XVTextView onePageTotalRecords;
    @BindView(R.id.flipperContainer)
    protected View flipperContainer;
    @BindView(R.id.viewFlipper)
    protected ViewFlipper viewFlipper;
    @BindView(R.id.parent_identifier_label)
    XVTextView parentIdentifierLabel;
    @BindView(R.id.parent_identifier_holder) RelativeLayout parentIdHolder;
    @BindView(R.id.grid_container)
    RelativeLayout gridContainer;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @InjectExtra("flowStartType")
    @Optional
    FlowAnalyticsEventType flowStartType;
    @InjectExtra("CHILD_VIEW_PARENT_RELATIONSHIP")
    @Optional
    protected ParentRelationshipInfo parent;
    @InjectExtra("flowSearchMethod")
    @Optional
    protected String flowSearchMethod;
    private String TAG = GridViewFragment.class.getName();
    /**
     * Flipper index of the cards child. It starts at 1 and is reset to the last child index when
     * the cards layout is inflated, for example 2 when the grid and map are already present.
     * schedulerViewIndex is computed once from the starting value, so it is 2 and does not follow
     * later changes.
     */
    private int cardViewIndex = 1;
    protected int schedulerViewIndex = cardViewIndex + 1;

    @Inject
    protected FirebaseAnalyticsRepository firebaseAnalyticsRepository;
    @Inject
    protected XVDataService xvDataService;
    @InjectExtra("IS_READ_ONLY")
    @Optional
    protected boolean isReadOnlyByFlow = false;
    @InjectExtra("IS_PREVIOUS_FLOW_STEP")
    @Optional
    protected boolean isPreviousFlowStep = false;

    @BindView(R.id.searchContainer)
    LinearLayout searchContainer;
    protected ViewState mViewState;
    /**
     * When set, onFinishLoadingViewWithRecords removes this manager's local sort order from each
     * newly loaded data source.
     */
    @Nullable
    protected LaneViewSortManager laneViewSortManager = null;
    // use extras to persist data for configuration changes
    @InjectExtra("tableId")
    protected Long tableId;
    @InjectExtra("appId")
    protected Long appId;
    @InjectExtra("viewId")
    protected Long viewId;
    /**
     * Scroll offsets restored by onViewStateRestored, with -1 meaning nothing is pending.
     * updateScrollPosition applies them only when both are set, then resets both to -1 so they
     * apply once.
     */
    protected int scrollToY = -1;
    protected int scrollToX = -1;
    @InjectExtra("AGGREGATE_DRILLDOWN_VALUES")
    @Optional
    protected List<GroupFieldValue> drillDownValues;
    @InjectExtra("fragmentShouldLoadView")
    @Optional
    protected boolean fragmentShouldLoadView;
    @InjectExtra("flowId")
    @Optional
    protected Long flowId;
    @InjectExtra("flowStepId")
    @Optional
    protected Long flowStepId;
    @InjectExtra("flowStepName")
    @Optional
    protected String flowStepName;
    @InjectExtra("SEARCH_QUERY")
    @Optional
    String searchQuery;
    @Inject
    protected WebViewScriptEngine scriptEngine;
    @InjectExtra(value = "FROM_DEEP_LINK")
    @Optional
    boolean isFromDeepLink;
    @InjectExtra("CHILD_VIEW_FILTER")
    @Optional
    protected FilterGroupRequest recordsFilter;
    @InjectExtra("SEARCH_APPID")
    @Optional
    Long searchAppId;
    @InjectExtra("SEARCH_TABLEID")
    @Optional
    Long searchTableId;
    @InjectExtra("SEARCH_VIEWID")
    @Optional
    Long searchViewId;
    @InjectExtra("SEARCH_FORMID")
    @Optional
    Long searchFormId;
    @InjectExtra("SEARCH_VIEW_TITLE")
    @Optional
    String searchViewTitle;
    @InjectExtra("FROM_SEARCH")
    @Optional
    boolean isFromSearch;
    /**
     * Set when the current view has a location field. It gates the map toggle item, the map menu
     * action and the map refresh after a page turn.
     */
    private boolean hasLocationData = false;
    private SharedPreferences sharedPreferences;
    /**
     * Raised by onLongClickListener so the ACTION_UP that ends the same press skips highlighting.
     * The next ACTION_UP that mOnTouchListener handles clears it again.
     */
    private boolean mIsLongClick = false;
    /**
     * Mirrors the host's tap-and-hold flag from the last load. While it is true, barcode scanning
     * and opening a single result are deferred through the two flags below and replayed once in
     * onResume.
     */
    private boolean isTapAndHoldShown = false;
    private boolean shouldLaunchBarcodeScannerOnReturnFromTapAndHold = false;
    private boolean shouldAutoOpenOneRecordOnReturnFromTapAndHold = false;
    // Highlights the touched cell or row on ACTION_UP.
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            // Highlighting is skipped offline and on read-only steps. The listener returns false
            // in every case, so the click and long-click listeners still receive the events.
            if (!activityCallback.isOffline() && !isReadOnlyByFlow) {
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    // If LONG Click deactivate and return false to not override current styles.
                    if (mIsLongClick) {
                        mIsLongClick = false;
                        return false;
                    }

                    // Header cells keep their style, so only data rows are highlighted.
                    int row = (Integer) v.getTag(R.id.tag_row);
                    // No set style when clicking grid header
                    if (row == -1) {
                        return false;
                    }
                    int column = (Integer) v.getTag(R.id.tag_column);

                    // Mirrors the action choice in clickListener. A cell whose tap opens a map,
                    // document or parent gets a single-cell highlight, and any other cell
                    // highlights its whole row, matching a tap that opens the record's form.
                    ProjectionField field = mAdapter.getOrderedFields().get(column + 1);
                    final RecordData recordData = mAdapter
                            .getRecords()
                            .get(row)
                            .getDataByFieldId(field.getId());

                    // Use same cell action
                    switch (GridViewAdapter.getCellAction(field, recordData)) {
                        case GridViewAdapter.OPEN_PARENT:
                        case GridViewAdapter.OPEN_MAP:
                        case GridViewAdapter.OPEN_DOCUMENT:
                            //Add styles to this table cell
                            v.setBackgroundResource(R.drawable.tabledatacell_background_selected);
                            break;
                        default:
                            // Add selected styles to all cells from this row.
                            for (View view : getViewsByRow(tableFixHeaders, row)) {
                                setCellBackground(view, R.drawable.tabledatacell_background_selected);
                            }
                    }
                }
            }
            return false;
        }
    };
    // Long click on a header shows the sort dialog; on a cell it shows the formatted value.
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // flag long click detected
            mIsLongClick = true;
            // The flag is raised before the offline check, so even an offline long press marks the
            // following ACTION_UP to be skipped.
            if (activityCallback.isOffline()) {
                return false;
            }
            int row = (Integer) v.getTag(R.id.tag_row);
            int column = (Integer) v.getTag(R.id.tag_column);

            // header cell: show the sort dialog
            if (mAdapter.getItemViewType(row + 1, column + 1) == GridViewAdapter.HEADER_ROW) {
                showSortDialog(column);
                return true;
            } else if (mAdapter.getItemViewType(row + 1, column + 1) != GridViewAdapter.IMAGE_CELL && row >= 0 && column >= -1) {
                BaseFieldElement field = mAdapter.getOrderedFields().get(column + 1);
                RecordData recordData = mAdapter.getRecords().get(row).getDataByFieldId(field.getId());
                if (recordData.type != ProjectionFieldType.LOCATION_FIELD_TYPE) {
                    // The value is formatted with the view's time and date formats, the user's
                    // time zone, and the field's currency, decimals, language tag and grouping.
                    String formattedValue = recordData.getFormattedValue(false, mRecordDataSource.getView().getTimeFormat(), mRecordDataSource.getView().getDateFormat(), getMainContext(), UserSettingsManager.getTimeZone(getMainContext().getApplicationContext()), field.currencyCode, field.decimalPlaces, field.languageTag, field.useGrouping);
                    ToastUtilsKt.showLongToast(getMainContext(), formattedValue);
                    return true;
                }
            }

            return false;
        }
    };

    /**
     * Used for flow empty grid with scan and button
     **/
    private String buttonText;
    private SearchField searchField;

    /**
     * Creates a new GridViewFragment with the given arguments and activity callback.
     *
     * @return a new instance of GridViewFragment.
     */
    @NotNull
    public static GridViewFragment newInstance(Bundle extras, GridFragmentActivityCallback callback) {
        // The callback is held in a field, not in the bundle, so it is lost if the system
        // recreates the fragment. onViewCreated then falls back to casting the host activity.
        GridViewFragment fragment = new GridViewFragment();
        fragment.setArguments(extras);
        fragment.activityCallback = callback;
        return fragment;
    }

    private void adjustFlipperContainerPosition(int id) {
        // Swaps the ABOVE rule so the flipper sits directly above the given view. Removing the
        // rule first leaves exactly one anchor, whichever bar was used before.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flipperContainer.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ABOVE);
        layoutParams.addRule(RelativeLayout.ABOVE, id);
        flipperContainer.setLayoutParams(layoutParams);
    }

    private void alternateLaneView() {
        // Lane views replace the whole flipper container with a LaneViewFragment, so the grid, map
        // and cards are not shown for them. commitAllowingStateLoss lets the swap run even after
        // state was saved, at the cost of it possibly being lost on restore.
        Fragment frag = LaneViewFragment.newInstance(mRecordDataSource);
        getChildFragmentManager().beginTransaction().replace(R.id.flipperContainer, frag).commitAllowingStateLoss();
    }

    /**
     * Swap the active grid view table view with its map view. Also sets the required XviaLocation as
     * the anchor point for the map.
     *
     * @param locationAnchor A valid latitude-longitude pair to be set as a center point in the user's map
     * @param currentRecord  The current record being shown on the grid view
     * @param currentField   the location field that was clicked
     */
    private void alternateMapView(XviaLocation locationAnchor, Record currentRecord, ProjectionField currentField) {
        // Acts only while the grid is showing. If the map layout was never inflated,
        // findFragmentById returns null and the flipper still moves to index 1 without updating a
        // map.
        if (viewFlipper.getDisplayedChild() == GRID_VIEW_INDEX) {
            viewFlipper.setDisplayedChild(MAP_VIEW_INDEX);
            XVMapFragment mapFragment = (XVMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map);
            if (mapFragment != null) {
                mapFragment.updateMapWithPoint(locationAnchor, currentField, currentRecord);
            }
            // The menu is rebuilt so the toggle now reads Grid View and the satellite item
            // appears.
            requireActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Applies the account's primary color to the grid container background.
     */
    private void applyThemeBackgroundAfterLoad() {
        if (gridContainer != null) {
            // gridContainer is null before ButterKnife binds the views, so the color is applied
            // only once views exist.
            gridContainer.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(getActivity()));
        }
    }

    public void addCardsMenu(Menu menu) {
        // Runs from both onCreateOptionsMenu and onPrepareOptionsMenu, so item 600 is removed
        // first to avoid duplicates. The icon shows the mode a tap switches to: the table icon
        // while cards are in use, the docs icon otherwise.
        menu.removeItem(600);
        if (areCardsAllowed()) {
            MenuItem item1 = menu.add(Menu.NONE, 600, CARDS_BUTTON_ORDER, "Card View");
            if (shouldUseCards()) {
                item1.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.table));
            } else {
                item1.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.docs));
            }
            item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    protected void alternateCardView() {
        // Acts as a toggle: from the grid it switches to cards, and from any other child it
        // returns to the grid.
        alternateCardView(viewFlipper.getDisplayedChild() == GRID_VIEW_INDEX);
    }

    protected void alternateCardView(boolean useCards) {
        // The choice is persisted first, so shouldUseCards and the next setupMapAndCards keep the
        // same mode.
        UserSettingsManager.getInstance(requireActivity()).setShouldUseCards(useCards);
        if (useCards) {
            viewFlipper.setDisplayedChild(cardViewIndex);
        } else {
            displayGridView();
        }

        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Adds the common search scope args to the bundle so that the search context is preserved
     */
    public void appendSearchArgs(Bundle args) {
        // Only non-null scope values are written, so a receiver sees missing keys rather than
        // nulls. FROM_SEARCH is written in every case and replaces any earlier value in the
        // bundle.
        if (searchAppId != null) {
            args.putLong("SEARCH_APPID", searchAppId);
        }
        if (searchTableId != null) {
            args.putLong("SEARCH_TABLEID", searchTableId);
        }
        if (searchViewId != null) {
            args.putLong("SEARCH_VIEWID", searchViewId);
        }
        if (searchFormId != null) {
            args.putLong("SEARCH_FORMID", searchFormId);
        }
        if (searchViewTitle != null) {
            args.putString("SEARCH_VIEW_TITLE", searchViewTitle);
        }
        args.putBoolean("FROM_SEARCH", isFromSearch);
    }

    protected boolean areCardsAllowed() {
        // Cards need loaded data, a non-aggregate and non-lane view, and a bound flipper. They are
        // refused while the map is on screen. For example, an aggregate view gives false, and a
        // plain view showing the grid gives true.
        return mRecordDataSource != null && !mRecordDataSource.isAggregateView() && !mRecordDataSource.getView().isLaneView() && viewFlipper != null && !(hasLocationData && viewFlipper.getDisplayedChild() == MAP_VIEW_INDEX);
    }

    protected void autoOpenOneRecord() {
        boolean launchedFromSearch = (searchQuery != null && searchQuery.length() > 0);
        boolean notGridView = flowSearchMethod != null && !flowSearchMethod.equals("grid");
        // Opens the only record when exactly one matches, the step is editable and the view is not
        // aggregate. In a flow it opens unless the step searches from the grid with a query
        // present: method "scan" with query "A1" opens, while "grid" with "A1" does not. Outside a
        // flow it opens only for a non-empty query.
        if (mRecordDataSource.getTotalRecords() == 1 && !isReadOnlyByFlow && !mRecordDataSource.isAggregateView() && (isFlow() ? (notGridView || !launchedFromSearch) : launchedFromSearch)) {
            // The query is dropped and the field is emptied before the form opens, so a later
            // getViewWithRecords sends no query.
            searchQuery = null;
            // Clear the search field before opening the record.
            if (searchField != null) {
                searchField.setQuery("");
                searchField.dismissList();
            }
            Record record = mRecordDataSource.getRecords().get(0);
            Bundle args = new Bundle();
            appendSearchArgs(args);
            activityCallback.launchViewEditForm(record.getId(), args, isFromSearch);
        }
    }

    /**
     * Returns from the map view to the grid view on back press.
     *
     * @return true if back was handled by fragment, false if not
     */
    public boolean onBackPressed() {
        // Back is consumed only while the map child is showing and the cards child does not share
        // that index. For example, with grid, map and cards loaded, cardViewIndex is 2, so back
        // from index 1 returns to the grid and restores refresh.
        if (viewFlipper != null && viewFlipper.getDisplayedChild() == MAP_VIEW_INDEX && viewFlipper.getDisplayedChild() != cardViewIndex) {
            enableRefreshBtn();
            viewFlipper.setDisplayedChild(GRID_VIEW_INDEX);
            resetBackground();
            return true;
        }
        return false;
    }

    /**
     * Both toggles rebuild the menu so the refresh item's enabled and visible state follows
     * refreshEnabled.
     */
    private void disableRefreshBtn() {
        refreshEnabled = false;

        requireActivity().invalidateOptionsMenu();
    }

    private void enableRefreshBtn() {
        refreshEnabled = true;

        requireActivity().invalidateOptionsMenu();
    }

    private int findGridViewSort(int fieldPosition) {
        // Returns which sort slot uses this column: 1 primary, 2 secondary, 3 tertiary, or 0 for
        // none. Secondary and tertiary are checked only when a primary exists. Example: with the
        // primary on column 4 and the secondary on column 2, fieldPosition 2 gives 2.
        if (activityCallback.getPrimarySort() != null) {
            if (activityCallback.getPrimarySort().fieldPosition == (long) fieldPosition) {
                return 1;
            } else if ((activityCallback.getSecondarySort() != null)
                    && (activityCallback.getSecondarySort().fieldPosition == (long) fieldPosition)) {
                return 2;
            } else if ((activityCallback.getTertiarySort() != null)
                    && (activityCallback.getTertiarySort().fieldPosition == (long) fieldPosition)) {
                return 3;
            }
        }
        return 0;
    }

    /**
     * Get all cell views contained in a view group, searching recursively
     *
     * @param table the view group to search
     * @return list all of child view
     */
    @NotNull
    private List<View> getAllChildCells(ViewGroup table) {
        List<View> childViews = new ArrayList<>();
        // A null group gives an empty list, so callers such as resetBackground can run before the
        // table is bound.
        if (table == null) {
            return childViews;
        }
        int size = table.getChildCount();
        for (int i = 0; i < size; i++) {
            View v = table.getChildAt(i);
            // Image views and table cells are collected without looking inside them. Any other
            // ViewGroup is searched recursively, and plain views are skipped.
            if (v instanceof XVImageView || v instanceof TableDataCell) {
                childViews.add(v);
            } else if (v instanceof ViewGroup) {
                childViews.addAll(getAllChildCells((ViewGroup) v));
            }
        }
        return childViews;
    }

    /**
     * Returns the title for the action bar.
     */
    private String getTitle() {
        RecordDataSource recordDataSource = mRecordDataSource;
        // A view that is not available offline shows a fixed message while offline instead of any
        // name. Otherwise the view name is used, falling back to the projection name, and a flow
        // step name replaces both.
        if (activityCallback.isAvailableOfflineAndIsOffline()) {
            return getString(R.string.not_available_offline);
        } else if (recordDataSource != null) {
            XView view = recordDataSource.getView();
            String gridTitle = view.getName();
            if (gridTitle == null) {
                gridTitle = view.getProjectionResponse().name;
            }
            if (isFlow() && this.flowStepName != null) {
                gridTitle = this.flowStepName;
            }
            return gridTitle;
        }
        // With no data yet, the current toolbar title is reused, or an empty string when there is
        // none.
        return getToolbarTitle();
    }

    private String getToolbarTitle() {
        // Reads the fragment toolbar's title only when the host is an AppCompatActivity with a
        // support action bar and the toolbar has a title.
        if (getActivity() instanceof AppCompatActivity && ((AppCompatActivity) getActivity()).getSupportActionBar() != null && this.toolbar != null && this.toolbar.getTitle() != null) {
            return this.toolbar.getTitle().toString();
        } else {
            return "";
        }
    }

    private void getViewWithRecords() {
        // Writes the query into the host's shared RequestOptions before asking it to reload. An
        // empty query is sent as null, so "" and null both send no query.
        RequestOptions options = activityCallback.getRequestOptions();
        if (this.searchQuery != null) {
            options.setQuery(searchQuery.isEmpty() ? null : searchQuery);
        } else {
            options.setQuery(null);
        }
        activityCallback.getViewWithRecords();
    }

    /**
     * Objects in cells are often layered in a parent container.
     * This method searches for children of a container
     * that have a row tag matching the argument
     * or is a layout and iterates recursively through its children.
     *
     * eg: GridCellLayout > [ImageView, TextView] OR XVImageView
     *
     * @param layout container to search
     * @param row    index to search for
     * @return the cell views of the given row
     */
    @NotNull
    private List<View> getViewsByRow(ViewGroup layout, int row) {
        List<View> rowViews = new ArrayList<>();
        for (int i = 0, count = layout.getChildCount(); i < count; i++) {
            View childView = layout.getChildAt(i);
            if (childView instanceof XVImageView || childView instanceof TableDataCell) {
                Object value = childView.getTag(R.id.tag_row);
                // Cells without a row tag are skipped, and the cast expects the tag to be an
                // Integer. Containers that are not cells are searched recursively.
                if (value != null && (int) value == row) {
                    rowViews.add(childView);
                }
            } else if (childView instanceof ViewGroup) {
                rowViews.addAll(getViewsByRow((ViewGroup) childView, row));
            }
        }
        return rowViews;
    }

    private void gridViewHeaderClicked(int row, int column) {
        // Row -1 tags map to adapter row 0, so only real header cells reach
        // updatePrimarySortField.
        if (mAdapter.getItemViewType(row + 1, column + 1) == GridViewAdapter.HEADER_ROW) {
            updatePrimarySortField(column);
        }
    }

    private void handleAutoOpenOneRecordOnReturnFromTapAndHold() {
        // Each deferred action runs once: both flags are cleared after firing, so a later onResume
        // does not repeat it.
        if (isTapAndHoldShown && shouldAutoOpenOneRecordOnReturnFromTapAndHold) {
            autoOpenOneRecord();
            isTapAndHoldShown = false;
            shouldAutoOpenOneRecordOnReturnFromTapAndHold = false;
        }
    }

    private void handleBarcodeOnReturnFromTapAndHold() {
        if (isTapAndHoldShown && shouldLaunchBarcodeScannerOnReturnFromTapAndHold) {
            searchField.launchBarcodeScanner();
            isTapAndHoldShown = false;
            shouldLaunchBarcodeScannerOnReturnFromTapAndHold = false;
        }
    }

    /**
     * Launches the barcode scanner if a barcode search was requested in the arguments
     */
    private void handleExtras() {
        Bundle args = getArguments();
        // The request flag is removed from the arguments and from the host, so the scanner opens
        // once per request and not again on each reload or resume.
        if (args != null && args.getBoolean("barcodeSearchRequested", false)) {
            getArguments().remove("barcodeSearchRequested");

            activityCallback.removeBarcodeSearchExtra();
            if (!isTapAndHoldShown) {
                // runAfterDraw waits until the search view has been drawn before the scanner
                // launches. While tap-and-hold is shown, the launch is deferred to onResume
                // instead.
                ViewExtKt.runAfterDraw(
                        searchField.getSearchView(),
                        () -> searchField.launchBarcodeScanner()
                );
            } else {
                shouldLaunchBarcodeScannerOnReturnFromTapAndHold = true;
            }
        }
    }

    /**
     * Disables search input for flow variable searches and updates the search bar
     * with the current search text
     */
    private void handleFlowSearchVariable() {
        // Searches driven by a flow variable lock the search box and the scan buttons, so the
        // query cannot be edited.
        if (flowSearchMethod != null && flowSearchMethod.equals("variable")) {
            searchField.disableSearchInputBox();
            searchField.disableScanButtons();
        }

        Bundle args = getArguments();
        // A one-shot flag: it is removed from the arguments and from the host, then the search box
        // shows the query the variable supplied.
        if (args != null && args.getBoolean("FLOW_VARIABLE_SEARCH_REQUESTED", false)) {
            getArguments().remove("FLOW_VARIABLE_SEARCH_REQUESTED");
            activityCallback.removeFlowVariableSearchExtra();
            searchField.updateSearchBoxText(searchQuery);
        }
    }

    /**
     * Shows the empty grid text for the given table name.
     *
     * @param viewName plural name of the view's table
     */
    private void handleNoRecordsText(final String viewName) {
        // The string resource is used as a format, with the plural table name filling its first
        // slot.
        emptyGridTextView.setText(String.format(getString(R.string.flow_empty_grid_no_items), viewName));
        gridContainer.setVisibility(View.VISIBLE);
    }


    private void handleNoRecordsTextForSearch(final String query, final String viewName) {
        // Clears the grid by installing an empty record list and setting the adapter on the table
        // again, so rows from an earlier query are no longer shown. The cards fragment receives
        // the host's current data source.
        if (cardsFragment != null) {
            cardsFragment.setRecordDataSource(activityCallback.getRecordDataSource());
        }
        mAdapter.setRecords(new ArrayList<Record>());
        tableFixHeaders.setAdapter(mAdapter);
        requireActivity().invalidateOptionsMenu();
        emptyGridTextView.setText(String.format(getString(R.string.flow_empty_grid_no_items_search), viewName, query));

        // In a flow, an empty search result sets up the next step and the no-results button from
        // the flow and view ids.
        if (isFlow()) {
            setupNextStep(activityCallback, this);
            setupButtonWith(noResultsButton, flowId, viewId, activityCallback);
        }
    }

    private void initGrid() {
        XView view = mRecordDataSource.getView();
        // Lane views skip the table, map and cards entirely and hide the paging bar.
        if (view.isLaneView()) {
            alternateLaneView();
            activityCallback.dismissProgress();
            pagingBar.setVisibility(View.GONE);
            requireActivity().invalidateOptionsMenu();
        } else {
            setupTable(view);
            activityCallback.dismissProgress();
            // While a tap-and-hold is showing in a flow, opening a single result waits for
            // onResume.
            if (isFlow() && isTapAndHoldShown) {
                shouldAutoOpenOneRecordOnReturnFromTapAndHold = true;
            } else {
                autoOpenOneRecord();
            }
        }
    }

    /**
     * Helper function that uses the current status of the fragment as a non-aggregate grid view to determine what
     * scope to apply for searching
     */
    private void initSearchArgs() { //Set Search Context for standard grid view
        // Child views and aggregate drilldowns leave the search scope unset. Otherwise each
        // missing scope id falls back to this view's own id, so ids passed in the arguments take
        // precedence.
        if (!activityCallback.isChildView()) {
            // An aggregate drilldown view's data is not a true slice of the larger view,
            // so the search scope is not set for it
            boolean viewIsAggregateDrilldown = drillDownValues != null && drillDownValues.size() > 0;
            if (!viewIsAggregateDrilldown) {
                // Ensure the current Scope of the search bar is that of this current view at the beginning
                if (searchAppId == null) {
                    searchAppId = appId;
                }
                if (searchViewId == null) {
                    searchViewId = viewId;
                }
                if (searchTableId == null) {
                    searchTableId = tableId;
                }
            }
        }
    }

    private void initSearchField() {
        // A new SearchField is built on each onResume from the current scope fields, and it is not
        // attached until the flow-variable handling below has run.
        searchField = new SearchField(this, getNavigator(), "searchHistory", xvDataService, null, searchAppId, searchTableId, searchViewId, searchFormId, -1L, isFromSearch);
        searchField.setContentDescription(getResources().getString(R.string.grid_search_bar));
        if (searchQuery != null) {
            searchField.setQuery(searchQuery);
        }
        handleFlowSearchVariable();
        searchField.attach(searchContainer);
        searchField.setSearchViewTitle(searchViewTitle, isFlow());

        // Returning to an earlier flow step reruns the search with the restored query, which also
        // resets paging to the first page.
        if (isPreviousFlowStep) {
            performSearch(searchQuery);
        }
    }

    private void launchParentViewEditForm(final FieldRelationship relationship, long recordId) {
        // The parent's table, view and form come from the relationship, while appId is this grid's
        // own. When the search scope is this same view the host supplies the intent; otherwise
        // FormActivity opens directly. Request code 2000 goes back through onActivityResult.
        Bundle args = new Bundle();
        args.putLong("appId", appId);
        args.putLong("tableId", relationship.tableId);
        args.putLong("viewId", relationship.viewId);
        args.putLong("formId", relationship.formId);
        args.putLong("viewEditFormId", relationship.formId);
        args.putLong("recordId", recordId);
        appendSearchArgs(args);
        Intent intent = null;
        if (searchViewId != null && searchViewId.equals(viewId)) {
            intent = activityCallback.getParentFormIntent();
        } else {
            intent = new Intent(requireActivity(), FormActivity.class);
        }
        intent.putExtras(args);
        startActivityForResult(intent, 2000);
    }

    private void openDocument(final Record record, final ProjectionField field, final RecordData recordData) {
        // Progress is shown before the request and dismissed in the failure, offline and posted
        // success paths below.
        activityCallback.showProgress(getString(R.string.downloading_doc));
        AssignedForm formIds = mRecordDataSource.getView().getAssignedForms();
        // Prefers the view/edit form and falls back to the create form. Assigning to a long
        // unboxes the value, so at least one of the two must be set.
        long formId = formIds.getAssignedViewEditFormId() != null
                ? formIds.getAssignedViewEditFormId()
                : formIds.getAssignedCreateFormId();
        xvDataService.getRecordFile(appId, tableId, record.getId(), field.getId(),
                OfflineRecordData.createFieldMetaIdRelationshipChainKey(field), formId, viewId, "view",
                new XVNetworkCallbackTreatAllErrorsTheSame<File>() {
                    @Override
                    public void onGeneralFailure(final HttpRequestInfo requestInfo, final Throwable t) {
                        activityCallback.dismissProgress();
                        if (getActivity() != null) {
                            activityCallback.showSnackSevereError(getString(R.string.cant_open_document));
                        }
                    }

                    /**
                     * Moves the downloaded file to the table's location off the main thread, then opens it.
                     */
                    @Override
                    public void onSuccess(final File entity, final HttpRequestInfo response) {
                        // A success with no file goes through the same failure path, with null
                        // request info.
                        if (entity == null) {
                            onGeneralFailure(null, null);
                        } else {
                            // The move runs on a single-thread executor created for each download.
                            // The posted block shuts it down on every path, including its early
                            // returns.
                            ExecutorService executorService = Executors.newSingleThreadExecutor();
                            executorService.execute(() -> {
                                File saved = entity;
                                try {
                                    if (GridViewFragment.this != null && !GridViewFragment.this.isDetached()) {
                                        // The move is skipped once the fragment is detached. If
                                        // the move throws, the error is printed and the downloaded
                                        // file is used from where it already is.
                                        saved = FileSystemUtils.moveFileToTableSpecificLocation(GridViewFragment.this.tableId,
                                                recordData.id, recordData.filename, entity, GridViewFragment.this.getMainContext().getApplicationContext());
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                final File saved2 = saved;
                                // Opening the file needs the UI thread. If the fragment has lost
                                // its activity by then (the user left the screen), nothing is
                                // opened and the executor is still shut down.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    activityCallback.dismissProgress();
                                    if (getActivity() == null) {
                                        executorService.shutdown();
                                        return;
                                    }
                                    if (saved2 == null) {
                                        activityCallback.showSnackSevereError(getString(R.string.cant_open_document));
                                        executorService.shutdown();
                                        return;
                                    }
                                    try {
                                        Uri fileUri = FileProvider.getUriForFile(getMainContext(), "com.mivenia.android.fileprovider", saved2);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString().replace("\"", "").replace("'", ""));
                                        if (fileExtension != null) {
                                            String fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase(Locale.US));
                                            intent.setDataAndType(fileUri, fileType != null ? fileType : "*/*");
                                        } else {
                                            intent.setDataAndType(fileUri, "*/*");
                                        }
                                        // This fragment is passed as the
                                        // OnNoActivityForIntentListener along with the message to
                                        // use when no installed app can open the file.
                                        TrackViaApplication.startActivitySafely(getMainContext(), intent, GridViewFragment.this,
                                                getString(R.string.error_cannot_find_application_to_open_file));
                                    } catch (Throwable e) {
                                        activityCallback.showSnackSevereError(getString(R.string.cant_open_document));
                                    } finally {
                                        executorService.shutdown();
                                    }
                                });
                            });
                        }
                    }

                    @Override
                    public void onOfflineFailure(final HttpRequestInfo requests, final Throwable errors) {
                        // Offline failures get a non-severe message. As with general failures, the
                        // message is shown only while the fragment still has an activity.
                        activityCallback.dismissProgress();
                        if (getActivity() != null) {
                            activityCallback.showSnackNonSevereError(getString(R.string.resource_not_available_offline));
                        }
                    }
                });
    }

    private void openParentRecord(ProjectionField field, RecordData recordData) {
        // Uses the field's first relationship and takes the cell value as the parent record id
        // through String.valueOf, so a numeric value such as 42L becomes 42.
        launchParentViewEditForm(field.relationships[0], Long.parseLong(String.valueOf(recordData.value)));
    }

    private void persistPagingData() {
        // Stores the start index and the host's paging helper, as JSON, in the arguments bundle,
        // which the fragment keeps across recreation.
        Bundle extras = getArguments();
        if (extras == null) {
            extras = new Bundle();
        }
        String pagingHelper = TrackViaInjector.getInstance()
                .getAppComponent()
                .getGson()
                .toJson(activityCallback.getPagingHelper());
        extras.putInt("start", activityCallback.getRequestOptions().getStart());
        extras.putString("PAGING_HELPER", pagingHelper);
    }

    /**
     * Resets the backgrounds of all stylable grid cells
     */
    private void resetBackground() {
        for (final View v : getAllChildCells(tableFixHeaders)) {
            Object row = v.getTag(R.id.tag_row);
            Object col = v.getTag(R.id.tag_column);
            // Only Stylable cells with Integer row and column tags are reset, each given its own
            // row and column. This undoes the highlights set by mOnTouchListener.
            if (v instanceof Stylable && row instanceof Integer && col instanceof Integer) {
                ((Stylable) v).resetBackground((Integer) row, (Integer) col);
            }
        }
    }

    private void setCellBackground(final View childView, int resId) {
        // Table cells take the drawable as their background, while image cells set it through
        // XVImageView.
        if (childView instanceof TableDataCell) {
            childView.setBackgroundResource(resId);
        } else if (childView instanceof XVImageView) {
            ((XVImageView) childView).setImageBackgroundResource(resId);
        }
    }

    private void setupCardView(final XView view, Long projectionId) {
        // A cards fragment whose view still exists is only given the new data. Otherwise the cards
        // layout is inflated into the flipper, its index is recorded as the last child, and the
        // new fragment is configured once.
        if (cardsFragment != null && cardsFragment.getView() != null) {
            cardsFragment.setup(mRecordDataSource);
        } else {
            getLayoutInflater().inflate(R.layout.cards_layout, viewFlipper);
            cardViewIndex = viewFlipper.getChildCount() - 1;
            cardsFragment = (XVCardsFragment) getChildFragmentManager().findFragmentById(R.id.card);
            cardsFragment.setAppId(appId);
            cardsFragment.setTableId(tableId);
            cardsFragment.setViewId(viewId);
            cardsFragment.setCurrentView(view);
            cardsFragment.setProjectionId(projectionId);
            // Card taps carry the list position as the view tag, and read-only flow steps ignore
            // them.
            cardsFragment.setClickListener(v -> {
                if (!isReadOnlyByFlow) {
                    int position = (Integer) v.getTag();
                    Record record = cardsFragment.getRecords().get(position);
                    activityCallback.launchViewEditForm(record.getId());
                }
            });
            cardsFragment.setup(mRecordDataSource);
        }
    }

    private void setupMapWithLocationField(@NotNull final XView view) {
        View fragmentView = getView();
        // The first call with a location field inflates the map layout into the flipper and
        // registers this fragment as the map callback. Later calls find map_layout and push the
        // current records to the map. Views without a location field clear hasLocationData, which
        // removes the map toggle.
        if (view.hasLocationField() && fragmentView != null) {
            hasLocationData = true;
            View map = fragmentView.findViewById(R.id.map_layout);
            if (map == null) {
                getLayoutInflater().inflate(R.layout.maps_layout, viewFlipper);
                mapFragment = (XVMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
                if (mapFragment != null) {
                    mapFragment.setMapFragmentCallback(this);
                }
            } else {
                List<Record> records = mRecordDataSource.getRecords();
                mapFragment.updateMapWithRecords(records, mRecordDataSource.getView().getProjectionResponse().fields);
            }
        } else {
            hasLocationData = false;
        }
    }

    private void setupOptionsMenu() {
        // Opts the fragment into the options menu and rebuilds it at once, so onCreateOptionsMenu
        // adds this fragment's items.
        setHasOptionsMenu(true);
        requireActivity().invalidateOptionsMenu();
    }

    private void setupParent() {
        // Only child views have a parent. The label shows the parent's record id, or a placeholder
        // when it is empty, and tapping it finishes this activity with RESULT_OK to return to the
        // parent form. Overlay child forms do not make the holder visible.
        if (parent != null) {
            String parentIdentifier = parent.getRecordId();
            parentIdentifierLabel.setText(TextUtils.isEmpty(parentIdentifier) ? getString(R.string.no_identifier) : parentIdentifier);

            if (!activityCallback.isOverlayChildForm()) {
                parentIdHolder.setVisibility(View.VISIBLE);
            }
            parentIdentifierLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /* Return to parent form */
                    requireActivity().setResult(Activity.RESULT_OK);
                    requireActivity().finish();
                }
            });
        }
    }

    private void setupTable(@NotNull XView mView) {
        final Long projectionId;
        final AssignedForm formIds = mView.getAssignedForms();
        // Prefers the view/edit form id and falls back to the create form id. The chosen id goes
        // to the adapter and to the cards fragment.
        projectionId = formIds.getAssignedViewEditFormId() != null
                ? formIds.getAssignedViewEditFormId()
                : formIds.getAssignedCreateFormId();
        // Aggregate views get a new AggregateGridViewAdapter, replacing the plain one, unless the
        // host shows them as a drilldown. Their rows open drilldowns through aggClickListener, and
        // they never set up the map or cards.
        if (mRecordDataSource.isAggregateView() && !activityCallback.isForDrillDown()) {
            mAdapter = new AggregateGridViewAdapter(getMainContext(), appId, tableId, viewId,
                    mRecordDataSource.getOrderedGroupByFields(), mRecordDataSource.getFunctionFields(),
                    mRecordDataSource.getSummaryTotalRecords(), mView, activityCallback.isOffline());
            mAdapter.setRecords(mRecordDataSource.getRecords());
            mAdapter.setOnClickListener(aggClickListener);
            mAdapter.setOnTouchListener(mOnTouchListener);
            mAdapter.setGridviewSortProvider(this);

            // Offline aggregate views get a subtitle here and a banner from
            // handleOfflineViewsThatDontUpdate.
            if (activityCallback.isOffline()) {
                activityCallback.setActionBarSubTitle(getString(R.string.view_doesnt_update_offline));
            }
        } else {
            // Non-aggregate views reuse the adapter from onViewCreated, refilled with the ordered
            // columns and records, before the map and cards are prepared from the same data.
            mAdapter.setCurrentView(mView);
            mAdapter.setProjectionId(projectionId);
            mAdapter.setProjectionColumns(mRecordDataSource.getGridOrderedFields());
            mAdapter.setRecords(mRecordDataSource.getRecords());
            mAdapter.setOnClickListener(clickListener);
            mAdapter.setOnTouchListener(mOnTouchListener);
            mAdapter.setGridviewSortProvider(this);
            mAdapter.notifyDataSetChanged();
            setupMapAndCards(mView, projectionId);
        }
        mAdapter.setOnLongClickListener(onLongClickListener);
        handleOfflineViewsThatDontUpdate();
        // The adapter is set on the table last, after every listener is in place.
        tableFixHeaders.setAdapter(mAdapter);
    }

    private void setupToolbar() {
        // If the host has its own toolbar, the fragment's toolbar is hidden. Otherwise the
        // fragment's toolbar becomes the support action bar, colored with the account's primary
        // color and titled with the view name when data exists. The host's setupToolbar runs in
        // both cases.
        if (activityCallback.hasToolbar()) {
            toolbar.setVisibility(View.GONE);
            activityCallback.setupToolbar();
        } else {
            ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
            toolbar.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(getMainContext()));

            RecordDataSource recordDataSource = mRecordDataSource;
            if (recordDataSource != null) {
                toolbar.setTitle(recordDataSource.getView().getName());
            }

            activityCallback.setupToolbar();
        }
    }

    private void showKeyboardIfSearchRequested() {
        Bundle extras = getArguments();
        if (extras != null && extras.getBoolean("searchRequested", false)) {
            View searchView = searchField.getSearchView();
            // The focus request is posted so it runs after the current layout pass, and the window
            // is told to keep the soft keyboard visible.
            searchView.post(searchView::requestFocus);
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Shows the sort overlay dialog for a given column. (only supports 3 levels, primary, secondary, tertiary)
     *
     * @param fieldPosition position of the column's field
     */
    private void showSortDialog(int fieldPosition) {
        // fieldPosition is the tapped column and also becomes the new sort's position, so
        // findGridViewSort can match the column later.
        final BaseFieldElement field = mAdapter.getProjectionField(fieldPosition);
        final String fieldName = field.name;
        final long fieldId = field.id;

        LayoutInflater factory = getLayoutInflater();
        View dialogView = factory.inflate(R.layout.grid_view_sort_dialog, null);
        AlertDialog.Builder builder = XVAlertDialog.Builder.create(getMainContext());
        builder.setView(dialogView);
        XVTextView tv = (XVTextView) dialogView.findViewById(R.id.sortByTextView);
        tv.setText(getString(R.string.sort_by) + " " + fieldName);
        final AppCompatSpinner dialogSpinner = (AppCompatSpinner) dialogView.findViewById(R.id.sortBySpinner);
        List<String> spinnerArray = new ArrayList<>();

        // Use the items to change the ascending descending text
        spinnerArray.add(getString(R.string.ascending_sort_label));
        spinnerArray.add(getString(R.string.descending_sort_label));
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                getMainContext(), android.R.layout.simple_spinner_item, spinnerArray);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dialogSpinner.setAdapter(spinnerAdapter);
        final RadioButton radio0 = (RadioButton) dialogView.findViewById(R.id.radio0);
        final RadioButton radio1 = (RadioButton) dialogView.findViewById(R.id.radio1);
        final RadioButton radio2 = (RadioButton) dialogView.findViewById(R.id.radio2);

        // A slot can be picked only once the slots before it exist: one existing sort enables
        // radio1, and two or more also enable radio2. For example, a count of 1 enables radio1 and
        // leaves radio2 as laid out.
        int viewSortCount = getViewSortCount();
        if (viewSortCount >= 1) {
            radio1.setEnabled(true);
            if (viewSortCount >= 2) {
                radio2.setEnabled(true);
            }
        }
        // If this column already holds a sort, its slot is checked and the spinner shows its
        // direction: index 0 for ascending, 1 for descending.
        int position = findGridViewSort(fieldPosition);
        if (position > 0) {
            ViewSort sort = null;
            if (position == 1) {
                sort = activityCallback.getPrimarySort();
                radio0.setChecked(true);
                radio1.setChecked(false);
                radio2.setChecked(false);
            } else if (position == 2) {
                sort = activityCallback.getSecondarySort();
                radio0.setChecked(false);
                radio1.setChecked(true);
                radio2.setChecked(false);
            } else if (position == 3) {
                sort = activityCallback.getTertiarySort();
                radio0.setChecked(false);
                radio1.setChecked(false);
                radio2.setChecked(true);
            }
            if (sort.isSortTypeAscending()) {
                dialogSpinner.setSelection(0);
            } else {
                dialogSpinner.setSelection(1);
            }
        }

        builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                // A new sort is built for this column and replaces the chosen slot. If no radio is
                // checked, no slot changes, but the sorts are still saved and the records
                // reloaded.
                ViewSort sort = ViewSort.create(fieldName, fieldId, fieldPosition);

                // The direction is read by comparing the spinner's displayed text with the
                // ascending label.
                if (dialogSpinner.getSelectedItem().equals(getString(R.string.ascending_sort_label))) {
                    sort.sortByAscending();
                } else {
                    sort.sortByDescending();
                }
                if (radio0.isChecked()) {
                    activityCallback.setPrimarySort(sort);
                } else if (radio1.isChecked()) {
                    activityCallback.setSecondarySort(sort);
                } else if (radio2.isChecked()) {
                    activityCallback.setTertiarySort(sort);
                }
                saveGridViewSort();
                getViewWithRecords();
            }
        });

        builder.setNegativeButton(R.string.reset_sort_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Clears every sort in the host and reloads with no sort applied.
                activityCallback.resetViewSort();
                getViewWithRecords();
            }
        });

        dialogScreenTimer = new ScreenTimer();
        builder.show();
    }

    /**
     * Activates or disables the paging button in the paging bar
     *
     * @param button    The pagebutton to activate or deactivate
     * @param isEnabled Enabled status
     */
    private void updatePagingButton(ImageButton button, boolean isEnabled) {
        if (button != null) {
            button.setEnabled(isEnabled);
            // Disabled buttons are dimmed to an alpha of 100 out of 255 as well as disabled.
            button.setImageAlpha(isEnabled ? 255 : 100);
        }
    }

    private void updatePrimarySortField(int position) {
        long fieldPosition = position;
        BaseFieldElement field = mAdapter.getProjectionField(fieldPosition);
        String fieldName = field.name;
        long fieldId = field.id;

        // if primary sort field is already set to the column set order by, then reverse the order, else reset sort order and run asc
        if ((activityCallback.getPrimarySort() != null) && activityCallback.getPrimarySort().fieldName.equals(fieldName)) {
            activityCallback.getPrimarySort().toggleSortType();
        } else {
            activityCallback.resetViewSort();

            activityCallback.setPrimarySort(ViewSort.create(fieldName, fieldId, fieldPosition));

        }
        saveGridViewSort();
        getViewWithRecords();
    }

    /**
     * The paging buttons only forward to the host, which keeps the paging state and returns new
     * data through handleResultsOfPageTurn.
     */
    @OnClick(R.id.page_right)
    protected void didClickNextPageButton() {
        activityCallback.onPageRightClicked();
    }

    @OnClick(R.id.page_left)
    protected void didClickPreviousPageButton() {
        activityCallback.onPageLeftClicked();
    }

    protected void displayGridView() {
        viewFlipper.setDisplayedChild(GRID_VIEW_INDEX);
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public FragmentActivity getContextAsFragmentActivity() {
        return getActivity();
    }

    public Context getMainContext() {
        return getContext();
    }

    @Override
    public ViewSort getPrimaryViewSort() {
        return activityCallback.getPrimarySort();
    }

    @Override
    public ViewSort getSecondaryViewSort() {
        return activityCallback.getSecondarySort();
    }

    @Override
    public ViewSort getTertiaryViewSort() {
        return activityCallback.getTertiarySort();
    }

    @Override
    public int getViewSortCount() {
        // Counts filled sort slots in order and stops at the first empty one. Primary and
        // secondary set with no tertiary gives 2, while a null primary gives 0 even if other slots
        // are set.
        return activityCallback.getPrimarySort() == null
                ? 0
                : activityCallback.getSecondarySort() == null
                ? 1
                : activityCallback.getTertiarySort() == null
                ? 2
                : 3;
    }

    @NonNull
    @Override
    public XviaPermissionRequester getXviaPermissionRequester() {
        return activityCallback.getPermissionRequester();
    }

    /**
     * Shows the empty grid state, or navigates to the flow empty grid when a flow
     * step has no records.
     *
     * @param view the view without records
     */
    protected void handleNoRecord(XView view) {
        activityCallback.dismissProgress();
        // Dismisses progress, applies the theme and shows the empty text before deciding between
        // the flow empty grid and the in-place empty state.
        applyThemeBackgroundAfterLoad();
        ViewExtKt.show(emptyGridTextView, true);
        // Check for possibility of redirecting a flow view without results
        if (isFlow() && willGoToEmptyGrid()) {
            gridContainer.setVisibility(View.GONE);
            activityCallback.navigateToFlowEmptyGrid(isTapAndHoldShown);
        }
        // Setup no results button/barcode
        else {
            // A non-empty query gets the search wording and flow handling. Without one, the empty
            // text is set, a pending barcode request is handled, and setupTable still runs with
            // the empty record set.
            if ((searchQuery != null) && !searchQuery.isEmpty()) {
                handleNoRecordsTextForSearch(searchQuery, XViewExtKt.getLogicalTableNamePlural(view));
            } else {
                handleNoRecordsText(XViewExtKt.getLogicalTableNamePlural(view));
                handleExtras(); // BARCODE
                setupTable(view);
            }
        }
    }

    protected void handleOfflineViewsThatDontUpdate() {
        View fragmentView = getView();
        if (fragmentView != null) {
            View messageContainer = fragmentView.findViewById(R.id.messageContainer);
            XVTextView message = (XVTextView) fragmentView.findViewById(R.id.messageText);
            // The offline banner appears only for aggregate views, and only when the fragment's
            // view has both the container and the text.
            if (messageContainer != null && message != null &&
                    activityCallback.isOffline() &&
                    mRecordDataSource != null && mRecordDataSource.isAggregateView()) {
                messageContainer.setVisibility(View.VISIBLE);
                message.setText(getString(R.string.view_doesnt_update_offline));
            }
        }
    }

    @Override
    public void handleResultsOfPageTurn(RecordDataSource recordDataSource) {
        // A page turn only swaps in new records and refreshes cards and map, without rebuilding
        // the adapter. The table scrolls back to its top-left corner.
        mRecordDataSource = recordDataSource;

        // Enable/display next/prev page buttons as necessary
        updatePagingButtons();

        mAdapter.setRecords(recordDataSource.getRecords());
        mAdapter.notifyDataSetChanged();
        tableFixHeaders.scrollTo(0, 0);

        if (areCardsAllowed() && cardsFragment != null) {
            cardsFragment.setup(mRecordDataSource);

        }

        // The map is refreshed only while it is on screen, and the cast expects the map fragment
        // to exist whenever hasLocationData is set.
        if (hasLocationData && viewFlipper.getDisplayedChild() == MAP_VIEW_INDEX) {
            XVMapFragment mapFragment = (XVMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map);
            mapFragment.updateMapWithRecords(recordDataSource.getRecords(), recordDataSource.getView().getProjectionResponse().fields);
        }
    }

    public boolean isFlow() {
        // A flowId extra is the only marker of running inside a flow.
        return flowId != null;
    }

    @Override
    public boolean isFragmentInFocus() {
        // The fragment reports focus only while the map child is showing.
        return viewFlipper.getDisplayedChild() == MAP_VIEW_INDEX;
    }

    private void setVisibility(View viewById, boolean enabled) {
        viewById.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private boolean isEnteringEmptyFlowWithScan() {
        return (flowSearchMethod != null) && flowSearchMethod.equals("scan");
    }

    private ActivityNavigator getNavigator() {
        // Adapts the ActivityNavigator call to _startViewActivity, which takes its arguments in a
        // different order: args before type, and immediate before resultCode.
        return (type, args, resultCode, immediate, flags) -> UiComponentExtKt._startViewActivity(
                GridViewFragment.this,
                args,
                type,
                immediate,
                resultCode,
                flags
        );
    }

    /**
     * Loads the saved primary, secondary and tertiary sorts from shared preferences.
     */
    @Override
    public void loadSavedSort() {
        // Without a stored primary sort nothing is loaded and the host's current sorts stay as
        // they are. Secondary and tertiary are restored only when their keys exist.
        String primary = sharedPreferences.getString(activityCallback.getSharedPrefsPrimary(), null);
        if (primary == null) {
            return;
        }
        try {
            String secondary = activityCallback.getSharedPrefsSecondary();
            String tertiary = activityCallback.getSharedPrefsTertiary();
            activityCallback.setPrimarySort(ViewSort.create(primary));
            String sort = sharedPreferences.getString(secondary, null);
            if (sort != null) {
                activityCallback.setSecondarySort(ViewSort.create(sort));
            }

            String thirdSort = sharedPreferences.getString(tertiary, null);
            if (thirdSort != null) {
                activityCallback.setTertiarySort(ViewSort.create(thirdSort));
            }
        } catch (JSONException e) {
            // A parse error stops the restore partway, so sorts set before the failing one stay in
            // place.
            Timber.tag(TAG).e("Error loading grid view sorts from shared preferences. Error: " + e.getMessage());
        }
    }

    /**
     * Attempts to load the search query from the arguments or saved instance state
     * of the fragment. If a search was requested in the arguments, the query
     * is taken from them. Otherwise, the savedInstanceState is referenced.
     *
     * @param savedInstanceState
     */
    protected void loadSearchQuery(Bundle savedInstanceState) {
        if (getArguments() == null) return;
        // An explicit search request wins over saved state, and its text defaults to "" when
        // missing. Saved state is used only when it holds a SEARCH_QUERY key.
        if (getArguments().getBoolean("searchRequested", false)) {
            searchQuery = getArguments().getString("searchText", "");
        } else if (savedInstanceState != null && savedInstanceState.containsKey("SEARCH_QUERY")) {
            searchQuery = savedInstanceState.getString("SEARCH_QUERY");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Preferences and injected services are set up here, before onViewCreated, because the
        // sort methods and the search field rely on them.
        sharedPreferences = UserSettingsManager.getSharedPreferences(context.getApplicationContext());
        TrackViaInjector.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onContactSupportAction() {
        SupportLogUtils.sendSupportLogsViaEmail(getMainContext());
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The menu reads the host's current data source, so items match the latest load.
        mRecordDataSource = activityCallback.getRecordDataSource();
        // add the add record button to the top overlay menu (defaults to the first position)
        if (OptionsMenuExtKt.shouldDisplayAddRecordMenuOption(mRecordDataSource, isFlow())) {
            // Item 100 opens the create form, placed first with order 0, when
            // shouldDisplayAddRecordMenuOption allows it for this data and flow state.
            MenuItem item = menu.add(Menu.NONE, 100, 0, R.string.ViewAddRecordButton);
            item.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.add));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        // Online, item 200 is an overflow Refresh entry; offline, item 300 is an always-shown
        // Offline Details entry. Both follow refreshEnabled for enabled and visible state.
        if (!activityCallback.isOffline()) {
            MenuItem item2 = menu.add(Menu.NONE, 200, 0, "Refresh Records");
            item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            item2.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.refresh));
            item2.setEnabled(refreshEnabled);
            item2.setVisible(refreshEnabled);
        } else {
            MenuItem item2 = menu.add(Menu.NONE, 300, 0, "Offline Details");
            item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item2.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.offline));
            item2.setEnabled(refreshEnabled);
            item2.setVisible(refreshEnabled);
        }

        addCardsMenu(menu);
        // Set the fragment's title on the activity
        activityCallback.setActionBarTitle(getTitle());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_grid, container, false);
    }

    @Override
    public void onDestroy() {
        // The adapter is released and set to null, so a late onViewStateReady returns early
        // instead of touching it.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }

        super.onDestroy();
    }

    @Override
    public void onErrorLoadingViewWithRecords() {
    }

    /**
     * Updates paging, title and screen status for newly loaded record data.
     *
     * @param recordDataSource
     * @param isTapAndHoldShown
     */
    @Override
    public void onFinishLoadingViewWithRecords(RecordDataSource recordDataSource, boolean isTapAndHoldShown) {
        mRecordDataSource = recordDataSource;
        this.isTapAndHoldShown = isTapAndHoldShown;
        // The check uses the total count from the data source, not only the records on the current
        // page.
        final boolean numberRecordsGreaterThanZero = mRecordDataSource.getTotalRecords() > 0;

        updatePagingButtons();

        // using the definitive view from the RecordDataSource
        XView view = mRecordDataSource.getView();
        setupTitle(view);

        // check whether we have non-zero records
        if (!numberRecordsGreaterThanZero) {
            handleNoRecord(view);

        } else {
            ViewExtKt.show(emptyGridTextView, false);
            ViewExtKt.show(noResultsButton, false);
            gridContainer.setVisibility(View.VISIBLE);

            // The search bar is shown only when records exist, which also opens the keyboard or
            // scanner if requested. Saved scroll offsets are applied after layout.
            setSearchBarVisibility(numberRecordsGreaterThanZero);
            requireActivity().invalidateOptionsMenu();
            updateScrollPosition();

            // Remove old user manual sort if one exists
            if (laneViewSortManager != null) {
                mRecordDataSource.removeOldSortOrder(laneViewSortManager.getLocalSortOrder());
            }

            activityCallback.dismissProgress();
            applyThemeBackgroundAfterLoad();
        }
    }

    @Override
    public void onNoActivityForIntent(String msg) {
        // Shown when no installed app can open a downloaded document. The highlight left on the
        // tapped cell is cleared afterwards.
        NotificationUtils.showErrorDialog(getMainContext(), this,
                "Document Open Error", msg);
        Timber.tag(TAG).e("Document Open Error ", msg);

        // Reset backgrounds of all cells
        resetBackground();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Item 100 opens the create form with the search scope attached. Item 200 refreshes, the
        // map id toggles the map, 700 toggles the satellite layer and 600 toggles cards. Other
        // ids, including 300, go to the superclass.
        if (id == 100) {
            Bundle intent = new Bundle();
            appendSearchArgs(intent);
            intent.putBoolean("is_overlay_child_form", activityCallback.isOverlayChildForm());
            activityCallback.launchCreateForm(intent);
            return true;
        } else if (id == 200) {
            activityCallback.refresh();
            return true;
        } else if (id == MAP_BUTTON_ID) {
            final List<Record> records = mRecordDataSource.getRecords();
            // The map toggle does nothing without location data, but the item is still reported as
            // handled.
            if (hasLocationData) {
                alternateMapView(records);
            }
            return true;
        } else if (id == 700) {
            // Expects mapFragment to be set, which setupMapWithLocationField does on first
            // inflation. The menu is rebuilt so the layer button's title and icon follow the new
            // map type.
            mapFragment.toggleSatLayer();
            requireActivity().invalidateOptionsMenu();
            return true;
        } else if (id == 600) {
            alternateCardView();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);


        // Check if map menu item already exists
        if (menu.findItem(MAP_BUTTON_ID) != null) {
            return;
        }

        // The toggle needs location data and the maps feature; its label and icon depend on which
        // flipper child is showing.
        if (hasLocationData && FeatureUtils.INSTANCE.isMapsEnabled()) {
            switch (viewFlipper.getDisplayedChild()) {
                case (GRID_VIEW_INDEX):
                    MenuItem item = menu.add(Menu.NONE, MAP_BUTTON_ID, MAP_BUTTON_ORDER, "Map View");
                    item.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.map));
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    break;
                case (MAP_VIEW_INDEX):
                    MenuItem item1 = menu.add(Menu.NONE, MAP_BUTTON_ID, MAP_BUTTON_ORDER, "Grid View");
                    item1.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.table));
                    item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    // While the map is shown, item 400 is hidden if present.
                    MenuItem hiddenItem = menu.findItem(400);
                    if (hiddenItem != null) {
                        hiddenItem.setVisible(false);
                    }
                    // map type 1 is the normal map, so offer the satellite layer
                    boolean isNormalMap = mapFragment != null && mapFragment.getMapType() == 1;
                    String buttonTitle = isNormalMap
                            ? getString(R.string.map_satellite_button)
                            : getString(R.string.map_political_button);
                    XVFontIcons icon =
                            isNormalMap
                                    ? XVFontIcons.satellite
                                    : XVFontIcons.map;

                    MenuItem item2 = menu.add(Menu.NONE, 700, MAP_BUTTON_ORDER, buttonTitle);
                    item2.setIcon(XVFontIcons.getMenuIcon(icon));
                    item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    break;
            }
        }
        addCardsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        /** Start Idling Resources For Espresso **/
        TrackViaInjector.getInstance().getAppComponent().getIdlingResourceManager()
                .incrementIdlingResource("GridView.onResume");

        // The search field is rebuilt before the deferred barcode and auto-open actions, which
        // depend on it. Thumbnails that failed to load are requested again.
        initSearchField();

        handleBarcodeOnReturnFromTapAndHold();

        handleAutoOpenOneRecordOnReturnFromTapAndHold();

        resetBackground();
        if (mAdapter != null) {
            mAdapter.reloadThumbnailsThatFailed();
        }

        // Decrement Idling Resource counter
        TrackViaInjector.getInstance().getAppComponent().getIdlingResourceManager()
                .decrementIdlingResource("GridView.onResume");
    }

    /**
     * Saves the scroll position, the search query and the flow empty grid button text.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Scroll offsets, the query and the flow button text are saved under keys that
        // onViewStateRestored and loadSearchQuery read back.
        super.onSaveInstanceState(outState);
        if (tableFixHeaders != null) {
            outState.putInt("SCROLL STATE Y", tableFixHeaders.getActualScrollY());
            outState.putInt("SCROLL STATE X", tableFixHeaders.getActualScrollX());
        }
        if (searchQuery != null) {
            outState.putString("SEARCH_QUERY", searchQuery);
        }
        outState.putString("FLOW_EMPTY_GRID_BUTTON_TEXT", buttonText);
    }

    @Override
    public void onSearchClearButtonPressed() {
        // Clearing the box drops the query, and the reload sends null to the host.
        searchQuery = null;
        getViewWithRecords();
    }

    /**
     * Setups the toolbar, menus, title, and other static content.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injects the Extras that have been bound into the fragment by InjectExtra.
        Dart.inject(this, getArguments());
        ButterKnife.bind(this, view);

        if (activityCallback == null) {
            activityCallback = (GridFragmentActivityCallback) getActivity();
        }

        // When the arguments ask the fragment to load, the host sets up request options for the
        // view. In-memory caching is turned off when the step will search with a flow variable.
        if (activityCallback != null && fragmentShouldLoadView) {
            boolean allowCacheInMemory = !willPerformSearchViaFlowVariable();
            activityCallback.setupRequestOptionsWithView(null, allowCacheInMemory);
        }

        setupOptionsMenu();
        setupToolbar();
        loadSearchQuery(savedInstanceState);

        // Modify styles
        gridContainer.setVisibility(View.VISIBLE);
        emptyGridTextView.setTypeface(TypefaceUtilKt.getTtNormsDemiBold());

        // The adapter must exist before the host reports data, because onViewStateReady returns
        // early while it is null.
        mAdapter = new GridViewAdapter(getMainContext(), appId, tableId, viewId);

        initSearchArgs();

        setupParent();
    }

    @Override
    public void onViewStateReady(boolean isPageTurn, RecordDataSource recordDataSource) {
        // The data source is stored even when the adapter is gone. A page turn only refreshes the
        // rows, while a first load builds the grid or lane view.
        mRecordDataSource = recordDataSource;

        if (mAdapter == null) {
            return;
        }

        if (isPageTurn) {
            handleResultsOfPageTurn(recordDataSource);
        } else {
            initGrid();
        }
    }

    /**
     * Restores the scroll position and the flow empty grid button text from the bundle if it is not null.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle bundle) {
        super.onViewStateRestored(bundle);

        // Offsets are only stored here and applied later by updateScrollPosition. The button text
        // is applied at once.
        if (bundle != null) {
            if (bundle.containsKey("SCROLL STATE Y")) {
                scrollToY = bundle.getInt("SCROLL STATE Y");
            }
            if (bundle.containsKey("SCROLL STATE X")) {
                scrollToX = bundle.getInt("SCROLL STATE X");
            }
            if (bundle.containsKey("FLOW_EMPTY_GRID_BUTTON_TEXT")) {
                noResultsButton.setText(bundle.getString("FLOW_EMPTY_GRID_BUTTON_TEXT", ""));
            }
        }
    }

    @Override
    public void onZeroRecordStepFound(@Nullable String buttonText) {
        // The button text is kept in the field and in the arguments, so it survives both saved
        // state and recreation from arguments.
        this.buttonText = buttonText;
        noResultsButton.setText(buttonText);
        noResultsButton.setVisibility(View.VISIBLE);
        getArguments().putString("FLOW_EMPTY_GRID_BUTTON_TEXT", this.buttonText);
    }

    @Override
    public void performSearch(String query) {
        // The start index is reset to 0 so results begin on the first page, for example after
        // searching from page 3.
        this.searchQuery = query;
        activityCallback.getRequestOptions().setStartIndex(0);
        getViewWithRecords();
    }

    protected void saveGridViewSort() {
        // Clear old view sort order if primary sort no longer exists
        if (activityCallback.getPrimarySort() == null) {
            activityCallback.resetViewSort();
            return;
        }
        // Save current view sort order in shared prefs
        SharedPreferences.Editor prefs = sharedPreferences.edit();
        String primary = activityCallback.getSharedPrefsPrimary();
        String secondary = activityCallback.getSharedPrefsSecondary();
        String tertiary = activityCallback.getSharedPrefsTertiary();
        ViewSort pSort = activityCallback.getPrimarySort();
        ViewSort sSort = activityCallback.getSecondarySort();
        ViewSort tSort = activityCallback.getTertiarySort();
        try {
            prefs.putString(primary, ViewSort.viewSortToJson(pSort).toString());
            if (sSort != null) {
                prefs.putString(secondary, ViewSort.viewSortToJson(sSort).toString());
            }
            if (tSort != null) {
                prefs.putString(tertiary, ViewSort.viewSortToJson(tSort).toString());
            }
            prefs.apply();
        } catch (Exception e) {
            // Any error while converting or storing is logged, and none of the sorts are written
            // because apply is skipped.
            Timber.tag(TAG).e(e, "Error saving grid view sort to shared preferences. Error: " + e.getMessage());
        }
    }

    /**
     * Calls the UI callback to show the progress dialog when isSearching is true and
     * dismissProgress() when searching is false.
     *
     * @param isSearching the search status of this fragment.
     */
    @Override
    public void setIsSearching(boolean isSearching) {
        // An empty message is used for search progress.
        if (isSearching) {
            activityCallback.showProgress("");
        } else {
            activityCallback.dismissProgress();
        }
    }

    protected void setSearchBarVisibility(final boolean numberRecordsGreaterThanZero) {
        activityCallback.isChildView();

        // The search bar is hidden for aggregate views or when there are no records. If a search
        // or barcode search was requested, an error is shown in that case.
        if (mRecordDataSource.isAggregateView() || !numberRecordsGreaterThanZero) {
            searchContainer.setVisibility(View.GONE);
            // Show an error if a search was requested
            showErrorToastIfSearchRequested(this.coordinatorLayout);
        } else {
            searchContainer.setVisibility(View.VISIBLE);
            showKeyboardIfSearchRequested();
            handleExtras(); //BARCODE
        }
    }

    protected void setupMapAndCards(final XView view, Long formId) {
        // The map is set up before the cards, which keeps the map at flipper index 1. Cards then
        // open in the user's saved mode.
        setupMapWithLocationField(view);

        if (areCardsAllowed()) {
            setupCardView(view, formId);
            alternateCardView(shouldUseCards());
        } else {
            // When cards are not allowed, only the menu is rebuilt so the cards item is removed.
            requireActivity().invalidateOptionsMenu();
        }
    }

    protected void setupTitle(final XView view) {
        // Set the title on the activity
        String gridTitle = view.getName();
        // The view name falls back to the projection name. A flow step name replaces it in the
        // action bar but not as the default search title.
        if (gridTitle == null) {
            gridTitle = view.getProjectionResponse().name;
        }

        if (this.isFlow() && (this.flowStepName != null)) {
            this.activityCallback.setActionBarTitle(this.flowStepName);
        } else {
            this.activityCallback.setActionBarTitle(gridTitle);
        }

        if (this.searchViewTitle == null) {
            this.searchViewTitle = gridTitle;
        }
        // Expects searchField to exist, which initSearchField creates in onResume.
        searchField.setSearchViewTitle(this.searchViewTitle, isFlow());
    }

    protected boolean shouldUseCards() {
        // Reads the saved card preference that alternateCardView writes.
        UserSettingsManager settingsManager = UserSettingsManager
                .getInstance(getMainContext().getApplicationContext());
        return settingsManager.shouldUseCards();
    }

    protected void showErrorToastIfSearchRequested(View coordinatorLayout) {
        Bundle args = getArguments();
        // Either search or barcode search requests count.
        if (args != null
                && (args.getBoolean("searchRequested", false) || args.getBoolean("barcodeSearchRequested", false))) {
            SnackbarUtilsKt.showSnackSevereError(requireActivity(), coordinatorLayout,
                    getString(R.string.shortcut_search_error), null, null, 7000);
        }
    }

    /**
     * The snack methods only forward to the host, so messages from the search field and map appear
     * through the activity.
     */
    @Override
    public void showSnackInfo(String msg) {
        activityCallback.showSnackInfo(msg);
    }

    @Override
    public void showSnackNonSevereError(String msg) {
        activityCallback.showSnackNonSevereError(msg);
    }

    @Override
    public void showSnackSevereError(String msg) {
        activityCallback.showSnackSevereError(msg);
    }

    @Override
    public void showSnackSuccess(String msg) {
        activityCallback.showSnackSuccess(msg);
    }

    @Override
    public void subscribeTo(Observable observable, Subscriber subscriber) {

    }

    protected void updateScrollPosition() {
        // Posted so the scroll runs after the table has been laid out. For example, a restored
        // offset of (120, 480) is applied once and then reset to -1.
        tableFixHeaders.post(new Runnable() {
            @Override
            public void run() {
                if (scrollToX != -1 && scrollToY != -1) {
                    tableFixHeaders.scrollTo(scrollToX, scrollToY);
                    scrollToY = -1;
                    scrollToX = -1;
                }
            }
        });
    }

    public void updatePagingBarTitle(String pagingBarTitle) {
        // Each title update also saves paging data and refreshes bar visibility.
        currentPageTitle.setText(pagingBarTitle);
        persistPagingData();
        updatePagingBarVisibility();
    }

    public void updatePagingBarVisibility() {
        // Shows the paging bar or the one-page record view as the host decides, and anchors the
        // flipper above the one-page view when it is visible, else above the paging bar.
        boolean pagingBarVisible = activityCallback.isPagingBarVisible();
        boolean onePageRecordViewVisible = activityCallback.isOnePageRecordViewVisible();
        setVisibility(pagingBar, pagingBarVisible);
        setVisibility(onePageRecordView, onePageRecordViewVisible);
        adjustFlipperContainerPosition(onePageRecordViewVisible ? R.id.one_page_record_view : R.id.paging_actions);
    }

    public void updatePagingButtons() {
        updatePagingButton(pageLeftButton, activityCallback.isPagingButtonEnabled(true));
        updatePagingButton(pageRightButton, activityCallback.isPagingButtonEnabled(false));
    }

    public void updateTotalRecordsCount(String withParenthesis) {
        totalRecords.setText(withParenthesis);
        // The one-page view shows the count without parentheses, so "(25)" becomes "25".
        onePageTotalRecords.setText(withParenthesis.replaceAll("[()]", ""));
    }

    /**
     * Toggles between the grid and the map showing the given records
     *
     * @param records The records to show on the map
     */
    private void alternateMapView(List<Record> records) {
        // Toggles the map. From the grid it shows every record of the current page and rebuilds
        // the menu. From the map it returns to the grid, restores refresh and clears cell
        // highlights.
        if (viewFlipper.getDisplayedChild() == GRID_VIEW_INDEX) {
            viewFlipper.setDisplayedChild(MAP_VIEW_INDEX);
            XVMapFragment mapFragment = (XVMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map);
            mapFragment.updateMapWithRecords(records, mRecordDataSource.getView().getProjectionResponse().fields);
            requireActivity().invalidateOptionsMenu();
        } else {
            viewFlipper.setDisplayedChild(GRID_VIEW_INDEX);
            enableRefreshBtn();
            resetBackground();
        }
    }

    /**
     * Returns whether or not the current flow (if any) requested a search of
     * a variable and not free text.
     *
     * @return true if the current step is to be searched with a predetermined value, false otherwise.
     */
    private boolean willPerformSearchViaFlowVariable() {
        // getBoolean defaults to false when the key is absent, but the arguments bundle itself
        // must be present.
        return getArguments().getBoolean("FLOW_VARIABLE_SEARCH_REQUESTED");
    }

    /**
     * @return True if arriving at an empty grid step with a scan as the entry method or when the current search query
     * is the one from the arguments.
     */
    private boolean willGoToEmptyGrid() {
        // TextUtils.equals treats two nulls as equal, so a step opened without a query and still
        // without one counts as arriving at an empty grid. Entering by scan counts in any case.
        return TextUtils.equals(searchQuery, getArguments().getString("SEARCH_QUERY")) || isEnteringEmptyFlowWithScan();
    }
}
