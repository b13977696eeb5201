/*
 * Routes the app's start screen each time the activity resumes. onCreate sets the layout and fills
 * the session manager, view model and notification manager. Each onResume runs a data migration
 * and then runDispatch, which does nothing for a timed-out session and sends a logged-out user to
 * login. Otherwise it loads the user asynchronously and picks one outcome: clear the session and
 * go to login, show an expiry or cancellation dialog, start shortcut configuration when opened
 * from the launcher's picker, or open the main screen. Subclasses supply the target screens
 * through the three abstract methods.
 */
package com.mivenia.android.lib_base_ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.f2prateek.dart.Dart;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.listener.Listener;
import com.mivenia.android.lib_base_data.persistence.model.user.User;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector;
import com.mivenia.android.lib_base_ui.util.SEAMigrationUtilsKt;
import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Determines whether the user is logged in and then either launches the login activity or,
 * after loading the user, launches the main activity.
 */
public abstract class AbstractDispatchActivity extends BaseActivity {
    /**
     * BaseActivity has fields with these same names, and these three hide them inside this class,
     * so code here reads the copies set by this class's own injector.
     */
    @Inject public SessionCoordinatorManager manager;
    @Inject public DispatchViewModel dispatchViewModel;
    @Inject protected XVNotificationManagerInterface notificationManager;
    /**
     * Instance field holding the class name, used as the Timber tag for shortcut logging.
     */
    private final String TAG = AbstractDispatchActivity.class.getName();

    protected static final int LOGIN_REQUEST = 1000;

    // request code of the shortcut configuration flow
    private static final int SHOW_SHORTCUT_WIDGET = 1001;

    // getUser's callback fires twice and each resume dispatches again; the picker opens once
    private boolean shortcutPickerStarted;

    protected abstract void startMainActivity();
    protected abstract void startLoginActivity();
    protected abstract void startConfigureShortCut();

    /**
     * The dialog is built on this activity. Only the OK button acts: it clears the session through
     * the manager and then opens login.
     */
    private void displayLoginError(String title, String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                manager.clear();
                startLoginActivity();
            }
        });
        builder.create().show();
    }

    private void finishConfigureShortCut(Uri uri, String CONFIGURE_SHORT_CUT_NAME) {
        Timber.tag(TAG).i("short cut configured");

        // With no link there is nothing to build a shortcut from, so the activity stays open and
        // keeps the result already set in onActivityResult.
        if(uri == null){
            return;
        }

        // The launcher makes the shortcut from the link to open and its name.
        setResult(RESULT_OK, new Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_VIEW, uri))
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, CONFIGURE_SHORT_CUT_NAME));

        finish();
    }

    /**
     * Used when the lookup yields no user; the session is cleared before login is shown.
     */
    private void onUserFailure() {
        manager.clear();
        startLoginActivity();
    }

    private void runDispatch() {
        // When the session has timed out, nothing is started here; lockScreenIfNeeded makes the
        // same check to decide on the lock screen.
        if (manager.getSessionTimeoutCoordinator().isSessionExpired()) {
            return;
        }

        boolean loggedIn = manager.isLoggedIn();

        if (loggedIn) {

            // The callback gets the loaded user, or null along with an exception. The exception is
            // not read, so any failure takes the same path as a missing user.
            dispatchViewModel.getUser((user, exception) -> {
                if (user == null) {
                    onUserFailure();
                } else {
                    // Expiry is checked before cancellation, so a user flagged as both sees only
                    // the expiry dialog. Both checks come before the shortcut and main-screen
                    // routes.
                    if(user.isAccountExpired()){
                        displayLoginError("Account Expired", "Your Trial has expired.");
                    }else if(user.isAccountCancelled()){
                        displayLoginError("Account Cancelled", "Your account is currently cancelled.");
                    }else if(Intent.ACTION_CREATE_SHORTCUT.equals(getIntent().getAction())){
                        // Opened from the launcher's shortcut picker
                        if (!shortcutPickerStarted) {
                            shortcutPickerStarted = true;
                            startConfigureShortCut();
                        }
                    }else{
                        startMainActivity();
                    }
                }
                // The callback type expects a return value; null is returned once routing is done.
                return null;
            });

        } else {

            // User is not logged in, show login screen
            startLoginActivity();
        }
    }

    @Override
    public boolean lockScreenIfNeeded(final Listener listener) {
        // Returns true only when the session has expired and the lock screen was requested through
        // the listener.
        if (manager.getSessionTimeoutCoordinator().isSessionExpired()) {
            listener.showLockscreenActivity();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean lockScreenIfNeeded(final Listener listener, boolean showLockscreen, Class activityClass) {
        // When showLockscreen is false, an expired session is reported as a notification naming
        // activityClass instead of opening the lock screen. True is still returned, because the
        // session is expired either way.
        if(manager.getSessionTimeoutCoordinator().isSessionExpired()){
            if (showLockscreen) {
                listener.showLockscreenActivity();
                return true;
            } else {

                // Normally set by injection in onCreate. If it is still null here, the
                // notification interface is fetched from the data component directly.
                if(notificationManager == null) {
                    notificationManager = BaseDataInjector.getInstance().getAppComponent().getNotificationInterface();
                }
                notificationManager.createSessionTimeoutNotification(activityClass);

                return true;
            }
        }else{
            return false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child activity's result code is passed on as this activity's own result, before the
        // shortcut case may replace it with a full result.
        setResult(resultCode);
        if (requestCode == SHOW_SHORTCUT_WIDGET && resultCode == RESULT_OK) {
            if (data == null) return;
            // The shortcut name comes from the CONFIGURE_SHORT_CUT_NAME extra, with a fixed
            // default when the child sent none.
            String shortCutName = data.getStringExtra("CONFIGURE_SHORT_CUT_NAME");
            finishConfigureShortCut(data.getData(), shortCutName != null ? shortCutName : "TrackVia");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.sandbox_banner).setVisibility(View.GONE);
        // Dart binds intent extras to annotated fields, and then the UI component fills the
        // @Inject fields. Both finish before onResume, which reads manager.
        Dart.inject(this);
        BaseUIInjector.getInstance().getAppComponent().inject(this);
        // Resets the flag inherited from BaseActivity each time the activity is created.
        appWentToBg = false;
    }

    @Override
    public void onPause() {
        // The counter is lowered on pause and raised on resume under the same key, so the two
        // calls stay balanced across each visible period.
        BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager().decrementIdlingResource("DispatchActivity");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager().incrementIdlingResource("DispatchActivity");
        SEAMigrationUtilsKt.verifyAndMigratePreviousUserData(getContext());
        // Dispatch runs on every resume, so returning from login or another screen routes again.
        // The picker guard keeps shortcut configuration from opening twice.
        runDispatch();
    }
}
