package com.mivenia.android.lib_base_ui.service.flows;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_analytics.firebase.FlowAnalyticsEventType;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.XVBaseSubscriber;
import com.mivenia.android.lib_base_data.network.exception.flows.FlowException;
import com.mivenia.android.lib_base_data.network.exception.flows.FlowMissingNextStepException;
import com.mivenia.android.lib_base_data.network.exception.flows.FlowMissingStepDataException;
import com.mivenia.android.lib_base_data.network.response.flow.FlowResponse;
import com.mivenia.android.lib_base_data.network.response.flow.Result;
import com.mivenia.android.lib_base_data.network.response.flow.Step;
import com.mivenia.android.lib_base_data.util.NumberUtils;
import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.enums.ViewLoadType;
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptCallback;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.lib_base_ui.util.ToastUtilsKt;
import com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment;
import com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment.ViewLoadListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Drives a server-defined flow: loads it, hands it to the script engine, and opens the form or
 * view for each step the engine yields. Flow id, step id and name are kept in memory and must be
 * saved by the host to survive process death.
 */
public class FlowService{

    public static final String GRID = "grid";
    public static final String VARIABLE = "variable";
    public static final String SCAN = "scan";

    @Inject
    FirebaseAnalyticsRepository firebaseAnalyticsRepository;
    @Inject
    WebViewScriptEngine scriptEngine;
    @Inject
    TrackViaService trackViaService;
    /**
     * Not injected; set through setFlowNavigationCallback. While it is null, forms open through
     * the listener and the current crud activity finishes itself.
     */
    @Nullable
    FlowNavigationCallback flowNavigationCallback;

    private Long mFlowId;
    private Long mFlowStepId;
    private String mFlowName;
    private final String TAG = FlowService.class.getName();

    /**
     * Fields are only usable after this injection, so the service must not be used before
     * construction completes.
     */
    public FlowService() {
        BaseUIInjector.getInstance().getAppComponent().inject(this);
    }

    /**
     * This should only be utilized by the FlowService itself to display toast messages
     */
    private void displayErrorToastHelper(String defaultErrorTextPart1, Exception exception, Context context) {
        // Contexts that are not a BaseActivity show nothing. Only FlowException messages are
        // appended; other exception text never reaches the user.
        if (context instanceof BaseActivity) {
            String defaultErrorMessageText = defaultErrorTextPart1;
            if (exception instanceof FlowException) {
                defaultErrorMessageText = defaultErrorTextPart1 + "\n" + exception.getMessage();
            }
            ToastUtilsKt.showLongToast((BaseActivity) context, defaultErrorMessageText);
        }
    }

    /**
     * Get a map of all the flow steps and find the one that the start step leads to.
     *
     * @param steps List of all Steps
     * @return The step that the start step leads to, or null
     */
    private Step findFirstStep(List<Step> steps) {
        // Keyed by step id; if two steps share an id, the later one wins. With several start
        // steps, the last one's first result decides the target.
        final Map<String, Step> theMap = new HashMap<>(steps.size());
        String startStepId = null;
        for (Step step : steps) {
            if (step.isStartStep()) {
                List<Result> result = step.getResults();
                if (result != null && !result.isEmpty()) {
                    startStepId = result.get(0).getNextStepId();
                }
            }
            theMap.put(step.getId(), step);
        }
        return theMap.get(startStepId);
    }

    /**
     * This should handle errors coming out of any call to the routeToStep or routeToNextStep methods in FlowService
     *
     * @param flowException                 the Exception that caused the Error
     * @param context                       the current context of the Service
     * @param notifyWebAggDrillDownListener whether a missing next step should be reported through the navigation callback
     */
    private void handleFlowRouteError(FlowException flowException, Context context, boolean notifyWebAggDrillDownListener) {
        // The drill-down dialog needs all three conditions; every other case, including a missing
        // next step without a callback, falls back to a toast.
        if (flowException instanceof FlowMissingNextStepException && notifyWebAggDrillDownListener && flowNavigationCallback != null) {
            flowNavigationCallback.displayAggDrillDownMissingNextStepDialog();
        } else {
            displayErrorToastHelper(context.getString(R.string.error_moving_to_next_step), flowException, context);
        }
    }

