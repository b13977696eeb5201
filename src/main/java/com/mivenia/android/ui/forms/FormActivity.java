/*
 * Hosts a form fragment and routes activity-level events to it. onCreate injects intent extras and
 * dependencies and registers a receiver for in-app deep-link broadcasts. On first creation it also
 * adds the fragment built by getFormFragment, which subclasses override, to the content container.
 * When that fragment attaches, onAttachFragment stores it as adapterInteractor, and back presses,
 * activity results, deep links, recordings and offline handling all go through that reference.
 * Pause, resume and destroy are relayed through FormFlowUtils to a set of registered
 * LifecycleEventsListeners. Leaving by back press or by deep link goes through verifyChanges,
 * which warns before leaving a flow and otherwise lets the fragment check for unsaved changes.
 */
package com.mivenia.android.ui.forms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.audio.XviaAudioRecorderListener;
import com.mivenia.android.lib_base_ui.enums.ViewLoadType;
import com.mivenia.android.lib_base_ui.interfaces.ActivityNavigator;
import com.mivenia.android.lib_base_ui.interfaces.AudioRecorderCallback;
import com.mivenia.android.lib_base_ui.interfaces.DeepLinkNavigator;
import com.mivenia.android.lib_base_ui.interfaces.LifecycleEventsListener;
import com.mivenia.android.lib_base_ui.interfaces.LifecycleEventsSharer;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester;
import com.mivenia.android.lib_base_ui.share.ShareDialogFragment;
import com.mivenia.android.lib_base_ui.util.UIConstantsKt;
import com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;
import com.mivenia.android.lib_forms_ui.forms.FormFragmentCallback;
import com.mivenia.android.lib_forms_ui.fragment.FormFragmentInteractor;
import com.mivenia.android.lib_forms_ui.utils.FormFlowUtils;
import com.mivenia.android.utils.ExceptionNavUtilsKt;
import com.mivenia.android.utils.StatusBarThemeUtils;
import com.mivenia.android.utils.ext.ActivityExtKt;
import com.mivenia.android.utils.ext.UiComponentExtKt;

import io.realm.Realm;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Base activity to present forms
 */
