/*
 * Screen that shows sync status on tabbed pager pages and offers menu actions to sync both ways,
 * upload only, download only, or delete the offline cache. onCreate binds views, injects fields,
 * then builds the pager, which must come after binding because setupPager uses mPager and
 * mTabLayout. Sync broadcasts reach onSyncEventOccured, which pushes the progress message into the
 * adapter and re-queries the visible page when it supports that. Export callbacks show progress,
 * then either share the exported file through a chooser or show an error dialog whose support
 * action emails logs.
 */
package com.mivenia.android.ui.sync;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.google.android.material.tabs.TabLayout;
import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.persistence.sync.QueryableSyncStatus;
import com.mivenia.android.lib_base_data.persistence.sync.SyncAnalyticsFragment;
import com.mivenia.android.lib_base_data.persistence.sync.export.ExportService;
import com.mivenia.android.lib_base_data.util.AppUtils;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils;
import com.mivenia.android.lib_base_ui.notifications.OnDialogActionListener;
import com.mivenia.android.lib_base_ui.sync.SyncUiUtil;
import com.mivenia.android.lib_base_ui.util.SupportLogUtils;
import com.mivenia.android.lib_base_ui.util.TypefaceUtilKt;
import com.mivenia.android.utils.ExceptionNavUtilsKt;
import com.mivenia.android.utils.StatusBarThemeUtils;
import com.mivenia.android.utils.ext.ActivityExtKt;
import com.mivenia.android.utils.ext.UiComponentExtKt;

import io.realm.Realm;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

public class SyncStatusActivity extends BaseActivity implements ExportService.ExportCallback, OnDialogActionListener {

    
    /**
     * Per-instance tag used with Timber when an export error is logged.
     */
    private final String TAG = SyncStatusActivity.class.getName();
    @BindView(R.id.sync_status_view_pager)
    ViewPager mPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Null until setupPager runs, which is why the sync-event and page-change paths check it
     * first.
     */
    SyncStatusPageAdapter mAdapter;
    @Inject
    Realm realm;
    @Inject
    RecordSyncUtils recordSyncUtils;
    @Inject
    XVNotificationManagerInterface notificationManager;
    /**
     * Kept as a field so the lambda posted in setupPager can invoke the same listener for the
     * initial page.
     */
    ViewPager.OnPageChangeListener onPageChangeListener;

    @Override
    protected void onAppEnteredForeground() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes null instead of savedInstanceState, so the superclass chain gets no saved state
        // to restore; the pager and its pages are built fresh by setupUi.
        super.onCreate(null);

        UiComponentExtKt.fixOrientationToPortraitIfEnhanced(this, AppUtils.INSTANCE.getCurrentApp());

        setContentView(R.layout.sync_status_activity);

        ButterKnife.bind(this);
        Dart.inject(this);
        // Field injection happens here, so realm, recordSyncUtils, notificationManager and
        // inherited fields such as offlineDatabaseHelper are unset before this line.
        TrackViaInjector.getInstance().getAppComponent().inject(this);

        StatusBarThemeUtils.applyLayeredBackgroundsWithLightGrayContent(this, findViewById(R.id.sync_status_root_container), mPager);

