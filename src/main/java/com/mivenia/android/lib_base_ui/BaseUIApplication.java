/*
 * Application class that adds UI-level helpers on top of the data-layer application. It offers
 * static checks that an intent can be resolved before it is launched, a process-wide
 * developer-mode switch, and a script engine built in onCreate and handed out through
 * getScriptEngine. Every startActivity helper calls canHandleIntent first, so a missing target app
 * ends in a listener callback or in no action, instead of an ActivityNotFoundException from the
 * system.
 */
package com.mivenia.android.lib_base_ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;

import java.util.List;
import java.util.Stack;

public class BaseUIApplication extends BaseDataApplication {

    /**
     * Static, so the flag is shared by the whole process and resets to false when the process
     * restarts. developerModeEnabled reads it and the two toggle methods write it.
     */
    protected static boolean DEVELOPER_MODE_ENABLED = false;

    protected static WebViewScriptEngine scriptEngine;

    /**
     * Only its size is read in this class; AbstractCrudActivity treats a size of 1 as being the
     * only open screen.
     */
    protected Stack<Activity> activityStack = new Stack<>();

    public interface OnNoActivityForIntentListener {
        void onNoActivityForIntent(String message);
    }

    /**
     * Asks the package manager for activities matching the intent with no extra flags; an empty
     * list means launching it would fail.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<android.content.pm.ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return activities.size() > 0;
    }

    public static void launchTrackviaAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + context.getApplicationContext().getPackageName()));
        context.startActivity(intent);
    }

    /**
     * The listener is invoked here without a null check, so callers must pass one; contentType is
     * only forwarded to it.
     */
    public static void startActivityForResultSafely(Activity context, Intent intent, int requestCode, OnNoActivityForIntentListener onNoActivityForIntentListener, String contentType) {
        if(canHandleIntent(context, intent)) {
            context.startActivityForResult(intent, requestCode);
        } else {
            onNoActivityForIntentListener.onNoActivityForIntent(contentType);
        }
    }

    public static void startActivityForResultSafely(@NonNull Fragment context, Intent intent, int requestCode, OnNoActivityForIntentListener onNoActivityForIntentListener, String contentType) {
        if(canHandleIntent(context.requireContext(), intent)) {
            // The intent is resolved against the fragment's context, but the launch goes through
            // the host activity, so the result arrives in the activity's onActivityResult.
            // requireContext and requireActivity throw if the fragment is not attached.
            context.requireActivity().startActivityForResult(intent, requestCode);
        } else {
            onNoActivityForIntentListener.onNoActivityForIntent(contentType);
        }
    }

    /**
     * When no activity can handle the intent, this overload does nothing and gives no signal.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        if(canHandleIntent(context, intent)) {
            context.startActivity(intent);
        }
    }

    public static void startActivitySafely(Context context, Intent intent, OnNoActivityForIntentListener onNoActivityForIntentListener, String contentType) {
        if(canHandleIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            // Unlike the result-launching overloads, this one accepts a null listener, and then
            // the failed launch is silently skipped.
            if(onNoActivityForIntentListener != null) {
                onNoActivityForIntentListener.onNoActivityForIntent(contentType);
            }
        }
    }

    public static boolean developerModeEnabled() {
        return DEVELOPER_MODE_ENABLED;
    }

    public static void disableDevloperMode() {
        DEVELOPER_MODE_ENABLED = false;
    }

    public static void enableDevloperMode() {
        DEVELOPER_MODE_ENABLED = true;
    }

    public static Context getAppContext() {
        return BaseDataApplication.Companion.getAppContext();
    }

    public static WebViewScriptEngine getScriptEngine() {
        return scriptEngine;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The engine is built here, so getScriptEngine returns null until the application's
        // onCreate has run.
        scriptEngine = new WebViewScriptEngine();
    }

    public int getActivityStackSize() {
        return activityStack.size();
    }
}
