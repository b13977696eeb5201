/*
 * Posts and cancels the app's Android notifications for low disk space, read and write sync errors
 * and session timeouts. The constructor fills per-channel name and importance maps, and
 * createNotification looks up or creates the channel on Oreo and later, builds a big-text
 * notification with a content PendingIntent (optionally behind the launch activity), and posts it
 * under a tag and id. Error notifications get a tag built from a class's simple name plus this
 * package, and fixed ids (write 0, disk 1, read 2, session 3), so each cancel method rebuilds the
 * same tag and id pair. ActivityListener supplies the activity classes that intents target, so
 * setListener should be called before posting disk space or read sync notifications.
 */
package com.mivenia.android.lib_base_data.notifications;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.auth.GlobalSettingsManager;
import com.mivenia.android.lib_base_data.offline.OfflineReadSyncAdapter;
import com.mivenia.android.lib_base_data.offline.WriteSyncHelper;
import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@see XVNotificationManagerInterface}
 */
public class XVNotificationManager implements XVNotificationManagerInterface {

    /**
     * Channel ids used both as keys into the two maps below and as the ids registered with the
     * system.
     */
    public static String DISK_SPACE_NOTIFICTION_CHANNEL_ID = "com.mivenia.android.notifications.disk_space";
    public static String SYNC_ERROR_NOTIFICTION_CHANNEL_ID = "com.mivenia.android.notifications.sync_error";
    public static String SESSION_TIME_OUT_NOTIFICTION_CHANNEL_ID = "com.mivenia.android.notifications.session_time_out";

    /**
     * Filled only in the constructor; createChannel reads a channel's name and importance from
     * these by id.
     */
    protected Map<String, String> channelIdToChannelName = new HashMap<>();
    protected Map<String, Integer> channelIdToImportance = new HashMap<>();

    Context appContext;

    private static final String PACKAGE_NAME = "com.mivenia.android.lib_base_data";

    /**
     * Supplies the activity classes that the disk space intent and the mute action open.
     */
    public interface ActivityListener {
        Class getSyncStatusActivity();
        Class getNotificationSettingsActivity();
    }

    /**
     * Set by setListener or, in getMuteNotificationAction, taken from the application context when
     * it implements ActivityListener; while null, createLowDiskSpaceNotification posts nothing.
     */
    ActivityListener listener;

    /**
     * Channel names are resolved from string resources once, here, and all three channels get
     * IMPORTANCE_HIGH.
     */
    public XVNotificationManager(Application app) {
        appContext = app.getApplicationContext();

        channelIdToChannelName.put(DISK_SPACE_NOTIFICTION_CHANNEL_ID, appContext.getString(R.string.disk_space_notification_channel_name));
        channelIdToImportance.put(DISK_SPACE_NOTIFICTION_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);

        channelIdToChannelName.put(SYNC_ERROR_NOTIFICTION_CHANNEL_ID, appContext.getString(R.string.sync_error_notification_channel_name));
        channelIdToImportance.put(SYNC_ERROR_NOTIFICTION_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);

        channelIdToChannelName.put(SESSION_TIME_OUT_NOTIFICTION_CHANNEL_ID, appContext.getString(R.string.session_time_out_notification_channel_name));
        channelIdToImportance.put(SESSION_TIME_OUT_NOTIFICTION_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
    }

    @Override
    public void setListener(ActivityListener l) {
        listener = l;
    }

    /**
     * Does nothing below Oreo, where channels do not exist; once created, the system keeps the
     * channel's importance, so later edits to the map only reach channels not yet created.
     */
    private void createChannel(String id, NotificationManager notificationManager) {
        if (SystemUtils.hasOreo()) {
            Integer importance = channelIdToImportance.get(id);
            String channelName = channelIdToChannelName.get(id);

            NotificationChannel notificationChannel = new NotificationChannel(id, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Linear scan of this app's registered channels; returns null below Oreo or when absent, which
     * makeSureChannelExists takes as the cue to create it.
     */
    private NotificationChannel getChannelById(String id, NotificationManager notificationManager) {
        if (SystemUtils.hasOreo()) {
            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getId().equals(id)) {
                    return channel;
                }
            }
        }
        return null;
    }

    /**
     * Android 12 and later require every PendingIntent to declare mutability. All versions get
     * FLAG_UPDATE_CURRENT, which replaces the extras of a matching earlier PendingIntent.
     */
    private int getCorrespondingPendingIntent() {
        if (SystemUtils.hasSnowCone()) {
            return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }

    /**
     * Example: className "WriteSyncHelper" gives "com.mivenia.android.lib_base_data:WriteSyncHelper".
     * Cancelling must rebuild the same tag and pass the same id that was used when posting.
     */
    private String createNotificationTag(final String className) {
        return String.format("%s:%s", PACKAGE_NAME, className);
    }

    /**
     * The tag and id must both match the ones used when posting, e.g. the write sync error uses
     * the WriteSyncHelper tag with id 0.
     */
    protected void cancelErrorNotification(final String className, int notificationId) {
        String notificationTag = createNotificationTag(className);
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationTag, notificationId);
    }

    private NotificationCompat.Action getMuteNotificationAction(Context context) {
        if (listener == null) {
            if (appContext instanceof ActivityListener) {
                listener = (ActivityListener)appContext;
            }
        }
        Intent syncErrorSettingsIntent = new Intent(context, listener.getNotificationSettingsActivity());

        // The request code is the current time truncated to int, so each call gets a distinct
        // PendingIntent instead of updating an earlier one.
        PendingIntent syncErrorSettingsPendingIntent = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), syncErrorSettingsIntent, getCorrespondingPendingIntent());

        return new NotificationCompat.Action(R.drawable.ic_volume_off_black_24dp, context.getString(R.string.mute), syncErrorSettingsPendingIntent);
    }

