/*
 * Supplies the six fixed pages of the sync status screen to a ViewPager. The constructor creates
 * every page fragment once, and getItem returns those same instances by position. getPageTitle
 * reads each tab's title from string resources. The export callback goes only to the four
 * write-list tabs; the overview and downloaded tabs get none. updateSyncMessage pushes one status
 * message into the overview and downloaded tabs.
 */
package com.mivenia.android.ui.sync;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivenia.android.R;
import com.mivenia.android.lib_analytics.firebase.SyncAnalytics;
import com.mivenia.android.lib_base_data.persistence.sync.export.ExportService;
import com.mivenia.android.ui.sync.status.BaseChangeLogSyncStatusFragment;
import com.mivenia.android.ui.sync.status.allWrite.SyncStatusAllWriteFragment;
import com.mivenia.android.ui.sync.status.downloaded.SyncStatusDownloadedFragment;
import com.mivenia.android.ui.sync.status.error.SyncStatusErrorFragment;
import com.mivenia.android.ui.sync.status.overview.SyncStatusOverviewFragment;
import com.mivenia.android.ui.sync.status.pending.SyncStatusPendingFragment;
import com.mivenia.android.ui.sync.status.uploaded.SyncStatusUploadedFragment;

public class SyncStatusPageAdapter extends FragmentPagerAdapter {

    /**
     * Tab order is overview 0, errors 1, pending 2, uploaded 3, all writes 4, downloads 5. getItem
     * and getPageTitle both switch on these constants, so both must change together when a tab is
     * added or moved.
     */
    public static final int SYNC_STAUTS_OVERVIEW_POSITION = 0;
    public static final int ERROR_WRITE_SYNCS_POSITION = 1;
    public static final int PENDING_WRITE_SYNCS_POSITION = 2;
    public static final int SUCCESSFUL_WRITE_SYNCS_POSITION = 3;
    public static final int ALL_WRITE_SYNCS_POSITION = 4;
    public static final int ALL_READ_SYNCS_POSITION = 5;

    /**
     * Not final, and getCount returns it as is. It must equal the number of positions above, or
     * pages fall into the default branches.
     */
    public static int PAGE_COUNT = 6;

    protected Context mContext;
    SyncStatusOverviewFragment mSyncStatusOverviewFrag;
    /**
     * The fields use the base fragment type so the same setExportCallback call works on each write
     * tab.
     */
    BaseChangeLogSyncStatusFragment mAllWriteSyncsFrag;
    BaseChangeLogSyncStatusFragment mPendingWriteSyncsFrag;
    SyncStatusErrorFragment mErrorWriteSyncsFrag;
    BaseChangeLogSyncStatusFragment mSuccessfulWriteSyncsFrag;
    SyncStatusDownloadedFragment mAllReadSyncsFrag;

    public SyncStatusPageAdapter(FragmentManager fragmentManager,
                                 Context context,
                                 ExportService.ExportCallback exportCallback) {
        super(fragmentManager);
        mContext = context;

        mSyncStatusOverviewFrag =  new SyncStatusOverviewFragment();
        mAllWriteSyncsFrag = new SyncStatusAllWriteFragment();
        mPendingWriteSyncsFrag = new SyncStatusPendingFragment();
        mErrorWriteSyncsFrag = new SyncStatusErrorFragment();
        mSuccessfulWriteSyncsFrag = new SyncStatusUploadedFragment();
        // Only the downloaded tab takes an analytics section constant here; the other fragments
        // use no-argument constructors.
        mAllReadSyncsFrag = new SyncStatusDownloadedFragment(SyncAnalytics.SYNCDETAILS_ALLDOWNLOADS_DETAILS);

        // BaseChangeLogSyncStatusFragment keeps this callback only through a WeakReference, so the
        // caller must hold its own strong reference for the callback to stay reachable.
        mAllWriteSyncsFrag.setExportCallback(exportCallback);
        mPendingWriteSyncsFrag.setExportCallback(exportCallback);
        mErrorWriteSyncsFrag.setExportCallback(exportCallback);
        mSuccessfulWriteSyncsFrag.setExportCallback(exportCallback);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case SYNC_STAUTS_OVERVIEW_POSITION:
                return mSyncStatusOverviewFrag;
            case ERROR_WRITE_SYNCS_POSITION:
                return mErrorWriteSyncsFrag;
            case PENDING_WRITE_SYNCS_POSITION:
                return mPendingWriteSyncsFrag;
            case SUCCESSFUL_WRITE_SYNCS_POSITION:
                return mSuccessfulWriteSyncsFrag;
            case ALL_WRITE_SYNCS_POSITION:
                return mAllWriteSyncsFrag;
            case ALL_READ_SYNCS_POSITION:
                return mAllReadSyncsFrag;
            // With PAGE_COUNT at 6 the pager never asks for a position outside 0 to 5. Any other
            // position gets the all-writes fragment.
            default:
                return mAllWriteSyncsFrag;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case SYNC_STAUTS_OVERVIEW_POSITION:
                return mContext.getString(R.string.sync_status_sreen_title_overview);
            case ERROR_WRITE_SYNCS_POSITION:
                return mContext.getString(R.string.sync_status_sreen_title_errors);
            case PENDING_WRITE_SYNCS_POSITION:
                return mContext.getString(R.string.sync_status_sreen_title_pending);
            case SUCCESSFUL_WRITE_SYNCS_POSITION:
                return mContext.getString(R.string.sync_status_sreen_title_uploaded);
            case ALL_WRITE_SYNCS_POSITION:
                return mContext.getString(R.string.sync_status_sreen_title_all);
            case ALL_READ_SYNCS_POSITION:
                return mContext.getString(R.string.sync_status_sreen_title_downloaded);
            default:
                // Mirrors getItem's default, so an out-of-range position gets the title of the
                // fragment that getItem returns.
                return mContext.getString(R.string.sync_status_sreen_title_all);
        }
    }

    /**
     * Only these two tabs receive the message; the error, pending, uploaded and all-writes tabs
     * keep their own status text.
     */
    public void updateSyncMessage(String message) {
        mAllReadSyncsFrag.updateLastSync(message);
        mSyncStatusOverviewFrag.updateLastSyncMsg(message);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
