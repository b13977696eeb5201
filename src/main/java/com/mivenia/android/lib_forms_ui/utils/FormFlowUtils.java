/*
 * Static helpers that form screens share: sending lifecycle events to a caller-owned set of
 * listeners, deciding and reporting whether a form is available offline, share feedback, and the
 * audio recorder round trip. The recorder path runs checkAudioRecorderPermission first, then
 * displayAudioRecorderFragment once permission is granted, then onRecordingFinished, which pops
 * the transaction the display step pushed. onDestroy notifies every listener and then empties the
 * set.
 */
package com.mivenia.android.lib_forms_ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.interfaces.AudioRecorderCallback;
import com.mivenia.android.lib_base_ui.interfaces.LifecycleEventsListener;
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissions;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.audio.XviaAudioRecorderView;
import com.mivenia.android.lib_forms_ui.forms.FormFragmentCallback;

import io.realm.Realm;

import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Should contain common routines used in form flow
 */

public final class FormFlowUtils {

    /**
     * Null listeners are ignored, so this method never adds a null entry. Because the argument is
     * a Set, the same listener is not held twice.
     */
    public static void registerLifeCycleReceiver(@NonNull Set<LifecycleEventsListener> lifecycleEventsListeners,
                                                 @Nullable LifecycleEventsListener lifecycleEventsListener) {
        if (lifecycleEventsListener == null) {
            return;
        }

        lifecycleEventsListeners.add(lifecycleEventsListener);
    }

    public static void unregisterLifeCycleReceiver(@NonNull Set<LifecycleEventsListener> lifecycleEventsListeners,
                                                   @Nullable LifecycleEventsListener lifecycleEventsListener) {
        lifecycleEventsListeners.remove(lifecycleEventsListener);
    }

    /**
     * Each listener receives the destroyed activity, and then the set is cleared. Later onPause or
     * onResume calls reach no one until listeners are registered again.
     */
    public static void onDestroy(@NonNull Set<LifecycleEventsListener> lifecycleEventsListeners, @NonNull Activity activity) {
        for (LifecycleEventsListener listener : lifecycleEventsListeners) {
            listener.onActivityDestroy(activity);
        }
        lifecycleEventsListeners.clear();
    }

    public static void onPause(@NonNull Set<LifecycleEventsListener> lifecycleEventsListeners) {
        for (LifecycleEventsListener listener : lifecycleEventsListeners) {
            listener.onActivityPause();
        }
    }

    public static void onResume(@NonNull Set<LifecycleEventsListener> lifecycleEventsListeners) {
        for (LifecycleEventsListener listener : lifecycleEventsListeners) {
            listener.onActivityResumed();
        }
    }

    /**
     * Returns true only when the app is offline and at least one cached metadata entry exists for
     * formId. The query still runs when online, but the result is then always false.
     */
    public static boolean isFormAvailableOffline(@NonNull OfflineDatabaseHelper odm, @NonNull Realm localRealm, long formId, boolean isOffline) {
        List<CachedResourceMetaData> results = odm.getAllCachedResourceMetaDataByFormId(formId, localRealm);
        return isOffline && (results.size() > 0);
    }

    /**
     * The dialog callback casts activity to AbstractCrudActivity, so callers must pass one for the
     * go-home step to work.
     */
    public static void handleFormNotAvailableOffline(@Nullable FormFragmentCallback formFragmentCallback, @NonNull BaseActivity activity) {
        if(formFragmentCallback != null) {
            formFragmentCallback.fireFlowStartErrorAnalytic();
        }

        // Marks the activity as offline and stops the progress indicator before the dialog
        // appears.
        activity.isOffline = true;
        Timber.d("onOfflineFailure save form - so dismiss");
        activity.dismissProgress();
        NotificationUtils.showInfoDialog(activity, activity.getString(R.string.general_error_title), activity.getString(R.string.workflow_resource_not_available_offline), di -> {
            ((AbstractCrudActivity) activity).goToHomePage();
        });

        activity.setActionBarTitle(activity.getString(R.string.resource_not_available_offline_action_bar));
    }

    @NonNull
    public static String[] getFormMenuItemsToBeColored(@NonNull Context context) {
        // Two entries: the save label and the overflow button's description, both read from
        // resources in the current locale.
        return new String[]{context.getString(R.string.save), context.getString(R.string.abc_action_menu_overflow_description)};
    }

    public static void onShareFailure(@NonNull BaseActivity activity) {
        activity.closeKeyboard();
        String message = activity.getString(R.string.share_failed_message);
        activity.showSnackSevereError(message);
    }

    public static void onShareSuccess(@NonNull BaseActivity activity) {
        activity.closeKeyboard();
        String message = activity.getString(R.string.share_record_succeeded_message);
        activity.showSnackSuccess(message);
    }

    /**
     * Uses request code 5004. If permission is denied, a non-severe snackbar says audio recording
     * is required; if it is granted, the recorder is shown at once.
     */
    public static void checkAudioRecorderPermission(XviaPermissionRequester permissionRequester, @NonNull AudioRecorderCallback audioRecorderCallback) {
        XviaPermissions.checkPermission(permissionRequester, Manifest.permission.RECORD_AUDIO, FormConstantsKt.REQUEST_CODE_PERMISSION_RECORD_AUDIO, new XviaPermissionRequestCallback() {
            @Override
            public void onPermissionDenied(String permission) {
                BaseActivity baseActivity = audioRecorderCallback.getBaseActivity();
                baseActivity.showSnackNonSevereError(baseActivity.getString(R.string.record_audio_required));
            }

            @Override
            public void onPermissionGranted(String permission) {
                displayAudioRecorderFragment(audioRecorderCallback);
            }
        });
    }

    public static void displayAudioRecorderFragment(@NonNull AudioRecorderCallback audioRecorderCallback) {
        XviaAudioRecorderView xVAudioRecorder;
        Fragment currentFragment;
        String tag;
        FragmentTransaction ft;
        FragmentActivity activity;

        activity = audioRecorderCallback.getFragmentActivity();
        ft = activity.getSupportFragmentManager().beginTransaction();
        tag = "XviaAudioRecorderView";
        // The fragment currently in the content container is hidden, not removed, so it keeps its
        // state and reappears when this transaction is popped.
        currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        xVAudioRecorder = XviaAudioRecorderView.newInstance();
        ft.add(R.id.activity_content_container, xVAudioRecorder, tag);
        // This back stack entry lets onRecordingFinished, or the back button, undo both the add
        // and the hide in a single pop.
        ft.addToBackStack(tag);
        // Allows the commit even after the activity has saved its state, but the transaction is
        // lost if that state is later restored.
        ft.commitAllowingStateLoss();

        audioRecorderCallback.onRecorderViewPresented();
    }

    public static void onRecordingFinished(String audioPath, @NonNull AudioRecorderCallback audioRecorderCallback, @Nullable FormFragmentCallback formFragmentCallback) {
        // A null path or a missing form callback skips delivery, but the recorder is still
        // dismissed.
        if(audioPath != null && formFragmentCallback != null) {
            formFragmentCallback.onRecordingFinished(audioPath);
        }
        // popBackStack is asynchronous, so the recorder may still be on screen when
        // onRecorderViewDismissed runs.
        audioRecorderCallback.getFragmentActivity().getSupportFragmentManager().popBackStack();
        audioRecorderCallback.onRecorderViewDismissed();
    }
}
