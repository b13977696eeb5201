/*
 * Application subclass whose onCreate runs the process-wide startup steps in a fixed order: fonts,
 * the shared application context, the installation id, optional StrictMode, exception handling,
 * the injection component, storage and settings, activity lifecycle logging, offline sync, icons,
 * WebView debugging, logging and the notification listener. A registered lifecycle callback logs
 * each activity transition along with its intent and keeps the inherited activityStack in step
 * with created and destroyed activities. Static helpers check that an intent resolves to an
 * activity before starting it. Another helper creates a per-install UUID once, stores it in a file
 * and caches it.
 */
package com.mivenia.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDex;

import com.joanzapata.iconify.Iconify;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.auth.GlobalSettingsManager;
import com.mivenia.android.lib_base_data.icons.XVFontIconModule;
import com.mivenia.android.lib_base_data.notifications.XVNotificationManager;
import com.mivenia.android.lib_base_data.offline.AndriodAccountSyncUtils;
import com.mivenia.android.lib_base_data.security.RealmWrapper;
import com.mivenia.android.lib_base_data.util.BuildConfigUtilsKt;
import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_data.util.exception.XVExceptionHandlerHelper;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.lib_base_ui.util.FontCache;
import com.mivenia.android.lib_base_ui.util.TypefaceUtilKt;
import com.mivenia.android.ui.notifications.NotificationSettingsActivity;
import com.mivenia.android.ui.sync.SyncStatusActivity;
import com.mivenia.android.utils.ext.ActivityExtKt;
import com.mivenia.android.utils.log.LogbackTree;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

public class TrackViaApplication extends BaseUIApplication implements XVNotificationManager.ActivityListener {
   private static final String INSTALLATION = "INSTALLATION";
   /**
    * Holds the application context from onCreate onward and is null before that; getAppContext
    * returns it as is.
    */
   protected static Context context;
   /**
    * Process-wide flag that starts false on every process start and is changed only by the enable
    * and disable methods below.
    */
   protected static boolean DEVELOPER_MODE_ENABLED = false;
   /**
    * Cached installation id, filled lazily by id() under the class lock.
    */
   private static String sID = null;
   /**
    * onCreate enables StrictMode only when this is already true at the time of its check; nothing
    * in this class sets it to true.
    */
   protected boolean isOkToSetSrictMode = false;
   /**
    * Pushes each created activity onto activityStack and removes it by identity when destroyed, so
    * the stack holds the activities that are currently alive in creation order.
    */
   private Application.ActivityLifecycleCallbacks activityCallbacks = new ActivityLifecycleCallbacks() {
      // Logs each top-level entry as key, value text and class name. For example, key "id" holding
      // 42 logs "-- id 42 (java.lang.Integer)". Nested Bundles are skipped, not walked into, and a
      // null bundle logs nothing.
      private void logBundle(Bundle bundle) {
         if (bundle != null) {
            Iterator keyIterator = bundle.keySet().iterator();

            while(keyIterator.hasNext()) {
               String key = (String)keyIterator.next();
               Object value = bundle.get(key);
               if (!(value instanceof Bundle)) {
                  String type = "null";
                  if (value == null) {
                     type = "null";
                  } else {
                     type = value.getClass().getName();
                  }

                  String valueString = "null";
                  if (value != null) {
                     valueString = value.toString();
                  }

                  Timber.tag("Acme App").i("-- %s %s (%s)", key, valueString, type);
               }
            }
         }

      }

      // Logs the action and data string, then the extras; a null intent is ignored.
      private void logIntent(Intent intent) {
         if (intent != null) {
            Timber.tag("TrackViaApplication").i("- Action: %s Data: %s", intent.getAction(), intent.getDataString());
            this.logBundle(intent.getExtras());
         }

      }

      public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {
         Timber.tag("Acme App").i("%s Created", activity.getClass().getSimpleName());
         this.logIntent(activity.getIntent());
         TrackViaApplication.this.activityStack.push(activity);
      }

      public void onActivityDestroyed(Activity activity) {
         Timber.tag("Acme App").i("%s Destroyed", activity.getClass().getSimpleName());
         TrackViaApplication.this.activityStack.remove(activity);
      }

      public void onActivityPaused(Activity activity) {
         Timber.tag("Acme App").i("%s Paused", activity.getClass().getSimpleName());
      }

      public void onActivityResumed(Activity activity) {
         Timber.tag("Acme App").i("%s Resumed", activity.getClass().getSimpleName());
         this.logIntent(activity.getIntent());
      }

      // The saved state can be large, so its contents are dumped only in the dev flavor.
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
         Timber.tag("Acme App").d("%s Saved Bundle Instance State", activity.getClass().getSimpleName());
         if (BuildConfigUtilsKt.isDevFlavor()) {
            this.logBundle(outState);
         }

      }

