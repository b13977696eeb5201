/*
 * Shows a non-cancelable progress dialog while a view definition is fetched from the network, then
 * opens the screen that matches the view's kind. onCreate injects the @Arg fields from the
 * arguments bundle along with the service dependencies, and onActivityCreated starts the fetch; a
 * login result restarts it. On success the arguments are copied into a new bundle and a
 * ViewLoadType is chosen. Navigation then goes to either the listener or the flow callback before
 * the dialog dismisses itself. On failure an analytics event is logged and an error is shown, and
 * deep-link launches fall back to the dashboard.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.devspark.appmsg.AppMsg;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_analytics.firebase.FlowAnalyticsEventType;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;
import com.mivenia.android.lib_base_data.network.exception.MaintenanceModeException;
import com.mivenia.android.lib_base_data.network.exception.auth.XVUserRecoverableAuthException;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.network.request.GroupFieldValue;
import com.mivenia.android.lib_base_data.persistence.model.form.child.ParentRelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.util.FeatureUtils;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.enums.ViewLoadType;
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector;
import com.mivenia.android.lib_base_ui.service.flows.FlowNavigationCallback;
import com.mivenia.android.lib_base_ui.util.ToastUtilsKt;
import com.mivenia.android.lib_base_ui.util.UIConstantsKt;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class ViewLoadDialogFragment extends AppCompatDialogFragment {

    public interface ViewLoadListener {

        /**
         * finishOpener is true only for child-view launches; this fragment passes -1 for
         * intentFlags when no flags apply and -1 for requestCode unless a result is expected.
         */
        void startViewActivity(Bundle bundle, @NonNull ViewLoadType viewType, boolean finishOpener,
                               int intentFlags, int requestCode);

        void onFragmentLoadViewSuccess();

    }

    /**
     * Filled by FragmentArgs.inject in onCreate from the arguments bundle; the same keys are
     * written back into the bundle forwarded to the next screen.
     */
    @Arg(key = "appId")
    Long appId;

    @Arg(key = "tableId")
    Long tableId;

    @Arg(key = "viewId")
    Long viewId;

    @Arg(key = "flowStepId", required = false)
    Long flowStepId;

    @Arg(key = "flowId", required = false)
    Long flowId;

    @Arg(key = "barcodeSearchRequested", required = false)
    Boolean barcodeSearchRequested;

    @Arg(key = "flowStepName", required = false)
    String flowStepName;

    @Arg(key = "flowSearchMethod", required = false)
    String flowSearchMethod;

    @Arg(key = "AGGREGATE_DRILLDOWN_VALUES", required = false)
    ArrayList<GroupFieldValue> drillDownValues;

    @Arg(key = "CHILD_VIEW_FILTER", required = false)
    FilterGroupRequest recordsFilter;

    @Arg(key = "CHILD_VIEW_PARENT_RELATIONSHIP", required = false)
    ParentRelationshipInfo parentRelationship;

    /**
     * Copied into the forwarded bundle whenever it is anything other than NONE.
     */
    @Arg(key = "flowStartType", required = false)
    FlowAnalyticsEventType flowStartType;

    /**
     * Primitive flag, so an absent key leaves it false.
     */
    @Arg(key = "FROM_SEARCH", required = false)
    boolean isFromSearch;

    @Arg(key = "FLOW_VARIABLE_SEARCH_REQUESTED", required = false)
    boolean isFlowSearchVariable;

    @Arg(key = "SEARCH_APPID", required = false)
    Long searchAppId;

    @Arg(key = "SEARCH_TABLEID", required = false)
    Long searchTableId;

    @Arg(key = "SEARCH_VIEWID", required = false)
    Long searchViewId;

    @Arg(key = "SEARCH_FORMID", required = false)
    Long searchFormId;

    @Arg(key = "SEARCH_QUERY", required = false)
    String searchQuery;

    @Arg(key = "SEARCH_VIEW_TITLE", required = false)
    String searchViewTitle;

    private final String TAG = ViewLoadDialogFragment.class.getName();

    protected ViewLoadListener listener;

    /**
     * Set only by the deep-link factory; when no flow callback is present it makes the next screen
     * start a new task and clear the old one.
     */
    protected boolean clearBackstStack = false;

    /**
     * Set only by newInstanceForOverlay and kept outside the arguments bundle; when true, each
     * forwarded bundle gets is_overlay_child_form.
     */
    private boolean isOverlayChildForm = false;

    private boolean isFromDeepLink = false;

    /**
     * When present, navigation goes to this callback with the bundle alone, and it also suppresses
     * the task and history intent flags.
     */
    @Nullable
    FlowNavigationCallback flowNavigationCallback;

    @Inject
    protected FirebaseAnalyticsRepository firebaseAnalyticsRepository;

    @Inject
    protected TrackViaService trackViaService;

    /**
     * Search arguments travel together: once SEARCH_VIEWID is set, the app, table and form ids are
     * unboxed too and must be non-null. The query is added separately by didLoadView.
     */
    private void appendSearchArgs(Bundle args) {
        if(searchViewId == null) return; // No search
        args.putLong("SEARCH_APPID", searchAppId);
        args.putLong("SEARCH_TABLEID", searchTableId);
        args.putLong("SEARCH_VIEWID", searchViewId);
        args.putLong("SEARCH_FORMID", searchFormId);
        args.putString("SEARCH_VIEW_TITLE", searchViewTitle);
    }

    private void didLoadView(XView loadedView) {
        Bundle bundle = new Bundle();
        appendSearchArgs(bundle);
        // appId, tableId and viewId are unboxed here, so these required arguments must be present.
        bundle.putLong("appId", appId);
        bundle.putLong("tableId", tableId);
        bundle.putLong("viewId", viewId);
        bundle.putBoolean("FROM_SEARCH", isFromSearch);
        bundle.putBoolean("FROM_DEEP_LINK", isFromDeepLink);
        bundle.putString("SEARCH_QUERY", searchQuery);
        bundle.putBoolean("FLOW_VARIABLE_SEARCH_REQUESTED", isFlowSearchVariable);

        if(isOverlayChildForm){
            bundle.putBoolean("is_overlay_child_form", true);
        }

        if (flowStepId != null) {
            bundle.putLong("flowStepId", flowStepId);
        }

        if(flowId != null) {
            bundle.putLong("flowId", flowId);
        }

        if(barcodeSearchRequested != null) {
            bundle.putBoolean("barcodeSearchRequested", barcodeSearchRequested);
        }

        if (flowStepName != null) {
            bundle.putString("flowStepName", flowStepName);
        }
        if (flowSearchMethod != null) {
            bundle.putString("flowSearchMethod", flowSearchMethod);
        }
        if (drillDownValues != null) {
            bundle.putSerializable("AGGREGATE_DRILLDOWN_VALUES", drillDownValues);
        }

        if (recordsFilter != null) {
            bundle.putSerializable("CHILD_VIEW_FILTER", recordsFilter);
        }

        if (parentRelationship != null) {
            bundle.putSerializable("CHILD_VIEW_PARENT_RELATIONSHIP", parentRelationship);
        }

        if (flowStartType != FlowAnalyticsEventType.NONE) {
            bundle.putSerializable("flowStartType", flowStartType);
        }


        // Drill-down values force this branch whatever the view kind, and inside a flow the screen
        // type becomes Flow instead of Grid.
        if (loadedView.isGrid() || drillDownValues != null) {
            // If the fragment is no longer attached, no screen is opened, but the listener is
            // still notified and the dialog still dismissed below.
            if (getContext() != null) {
                if (flowId != null) {
                    startViewActivity(bundle, ViewLoadType.Flow);
                } else {
                    startViewActivity(bundle, ViewLoadType.Grid);
                }
            }
        } else if (getContext() != null) {
            if (loadedView.isMapView()) {
                // With maps disabled a map view opens nothing; only an error is shown before the
                // dialog closes.
                if (!FeatureUtils.INSTANCE.isMapsEnabled()) {
                    showToastError(getString(R.string.error_map_view_not_enabled));
                } else {
                    if (recordsFilter != null) {
                        bundle.putSerializable("CHILD_VIEW_FILTER", recordsFilter);
                    }
                    if (parentRelationship != null) {
                        bundle.putSerializable("CHILD_VIEW_PARENT_RELATIONSHIP", parentRelationship);
                    }

                    startViewActivity(bundle, ViewLoadType.Map);
                }
            } else if (loadedView.isLaneView()) {
                startViewActivity(bundle, ViewLoadType.Lanes);
            } else if (loadedView.isChart()) {
                // Timeline charts open as a grid rather than as a chart screen.
                if (loadedView.getChartAttributes().isTimeline()) {
                    startViewActivity(bundle, ViewLoadType.Grid);
                } else {
                    startViewActivity(bundle, ViewLoadType.Chart);
                }
            } else if (loadedView.isSchedulerView()) {
                startViewActivity(bundle, ViewLoadType.Scheduler);
            } else {
                startViewActivity(bundle, ViewLoadType.Grid);
            }
        }

        // Notified once, then dropped so this fragment holds no further reference to it.
        if (listener != null) {
            listener.onFragmentLoadViewSuccess();
            listener = null;
        }

        // Close this view
        dismissAllowingStateLoss();
    }

    /**
     * Returns -1 to mean no flags. Flags apply only without a flow callback, and clearing the task
     * wins over search: with clearBackstStack and isFromSearch both true the result is NEW_TASK |
     * CLEAR_TASK, not NO_HISTORY.
     */
    private int getViewIntentFlags(){
        if (flowNavigationCallback == null){
            if (clearBackstStack) {
                return (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else if (isFromSearch){
                return Intent.FLAG_ACTIVITY_NO_HISTORY;
            }
        }
        return -1;
    }

    /**
     * The Long arguments are unboxed into the bundle, and FragmentArgs reads them back in
     * onCreate.
     */
    public static ViewLoadDialogFragment newInstance(Long appId, Long tableId, Long viewId) {
        ViewLoadDialogFragment fragment = new ViewLoadDialogFragment();
        Bundle args = new Bundle();
        args.putLong("appId", appId);
        args.putLong("tableId", tableId);
        args.putLong("viewId", viewId);
        fragment.setArguments(args);
        return fragment;
    }

    public static ViewLoadDialogFragment newInstanceForOverlay(Bundle args) {
        ViewLoadDialogFragment fragment = new ViewLoadDialogFragment();
        fragment.setArguments(args);
        fragment.isOverlayChildForm = true;
        return fragment;
    }

    /**
     * Picks the route in order. A child view with a listener finishes the opener and asks for a
     * result with VIEW_CHILD_REQUEST_CODE. Otherwise a flow callback receives the bundle.
     * Otherwise the listener opens the screen with no request code, so a listener must be set on
     * that path.
     */
    private void startViewActivity(Bundle bundle, ViewLoadType viewType) {
        boolean isSubForm = parentRelationship != null;
        if(isOverlayChildForm){
            bundle.putBoolean("is_overlay_child_form", true);
        }

        if (isSubForm && listener != null) {
            listener.startViewActivity(bundle, viewType, true, getViewIntentFlags(), UIConstantsKt.VIEW_CHILD_REQUEST_CODE);
        } else if (flowNavigationCallback != null) {
            flowNavigationCallback.navigateToView(bundle);
        } else {
            listener.startViewActivity(bundle, viewType, false, getViewIntentFlags(), -1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // Fetching waits until the host activity exists, since the callbacks use getActivity and
        // getString.
        startLoadingView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The login request code reloads the view. All other codes get the default handling.
        switch (requestCode) {
            // Recoverable auth failures leave this dialog open, so a login result restarts the
            // same fetch.
            case UIConstantsKt.LOGIN_REQUEST: {
                startLoadingView();
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Must run before any load, because startLoadingView and didLoadView read the injected
        // @Arg fields.
        FragmentArgs.inject(this);

        // The back button cannot close the dialog; only the outcome of the load dismisses it.
        this.setCancelable(false);

        // Supplies trackViaService and firebaseAnalyticsRepository, which the load callbacks use.
        BaseUIInjector.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        listener = null;
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is only a progress indicator with an empty message; this fragment defines no
        // other content.
        return ProgressHUD.create(getActivity(), "", true, false, null);
    }


    public void setListener(ViewLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Shows an alert-styled AppMsg over the host activity and logs the same text under this
     * class's tag.
     */
    protected void showToastError(String error) {
        AppMsg.makeText(getActivity(), error, AppMsg.STYLE_ALERT).show();
        Timber.tag(TAG).e(error);
    }

    protected void startLoadingView() {
        // Asynchronous; every outcome below either opens a screen or dismisses the dialog, except
        // recoverable auth failures, which leave it waiting.
        trackViaService.getView(appId, tableId, viewId).enqueue(new XVBaseNetworkCallback<XView>() {

            @Override
            public void onSuccess(XView entry, HttpRequestInfo requestInfo) {
                didLoadView(entry);
            }

            @Override
            public void onOfflineFailure(HttpRequestInfo requestInfo, Throwable throwable) {
                firebaseAnalyticsRepository.onEvent(FlowAnalyticsEventType.FLOW_ENTER_ERROR);
                dismissAllowingStateLoss();
                // getString needs an attached fragment, so the message is skipped if the fragment
                // was already removed.
                if (isAdded()) {
                    showToastError(getString(R.string.view_not_available_offline));
                }
            }

            @Override
            public void onGeneralFailure(HttpRequestInfo requestInfo, Throwable throwable) {
                firebaseAnalyticsRepository.onEvent(FlowAnalyticsEventType.FLOW_ENTER_ERROR);
                if (!(throwable instanceof XVUserRecoverableAuthException)) {
                    // Recoverable auth errors keep this dialog open
                    dismissAllowingStateLoss();
                }
                if (isAdded()) {
                    ToastUtilsKt.showLongToast(getContext(), getString(R.string.error_load_view_failed));
                    // A failed deep link finishes the host activity and opens the dashboard with
                    // an empty bundle through the listener, which must be set for this path.
                    if (isFromDeepLink) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                        listener.startViewActivity(new Bundle(), ViewLoadType.Dashboard, false, getViewIntentFlags(), -1);
                    }
                }
            }

            @Override
            public void onMaintenanceModeFailure(HttpRequestInfo requestInfo) {
                // Maintenance mode is handled as a general failure carrying a
                // MaintenanceModeException, so it follows the same logging, dismissal and toast
                // rules.
                onGeneralFailure(requestInfo, new MaintenanceModeException("Maintenance Mode"));
            }
        });
    }



    /**
     * Uses the given bundle as the arguments, with no flow callback.
     */
    public static ViewLoadDialogFragment newInstance(Bundle intentArgs) {
        return newInstance(intentArgs, null);
    }

    public static ViewLoadDialogFragment newInstance(Bundle intentArgs,
                                                     @Nullable FlowNavigationCallback flowNavigationCallback) {
        ViewLoadDialogFragment fragment = new ViewLoadDialogFragment();
        fragment.setArguments(intentArgs);
        // The callback lives only in this field, not in the arguments bundle.
        fragment.flowNavigationCallback = flowNavigationCallback;
        return fragment;
    }

    /**
     * Intent-based variant keyed by activity class; it does nothing once the fragment is detached.
     */
    private void startViewActivity(Bundle bundle, Class activityClass) {
        if (!isAdded()) {
            return;
        }

        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtras(bundle);

        if (flowNavigationCallback == null) {
            if (clearBackstStack) {
                // setFlags replaces rather than adds, so when both clearBackstStack and
                // isFromSearch are true the intent ends up with NO_HISTORY alone.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            if (isFromSearch) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
        }

        if (parentRelationship != null) {
            // Launched from the host activity, so the child-view result arrives in that activity's
            // onActivityResult, not this fragment's.
            getActivity().startActivityForResult(intent, UIConstantsKt.VIEW_CHILD_REQUEST_CODE);
        } else if (flowNavigationCallback != null) {
            // On the flow path the intent and its flags are dropped; only the bundle goes to the
            // callback.
            flowNavigationCallback.navigateToView(bundle);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Marks the fragment as launched from a deep link, so a general failure finishes the host and
     * falls back to the dashboard.
     */
    public static ViewLoadDialogFragment newInstance(Long appId, Long tableId, Long viewId, boolean clearBackStack) {
        ViewLoadDialogFragment fragment = ViewLoadDialogFragment.newInstance(appId, tableId, viewId);
        fragment.clearBackstStack = clearBackStack;
        fragment.isFromDeepLink = true;
        return fragment;
    }

}