    /**
     * This should handle any errors coming from when the Flow currently is starting up
     *
     * @param exception the Exception that caused the Error
     * @param context   the current context of the Service
     */
    private void handleFlowStartError(Exception exception, Context context) {
        firebaseAnalyticsRepository.onEvent(FlowAnalyticsEventType.FLOW_ENTER_ERROR);
        // mFlowName is null until the flow response arrives, so early failures use the unnamed
        // message.
        String defaultFlowErrorTextPart1 = mFlowName == null ? context.getString(R.string.error_starting_flow) : String.format(context.getString(R.string.error_starting_flow_with_name), mFlowName);
        displayErrorToastHelper(defaultFlowErrorTextPart1, exception, context);
    }

    /**
     * This should message the user that the flow is complete
     *
     * @param context the current context of the Service
     */
    private void messageEndOfFlow(Context context) {
        if (context instanceof BaseActivity) {
            String message = String.format(context.getString(R.string.flow_x_is_complete), getFlowName());
            showLongToastSafe(context, message);
        }
    }

    /**
     * Callers must check for BaseActivity first; this casts without checking.
     */
    private void showLongToastSafe(Context context, String message) {
        ToastUtilsKt.showLongToast((BaseActivity) context, message);
    }

    /**
     * Advances the workflow engine until it reaches the step the flow was at before the process died.
     * Nothing is advanced if the step the start step leads to already is that step.
     *
     * @param context                the current context of the service
     * @param potentialDeathStepId   the id of the step the flow was at before the process died
     * @param flowResponseStepsArray the step list of the flow itself
     */
    private void routeToProcessDeathStep(final Context context, final String potentialDeathStepId, final List<Step> flowResponseStepsArray) {
        // If the step after the start step is already the saved one, the engine is where it needs
        // to be and no step is pulled.
        if (!flowResponseStepsArray.isEmpty()) {
            final Step step = findFirstStep(flowResponseStepsArray);
            if (step != null && step.getId().equals(potentialDeathStepId)) {
                return;
            }
        }

        // Each getNextStep call moves the engine forward one step; recursion repeats until the
        // engine returns the saved step id. Only engine state moves here: no screen is opened.
        scriptEngine.getNextStep(new WebViewScriptCallback<Step>(context.hashCode()) {
            @Override
            public void onScriptRun(Step nextStep) {
                try {
                    if (!nextStep.getId().equals(potentialDeathStepId)) {
                        routeToProcessDeathStep(context, potentialDeathStepId, flowResponseStepsArray);
                    }
                } catch (Exception e) {
                    handleFlowStartError(e, context);
                }
            }
        });

    }

