/*
 * Base activity for create and edit screens that may run as one step of a flow. onCreate reads the
 * intent extras first, then injects FlowService and the analytics repository, opens a
 * CompositeSubscription, and marks the screen unusable when it is offline and not offline-capable.
 * When the screen is an overlay child form, onCreate also slides it in as a bottom sheet.
 * subscribeTo runs observables off the main thread and records each subscriber so onDestroy can
 * cancel them together. warnLeaveFlow asks the user whether to leave the current flow and logs
 * each choice.
 */
package com.mivenia.android.lib_base_ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_analytics.firebase.FlowAnalyticsEventType;
import com.mivenia.android.lib_base_data.ext.ContextExtKt;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class AbstractCrudActivity extends BaseActivity {

    /**
     * Static, so one value is shared by every instance in the process. It is written through the
     * instance method setFormActive and read through the static isFormActive.
     */
    private static boolean isFormActive = false;

    /**
     * Flow membership depends only on whether the flowId extra was present when updateExtras ran.
     */
    public boolean isFlow() {
        return flowId != null;
    }

    /**
     * Subclasses return true to stop warnLeaveFlow from logging the abandon-intent event.
     */
    protected boolean isEmptyGridFlow() {
        return false;
    }

    @Inject protected FlowService flowService;
    @Inject protected FirebaseAnalyticsRepository firebaseAnalyticsRepository;

    protected Long flowId;
    protected Long flowStepId;

    protected boolean isFromDeepLink;
    protected CompositeSubscription compositeSubscription;
    protected boolean isOverlayChildForm = false;
    /**
     * Set to true in onCreate only when there is no network and amIAvailableOffline returns false;
     * nothing in this class resets it.
     */
    protected boolean dontLoadResourceImOfflineAndNotAvailable = false;

    public boolean hasSetActivityResult = false;

    /**
     * With this default of true the offline flag is never set unless a subclass overrides this
     * method.
     */
    public boolean amIAvailableOffline() {
        return true;
    }

    public interface LeaveFlowCallback {
        void onLeaveFlow();

        void onStay();
    }

    /**
     * Lets callers implement only onLeaveFlow; choosing to stay then does nothing.
     */
    static public abstract class DefaultLeaveFlowCallback implements LeaveFlowCallback {
        @Override
        public void onStay() {

        }
    }

    public class DartExtras {
        @InjectExtra("flowId") @Optional public Long flowId;
        @InjectExtra("flowStepId") @Optional public Long flowStepId;
        @InjectExtra("FROM_DEEP_LINK") @Optional public boolean isFromDeepLink;
        @InjectExtra("is_overlay_child_form") @Optional public boolean isOverlayChildForm;
    }

    /**
     * Sizes the window to full width and screen height minus 50 dp, anchored to the bottom, and
     * dims what lies behind it by half. For example, with density 2.0 and heightPixels 1920, the
     * top margin is 100 px and the window is 1820 px tall. This leaves a dimmed strip of the
     * previous screen visible at the top.
     */
    private void configureWindowOverlaySize() {
        Window window = getWindow();
        if(window == null) return;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int topMarginInPx = (int) (50 * displayMetrics.density);

        int height = displayMetrics.heightPixels - topMarginInPx;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if(layoutParams != null) {
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }


        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);

        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void startEntranceAnimation() {
        // Moves the content from one full own height below its place (from-Y 1 relative to itself)
        // up to its place (to-Y 0).
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0
        );

        translateAnimation.setDuration(150);
        // Keeps the content at the end position after the 150 ms animation instead of jumping
        // back.
        translateAnimation.setFillAfter(true);

        View view = this.findViewById(android.R.id.content);

        if(view != null) {
            view.startAnimation(translateAnimation);
        }
    }

    /**
     * A screen opened from a deep link that is the only activity left finishes and opens the home
     * page instead, so leaving it does not close the app.
     */
    public void handleDeepLinkNavigation() {
        BaseUIApplication application = (BaseUIApplication)getApplication();
        if (this.isFromDeepLink && application.getActivityStackSize() == 1) {
            this.finish();
            this.goToHomePage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the overlay check below, because isOverlayChildForm and the flow ids
        // are only known once the extras are read.
        updateExtras();

        // Injection happens after the extras are read and before anything below that could use
        // flowService.
        BaseUIInjector.getInstance().getAppComponent().inject(this);

        compositeSubscription = new CompositeSubscription();

        boolean isConnected = ContextExtKt.isNetworkConnected(this);
        if(!isConnected && !amIAvailableOffline()) {
            dontLoadResourceImOfflineAndNotAvailable = true;
        }

        if(isOverlayChildForm) {
            startEntranceAnimation();
            configureWindowOverlaySize();
        }

        tweakMenuItemColor();
    }

    protected abstract void handleNotAvailableOffline();

    public abstract void goToHomePage();

    @Override
    public void onDestroy() {
        // Cancels every subscription added through subscribeTo before the activity is torn down,
        // so no result is delivered to a destroyed screen.
        compositeSubscription.unsubscribe();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For a deep-linked screen the Up button goes to the home page; otherwise the parent's
        // menu handling runs.
        if(item.getItemId() == android.R.id.home && this.isFromDeepLink) {
            this.finish();
            this.goToHomePage();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public Long getFlowId() {
        return flowId;
    }

    public Long getFlowStepId() {
        return flowStepId;
    }

    @Override
    public void subscribeTo(Observable observable, Subscriber subscriber) {
        // Work is subscribed on the io scheduler and results are observed on the main thread.
        // Adding the subscriber to the composite is what lets onDestroy cancel it.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Overridable; subclasses read the copied fields rather than the intent, so this sets flowId,
     * flowStepId, isFromDeepLink and isOverlayChildForm for the rest of the activity.
     */
    protected void updateExtras() {
        DartExtras dart = new DartExtras();
        Dart.inject(dart, getIntent().getExtras());

        flowId = dart.flowId;
        flowStepId = dart.flowStepId;

        isFromDeepLink = dart.isFromDeepLink;

        isOverlayChildForm = dart.isOverlayChildForm;
    }

    protected void warnConditionsNotMet() {
        // The string resources are joined as title, newline, message and shown as a non-severe
        // snackbar; warnNoNextStep below builds its message the same way.
        showSnackNonSevereError(getResources().getString(R.string.conditions_not_met_title) + "\n" + getResources().getString(R.string.conditions_not_met_message));
    }

    protected void warnNoNextStep() {
        showSnackNonSevereError(getResources().getString(R.string.next_step_missing_title) + "\n" + getResources().getString(R.string.next_step_missing_message));
    }

    public void warnLeaveFlow(LeaveFlowCallback callback) {
        // The abandon intent is logged as soon as the dialog is requested, before the user
        // answers.
        if (!isEmptyGridFlow()) {
            firebaseAnalyticsRepository.onEvent(FlowAnalyticsEventType.FLOW_ABANDON_INTENT);
        }

        // Leave is the negative button and Stay the positive one. Cancelling the dialog, for
        // example with Back, logs a stay event but does not call callback.onStay.
        XVAlertDialog.Builder.create(this)
                .setTitle(String.format(getResources().getString(R.string.leave_workflow_title), flowService.getFlowName()))
                .setMessage(getResources().getString(R.string.leave_workflow_message))
                .setNegativeButton(R.string.leave, (dialog, which) ->
                {
                    firebaseAnalyticsRepository.onEvent(FlowAnalyticsEventType.FLOW_LEAVINGWORKFLOW_LEAVE); // log leaving
                    callback.onLeaveFlow();
                })
                .setPositiveButton(R.string.stay, (dialog, which) ->
                {
                    firebaseAnalyticsRepository.onEvent(FlowAnalyticsEventType.FLOW_LEAVINGWORKFLOW_STAY);  // log stay
                    callback.onStay();
                })
                .setOnCancelListener(dialog -> {
                    firebaseAnalyticsRepository.onEvent(FlowAnalyticsEventType.FLOW_LEAVINGWORKFLOW_STAY); // log stay
                })
                .show();
    }

    public static boolean isFormActive() {
        return isFormActive;
    }

    public void setFormActive(boolean formActive) {
        isFormActive = formActive;
    }
}