      public void onActivityStarted(Activity activity) {
         Timber.tag("Acme App").i("%s Started", activity.getClass().getSimpleName());
      }

      public void onActivityStopped(Activity activity) {
         Timber.tag("Acme App").i("%s Stopped", activity.getClass().getSimpleName());
      }
   };

   private void initInHelperThread() {
      // Realm is set up here, before the lifecycle callbacks and sync setup that follow in
      // onCreate; the SSO domain fetched on the next line is not used.
      RealmWrapper.initRealm(null);
      GlobalSettingsManager.getInstance(this).getSSODomain();
   }

   /**
    * Returns true when at least one activity resolves for the intent, queried with no extra flags.
    */
   public static boolean canHandleIntent(Context context, Intent intent) {
      boolean handled = false;
      PackageManager packageManager = context.getPackageManager();
      List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
      if (activities.size() > 0) {
         handled = true;
      }

      return handled;
   }

   protected void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      // MultiDex is installed right after the base context is attached, before onCreate runs.
      MultiDex.install(this);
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
      return context;
   }

   /**
    * Opens the system app-details screen for this package, for example with data
    * "package:com.mivenia.android".
    */
   public static void launchTrackviaAppSettings(Context context) {
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.addCategory("android.intent.category.DEFAULT");
      intent.setData(Uri.parse("package:" + context.getApplicationContext().getPackageName()));
      context.startActivity(intent);
   }

   /**
    * Reads the whole file into an array sized from the file length and decodes it with the
    * platform default charset.
    */
   private static String readInstallationFile(File installation) throws IOException {
      RandomAccessFile f = new RandomAccessFile(installation, "r");
      byte[] bytes = new byte[(int)f.length()];
      f.readFully(bytes);
      f.close();
      return new String(bytes);
   }

   /**
    * When logging is enabled, creates the "logs" directory under the files dir if it is missing
    * and publishes its path as LOG_PATH before planting the LogbackTree. getAppContext must
    * already be set, because the final call uses it.
    */
   private void setupLoggingSystem(boolean areLogsEnabled) {
      System.setProperty("logging.level", areLogsEnabled ? "TRACE" : "OFF");
      if (areLogsEnabled) {
         File logDir = new File(this.getFilesDir(), "logs");
         if (!logDir.exists()) {
            logDir.mkdirs();
         }

         System.setProperty("LOG_PATH", logDir.getAbsolutePath());
         Timber.plant(new LogbackTree());
         ActivityExtKt.refreshLogLevel(getAppContext());
      }

   }

   /**
    * Unlike the Context overload that takes a listener, this one does not check the listener for
    * null when no activity resolves.
    */
   public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode, OnNoActivityForIntentListener noActivityForIntentListener, String warningDialogText) {
      if (canHandleIntent(activity, intent)) {
         activity.startActivityForResult(intent, requestCode);
      } else {
         noActivityForIntentListener.onNoActivityForIntent(warningDialogText);
      }

   }

   /**
    * Does nothing when no activity can handle the intent.
    */
   public static void startActivitySafely(Context context, Intent intent) {
      if (canHandleIntent(context, intent)) {
         context.startActivity(intent);
      }

   }

   private static void writeInstallationFile(File installation) throws IOException {
      FileOutputStream out = new FileOutputStream(installation);
      // The id is a random 36-character UUID string, written with the default charset.
      String id = UUID.randomUUID().toString();
      out.write(id.getBytes());
      out.close();
   }

   /**
    * On the first successful call, creates the INSTALLATION file if it is absent, reads it back
    * and caches the result, so the id stays the same across launches while the files dir remains.
    * The lock keeps two first callers from both writing the file. Any I/O failure is rethrown
    * unchecked and leaves sID null, so the next call tries again.
    */
   public static synchronized String id(Context context) {
      if (sID == null) {
         File installation = new File(context.getFilesDir(), "INSTALLATION");

         try {
            if (!installation.exists()) {
               writeInstallationFile(installation);
            }

            sID = readInstallationFile(installation);
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }

      return sID;
   }

   public void onCreate() {
      super.onCreate();
      TypefaceUtilKt.overridefonts(this, FontCache.FontType.INTER_REGULAR.getFontAssetName());
      // Must be assigned before setupLoggingSystem, which reads getAppContext.
      context = this.getApplicationContext();
      id(this);
      if (this.isOkToSetSrictMode) {
         StrictMode.setThreadPolicy((new StrictMode.ThreadPolicy.Builder()).detectAll().penaltyLog().build());
         StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).detectActivityLeaks().detectLeakedClosableObjects().detectLeakedRegistrationObjects().detectLeakedSqlLiteObjects().penaltyLog().build());
      }

      XVExceptionHandlerHelper.start(this);
      // Must come before the getAppComponent call at the end of onCreate.
      TrackViaInjector.getInstance().initializeAppComponent(this);
      this.initInHelperThread();
      // Only activities created after this registration are logged and pushed onto the stack.
      this.registerActivityLifecycleCallbacks(this.activityCallbacks);
      // These literals match APPLICATION_ID and the two sync provider authorities in BuildConfig.
      AndriodAccountSyncUtils.setAccountConstants("com.mivenia.android", "com.mivenia.android.read.sync.provider", "com.mivenia.android.write.sync.provider");
      AndriodAccountSyncUtils.setupOfflineSyncAsynchronously(this);
      Iconify.with(new XVFontIconModule());
      // Posting to the main looper from onCreate defers the call until after onCreate returns;
      // setWebContentsDebuggingEnabled needs API 19.
      if (SystemUtils.hasKitKat()) {
         (new Handler(Looper.getMainLooper())).post(() -> enableWebViewDebugging());
      }

      // Passing true enables file logging on every start.
      this.setupLoggingSystem(true);
      TrackViaInjector.getInstance().getAppComponent().getNotificationInterface().setListener(this);
   }

   // Allows remote WebView inspection in dev builds only.
   private static void enableWebViewDebugging() {
      if (BuildConfigUtilsKt.isDevFlavor()) {
         WebView.setWebContentsDebuggingEnabled(true);
      }

   }

   /**
    * A null listener is tolerated; in that case an unresolvable intent is silently ignored.
    */
   public static void startActivitySafely(Context mContext, Intent intent, OnNoActivityForIntentListener listener, String dialogText) {
      if (canHandleIntent(mContext, intent)) {
         mContext.startActivity(intent);
      } else if (listener != null) {
         listener.onNoActivityForIntent(dialogText);
      }

   }

   public static void startActivityForResultSafely(@NonNull Fragment fragment, Intent intent, int requestCode, OnNoActivityForIntentListener listener, String dialogText) {
      // requireContext throws IllegalStateException if the fragment is not attached.
      if (canHandleIntent(fragment.requireContext(), intent)) {
         fragment.startActivityForResult(intent, requestCode);
      } else {
         listener.onNoActivityForIntent(dialogText);
      }

   }

   public Class getNotificationSettingsActivity() {
      return NotificationSettingsActivity.class;
   }

   public Class getSyncStatusActivity() {
      return SyncStatusActivity.class;
   }
}
