package com.mivenia.android.lib_base_data.util;

import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.mivenia.android.lib_base_data.notifications.XVNotificationManager;

/**
 * Contract for creating and cancelling the app's notifications. Callers pass the channel ID in
 * each create call.
 */
public interface XVNotificationManagerInterface {
    /**
     * entrypoint for creating notifications
     * 
     * @param iconResId
     *            the icon the notification should use
     * @param title
     *            title of notification
     * @param contextMessage
     *            message that gives context
     * @param extra
     *            the intent that is launched when the notification is tapped
     * @param requestCodeExtra
     *            the unique request code for this type of notification
     * @param tag
     *            the tag to use for this notification
     * @param priority
     *            the priority of the notification
     * @param channelID
     *            the notification channel
     */
    void createNotification(int iconResId, String title, String contextMessage, Intent extra,
                            Integer requestCodeExtra, String tag, int priority,
                            String channelID);

    /**
     * Same as the overload above, plus an action and a cancelable flag.
     */
    void createNotification(int iconResId, String title, String contextMessage, Intent extra,
                            Integer requestCodeExtra, String tag, int priority,
                            NotificationCompat.Action action, boolean cancelable,
                            String channelID);

    /**
     * entry point for error notification creation
     * 
     * @param title
     *            title of notification
     * @param contextMessage
     *            message that gives context
     * @param extra
     *            the intent that is launched when the notification is tapped
     * @param requestCodeExtra
     *            the unique request code for this type of notification
     * @param tag
     *            the tag to use for this notification
     * @param priority
     *            the priority of the notification
     * @param cancelable
     *            whether the notification can be cancelled
     * @param channelID
     *            the notification channel
     */
    void createErrorNotification(String title, String contextMessage, Intent extra,
                                 Integer requestCodeExtra, String tag, int priority,
                                 boolean cancelable, String channelID);

    /**
     * Same as the overload above, plus an action.
     */
    void createErrorNotification(String title, String contextMessage, Intent extra,
                                 Integer requestCodeExtra, String tag, int priority,
                                 NotificationCompat.Action action, boolean cancelable,
                                 String channelID);

    /**
     * creates a low disk space notification
     * 
     * @param freeSpacePercent
     *            the percent of free space
     */
    void createLowDiskSpaceNotification(Integer freeSpacePercent);

    /**
     * notifies that a sync error has occurred preventing the sync of edit data.
     * 
     * NOTE: several subclasses may logically call this method. do not expect an argument validation
     * for table name and/or record id in this method.
     */
    void createWriteSyncErrorNotification(String title, String contextMessage, Intent extra,
                                          Integer requestCodeExtra);

    /**
     * notifies that a sync error has occurred preventing the read of edit data.
     * 
     * NOTE: this will NOT create a write error
     * 
     * @param dataError
     *            data error
     */
    void createReadSyncErrorNotification(String dataError, Intent extra, Integer requestCodeExtra);

    /**
     * Takes the login activity class rather than a ready-made Intent.
     */
    void createSessionTimeoutNotification(Class<?> loginActivityClass);

    /**
     * closes the sync error notification
     */
    void cancelWriteSyncErrorNotification();

    /**
     * closes the error import sync notification
     */
    void cancelReadSyncErrorNotification();

    /**
     * closes the session timeout notification
     * 
     * @param sessionID
     *            the finishing session ID so that we only close when it is the session that
     *            attempted to invoke
     */
    void cancelSessionTimeoutNotification(String sessionID);

    Class<?> getSyncErrorNotificationClass();

    /**
     * The listener type is XVNotificationManager.ActivityListener.
     */
    void setListener(XVNotificationManager.ActivityListener listener);
}