    /**
     * This is the main bulk of the route to next step logic.
     *
     * @param nextStep                     a Step response object where we get all the needed next step info
     * @param context                      the current context of the Service
     * @param flowIdFromStepCall           the Flow Id passed on to the next step
     * @param existingRecordIdForThisStep  if editing an existing and not moving to a new one, this will come with the Row Id
     * @param viewId                       a nullable View Id from the WebAgg or within the Flow Proper if the user goes there
     * @param listener                     a callback when the view finishes loading to refresh and run view events
     * @param flowAnalyticsEventTypeEnding the flow start type passed on to the next step, unless it is NONE
     * @return true if the flow ended or a form was started
     * @throws FlowMissingNextStepException if the next step is null
     * @throws FlowMissingStepDataException if the next step lacks its app id, table id or a numeric step id
     */
    private boolean routeToStep(@Nullable Step nextStep, final Context context, final long flowIdFromStepCall, final Long existingRecordIdForThisStep, @Nullable final Long viewId, @Nullable final ViewLoadListener listener, final FlowAnalyticsEventType flowAnalyticsEventTypeEnding) throws FlowMissingNextStepException, FlowMissingStepDataException {
        //the id of the step will determine whether or not we are at the end step or need to move on
        if (nextStep == null) {
            throw new FlowMissingNextStepException();
        } else if (nextStep.isEndStep()) {
            //if we are at the end of this workflow, and need to go to the dashboard
            mFlowId = null;
            // Both ids are cleared so getters report no active flow once it has ended.
            mFlowStepId = null;
            Timber.tag(TAG).i("That was the last step, so go to dashboard");
            messageEndOfFlow(context);
            firebaseAnalyticsRepository.onEvent(FlowAnalyticsEventType.FLOW_COMPLETE);
            if (context instanceof AbstractCrudActivity) {
                ((AbstractCrudActivity) context).goToHomePage();
            }
            return true;
        } else {
            //this is for error handling only
            if (nextStep.getAppId() == null) {
                // Checks run before any state changes, so a failing step leaves mFlowStepId at the
                // previous step.
                throw new FlowMissingStepDataException(context.getString(R.string.missing_application_id));
            } else if (nextStep.getTableId() == null) {
                throw new FlowMissingStepDataException(context.getString(R.string.missing_table_id));
            } else if (nextStep.getId() == null || !NumberUtils.isStringALong(nextStep.getId())) {
                throw new FlowMissingStepDataException(context.getString(R.string.missing_flow_step_id));
            }

            // Safe to parse here because the id was just checked with isStringALong.
            mFlowStepId = Long.parseLong(nextStep.getId());
            final Bundle bundle = new Bundle();
            // These bundle keys are read by the form and view screens; renaming any of them breaks
            // the hand-off.
            bundle.putLong("appId", nextStep.getAppId());
            bundle.putLong("tableId", nextStep.getTableId());
            bundle.putLong("flowId", flowIdFromStepCall);
            bundle.putLong("flowStepId", mFlowStepId);
            // NONE is left out of the bundle so later steps do not report a start type.
            if (flowAnalyticsEventTypeEnding != FlowAnalyticsEventType.NONE) {
                bundle.putSerializable("flowStartType", flowAnalyticsEventTypeEnding);
            }
            if (nextStep.isFormTask()) {
                //Pass the existing record id only when this step edits a record
                if (existingRecordIdForThisStep != null && nextStep.isEditTask()) {
                    bundle.putLong("recordId", existingRecordIdForThisStep);
                    if (viewId != null) {
                        bundle.putLong("viewId", viewId);
                    }
                }
                startForm(bundle, nextStep, context, listener);
                return true;
            } else if (nextStep.isViewTask()) {
                // The search method is queried from the main thread whatever thread called this.
                // The result arrives asynchronously, so this branch returns false even though a
                // view will open.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        scriptEngine.getSearchMethod(new WebViewScriptCallback<String>(context.hashCode()) {
                            @Override
                            public void onScriptRun(String searchMethod) {
                                // Null or grid opens a plain view. Variable first fetches the
                                // search value, scan asks for barcode search, and any other value
                                // opens nothing.
                                if (searchMethod == null || searchMethod.equals(GRID)) {
                                    startView(bundle, nextStep, context, listener);
                                } else {
                                    bundle.putString("flowSearchMethod", searchMethod);
                                    if (searchMethod.equals(VARIABLE)) {
                                        scriptEngine.getSearchValue(new WebViewScriptCallback<String>(context.hashCode()) {
                                            @Override
                                            public void onScriptRun(String searchValue) {
                                                bundle.putString("SEARCH_QUERY", searchValue);
                                                bundle.putBoolean("FLOW_VARIABLE_SEARCH_REQUESTED", true);
                                                startView(bundle, nextStep, context, listener);
                                            }
                                        });
                                    } else if (searchMethod.equals(SCAN)) {
                                        bundle.putBoolean("barcodeSearchRequested", true);
                                        startView(bundle, nextStep, context, listener);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }
        // Reached for view tasks and for steps that are neither form nor view tasks.
        return false;
    }

    private void startForm(Bundle bundle, Step nextStep, Context context, final ViewLoadListener listener) {
        bundle.putLong("formId", nextStep.getFormId());
        if (flowNavigationCallback != null) {
            flowNavigationCallback.navigateToForm(bundle);
        } else if (listener != null) {
            listener.startViewActivity(bundle, ViewLoadType.Flow, false, -1, -1);
        }
        // The crud activity is finished only on the listener path; with a navigation callback the
        // host keeps control of its own screens.
        if (context instanceof AbstractCrudActivity && flowNavigationCallback == null) {
            ((AbstractCrudActivity) context).finish();
        }
    }

    private void startView(Bundle bundle, Step nextStep, Context context, @Nullable final ViewLoadListener listener) {
        //Check to see if the Activity has been destroyed before launching the fragment
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed exists only from API 17, so older devices skip the check and go on.
            if (SystemUtils.hasJellyBeanMr1() && activity.isDestroyed()) {
                Timber.tag(TAG).e("Activity is gone, so I can't continue running this flow");
                return;
            }
        }
        //Assign the view id from the next step
        bundle.putLong("viewId", nextStep.getViewId());
        if (nextStep.getName() != null) {
            bundle.putString("flowStepName", nextStep.getName());
        }
        //Launch the view for viewing
        ViewLoadDialogFragment viewLoadDialogFragment = ViewLoadDialogFragment.newInstance(bundle, flowNavigationCallback);
        if (listener != null) {
            viewLoadDialogFragment.setListener(listener);
        }
        FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        ft.add(viewLoadDialogFragment, nextStep.getName());
        // Script callbacks can land after the activity saved its state; a plain commit would throw
        // there.
        ft.commitAllowingStateLoss();
    }

    /**
     * Restores the flow state from a saved bundle and restarts the flow at the saved step
     *
     * @param context          current Activity's context
     * @param savedInstanceState previous saved instance state
     * @param listener callback when the view finishes loading to refresh and run view events
     */
    public void onRestoreInstanceState(Context context, Bundle savedInstanceState, ViewLoadListener listener) {
        // getLong returns 0 for absent keys, so a bundle without these entries restarts with ids
        // of 0.
        mFlowName = savedInstanceState.getString("FLOW_RESTORE_FLOW_NAME");
        mFlowId = savedInstanceState.getLong("FLOW_RESTORE_FLOW_ID");
        // mFlowStepId must be set before startFlow, because the process-death path reads it as the
        // target step.
        mFlowStepId = savedInstanceState.getLong("FLOW_RESTORE_FLOW_STEP_ID");
        startFlow(savedInstanceState.getLong("appId"), mFlowId, context, FlowAnalyticsEventType.FLOW_PROCESS_DEATH_RECOVERY, true, listener);
    }

    /**
     * Loads the flow from the server, initializes the workflow engine with it and then
     * launches the entry point step of the workflow, or resumes the saved step after process death.
     * The name of the flow is saved to memory to be used elsewhere.
     *
     * @param appId         the app id that this flow relies on
     * @param flowId        the flow id we need to grab
     * @param context       the context of the activity that is needed to start this WebAgg
     * @param flowAnalyticsEventTypeStarting how the flow was started, passed on to the first step
     * @param didProcessDie was the Android app forced to be killed by the OS before we got back?
     * @param viewLoadListener      a callback when the view finishes loading to refresh and run view events
     */
    public void startFlow(final long appId, long flowId, final Context context, FlowAnalyticsEventType flowAnalyticsEventTypeStarting, final boolean didProcessDie, @Nullable final ViewLoadListener viewLoadListener) {
        try {
            // Set before the request so getFlowId reports the flow while it is still loading.
            mFlowId = flowId;
            trackViaService.getFlow(appId, flowId, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new XVBaseSubscriber<FlowResponse>() {
                        @Override
                        public void onXVNext(final FlowResponse flowResponse) {
                            try {
                                mFlowName = flowResponse.getName();
                                // getOffset gives milliseconds, converted to minutes; for example
                                // UTC-5 gives -18,000,000 ms, which becomes -300.
                                long tzOffset = UserSettingsManager.getTimeZone(context.getApplicationContext()).getOffset(System.currentTimeMillis()) / 1000L / 60L;
                                scriptEngine.initWorkflowEngine(flowResponse, tzOffset);
                                if (didProcessDie) {
                                    // mFlowStepId comes from onRestoreInstanceState here; a null
                                    // value throws and is reported as a start error.
                                    routeToProcessDeathStep(context, mFlowStepId.toString(), flowResponse.getSteps());
                                } else {
                                    scriptEngine.getFirstStep(new WebViewScriptCallback<Step>(context.hashCode()) {
                                        @Override
                                        public void onScriptRun(Step firstStep) {
                                            try {
                                                // Stored before routing so the step id is known even
                                                // if routeToStep then throws.
                                                mFlowStepId = Long.parseLong(firstStep.getId());
                                                routeToStep(firstStep, context, flowResponse.getId(), null, null, viewLoadListener, flowAnalyticsEventTypeStarting);
                                            } catch (Exception e) {
                                                handleFlowStartError(e, context);
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                handleFlowStartError(e, context);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            unsubscribe();
                        }

                        @Override
                        public void onGeneralFailure(Throwable e) {
                            // Network, maintenance and offline failures only unsubscribe; the user
                            // gets no start-error toast for them.
                            unsubscribe();
                        }

                        @Override
                        public void onMaintenanceModeFailure(Throwable e) {
                            onGeneralFailure(e);
                        }

                        @Override
                        public void onOfflineFailure(Throwable e) {
                            onGeneralFailure(e);
                        }
                    });
        } catch (Exception e) {
            // Catches only failures raised while building and subscribing; errors inside the
            // response handler are caught there.
            handleFlowStartError(e, context);
        }
    }

    /**
     * Asks the workflow engine for the next step and routes to it
     *
     * @param context                       the current context of the Service
     * @param flowId                        the Flow Id passed on to the next step
     * @param existingRecordIdForThisStep   the record id to edit, if the next step edits a record
     * @param viewId                        a nullable View Id from the WebAgg or within the Flow Proper if the user goes there
     * @param notifyWebAggDrillDownListener whether a missing next step should be reported through the navigation callback
     */
    public void routeToNextStep(final Context context, final long flowId, final Long existingRecordIdForThisStep, @Nullable final Long viewId, final boolean notifyWebAggDrillDownListener) {
        scriptEngine.getNextStep(new WebViewScriptCallback<Step>(context.hashCode()) {
            @Override
            public void onScriptRun(Step nextStep) {
                try {
                    // NONE keeps later steps from carrying a flow start type; only the first step
                    // gets one.
                    routeToStep(nextStep, context, flowId, existingRecordIdForThisStep, viewId, null, FlowAnalyticsEventType.NONE);
                } catch (FlowException e) {
                    handleFlowRouteError(e, context, notifyWebAggDrillDownListener);
                }
            }
        });
    }

    /**
     * Handle the event callback of when the Form Activity returns
     *
     * @param nextStep       a Step response object where we get all the needed next step info
     * @param context        the current context of the Service
     * @param flowId         the Flow Id for analytics and recordkeeping
     * @param viewId         a nullable View Id from the WebAgg or within the Flow Proper if the user goes there
     * @param recordId       the Record Id for analytics and recordkeeping
     * @param listener       a callback when the view finishes loading to refresh and run view events
     * @return true if the flow ended or a form was started, false otherwise or on error
     */
    @CheckResult
    public boolean routeToStepFromForm(Step nextStep, final Context context, final long flowId, @Nullable final Long viewId, final Long recordId, @Nullable final ViewLoadListener listener) {
        try {
            return routeToStep(nextStep, context, flowId, recordId, viewId, listener, FlowAnalyticsEventType.NONE);
        } catch (FlowException e) {
            // Errors are swallowed without a toast; the caller only sees false, the same as an
            // opened view step.
            return false;
        }
    }

    /**
     * Set flow navigation callback
     *
     * @param callback flowNavigationCallback
     */
    public void setFlowNavigationCallback(@Nullable FlowNavigationCallback callback) {
        this.flowNavigationCallback = callback;
    }

    /**
     * Source retention only: the annotation has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchMethod {
    }

    public Long getFlowId() {
        return mFlowId;
    }

    public String getFlowName() {
        return mFlowName;
    }

    public Long getFlowStepId() {
        return mFlowStepId;
    }
}
