/*
 * Shows the sync summary: status icon and text, duration, upload and download counts, rate, disk
 * usage and a message. getDataForUiAsync builds a SyncStatusOverviewData on the thread pool
 * through SyncStatusUpdater and hands it to setupUI on the main thread. Reloads come from
 * onResume, from updateLastSyncMsg and from a one-second Timer whose task posts back through a
 * Handler. While the host BaseActivity reports syncing, the icon's text colour pulses between grey
 * and black. The animator is created on the first syncing update and torn down once syncing stops.
 */
package com.mivenia.android.ui.sync.status.overview;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_analytics.firebase.SyncAnalytics;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.persistence.sync.SyncAnalyticsFragment;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class SyncStatusOverviewFragment extends AppCompatDialogFragment implements SyncAnalyticsFragment {

    /**
     * Set in onAttach; onFragmentSelected falls back to the shared instance if it is still null.
     */
    @Inject
    protected FirebaseAnalyticsRepository firebaseAnalyticsRepository;
    /**
     * Taken from the app component in onCreateView and used only to measure the read and write
     * caches.
     */
    RecordSyncUtils recordSyncUtils;
    /**
     * Null means no pulse is running; setupUI uses this to avoid starting a second animator or
     * stopping a missing one.
     */
    ObjectAnimator colorAnim;
    protected XVTextView syncStatusText;
    protected XVIconTextView syncStatusIcon;
    protected XVTextView durationTextView;
    protected XVTextView uploadCountTextView;
    protected XVTextView downloadCountTextView;
    protected XVTextView syncRateTextView;
    protected XVTextView syncDiskSpaceTextView;
    protected XVTextView syncMsg;

    /**
     * Built without a Looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    protected Handler handler = new Handler();
    /**
     * Both stay null while no refresh is scheduled; onCreateView schedules only when timerTask is
     * null, so a recreated view does not add a second timer.
     */
    protected Timer timer = null;
    protected TimerTask timerTask = null;


    @Override
    public void onAttach(@NonNull Context ctx) {
        // Injection runs before super.onAttach, so the repository field is set before the base
        // class handles attachment.
        TrackViaInjector.getInstance().getAppComponent().inject(this);
        super.onAttach(ctx);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sync_status_overview_fragment, container, false);
        syncStatusText = rootView.findViewById(R.id.sync_status_text);
        syncMsg = rootView.findViewById(R.id.sync_msg);
        syncStatusIcon = rootView.findViewById(R.id.sync_status_icon);
        durationTextView = rootView.findViewById(R.id.sync_duration_text);
        uploadCountTextView = rootView.findViewById(R.id.sync_upload_count_text);
        downloadCountTextView = rootView.findViewById(R.id.sync_download_count_text);
        syncRateTextView = rootView.findViewById(R.id.sync_rate_text);
        syncDiskSpaceTextView = rootView.findViewById(R.id.sync_disk_usage_text);
        recordSyncUtils = TrackViaInjector.getInstance().getAppComponent().getOfflineUtils();
        if (null == timerTask) {
            // refresh the overview once a second on the main thread; stop once the fragment has no activity
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask.run executes on the Timer's own thread, so all view work is posted
                    // through the Handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseActivity baseActivity = (BaseActivity) getActivity();
                            // Once the fragment has no activity, both task and timer are cancelled
                            // so ticks stop.
                            if (baseActivity == null) {
                                if (null != timerTask) {
                                    timerTask.cancel();
                                }
                                if (null != timer) {
                                    timer.cancel();
                                }
                                return;
                            }
                            refreshDataForUi(SyncStatusOverviewFragment.this, baseActivity.isSyncing(), null);
                        }
                    });
                }
            };
            // A non-daemon timer thread: the first tick comes after 1000 ms, then one every 1000
            // ms. Each tick starts a fresh background load.
            timer = new Timer(false);
            timer.schedule(timerTask, 1000, 1000);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both fields so a later onCreateView on this instance would schedule a new timer.
        timerTask.cancel();
        timerTask = null;
        timer.cancel();
        timer = null;
    }

    @Override
    public void onFragmentSelected() {
        // Without injection, fetches the shared repository and re-enters so the event is logged
        // through the first branch.
        if (null != firebaseAnalyticsRepository) {
            firebaseAnalyticsRepository.onSyncFragmentSelected(SyncAnalytics.SYNCDETAILS_SUMMARY);
        } else {
            firebaseAnalyticsRepository = FirebaseAnalyticsRepository.Companion.getInstance(getContext());
            onFragmentSelected();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes an empty message; the updater keeps it only while syncing.
        getDataForUiAsync(((BaseActivity) getActivity()).isSyncing(), "");
    }

    protected void setupUI(SyncStatusOverviewData overviewData) {
        // Results from a background load can arrive after the fragment has left its activity.
        if (null == getActivity()) {
            return;
        }
        syncStatusIcon.setText(overviewData.getSyncStatusIcon());
        syncStatusText.setText(overviewData.getSyncStatusString());
        // The updater leaves disk space null only when not syncing. The sizes are then measured
        // off the main thread on the serial AsyncTask executor.
        if (null == overviewData.getDiskSpace()) {
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... voids) {
                    try {
                        return getDiskSpaceUsedString();
                    } catch (IllegalStateException ise) {
                        return "";
                    }
                }

                @Override
                protected void onPostExecute(String s) {
                    if (!BaseActivity.isActivityStillGood(getActivity())) {
                        return;
                    }
                    if (null == syncDiskSpaceTextView) {
                        return;
                    }
                    syncDiskSpaceTextView.setText(s);
                }
            }.execute();
        } else {
            syncDiskSpaceTextView.setText(overviewData.getDiskSpace());
        }
        // Status icon and text and disk space are already set above. Here a never-synced, idle
        // screen shows empty stats and a steady black icon, then returns.
        if (!overviewData.isHasSyncedBefore() && !((BaseActivity) getActivity()).isSyncing()) {
            durationTextView.setText("");
            uploadCountTextView.setText("");
            downloadCountTextView.setText("");
            syncRateTextView.setText("");
            syncMsg.setText("");
            stopSyncAnimation();
            return;
        }

        uploadCountTextView.setText(overviewData.getUploadCount());
        downloadCountTextView.setText(overviewData.getDownloadCount());
        syncRateTextView.setText(overviewData.getSyncRate());
        // A null message or duration keeps whatever text is already shown.
        if (null != overviewData.getSyncMsg()) {
            syncMsg.setText(overviewData.getSyncMsg());
        }
        if (null != overviewData.getDuration()) {
            durationTextView.setText(overviewData.getDuration());
        }

        // Starts the pulse only when none exists, so repeated one-second updates during a sync do
        // not stack animators. Stops it only when one exists.
        if (((BaseActivity) getActivity()).isSyncing() && null == colorAnim) {
            startSyncAnimation();
        } else {
            if (!((BaseActivity) getActivity()).isSyncing() && null != colorAnim) {
                stopSyncAnimation();
            }
        }
    }

    private void startSyncAnimation() {
        // ObjectAnimator calls setTextColor(int) on the icon through the "textColor" property
        // name.
        colorAnim = ObjectAnimator.ofInt(syncStatusIcon, "textColor",
                new int[]{ContextCompat.getColor(getContext(), R.color.image_place_holder_grey), ContextCompat.getColor(getContext(), R.color.black)});
        // ArgbEvaluator blends each colour channel; plain int interpolation would pass through
        // unrelated colours between the two ints.
        colorAnim.setEvaluator(new ArgbEvaluator());
        // REVERSE with INFINITE runs grey to black in 400 ms, then back, until cancelled.
        colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim.setRepeatCount(ValueAnimator.INFINITE);
        colorAnim.setDuration(400);
        colorAnim.start();

    }


    private void stopSyncAnimation() {
        if (null != colorAnim) {
            // Cancel stops the animator; the colour is then forced to black so the icon does not
            // stay mid-pulse.
            colorAnim.cancel();
            colorAnim.end();
        }
        colorAnim = null;
        syncStatusIcon.setTextColor(getContext().getResources().getColor(R.color.black));
    }

    /**
     * Does nothing once detached from a context. Otherwise it reloads with msg, which appears only
     * while syncing because the updater replaces it with "" when idle.
     */
    public void updateLastSyncMsg(@Nullable String msg) {
        if (getContext() == null) {
            return;
        }

        getDataForUiAsync(((BaseActivity) getActivity()).isSyncing(), msg);
    }

    /**
     * Uses the thread pool rather than the serial executor, so a slow load does not queue behind
     * other AsyncTasks.
     */
    private void getDataForUiAsync(final boolean isSyncing, @Nullable final String msg) {
        new AsyncTask<Void, Void, SyncStatusOverviewData>() {

            @Override
            protected SyncStatusOverviewData doInBackground(final Void... voids) {
                // The fragment's context is its host activity, which the updater casts to
                // BaseActivity.
                return SyncStatusUpdater.updateData(new SyncStatusOverviewData(), getContext(), SyncStatusOverviewFragment.this,
                        isSyncing, msg);
            }

            @Override
            protected void onPostExecute(final SyncStatusOverviewData overviewData) {
                if (!BaseActivity.isActivityStillGood(getActivity())) {
                    return;
                }
                setupUI(overviewData);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Adds read and write cache sizes in bytes and converts them to megabytes. For example,
     * 2,097,152 + 524,288 = 2,621,440 bytes gives 2.5, shown as "2.5" plus the megabytes suffix.
     * The pattern groups thousands and keeps at most two decimals.
     */
    protected String getDiskSpaceUsedString() {
        if (isDetached()) {
            return "";
        }

        if (null == getContext()) {
            return "";
        }

        long sum = recordSyncUtils.getSizeOfReadCache(getContext()) + recordSyncUtils.getSizeOfWriteCache(getContext());
        double mb = (double) sum / (1024 * 1024);
        DecimalFormat df = new DecimalFormat("#,###.##");
        return df.format(mb) + getString(R.string.mega_bytes);
    }

    /**
     * Static entry point used by the timer's runnable to start a reload for the given fragment.
     */
    static void refreshDataForUi(final SyncStatusOverviewFragment fragment, final boolean isSyncing, final String msg) {
        fragment.getDataForUiAsync(isSyncing, msg);
    }
}
