/*
 * Carries one snapshot of the sync overview screen. SyncStatusUpdater.updateData fills it on a
 * background thread, and SyncStatusOverviewFragment.setupUI reads it on the main thread. Every
 * value except hasSyncedBefore is a ready-to-show string. Null values carry meaning: a null disk
 * space makes the fragment measure the caches itself, and a null message or duration leaves the
 * text already on screen.
 */
package com.mivenia.android.ui.sync.status.overview;

//View Model for SyncStatusOverviewFragment
public class SyncStatusOverviewData {

    private String syncStatusString;     //these are the states that you normally see when you open sync screen
    private String syncMsg; //this is message to be displayed below the field
    /**
     * Text for an icon-text view, set as plain text on the status icon.
     */
    private String syncStatusIcon;
    /**
     * Null while not syncing, so the fragment computes the size. While syncing it holds a
     * placeholder string.
     */
    private String diskSpace;
    private String duration;
    private String uploadCount;
    private String downloadCount;
    private String syncRate;
    /**
     * When false and the activity is not syncing, the fragment blanks all counts, rate, duration
     * and message.
     */
    private boolean hasSyncedBefore;


    /**
     * Covers every field except hasSyncedBefore. Unset fields print as "null".
     */
    @Override
    public String toString() {
        return "Status: " + this.getSyncStatusString() + "\n"
                + "Msg: " + this.getSyncMsg() + "\n"
                + "space: " + this.getDiskSpace() + "\n"
                + "download: " + this.getDownloadCount() + "\n"
                + "upload: " + this.getUploadCount() + "\n"
                + "rate: " + this.getSyncRate() + "\n"
                + "duration: " + this.getDuration() + "\n"
                + "icon: " + this.getSyncStatusIcon() + "\n";
    }

    /**
     * Strings start null and hasSyncedBefore starts false until the updater sets them.
     */
    public SyncStatusOverviewData() {

    }

    public void setSyncStatusString(String mSyncStatusString) {
        this.syncStatusString = mSyncStatusString;
    }

    public void setSyncMsg(String mMessage) {
        this.syncMsg = mMessage;
    }

    public void setSyncStatusIcon(String mSyncStatusIconName) {
        this.syncStatusIcon = mSyncStatusIconName;
    }

    public void setDuration(String mDuration) {
        this.duration = mDuration;
    }

    public void setUploadCount(String uploadCount) {
        this.uploadCount = uploadCount;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setSyncRate(String syncRate) {
        this.syncRate = syncRate;
    }


    public String getSyncStatusString() {
        return syncStatusString;
    }

    public String getSyncMsg() {
        return syncMsg;
    }

    public String getDiskSpace() {
        return diskSpace;
    }

    public String getSyncStatusIcon() {
        return syncStatusIcon;
    }

    public String getDuration() {
        return duration;
    }

    public String getUploadCount() {
        return uploadCount;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public String getSyncRate() {
        return syncRate;
    }

    public void setDiskSpace(final String diskSpace) {
        this.diskSpace = diskSpace;
    }

    public boolean isHasSyncedBefore() {
        return hasSyncedBefore;
    }

    public void setHasSyncedBefore(final boolean hasSyncedBefore) {
        this.hasSyncedBefore = hasSyncedBefore;
    }
}
