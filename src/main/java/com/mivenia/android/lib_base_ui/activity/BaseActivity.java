/*
 * Abstract base for the app's screens that ties each activity to the session timeout, offline sync
 * status, the progress HUD and permission callbacks. Static flags shared by every instance track
 * resume, window focus and back presses, so onStop and onStart can tell a move to the background
 * from a move between screens; a return from the background goes to login or to the subclass
 * foreground hook. On each resume a minute-tick receiver checks the session timeout and either
 * locks the screen or posts a notification, while user touches, throttled to one per second, push
 * the timeout forward. Sync broadcasts flip read and write flags that rebuild the options menu
 * with a spinning sync icon. Subclasses supply the concrete lock, login, maintenance and
 * version-mismatch screens.
 */
package com.mivenia.android.lib_base_ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mivenia.android.lib_analytics.ScreenTimer;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.XVConnectivityManager;
import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.listener.Listener;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.offline.OfflineReadSyncAdapter;
import com.mivenia.android.lib_base_data.offline.WriteSyncHelper;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.util.AppUtils;
import com.mivenia.android.lib_base_data.util.DateUtils;
import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_data.util.exception.XVExceptionHandlerHelper;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.ext.ActivityExtKt;
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester;
import com.mivenia.android.lib_base_ui.util.SandboxBannerUtilsKt;
import com.mivenia.android.lib_base_ui.util.SnackbarUtilsKt;
import com.mivenia.android.lib_base_ui.util.TypefaceUtilKt;
import com.mivenia.android.lib_base_ui.util.UIConstantsKt;
import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel;
import com.mivenia.android.lib_base_ui.widgets.ProgressHUD;
import com.mivenia.android.lib_base_ui.widgets.SearchField;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

