/*
 * Base fragment for each tab of the sync status screen. The constructor injects services and opens
 * a Realm owned by this fragment, which onDestroy closes. onCreateView inflates the shared list
 * layout. Each onResume has the subclass build its adapter, then refreshes the empty state and
 * writes the status line. The empty observer switches between the list and an empty message.
 * updateLastSync picks the status text from the sync state, the last sync stop date and whether
 * any cached record failed.
 */
package com.mivenia.android.ui.sync.status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.offline.SyncStatusEnum;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.sync.QueryableSyncStatus;
import com.mivenia.android.lib_base_data.persistence.sync.SyncAnalyticsFragment;
import com.mivenia.android.lib_base_data.security.RealmWrapper;
import com.mivenia.android.lib_base_data.util.DateUtils;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;

import io.realm.Realm;

import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class SyncStatusBaseFragment extends AppCompatDialogFragment
        implements QueryableSyncStatus, SyncAnalyticsFragment {

    @Inject
    protected ChangeLogService mChangeLogService;
    @Inject
    protected OfflineDatabaseHelper mOfflineDatabaseHelper;
    @Inject
    protected FirebaseAnalyticsRepository firebaseAnalyticsRepository;

    protected Realm mRealm;
    protected TextView mEmptyListText;
    protected TextView syncStatusText;
    protected RecyclerView mListView;
    protected BaseSyncableSyncStatusAdapter mAdapter;

    protected RecyclerView.AdapterDataObserver mEmptyObserver;

    private String TAG = SyncStatusBaseFragment.class.getName();

    public SyncStatusBaseFragment() {
        // Injection runs in the constructor, so the injected services are usable before the
        // fragment is attached. Every instance also opens a Realm.
        TrackViaInjector.getInstance().getAppComponent().inject(this);
        mRealm = RealmWrapper.INSTANCE.getDefaultInstance();
    }

    /**
     * Safe getter for {@link #getContext()}
     *
     * @param resource the string resource id
     * @return The string for that resource id. Will return null if context is null
     */
    @Nullable
    protected String getStringSafe(@StringRes int resource) {
        // Returns null while detached instead of throwing.
        if (getContext() == null) {
            return null;
        }

        return getContext().getApplicationContext().getString(resource);
    }

    public boolean isSyncing() {
        // The host activity must be a BaseActivity or this cast throws. A detached fragment
        // reports that no sync is running.
        BaseActivity activity = ((BaseActivity) getActivity());

        if (activity == null) {
            return false;
        }

        return activity.isSyncing();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sync_status_base_fragment, container, false);
        mListView = (RecyclerView) view.findViewById(R.id.list_view);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));

        mEmptyListText = (TextView) view.findViewById(R.id.list_empty);
        syncStatusText = (TextView) view.findViewById(R.id.sync_status_text);

        return view;
    }

    @Override
    public void onDestroy() {
        // Subclasses must detach anything that touches the Realm before calling this, because the
        // Realm is closed after super returns.
        super.onDestroy();
        // Cleanup
        if (mRealm != null) {
            mRealm.close();
        }
    }

    public void onFragmentSelected(int fragmentType) {
        // If the repository is missing, this fetches the singleton and calls the no-argument
        // onFragmentSelected(). That call does not pass fragmentType on.
        if (firebaseAnalyticsRepository != null) {
            firebaseAnalyticsRepository.onSyncFragmentSelected(fragmentType);
        } else {
            firebaseAnalyticsRepository = FirebaseAnalyticsRepository.Companion.getInstance(getContext());
            onFragmentSelected();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // setupAdatper must assign mEmptyObserver, because the next line calls it without a null
        // check.
        setupAdatper();
        mEmptyObserver.onChanged();
        // Passing null makes updateLastSync pick its default message.
        updateLastSync(null);
    }

    @Override
    public void reQueryData() {
        if (mAdapter == null) {
            return;
        }

        // Passing the adapter's own collection back to updateData forces a full redraw of the same
        // live results.
        mAdapter.updateData(mAdapter.getData());

        if (mEmptyObserver == null) {
            return;
        }

        mEmptyObserver.onChanged();
    }

    protected void setEmptyObserver(BaseSyncableSyncStatusAdapter adapter) {
        mEmptyObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // The observer can fire before onCreateView has set the views, and then does
                // nothing.
                if (adapter == null || mEmptyListText == null) {
                    return;
                }

                // A count of zero shows the subclass's empty message and hides the list; any other
                // count does the reverse.
                if (adapter.getItemCount() == 0) {
                    mEmptyListText.setVisibility(View.VISIBLE);
                    mEmptyListText.setText(getEmptyMessage());
                    mListView.setVisibility(View.GONE);
                } else {
                    mEmptyListText.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }
            }
        };
        adapter.registerAdapterDataObserver(mEmptyObserver);
    }

    abstract protected String getEmptyMessage();

    /**
     * @param message The desired sync status message. If null, then a default message will be used.
     */
    public void updateLastSync(@Nullable String message) {
        if (getContext() == null) {
            return;
        }

        Context appContext = getContext().getApplicationContext();
        // A value of 0 is treated below as never having synced.
        long lastSyncDowloadTime = UserSettingsManager.getInstance(appContext).getLastSyncStopDate();
        // True when no cached metadata in this fragment's Realm has status SYNCH_FAILED; the query
        // runs even when a message is passed in.
        boolean noFailedSyncs = mOfflineDatabaseHelper.getAllCachedResourceMetaDataByStatus(SyncStatusEnum.SYNCH_FAILED, mRealm).isEmpty();

        String timeAgo;
        // Priority is syncing, then never synced, then success, then failure. For example, when
        // not syncing with a nonzero stop date and one failed record, the text is
        // last_synced_failed, the relative time, then time_ago.
        if (message == null) {
            if (isSyncing()) {
                message = getString(R.string.currently_syncing);
            } else if (lastSyncDowloadTime == 0) {
                message = getString(R.string.never_synced);
            } else if (noFailedSyncs) {
                timeAgo = DateUtils.getMomentTime(new Date(lastSyncDowloadTime), appContext);
                // The resource text becomes the format pattern, and the relative time and time_ago
                // fill the two appended %s slots.
                message = String.format(getString(R.string.last_synced) + " %s %s", timeAgo, getString(R.string.time_ago));
            } else {
                timeAgo = DateUtils.getMomentTime(new Date(lastSyncDowloadTime), appContext);
                message = String.format(getString(R.string.last_synced_failed) + " %s %s", timeAgo, getString(R.string.time_ago));
            }
        }

        Timber.tag(TAG).i(message);
        // syncStatusText is set in onCreateView, so this must run after the view exists; onResume
        // meets that.
        syncStatusText.setText(message);
    }

    /**
     * Hook with no default behaviour; subclasses may override it.
     */
    public void refreshContents() {
    }

    /**
     * Implementations must create mAdapter, call setEmptyObserver on it and attach it to
     * mListView, because onResume relies on mEmptyObserver afterwards.
     */
    protected abstract void setupAdatper();
}