public class FormActivity extends AbstractCrudActivity implements LifecycleEventsSharer,
        ShareDialogFragment.OnShareSuccessCallback, ShareDialogFragment.OnShareFailureCallback, ShareDialogFragment.OnShareCloseCallback,
        XviaAudioRecorderListener, FormFragmentInteractor, AudioRecorderCallback, ActivityNavigator, DeepLinkNavigator {

    /**
     * Stays null when the launching intent has no "formId" extra, because the extra is optional
     * and the injector assigns only non-null values; amIAvailableOffline passes it on even when it
     * is null.
     */
    @InjectExtra("formId")
    @Optional
    protected Long formId;

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until that call.
     */
    @BindView(R.id.activity_content_container) FrameLayout contentContainer;

    /**
     * Assigned through setAdapterInteractor, which onAttachFragment calls when a FormFragment
     * attaches; back presses, results, deep links and recordings all rely on it having been set.
     */
    public FormFragmentCallback adapterInteractor;

    public static final int REQUEST_FILE_CHOOSER = 3;
    /**
     * Listeners told about pause, resume and destroy through FormFlowUtils; being a HashSet, it
     * holds a listener that is added twice only once.
     */
    @NonNull
    protected Set<LifecycleEventsListener> lifecycleEventsListeners = new HashSet<>();

    @Inject
    protected OfflineDatabaseHelper offlineDatabaseHelper;
    @Inject
    protected Realm realm;

    /**
     * Tag for the deep-link receiver's log lines.
     */
    private final String TAG = FormActivity.class.getName();

    /**
     * Shared exit path for back presses, which pass a null deepLinkIntent, and for deep-link
     * broadcasts. Inside a flow the user is warned first, and the fragment cleans up and finishes
     * only if the warning's callback reaches onLeaveFlow. Outside a flow the fragment checks for
     * unsaved changes itself before finishing.
     */
    private void verifyChanges(Intent deepLinkIntent) {
        if(isFlow()){
            warnLeaveFlow(new DefaultLeaveFlowCallback(){
                @Override
                public void onLeaveFlow(){
                    adapterInteractor.cleanupAndFinish(deepLinkIntent);
                }
            });
        } else {
            adapterInteractor.checkUnsavedChangesAndFinish(deepLinkIntent);
        }
    }

    /**
     * Created and registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver deepLinkReceiver;

    /**
     * A back press leaves through verifyChanges with no deep link, so an active flow or unsaved
     * changes are dealt with before the activity finishes.
     */
    @Override
    public void onCustomBackPressed() {
        verifyChanges(null);
    }

    /**
     * Builds the fragment that onCreate adds on first creation. Subclasses override it to host
     * another FormFragment type and set the navigator and deep-link navigator on it as done here.
     */
    protected FormFragment getFormFragment() {
        FormFragment fragment = new FormFragment();
        fragment.setNavigator(this);
        fragment.setDeepLinkNavigator(this);
        return fragment;
    }

    /**
     * Code 1778 clears hasSetActivityResult before the fragment refreshes, and 12000 goes to the
     * base class. A result for an activity result launcher goes to its registry; every other code,
     * including REQUEST_FILE_CHOOSER, is forwarded to the fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch(requestCode){
            case UIConstantsKt.VIEW_CHILD_REQUEST_CODE:
                hasSetActivityResult = false;
                adapterInteractor.refreshAfterChildInteraction(resultCode, intent);
                break;
            case UIConstantsKt.LOGIN_REQUEST:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
            default:
                if (!getActivityResultRegistry().dispatchResult(requestCode, resultCode, intent)) {
                    adapterInteractor.onActivityResult(requestCode, resultCode, intent);
                }
                break;
        }
    }

    /**
     * Runs as each child fragment attaches. Only FormFragment instances are connected: each gets
     * this activity as its interactor and becomes adapterInteractor, so a FormFragment that
     * attaches later replaces the earlier reference.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment instanceof FormFragment) {
            FormFragment formFragment = (FormFragment) fragment;
            formFragment.setFormFragmentInteractor(this);
            setAdapterInteractor(formFragment);
        }

        super.onAttachFragment(fragment);
    }

    @Override
    public void launchAudioRecorder() {
        FormFlowUtils.checkAudioRecorderPermission(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before setContentView below, otherwise
        // it throws.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // Fills formId from the intent extras before anything later in onCreate can read it.
        Dart.inject(this);

        // Dependencies are injected before super.onCreate, so the injected fields are already set
        // while the base class's onCreate runs.
        TrackViaInjector.getInstance().getAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        setProgressBarIndeterminateVisibility(false);

        setContentView(R.layout.activity_form);

        // Paired with setFormActive(false) in onDestroy.
        setFormActive(true);

        // Registered once here and released in onDestroy: DeepLinkActivity sends the broadcast while
        // it is in front, so this activity is paused then. With unsaved changes it goes through the
        // leave checks; otherwise it navigates straight to the deep link.
        deepLinkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra may be absent. A null intent is still passed on below, and the
                // placeholder text is used only for the log line.
                Intent deepLinkIntent = intent.getParcelableExtra("deep_link_intent_data");
                String deepLinkIntentString;
                if (deepLinkIntent != null) {
                    deepLinkIntentString = deepLinkIntent.getDataString();
                } else {
                    deepLinkIntentString = "DeepLinkIntent is null";
                }

                if(FormActivity.this.adapterInteractor.hasUnsavedChanges()) {
                    Timber.tag(TAG).i("Deeplink receiver has unsaved changes " + deepLinkIntentString);
                    FormActivity.this.verifyChanges(deepLinkIntent);
                } else {
                    Timber.tag(TAG).i("Deeplink receiver will perform deeplink navigation " + deepLinkIntentString);
                    FormActivity.this.adapterInteractor.performDeepLinkNavigation(deepLinkIntent);
                }
            }
        };
        final IntentFilter ifilter = new IntentFilter("com.mivenia.android.deeplink.warn.user.BROADCAST");
        // RECEIVER_NOT_EXPORTED stops other apps from delivering this action to the receiver.
        ContextCompat.registerReceiver(this, deepLinkReceiver, ifilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        setActionBarTitle("Loading Form...");
        setActionBarDisplayUp();
        // Must run after setContentView because the binding looks the view up in the window;
        // contentContainer stays null before this call.
        ButterKnife.bind(this);

        StatusBarThemeUtils.applyLayeredBackgroundsWithWhiteContent(this, findViewById(R.id.main_container), findViewById(R.id.content_container));

        if (contentContainer != null) {// ensure that we have a place to add stuff
            // On recreation the fragment manager restores the previous fragment, so returning here
            // avoids adding a second copy; this early return also skips setupThemeIfNeeded at the
            // end.
            if (savedInstanceState != null) {
                return;
            }

            Fragment fragment = getFormFragment();

            // Passes the launching intent's extras, including formId, to the fragment as its
            // arguments; getExtras() returns null when the intent carries none.
            fragment.setArguments(getIntent().getExtras());

            //Add this fragment to the 'contentContainer' FrameLayout
            getSupportFragmentManager().beginTransaction().add(getContentContainer(), fragment).commit();
        }

        setupThemeIfNeeded(true);
    }

    @Override
    public void onDestroy() {
        // Listeners hear about destruction before the form is marked inactive and before
        // super.onDestroy runs.
        FormFlowUtils.onDestroy(lifecycleEventsListeners, this);
        setFormActive(false);
        // unregisterReceiver throws IllegalArgumentException if the receiver was never registered,
        // for example when onCreate failed before registering it.
        try{
            unregisterReceiver(deepLinkReceiver);
        } catch(IllegalArgumentException e){ // receiver not registered
            Timber.e("Receiver not registered:", e.getMessage());
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // With unsaved changes the home item returns false unhandled, skipping both
                // handleDeepLinkNavigation and the base class handler.
                if(adapterInteractor.hasUnsavedChanges()) return false;
                // Without unsaved changes the deep-link navigation runs, and the item still falls
                // through to the base class handler.
                super.handleDeepLinkNavigation();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() { super.onPause(); FormFlowUtils.onPause(lifecycleEventsListeners); }

    @Override
    protected void onResume() {
        super.onResume();
        FormFlowUtils.onResume(lifecycleEventsListeners);
    }

    // Recording
    @Override
    public void onRecordingFinished (final String path) {
        // Hands the recorded file's path to the fragment through adapterInteractor.
        FormFlowUtils.onRecordingFinished(path, this, adapterInteractor);
    }

    /**
     * FormFlowUtils decides offline availability from the form id, which may be null, together
     * with the base class's own answer.
     */
    @Override public boolean amIAvailableOffline() { return FormFlowUtils.isFormAvailableOffline(offlineDatabaseHelper, realm, formId, super.amIAvailableOffline()); }
    @Override public Activity getActivity() { return this; }
    @NonNull @Override public BaseActivity getBaseActivity() { return this; }
    @Override public CompositeSubscription getCompositeSubscription() { return this.compositeSubscription; }
    @Override public int getContentContainer() { return R.id.activity_content_container; }
    @Override public boolean getDontLoadResourceImOfflineAndNotAvailable() { return dontLoadResourceImOfflineAndNotAvailable; }
    @NonNull @Override public FragmentActivity getFragmentActivity() { return this; }
    @Override protected String[] getMenuItemsToBeColored() { return FormFlowUtils.getFormMenuItemsToBeColored(getContext()); }
    @NotNull
    @Override
    public XviaPermissionRequester getPermissionRequester() {
        return this;
    }
    @Override protected int getToolbarId() { return R.id.toolbar; }
    @NotNull
    @Override
    public ViewLoadDialogFragment.ViewLoadListener getViewDidLoadListener() {
        // Returns a new listener on each call. Load success needs no action here, and view
        // launches use the same helper as startViewActivity below.
        return new ViewLoadDialogFragment.ViewLoadListener() {
            @Override
            public void onFragmentLoadViewSuccess() { }

            @Override
            public void startViewActivity(Bundle data, ViewLoadType viewLoadType, boolean classForResult, int requestCode, int extraFlags) {
                UiComponentExtKt._startViewActivity(FormActivity.this, data, viewLoadType, classForResult, requestCode, extraFlags);
            }
        };
    }
    @Override public void goToHomePage() { UiComponentExtKt._goToHomePage(this); }
    @Override public void handleNotAvailableOffline() { FormFlowUtils.handleFormNotAvailableOffline(adapterInteractor, this); }
    @Override public boolean isOverlayChild() { return isOverlayChildForm; }
    @Override protected void launchLockScreenActivity () { ActivityExtKt.startLockscreenActivity(this); }
    @Override protected void launchLoginActivityForResult() { ExceptionNavUtilsKt._startLoginActivityForResult(this); }
    @Override protected void launchLoginActivityNewTask() { ExceptionNavUtilsKt._startLoginActivityNewTask(this); }
    @Override protected void launchMaintenanceActivity() { ExceptionNavUtilsKt._startMaintenanceActivity(this); }
    @Override protected void launchVersionMismatchActivity () { ExceptionNavUtilsKt._startVersionMismatchActivity(this); }
    @Override public void onAppEnteredForeground() { }
    @Override public void onPointerCaptureChanged(boolean hasCapture) { }
    @Override public void onRecorderViewDismissed() { }
    @Override public void onRecorderViewPresented() { }
    /**
     * Closing the share dialog also hides the soft keyboard.
     */
    @Override public void onShareClose() { closeKeyboard(); }
    @Override public void onShareFailure() { FormFlowUtils.onShareFailure(this); }
    @Override public void onShareSuccess() { FormFlowUtils.onShareSuccess(this); }
    @Override public void registerLifeCycleReceiver (LifecycleEventsListener listener) { FormFlowUtils.registerLifeCycleReceiver(this.lifecycleEventsListeners, listener); }
    @Override public void setActionBarSubTitle(String subtitle) { super.setActionBarSubTitle(subtitle); }
    @Override public void setActionBarTitle(String title) { super.setActionBarTitle(title); }
    /**
     * Takes a string resource id and resolves it to text before showing it as a severe snack
     * error.
     */
    @Override public void showSnackError(int str) { this.showSnackSevereError(getString(str)); }
    @Override public void startNfcActivity(@NotNull Bundle data) { UiComponentExtKt._startNfcActivity(this, data); }
    /**
     * The caller passes viewLoadType before data, but the helper takes data first, so the
     * arguments are reordered here.
     */
    @Override public void startViewActivity(@NonNull ViewLoadType viewLoadType, @NonNull Bundle data, int requestCode, boolean classForResult, int extraFlags) {
        UiComponentExtKt._startViewActivity(this, data, viewLoadType, classForResult, requestCode, extraFlags);
    }
    @Override public void subscribeTo(Observable observable, Subscriber subscriber) { super.subscribeTo(observable, subscriber); }
    @Override public void tweakMenuItemColor() { super.tweakMenuItemColor(); }
    @Override public void unregisterLifeCycleReceiver (LifecycleEventsListener listener) { FormFlowUtils.unregisterLifeCycleReceiver(this.lifecycleEventsListeners, listener); }
    /**
     * Runs the same base deep-link handling that the home item uses when there are no unsaved
     * changes.
     */
    @Override public void verifyDeepLinkNav() { super.handleDeepLinkNavigation(); }
    @Override public void warnConditionsNotMet() { super.warnConditionsNotMet(); }
    @Override public void warnLeaveFlow(@NotNull DefaultLeaveFlowCallback callback){ super.warnLeaveFlow(callback); }
    @Override public void warnNoNextStep() { super.warnNoNextStep(); }

    /**
     * Whatever is set here receives back presses, activity results, deep links and recordings from
     * this activity.
     */
    public void setAdapterInteractor(FormFragmentCallback adapterInteractor) {
        this.adapterInteractor = adapterInteractor;
    }
}