        clearNotifications();
        setupUi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Add sync option
        MenuItem mi1 = menu.add(0, SYNC_ALL_BUTTON_ID, 0, getString(R.string.sync));
        mi1.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.cloudSync));
        // Sync and delete always appear in the action bar, while upload and download below go to
        // the overflow menu.
        mi1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Add delete option
        MenuItem mi2 = menu.add(0, SYNC_DELETE_BUTTON_ID, 0, getString(R.string.delete_button));
        mi2.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.trash));
        mi2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Add upload option
        MenuItem mi3 = menu.add(0, SYNC_UPLOAD_BUTTON_ID, 0, getString(R.string.sync_upload));
        mi3.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.cloudUpload));
        mi3.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        // Add download option
        MenuItem mi4 = menu.add(0, SYNC_DOWNLOAD_BUTTON_ID, 0, getString(R.string.sync_download));
        mi4.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.cloudDownload));
        mi4.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        tweakMenuItemColor();

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Cases match the IDs used in onCreateOptionsMenu; any other item, including ones the base
        // class adds, falls through to super.
        switch (item.getItemId()) {
            case SYNC_ALL_BUTTON_ID:
                // Sync all is two separate requests, upload first and then download.
                SyncUiUtil.syncNow(this, offlineDatabaseHelper, "UPLOAD");
                SyncUiUtil.syncNow(this, offlineDatabaseHelper, "DOWNLOAD");
                return true;
            case SYNC_UPLOAD_BUTTON_ID:
                SyncUiUtil.syncNow(this, offlineDatabaseHelper, "UPLOAD");
                return true;
            case SYNC_DOWNLOAD_BUTTON_ID:
                SyncUiUtil.syncNow(this, offlineDatabaseHelper, "DOWNLOAD");
                return true;
            case SYNC_DELETE_BUTTON_ID:
                // After the cache is deleted, the callback clears the adapter's sync message by
                // setting it to an empty string.
                SyncUiUtil.deleteOfflineCache(this, recordSyncUtils, offlineDatabaseHelper, notificationManager, new SyncUiUtil.DeleteCacheCallback() {
                    @Override
                    public void cacheDeleted() {
                        mAdapter.updateSyncMessage("");
                    }
                });
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSyncEventOccured(boolean isSuperUser, Intent intent) {
        // Intents without extras are ignored. When the extras lack the "read_sync_progress_msg"
        // key, getString returns null and that null is passed on as the message.
        if (intent.getExtras() != null) {
            String syncMessage = intent.getExtras().getString("read_sync_progress_msg");
            if (mAdapter == null) {
                return;
            }

            // The message is updated even if the pager is missing; only the page refresh below
            // needs mPager.
            mAdapter.updateSyncMessage(syncMessage);

            if (mPager == null) {
                return;
            }

            Fragment fragment = mAdapter.getItem(mPager.getCurrentItem());

            // Only the visible page is refreshed, and only when it implements QueryableSyncStatus.
            if (!(fragment instanceof QueryableSyncStatus)) {
                return;
            }

            QueryableSyncStatus queryableSyncStatus = ((QueryableSyncStatus) fragment);

            // refresh the data shown on the current page
            queryableSyncStatus.reQueryData();
        }
    }

    @Override
    public void exportStart() {
        // Shows progress with an empty message; exportComplete dismisses it on both outcomes.
        showProgress("");
    }

    @Override
    public void exportComplete(String errorMessage, File exportFile) {
        dismissProgress();
        // A file takes precedence over an error message. If both are null, the progress is
        // dismissed and nothing else happens.
        if (exportFile != null) {
            // start intent.
            launchShareIntent(exportFile);
        } else if (errorMessage != null) {
            // This activity is passed as the listener, so the dialog's contact-support action
            // arrives at onContactSupportAction.
            NotificationUtils.showErrorDialog(this, this, null, errorMessage);
            Timber.tag(TAG).e(errorMessage);
        }
    }

    @Override
    public void onContactSupportAction() {
        SupportLogUtils.sendSupportLogsViaEmail(getContext());
    }

    protected void launchShareIntent(File exportFile) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Grants the receiving app read access to the content URI placed in EXTRA_STREAM.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("application/octet-stream");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.export_intent_extra_text));
        // The authority must match a FileProvider declared by the app, and the file must lie under
        // its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri attachmentUri = FileProvider.getUriForFile(
                getApplicationContext(), "com.mivenia.android.fileprovider", exportFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM, attachmentUri);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.export_intent_prompt_text)));
    }

    protected void setTitle() {
        setActionBarTitle(getString(R.string.sync_details));
        // Also sets the inherited screenName, which uses a separate screen-name string rather than
        // the visible title.
        this.screenName = getString(R.string.mx_screen_sync_details);
    }

    protected void setupPager() {
        // The adapter gets the fragment manager, the application context and this activity.
        mAdapter = new SyncStatusPageAdapter(getSupportFragmentManager(), getApplicationContext(), this);

        mPager.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Called after the adapter is attached, so the tabs are created from the adapter's pages.
        mTabLayout.setupWithViewPager(mPager);
        // The offline badge and the sync error notifications open the screen on its Errors tab.
        if (getIntent().getBooleanExtra("show_sync_errors", false)) {
            // When the extra is missing, the default of false leaves the pager on its first page.
            mPager.setCurrentItem(SyncStatusPageAdapter.ERROR_WRITE_SYNCS_POSITION);
        }

        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.xv__accent));
        // The first argument is the unselected text color and the second the selected one, so
        // unselected tabs use the hover color and the selected tab uses the menu color.
        mTabLayout.setTabTextColors(AccountThemeConfig.getInstance().getMenuHoverColor(), AccountThemeConfig.getInstance().getMenuColor());
        mTabLayout.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(getApplicationContext()));
        TypefaceUtilKt.setTypefaceOnTabLayout(mTabLayout);

        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int pos) {
                if (mAdapter == null) {
                    return;
                }
                Fragment fragment = mAdapter.getItem(pos);
                // The two checks are independent, so a page implementing both interfaces is
                // notified and then re-queried.
                if (fragment instanceof SyncAnalyticsFragment) {
                    ((SyncAnalyticsFragment) fragment).onFragmentSelected();
                }

                if (fragment instanceof QueryableSyncStatus) {
                    QueryableSyncStatus queryableSyncStatus = ((QueryableSyncStatus) fragment);
                    if (queryableSyncStatus == null) {
                        return;
                    }

                    queryableSyncStatus.reQueryData();
                }

            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        };

        mPager.addOnPageChangeListener(onPageChangeListener);
        // Registering the listener does not fire it for the page already shown, including the
        // Errors tab chosen above. Posting one call after layout gives that first page the same
        // selection and refresh as later swipes.
        mPager.post(() -> onPageChangeListener.onPageSelected(mPager.getCurrentItem()));
    }

    protected void setupUi() {
        // The pager is built before the action bar is configured and titled.
        setupPager();
        setActionBarDisplayUp();
        setTitle();
    }

    private void clearNotifications() {
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * Each launch override below delegates to a shared navigation helper, passing this activity.
     */
    @Override
    protected void launchLockScreenActivity() {
        ActivityExtKt.startLockscreenActivity(this);
    }

    @Override
    protected void launchLoginActivityForResult() {
        ExceptionNavUtilsKt._startLoginActivityForResult(this);
    }

    @Override
    protected void launchLoginActivityNewTask() {
        ExceptionNavUtilsKt._startLoginActivityNewTask(this);
    }

    @Override
    protected void launchMaintenanceActivity() {
       ExceptionNavUtilsKt._startMaintenanceActivity(this);
    }

    @Override
    protected void launchVersionMismatchActivity() {
        ExceptionNavUtilsKt._startVersionMismatchActivity(this);
    }

    /**
     * Menu item IDs shared by onCreateOptionsMenu and onOptionsItemSelected; each value is
     * distinct, so every case in the switch maps to exactly one item.
     */
    public static final int SYNC_UPLOAD_BUTTON_ID = 100;
    public static final int SYNC_DOWNLOAD_BUTTON_ID = 200;
    public static final int SYNC_DELETE_BUTTON_ID = 300;
    public static final int SYNC_ALL_BUTTON_ID = 400;
}