@SuppressWarnings({"deprecation"})
public abstract class BaseActivity extends ThemedActivity
        implements SearchField.SearchFieldCallback, XviaPermissionRequester, XVExceptionHandlerHelper.Listener {
    // Minimum gap in milliseconds between two interaction timestamps forwarded to the session
    // timeout coordinator by onUserInteraction.
    public static final long USER_INTERACTION_RESOLUTION = 1000;
    // Snackbar duration used only by showSnackInfoLong; the other snack methods use the
    // seven-second value below.
    public static final int THIRTY_SECONDS_IN_MILLS = 30000;
    public static final int SEVEN_SECONDS_IN_MILLS = 7000;
    // Static, so it is shared by all instances: each instance's lifecycle observer sets it on
    // resume and clears it on pause, so it reflects whichever screen changed state last.
    protected static boolean isActivityResumed;
    // Static time in milliseconds of the last interaction forwarded to the coordinator, or of the
    // last mute. It is null until the first one, and only onUserInteraction reads it, to throttle.
    private static Long lastUserInteraction;
    // Static focus state from the latest onWindowFocusChanged of any instance; onStop counts the
    // app as backgrounded only when this is false.
    protected static boolean isWindowFocused;
    // Set by a stop without focus and cleared by the next onStart, which then runs the foreground
    // path exactly once.
    protected static boolean appWentToBg;
    // Set by a back press so the focus loss that follows is recorded as focused and the next stop
    // is not taken as a move to the background.
    protected static boolean isBackPressed;
    private final String TAG = BaseActivity.class.getSimpleName();
    @Inject
    protected SessionCoordinatorManager manager;
    @Inject
    protected XVNotificationManagerInterface notificationManager;
    protected ScreenTimer screenTimer;
    // Wrapper around the system connectivity service, built in onCreate; an unconnected network
    // there marks this screen offline.
    protected XVConnectivityManager connectivityManager;
    public boolean isOffline = false;
    protected CharSequence mTitle;
    protected ProgressHUD mProgressHUD;
    // Minute-tick receiver that is re-created on every resume;
    // createAndRegisterTickBroadcastReciver unregisters the previous one first.
    private BroadcastReceiver tickBroadcastReceiver;
    @Inject
    protected OfflineDatabaseHelper offlineDatabaseHelper;
    @Inject
    protected TrackViaService trackViaService;
    protected String screenName = getClass().getSimpleName();
    @Inject
    protected DispatchViewModel dispatchViewModel;
    // Item id of the spinning sync entry that onCreateOptionsMenu adds while a sync runs.
    protected static final int OFFLINE_SYNC_MENU_ACTION = 3000;
    // Action view of the sync item; it is stopped and dropped at the start of each menu build and
    // inflated again if still syncing.
    private ImageView syncView;
    private BroadcastReceiver writeSyncAdapterBroadcastReceiver;
    private BroadcastReceiver readSyncAdapterBroadcastReceiver;
    // Set and cleared by the sync start and end broadcasts; isSyncing also ORs in the adapters'
    // static state.
    private boolean isWriteSyncing = false;
    private boolean isReadSyncing = false;
    // Marks a HUD requested by showProgress but not yet shown by its posted runnable;
    // dismissProgress clears it to cancel that show.
    private volatile boolean isProgressPending = false;

    // Permission callbacks keyed by request code. Registering a second callback under the same
    // code replaces the first, and each entry is removed when its result arrives.
    private HashMap<Integer, XviaPermissionRequestCallback> permissionRequestCallbackHashMap = new HashMap<>();
    @Inject
    protected XVDataService xvDataService;

    // Runs from onStop. Leaving for another screen of the app normally leaves the shared focus
    // flag true, so only a stop with no focused window marks the app as backgrounded.
    private void applicationDidEnterBackground() {
        if (!isWindowFocused) {
            appWentToBg = true;
            Timber.tag(TAG).i("Enter Background: " + this.toString());
        }
    }

    // Returns false for null or finishing activities, and also for destroyed ones when SystemUtils
    // reports JELLY_BEAN_MR1 or later; otherwise true.
    public static boolean isActivityStillGood(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        if (SystemUtils.hasJellyBeanMr1()) {
            if (activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    // Asynchronously fetches the user for the current account; the callback ignores the fetched
    // user and only calls the onUserFetchSuccess hook.
    private void refreshUser() {
        Timber.tag(TAG).i("Refresh user");
        SessionCoordinatorManager.instance.getUserCoordinator().getUserAsync(SessionCoordinatorManager.instance.getAccountId(), user -> {
            onUserFetchSuccess();
            return Unit.INSTANCE;
        });
    }

    // Restarts the app from its launch intent. NEW_TASK is needed because the start comes from the
    // application context, and CLEAR_TASK drops the activities already in that task. Without a
    // launch intent nothing happens.
    private void relaunchApp() {
        Intent intent = getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(getApplicationContext().getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent
                    .FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
        }
    }

    protected abstract void onAppEnteredForeground();

    private void startLoginActivity() {
        Timber.tag(TAG).i("DeepLink base activity starting logout activity " + this.getClass().getSimpleName());
        launchLoginActivityForResult();
    }

    // Runs from onStart before super.onStart. The flag is cleared first, so only the first start
    // after a background stop does work. It sends a logged-out user to login and calls the
    // subclass hook otherwise.
    protected void applicationWillEnterForeground() {
        if (appWentToBg) {
            appWentToBg = false;
            Timber.tag(TAG).i("App entered Foreground");
            if (!SessionCoordinatorManager.instance.isLoggedIn()) {
                startLoginActivity();
            } else {
                onAppEnteredForeground();
            }
        }
    }

    // Called from onResume. With a valid session the resume itself counts as an interaction; with
    // an expired one the screen locks at once.
    protected void createAndRegisterTickBroadcastReciver() {
        // Dropping the previous receiver keeps repeated resumes from leaving two tick receivers
        // registered.
        if (tickBroadcastReceiver != null) {
            unregisterTickBroadcastReciever();
        }
        tickBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // ACTION_TIME_TICK arrives once a minute, so expiry is noticed within about a
                // minute. This screen's own resumed state decides between the lock screen and a
                // notification.
                if (manager.getSessionTimeoutCoordinator().isSessionExpired()) {
                    // Muting sets only the local timestamp, so touches in the next second are not
                    // forwarded and cannot refresh the expired session while the lock screen comes
                    // up.
                    muteUserInteractionsTemporarily();
                    lockScreenIfNeeded(new Listener() {
                        @Override
                        public void showLockscreenActivity() {
                            launchLockScreenActivity();
                        }
                    }, getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED), BaseActivity.this.getClass());
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        // From API 33 the receiver is registered with the not-exported flag; earlier versions use
        // the two-argument form, which has no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(tickBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(tickBroadcastReceiver, filter);
        }
        // Example: resuming at time T with a live session stores T both locally and in the
        // coordinator. The timeout is then counted from this resume even if there was no touch.
        if (!manager.getSessionTimeoutCoordinator().isSessionExpired()) {
            long currentTimestamp = new Date().getTime();
            lastUserInteraction = currentTimestamp;
            manager.getSessionTimeoutCoordinator().setLastUserInteraction(currentTimestamp);
        } else {
            muteUserInteractionsTemporarily();
            lockScreenIfNeeded(new Listener() {
                @Override
                public void showLockscreenActivity() {
                    launchLockScreenActivity();
                }
            }, true, this.getClass());
        }
    }

    // Only builds the sync receivers. onCreate registers the write one with LocalBroadcastManager
    // and the read one with the system, and onDestroy must unregister each through the same path.
    protected void createBroadcastReceivers() {
        writeSyncAdapterBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The menu is invalidated only on a real state change, so repeated start or end
                // extras do not rebuild it; the subclass hook still gets every broadcast.
                if (intent.hasExtra("write_sync_start")) {
                    if (!isWriteSyncing) {
                        isWriteSyncing = true;
                        invalidateOptionsMenu();
                    }
                } else if (intent.hasExtra("write_sync_end")) {
                    if (isWriteSyncing) {
                        isWriteSyncing = false;
                        invalidateOptionsMenu();
                    }
                }
                onSyncEventOccured(false, intent);
                String syncStatus = intent.getStringExtra("writeSyncStatus");
                if (syncStatus == null) {
                    return;
                }

                // A write error status rebuilds the menu even when the syncing flag did not
                // change.
                if (syncStatus.equals("error")) {
                    invalidateOptionsMenu();
                }
            }
        };
        readSyncAdapterBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("read_sync_start")) {
                    if (!isReadSyncing) {
                        isReadSyncing = true;
                        invalidateOptionsMenu();
                    }
                } else if (intent.hasExtra("read_sync_end")) {
                    if (isReadSyncing) {
                        isReadSyncing = false;
                        invalidateOptionsMenu();
                    }
                }
                onSyncEventOccured(true, intent);
            }
        };
    }

    // The idling resource is decremented only when a showing or pending HUD is actually dismissed.
    // Calling this again is a no-op.
    public void dismissProgress() {
        // A pending HUD was never shown, so the count added by showProgress is released here
        // instead of at dismissal.
        if (isProgressPending) {
            isProgressPending = false;
            BaseUIInjector.getInstance().getAppComponent().getIdlingResourceManager().decrementIdlingResource("BaseActivity.progress");
        }
        // A HUD object that is not showing is left in place and releases nothing.
        if (mProgressHUD != null) {
            if (mProgressHUD.isShowing()) {
                Timber.tag(TAG).i("Dismiss progress called on: " + this.getClass().getSimpleName());
                mProgressHUD.dismiss();
                mProgressHUD = null;
                BaseUIInjector.getInstance().getAppComponent().getIdlingResourceManager().decrementIdlingResource("BaseActivity.progress");
            }
        }
    }

    // This has a side effect: the adapters' static state is ORed into the flags. Once
    // WriteSyncHelper reports syncing, isWriteSyncing stays true until a write_sync_end broadcast
    // or setWriteSyncing clears it.
    public boolean isSyncing() {
        isReadSyncing |= OfflineReadSyncAdapter.isSyncing();
        isWriteSyncing |= WriteSyncHelper.isSyncing();
        return isReadSyncing || isWriteSyncing;
    }

    // This variant calls the listener whenever the session has expired and does not check
    // visibility; the three-argument overload below can post a notification instead.
    protected boolean lockScreenIfNeeded(final Listener listener) {
        if (manager.getSessionTimeoutCoordinator().isSessionExpired()) {
            listener.showLockscreenActivity();
            return true;
        }
        return false;
    }

    /**
     * Hook for sub-classes, called on every read or write sync broadcast.
     */
    protected void onSyncEventOccured(boolean sync, Intent intent) {

    }

    // The login request code refreshes the user. Every other code goes to super.
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case UIConstantsKt.LOGIN_REQUEST:
                refreshUser();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes right after super, because the receivers and filters below use the
        // injected manager and offlineDatabaseHelper.
        BaseUIInjector.getInstance().getAppComponent().inject(this);

        // Each instance writes the shared static resume flag, so it follows the most recent resume
        // or pause among all screens.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            switch (event) {
                case ON_RESUME:
                    isActivityResumed = true;
                    break;
                case ON_PAUSE:
                    isActivityResumed = false;
                    break;
            }
        });

        // The local variable shadows the field; the field keeps only the wrapper built from it.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.connectivityManager = new XVConnectivityManager(connectivityManager);
        if (!this.connectivityManager.isNetworkConnected()) {
            setIsOffline(true);
        }

        createBroadcastReceivers();
        IntentFilter writeFilter = new IntentFilter();
        writeFilter.addAction(WriteSyncHelper.getActionBroadcast());
        LocalBroadcastManager.getInstance(this).registerReceiver(writeSyncAdapterBroadcastReceiver, writeFilter);

        // Read sync broadcasts come through the system with the database helper's action, unlike
        // the write ones, which are local.
        IntentFilter readFilter = new IntentFilter();
        readFilter.addAction(offlineDatabaseHelper.getActionBroadcast());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(readSyncAdapterBroadcastReceiver, readFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(readSyncAdapterBroadcastReceiver, readFilter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clearing after super wipes anything the superclass added, so subclasses must add their
        // items after calling this. The menu is rebuilt whenever a sync state change invalidates
        // it.
        menu.clear();
        // Stops the old icon's animation before the menu it belonged to is replaced.
        if (syncView != null) {
            syncView.clearAnimation();
            syncView.setVisibility(View.GONE);
            syncView = null;
        }

        if (isSyncing()) {
            // Add sync button with rotating animation
            MenuItem sync = menu.add(Menu.NONE, BaseActivity.OFFLINE_SYNC_MENU_ACTION, Menu.NONE, "Sync");
            sync.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.sync));
            sync.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            final Animation rotation = AnimationUtils.loadAnimation(this, R.anim.spin);
            rotation.setRepeatCount(Animation.INFINITE);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // syncView was nulled above, so a fresh view is always inflated and tinted with the
            // account's menu color.
            if (syncView == null) {
                syncView = (ImageView) inflater.inflate(R.layout.sync_image_view, null);
                ThemeUtil.tintImageView(syncView, AccountThemeConfig.getInstance().getMenuColor());
            }
            syncView.setVisibility(View.VISIBLE);
            syncView.startAnimation(rotation);

            sync.setActionView(syncView);

            // The listener returns false, so it never consumes a touch and the view's normal
            // handling still runs.
            syncView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }

        return true;
    }

    @Override
    public void onCustomBackPressed() {
        // The flag is set before super, so the focus loss caused by the back navigation is
        // recorded as focused. An IllegalStateException from super is caught and not passed on.
        isBackPressed = true;
        try {
            super.onCustomBackPressed();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered through the same manager that registered it in onCreate or
        // onResume.
        unregisterTickBroadcastReciever();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(writeSyncAdapterBroadcastReceiver);
        unregisterReceiver(readSyncAdapterBroadcastReceiver);
        writeSyncAdapterBroadcastReceiver = null;
        readSyncAdapterBroadcastReceiver = null;
        Timber.tag(TAG).i("Will destroy activity");
        // Releases any pending or showing HUD and its idling count before the activity goes away.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes to the back dispatcher, but the item still reaches super and super's
        // result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A HUD is never kept across a pause; a later showProgress creates a new one.
        dismissProgress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The callback is removed before it is called, so it fires at most once per request. Only
        // permissions[0] and grantResults[0] are checked, and empty arrays drop the callback
        // without calling it.
        if (permissionRequestCallbackHashMap != null && permissionRequestCallbackHashMap.containsKey(requestCode)) {
            XviaPermissionRequestCallback xviaPermissionRequestCallback = permissionRequestCallbackHashMap.remove(requestCode);
            if (xviaPermissionRequestCallback != null && grantResults.length > 0 && permissions.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    xviaPermissionRequestCallback.onPermissionGranted(permissions[0]);
                } else {
                    xviaPermissionRequestCallback.onPermissionDenied(permissions[0]);
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (!manager.getSessionTimeoutCoordinator().isSessionExpired()) {
            // Session timeout isn't expired, so refresh the user.
            refreshUser();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // screenName defaults to the class's simple name, so a new timer is created on each resume
        // unless a subclass sets it to null.
        if (screenName != null) {
            screenTimer = new ScreenTimer();
        }

        createAndRegisterTickBroadcastReciver();
        // Passing false fetches missing theme colors without reapplying the action bar background
        // and up button.
        setupThemeIfNeeded(false);
        getUserHelpLink();
    }

    @Override
    protected void onStart() {
        // The foreground check runs before super.onStart, so login or the foreground hook is
        // triggered ahead of the superclass start work.
        applicationWillEnterForeground();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs after super.onStop, when focus changes for the stopping window have already been
        // recorded.
        applicationDidEnterBackground();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Example: touches at 0, 500 and 1200 ms forward 0 (nothing stored yet), skip 500 (gap 500
        // is not above 1000) and forward 1200 (gap 1200).
        Long currentTime = new Date().getTime();
        if ((lastUserInteraction == null) || (currentTime - lastUserInteraction > BaseActivity.USER_INTERACTION_RESOLUTION)) {
            manager.getSessionTimeoutCoordinator().setLastUserInteraction(currentTime);
            lastUserInteraction = currentTime;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        isWindowFocused = hasWindowFocus;
        // After a back press the focus loss is overridden to focused, and the back flag is
        // consumed so only one loss is masked.
        if (isBackPressed && !hasWindowFocus) {
            isBackPressed = false;
            isWindowFocused = true;
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }

    // mTitle is cast to String, so it must hold a String or null for this to work.
    protected void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(
                    TypefaceUtilKt.makeThemedTitleText(getApplicationContext(), (String) mTitle)
            );
        }
    }

    // The subtitle is passed through the themed text helper; setActionBarTitle below does the same
    // for the title. Both do nothing without an action bar.
    protected void setActionBarSubTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(
                    TypefaceUtilKt.makeThemedSubTitleText(getApplicationContext(), title));
        }
    }

    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(
                    TypefaceUtilKt.makeThemedTitleText(getApplicationContext(), title)
            );
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout set by resource id gets the sandbox banner added afterwards.
        SandboxBannerUtilsKt.setSandboxBanner(this, -1);
    }

    @Override
    public void setIsSearching(boolean isSearching) {
        // Searching shows the HUD with an empty title, and the end of a search dismisses it
        // through the same counted path.
        if (isSearching) {
            showProgress("");
        } else {
            dismissProgress();
        }
    }

    protected void setupThemeIfNeeded(boolean shouldSetupActionBar) {
        // An empty refresh token means there is no session, so no theme is fetched. Colors are
        // fetched only while the primary color is unconfigured; once populated, later calls do
        // nothing.
        String refreshToken = SessionCoordinatorManager.instance.getAuthCoordinator().getRefreshToken();
        if (refreshToken.isEmpty()) return;

        if (!AccountThemeConfig.getInstance().isPrimaryColorConfigured()) {
            dispatchViewModel.getThemes((themeResponse, throwable) -> {
                // A null response, such as on failure, is ignored, and the action bar is only
                // redone when the caller asked for it.
                if (themeResponse != null) {
                    AccountThemeConfig.getInstance().populate(themeResponse, false);
                    if (shouldSetupActionBar) {
                        setupActionBarBackgroundColor();
                        setActionBarDisplayUp();
                    }
                }
                return null;
            });
        }
    }

    public void showProgress(CharSequence title) {
        // The count is raised first, then dismissProgress releases the previous HUD's count, so
        // one count stays outstanding per pending or showing HUD. Example: show then dismiss
        // before the post runs gives +1 then −1, and the runnable returns.
        BaseUIInjector.getInstance().getAppComponent().getIdlingResourceManager().incrementIdlingResource("BaseActivity.progress");
        Timber.tag(TAG).i("Show progress \"" + title + "\" called on: " + this.getClass().getSimpleName() + " dismiss");
        dismissProgress();
        isProgressPending = true;
        android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (!isProgressPending) {
                return;
            }
            // Pending is cleared without a decrement because the count now belongs to the shown
            // HUD and is released when it is dismissed.
            isProgressPending = false;
            mProgressHUD = ProgressHUD.show(this, title, true, false, null);
        });
    }

    public void closeKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void startMaintenanceActivity() {
        launchMaintenanceActivity();
    }

    @Override
    public void startVersionMismatchActivity() {
        launchVersionMismatchActivity();
    }

    protected abstract void launchLockScreenActivity();

    protected abstract void launchLoginActivityForResult();

    protected abstract void launchLoginActivityNewTask();

    protected abstract void launchMaintenanceActivity();

    protected abstract void launchVersionMismatchActivity();

    // Only the local timestamp moves, not the coordinator's, so for the next second
    // onUserInteraction forwards nothing.
    protected void muteUserInteractionsTemporarily() {
        lastUserInteraction = new Date().getTime();
    }

    protected void tweakMenuItemColor() {

        // The base list is empty, so this does nothing unless a subclass overrides
        // getMenuItemsToBeColored.
        String[] menuItems = getMenuItemsToBeColored();
        if (menuItems.length == 0) {
            return;
        }

        // The listener sits on the decor view and retries on each layout pass until the menu views
        // carrying the given texts exist.
        final ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int usedColor = AccountThemeConfig.getInstance().getMenuColor();
                ArrayList<View> colorableView = new ArrayList<>();

                // colorableView is not cleared between items, so views found for earlier texts are
                // recolored again. The list can only be empty for the first text, and returning
                // there keeps the listener for the next pass.
                for (String item : menuItems) {
                    rootView.findViewsWithText(colorableView, item, View.FIND_VIEWS_WITH_TEXT);
                    if (!colorableView.isEmpty()) {
                        for (View view : colorableView) {
                            // Text items get the menu color as text color, and icon views get an
                            // SRC_IN filter that replaces their pixels' color with it.
                            if (view instanceof ActionMenuItemView) {
                                ((ActionMenuItemView) view).setTextColor(usedColor);
                            } else if (view instanceof AppCompatImageView) {
                                AppCompatImageView imageView = (AppCompatImageView) view;
                                imageView.setColorFilter(usedColor, PorterDuff.Mode.SRC_IN);
                            } else if (view instanceof ImageButton) {
                                ImageButton imageButton = (ImageButton) view;
                                imageButton.setColorFilter(usedColor, PorterDuff.Mode.SRC_IN);
                            }
                        }
                    } else {
                        return;
                    }
                }
                /* The layout listener has completed its task, time to remove it. */
                removeOnGlobalLayoutListener(rootView, this);
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    protected String[] getMenuItemsToBeColored() {
        return new String[]{};
    }

    protected void tweakUiForOffline(final Date lastCachedDate, final String moduleName) {
        ActionBar ab;
        String prefix;
        // Example: an empty module name gives no prefix, while "Tasks" gives "Tasks " so the
        // subtitle starts "Tasks Cached".
        prefix = moduleName.isEmpty() ? moduleName : moduleName + " ";
        String lCachedStr = DateUtils.getMomentTime(lastCachedDate, this) + " " + getString(R.string
                .time_ago);
        // Masking with 0xFFFFFF drops the alpha byte, so a color 0xFF336699 becomes "#336699" for
        // the font tag.
        String htmlColor = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color
                .xv__menu_foreground));
        // The action bar is used without a null check, so this needs a screen with a support
        // action bar.
        ab = getSupportActionBar();
        ab.setSubtitle(Html.fromHtml("<font color=\"" + htmlColor + "\">" + prefix + "Cached " +
                lCachedStr + "</font>"));
    }

    protected void unregisterTickBroadcastReciever() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example on a second call. It is caught and printed.
        try {
            unregisterReceiver(tickBroadcastReceiver);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    // Returns true whenever the session has expired. A visible screen shows the lock screen
    // through the listener, and otherwise a timeout notification naming activityClass is posted.
    protected boolean lockScreenIfNeeded(final Listener listener, boolean isVisible, final Class activityClass) {
        if (manager.getSessionTimeoutCoordinator().isSessionExpired()) {
            if (isVisible) {
                listener.showLockscreenActivity();
            } else {
                // Falls back to the data injector's notification interface if field injection left
                // it null.
                if (notificationManager == null) {
                    notificationManager = BaseDataInjector.getInstance().getAppComponent()
                            .getNotificationInterface();
                }
                notificationManager.createSessionTimeoutNotification(activityClass);
            }
            return true;
        }
        return false;
    }

    private void getUserHelpLink() {
        dispatchViewModel.getHelpLinks();
    }

    // These static accessors and the setters below let same-package code read and set the private
    // sync flags.
    static boolean getReadSyncing(BaseActivity baseActivity) {
        return baseActivity.isReadSyncing;
    }

    private void performLogoutAndRestart() {

        SessionCoordinatorManager manager = SessionCoordinatorManager.instance;

        // The logout callback drops the account's token, clears the sandbox, resets AppUtils, runs
        // the logout action on this activity and then relaunches the app; the continuation runs on
        // the default dispatcher and ignores the result.
        manager.logoutUser(
                null,
                (recordSyncUtils, databaseHelper, notificationInterface) -> {
                    SessionCoordinatorManager manager1 = SessionCoordinatorManager.instance;

                    Long accountId = manager1.getAccountCoordinator().getAccountId();
                    manager1.getAuthCoordinator().removeFromTokenMap(accountId);
                    manager1.getAuthCoordinator().setSandboxUuid(null);
                    manager1.clearSandbox();

                    AppUtils.INSTANCE.reset();
                    ActivityExtKt.logoutUserAction(BaseActivity.this);

                    relaunchApp();
                },
                new Continuation<Unit>() {
                    @NotNull
                    @Override
                    public CoroutineContext getContext() {
                        return Dispatchers.getDefault();
                    }

                    @Override
                    public void resumeWith(@NotNull Object o) {

                    }
                }
        );
    }

    static boolean getWriteSyncing(BaseActivity baseActivity) {
        return baseActivity.isWriteSyncing;
    }

    static void setReadSyncing(BaseActivity baseActivity, boolean readSyncing) {
        baseActivity.isReadSyncing = readSyncing;
    }

    static void setWriteSyncing(BaseActivity baseActivity, boolean writeSyncing) {
        baseActivity.isWriteSyncing = writeSyncing;
    }

    protected boolean isNetworkSlow() {
        return false;
    }

    public boolean isNetworkConnected() {
        return true;
    }

    public boolean getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    @Override
    public void setPermissionCallback(int requestCode, XviaPermissionRequestCallback xviaPermissionRequestCallback) {
        // A later call with the same request code overwrites the stored callback.
        permissionRequestCallbackHashMap.put(requestCode, xviaPermissionRequestCallback);
    }

    @Override
    public void subscribeTo(Observable observable, Subscriber subscriber) {
        // Not yet implemented
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @NonNull
    @Override
    public XviaPermissionRequester getXviaPermissionRequester() {
        return BaseActivity.this;
    }

    @Nullable
    @Override
    public Context getContextFromRequester() {
        return BaseActivity.this;
    }

    @Override
    public FragmentActivity getContextAsFragmentActivity() {
        return BaseActivity.this;
    }

    // A fragment counts as active only when it is non-null, added, not detached and not being
    // removed.
    protected boolean isFragmentUIActive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving();
    }

    protected void onUserFetchSuccess() {
        Timber.tag(TAG).i("User successfully refreshed");
    }

    // Used by the layout listener in tweakMenuItemColor to detach itself once the items are
    // colored.
    protected void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    @Override
    public void showSnackInfo(String msg) {
        // Info snacks use black text on the info background for seven seconds; the error and
        // success variants below use white text on their own backgrounds.
        SnackbarUtilsKt.showSnackBar(
                this,
                null,
                msg,
                Color.BLACK,
                null,
                null,
                SEVEN_SECONDS_IN_MILLS,
                getResources().getColor(R.color.info_msg_background)
        );
    }

    public void showSnackInfoLong(String msg) {
        SnackbarUtilsKt.showSnackBar(
                this,
                null,
                msg,
                Color.BLACK,
                null,
                null,
                THIRTY_SECONDS_IN_MILLS,
                getResources().getColor(R.color.info_msg_background)
        );
    }

    @Override
    public void showSnackSevereError(String msg) {
        SnackbarUtilsKt.showSnackBar(
                this,
                null,
                msg,
                Color.WHITE,
                null,
                null,
                SEVEN_SECONDS_IN_MILLS,
                getResources().getColor(R.color.severe_error_msg_background)
        );
    }

    @Override
    public void showSnackNonSevereError(String msg) {
        SnackbarUtilsKt.showSnackBar(
                this,
                null,
                msg,
                Color.WHITE,
                null,
                null,
                SEVEN_SECONDS_IN_MILLS,
                getResources().getColor(R.color.non_severe_error_msg_background)
        );
    }

    @Override
    public void showSnackSuccess(String msg) {
        SnackbarUtilsKt.showSnackBar(
                this,
                null,
                msg,
                Color.WHITE,
                null,
                null,
                SEVEN_SECONDS_IN_MILLS,
                getResources().getColor(R.color.success_msg_background)
        );
    }

    @Override
    public void startLoginActivityForResult() {
        // It does not call launchLoginActivityForResult: it logs the user out and relaunches the
        // app from its launch intent.
        performLogoutAndRestart();
    }

    @Override
    public void startLoginActivityNewTask() {
        launchLoginActivityNewTask();
    }

    @Override
    public void onSearchClearButtonPressed() {

    }

    @Override
    protected int getToolbarId() {
        return 0;
    }
}