    /**
     * Lets back from the result activity land on the app's launch activity instead of leaving the
     * app; request code 0 is fixed, so with FLAG_UPDATE_CURRENT a later equivalent stack updates
     * the earlier PendingIntent's extras.
     */
    public PendingIntent createBlankBackstack(Intent resultIntent){
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);

        // Prepare auto back destination: the app's launch activity, followed by the result intent
        final Intent backIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        stackBuilder.addNextIntent(backIntent);
        stackBuilder.addNextIntent(resultIntent);

        return stackBuilder.getPendingIntent(0, getCorrespondingPendingIntent());
    }

    @Override
    public void createNotification(int smallIconResource, String title, String message, Intent intent, Integer badgeNumber, final String notificationTag, int notificationId, NotificationCompat.Action action, boolean createBlankBackstack, String channelId) {

        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent launchActivityPendingIntent;

        // A null channel id falls back to "miscellaneous" before the builder is created.
        if (channelId == null) {
            channelId = "miscellaneous";
        }

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(appContext, channelId)
                .setSmallIcon(smallIconResource)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message));

        // Runs before the intent and build steps and overrides the builder's channel id with the
        // one it checked or created.
        makeSureChannelExists(channelId, builder, notificationManager);

        if(createBlankBackstack){
            launchActivityPendingIntent = createBlankBackstack(intent);
        }else {
            // Request code 0 here too, so notifications for the same intent share one
            // PendingIntent whose extras the latest call replaces.
            launchActivityPendingIntent = PendingIntent.getActivity(appContext, 0, intent, getCorrespondingPendingIntent());
        }

        // The badge is set only when positive; the session timeout passes -100, which
        // createErrorNotification turns into -99, so it shows no number.
        if(badgeNumber != null && badgeNumber>0){
            builder.setNumber(badgeNumber);
        }

        if(action!= null){
            builder.addAction(action);
        }

        builder.setContentIntent(launchActivityPendingIntent);

        // Posting again with the same tag and id replaces the existing notification rather than
        // adding a second one.
        notificationManager.notify(notificationTag, notificationId, builder.build());
    }

    @Override
    public void createNotification(int smallIconResource, String title, String message, Intent intent, Integer badgeNumber, final String notificationTag, int notificationId, String channelId) {
        // Short form: no extra action and always behind the launch activity back stack.
        createNotification(smallIconResource, title, message, intent, badgeNumber, notificationTag, notificationId, null, true, channelId);
    }

    @Override
    public void cancelReadSyncErrorNotification() {
        // Tag and id 2 match what createReadSyncErrorNotification posts.
        cancelErrorNotification(OfflineReadSyncAdapter.class.getSimpleName(), 2);
    }

    @Override
    public void cancelWriteSyncErrorNotification() {
        // Tag and id 0 match what createWriteSyncErrorNotification posts.
        cancelErrorNotification(WriteSyncHelper.class.getSimpleName(), 0);
    }

    @Override
    public void createErrorNotification(String title, String message, Intent intent, Integer num, final String className, int notificationId, NotificationCompat.Action action, boolean createBlankBackstack, String channelId) {
        // The shown count is num plus one, e.g. num 4 gives badge 5; the tag is derived from
        // className so the cancel methods can rebuild it.
        createNotification(R.drawable.ic_notification_icon_alert, title, message, intent, num + 1, createNotificationTag(className), notificationId, action, createBlankBackstack, channelId);
    }

    @Override
    public void createErrorNotification(String title, String message, Intent intent, Integer num, final String className, int notificationId, boolean createBlankBackstack, String channelId) {
        createErrorNotification(title, message, intent, num, className, notificationId, null, createBlankBackstack, channelId);
    }

    @Override
    public void createLowDiskSpaceNotification(Integer num) {
        if(listener != null){
            Intent lowDiskSpaceIntent = new Intent(appContext, listener.getSyncStatusActivity());
            // Posted with no tag and id 1, so repeated calls replace the same notification; opens
            // the listener's sync status activity.
            createNotification(R.drawable.ic_notification_icon_alert, appContext.getString(R.string.warning_title), appContext.getString(R.string.warning_low_disk_space), lowDiskSpaceIntent, num, null, 1, DISK_SPACE_NOTIFICTION_CHANNEL_ID);
        }
    }

    @Override
    public void createReadSyncErrorNotification(String message, Intent intent, Integer num) {
        // Posted only when the user has sync error push notifications enabled, with a mute action
        // that opens the notification settings activity.
        if(GlobalSettingsManager.getInstance(appContext).isSyncErrorPushNotificationsEnabled())
            createErrorNotification(appContext.getString(R.string.resource_sync_error), message, intent, num, OfflineReadSyncAdapter.class.getSimpleName(), 2, getMuteNotificationAction(appContext), true, SYNC_ERROR_NOTIFICTION_CHANNEL_ID);
    }

    @Override
    public void createWriteSyncErrorNotification(String title, String message, Intent intent, Integer num) {
        createErrorNotification(title, message, intent, num, WriteSyncHelper.class.getSimpleName(), 0, true, SYNC_ERROR_NOTIFICTION_CHANNEL_ID);
    }

    @Override
    public void createSessionTimeoutNotification(Class activityClass) {
        Intent sessionTimeoutActivityIntent = new Intent(appContext, activityClass);
        // SINGLE_TOP makes an instance already at the top of the task receive the intent instead
        // of a new one being started.
        sessionTimeoutActivityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        sessionTimeoutActivityIntent.putExtra("IS_FROM_NOTIFICATION", true);

        // No back stack, id 3, and a tag from the activity's simple name, so
        // cancelSessionTimeoutNotification must be given that same simple name.
        createErrorNotification(appContext.getString(R.string.session_timeout_notification_title), appContext.getString(R.string.session_timeout_notification_message), sessionTimeoutActivityIntent, -100, activityClass.getSimpleName(), 3, false, SESSION_TIME_OUT_NOTIFICTION_CHANNEL_ID);
    }

    @Override
    public void cancelSessionTimeoutNotification(final String className) {
        // className must be the simple name of the activity passed to
        // createSessionTimeoutNotification.
        cancelErrorNotification(className, 3);
    }

    @Override
    public Class getSyncErrorNotificationClass() {
        // Delegates to the listener, so it depends on setListener or the mute action fallback
        // having set one.
        return listener.getSyncStatusActivity();
    }

    /**
     * On Oreo and later creates a missing channel before pointing the builder at it; below Oreo
     * the builder always gets "miscellaneous".
     */
    private void makeSureChannelExists(String channelId, NotificationCompat.Builder builder, NotificationManager notificationManager) {
        if (SystemUtils.hasOreo() && channelId != null) {
            NotificationChannel channel = getChannelById(channelId, notificationManager);
            if (channel == null) {
              createChannel(channelId, notificationManager);
            }
            builder.setChannelId(channelId);
        } else {
            builder.setChannelId("miscellaneous");
        }
    }
}
