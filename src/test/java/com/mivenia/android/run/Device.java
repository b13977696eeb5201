package com.mivenia.android.run;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SyncResult;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.SystemClock;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mivenia.android.lib_base_ui.barcode.mlkit.CameraSource;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import stubs.gms.ShadowPlacesGeocoder;
import stubs.print.ShadowPrintManager;

/**
 * The phone around the app, for the run command (AppRun) and the tests (AppTestBase): what a device
 * does for an app that Robolectric leaves out. At start (both): the manifest's content providers
 * are created, as a device creates them when the app's process starts, and the data partition
 * reports this machine's free space; sync() runs a sync adapter through its service as the sync
 * manager does; network() turns the connection off and on. For the run (an instance): permission
 * prompts answered Allow, the device's own apps (browser, mail, document viewer, dialer, file
 * picker, gallery, camera app, chooser) taking what the app hands over, the services the app
 * starts, the syncs it requests, animation frames between steps, and the device steps (deny,
 * answer, camera, location, place, tag, network, later, disk, server, print, notification).
 */
public final class Device {
    static final String DOCUMENTS = "device.documents";

    // ---- at start, and the sync manager (the run and the tests)

    /** Creates the manifest's content providers, as a device does when the process starts, and reports the disk. */
    public static void boot(Application app) {
        try {
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        disk(app, false);
    }

    /** The data partition's size and free space as this machine's disk reports them; low leaves 5 % free. */
    static void disk(Context app, boolean low) {
        File host = app.getFilesDir();
        long block = ShadowStatFs.BLOCK_SIZE;
        int total = (int) Math.min(Integer.MAX_VALUE, host.getTotalSpace() / block);
        int free = low ? total / 20 : (int) Math.min(Integer.MAX_VALUE, host.getUsableSpace() / block);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), total, free, free);
    }

    /** The services that serve sync adapters, by the authority their sync-adapter XML names. */
    static Map<String, ComponentName> syncAdapters(Context app) {
        Map<String, ComponentName> out = new HashMap<>();
        PackageManager pm = app.getPackageManager();
        for (ResolveInfo ri : pm.queryIntentServices(new Intent("android.content.SyncAdapter").setPackage(app.getPackageName()),
                PackageManager.GET_META_DATA)) {
            try (XmlResourceParser xml = ri.serviceInfo.loadXmlMetaData(pm, "android.content.SyncAdapter")) {
                while (xml.next() != XmlResourceParser.START_TAG) {
                    // to <sync-adapter>
                }
                out.put(xml.getAttributeValue("http://schemas.android.com/apk/res/android", "contentAuthority"),
                        new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private static final Map<String, ServiceController<? extends Service>> boundSyncServices = new HashMap<>();

    /**
     * Runs the sync adapter of the authority as the sync manager does: binds the service that
     * serves it and starts a sync with the account and extras; the reference holds the result once
     * the adapter reports it finished.
     */
    public static AtomicReference<SyncResult> sync(Context app, Account account, String authority, Bundle extras) {
        ComponentName service = syncAdapters(app).get(authority);
        if (service == null) throw new IllegalStateException("no sync adapter serves " + authority);
        AtomicReference<SyncResult> done = new AtomicReference<>();
        try {
            ServiceController<? extends Service> bound = boundSyncServices.get(service.getClassName());
            if (bound == null || bound.get().getApplication() != app) {
                bound = Robolectric.buildService(Class.forName(service.getClassName()).asSubclass(Service.class)).create();
                boundSyncServices.put(service.getClassName(), bound);
            }
            ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(bound.get().onBind(new Intent("android.content.SyncAdapter")));
            // the adapter takes calls from the system only
            ShadowBinder.setCallingUid(Process.SYSTEM_UID);
            adapter.startSync(new ISyncContext.Stub() {
                @Override
                public void sendHeartbeat() {
                }

                @Override
                public void onFinished(SyncResult result) {
                    done.set(result);
                }
            }, authority, account, extras);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            ShadowBinder.setCallingUid(Process.myUid());
        }
        return done;
    }

    /** A QR code of the text, as a picture for the camera stand-in. */
    public static Bitmap qrCode(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap b = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    // ---- the run's device

    final Application app;
    private final Set<String> denyNext = new HashSet<>();
    private final Set<Notification> notified = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<Intent> forResult = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Handed to a device app for a result and not answered yet, newest first, with the activity that asked. */
    private final Deque<Object[]> awaiting = new ArrayDeque<>();
    /** The phone's app in front of the app (the package that took its last intent), or null. */
    String onTop;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<String, Integer> syncsSeen = new HashMap<>();
    private final Map<String, AtomicReference<SyncResult>> syncsRunning = new HashMap<>();
    private int printed;
    private int startId;

    Device(Application app) {
        this.app = app;
        boot(app);
        // frames come as the clock moves, as a display's do (an endless animation kept idle() drawing for ever)
        ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        deviceApp("browser", filter(new String[] {Intent.ACTION_VIEW}, new String[] {Intent.CATEGORY_BROWSABLE}, "http", "https"));
        deviceApp("mail", filter(new String[] {Intent.ACTION_SENDTO}, null, "mailto"),
                filter(new String[] {Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE}, null, "*/*"));
        deviceApp("viewer", filter(new String[] {Intent.ACTION_VIEW, Intent.ACTION_EDIT}, null, "*/*"));
        deviceApp("dialer", filter(new String[] {Intent.ACTION_DIAL}, null), filter(new String[] {Intent.ACTION_DIAL, Intent.ACTION_VIEW}, null, "tel"));
        deviceApp("files", filter(new String[] {Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT}, new String[] {Intent.CATEGORY_OPENABLE}, "*/*"));
        deviceApp("gallery", filter(new String[] {Intent.ACTION_PICK}, null, "content"),
                filter(new String[] {MediaStore.ACTION_PICK_IMAGES}, null), filter(new String[] {MediaStore.ACTION_PICK_IMAGES}, null, "*/*"));
        deviceApp("camera", filter(new String[] {MediaStore.ACTION_IMAGE_CAPTURE}, null));
        deviceApp("chooser", filter(new String[] {Intent.ACTION_CHOOSER}, null));
        Robolectric.buildContentProvider(Documents.class).create(DOCUMENTS);
    }

    /** An intent filter: its actions, categories besides DEFAULT, and data schemes or types (with a '/'). */
    private static IntentFilter filter(String[] actions, String[] categories, String... data) {
        IntentFilter f = new IntentFilter();
        for (String a : actions) f.addAction(a);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        if (categories != null) for (String c : categories) f.addCategory(c);
        for (String d : data) {
            if (d.contains("/")) {
                try {
                    f.addDataType(d);
                } catch (IntentFilter.MalformedMimeTypeException e) {
                    throw new IllegalArgumentException(e);
                }
            } else {
                f.addDataScheme(d);
            }
        }
        return f;
    }

    private void deviceApp(String name, IntentFilter... filters) {
        ComponentName c = new ComponentName("device." + name, "device." + name + ".App");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
        for (IntentFilter f : filters) shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, f);
    }

    /**
     * A started activity that this device takes: a permission prompt, which it answers, or an
     * intent for one of its own apps, which it prints. False for the app's own activities.
     */
    boolean takes(Intent intent, Deque<ActivityController<? extends Activity>> stack) {
        if (!stack.isEmpty()) {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(stack.peek().get()).getNextStartedActivityForResult()) != null; ) {
                if (r.requestCode >= 0) forResult.add(r.intent);
            }
        }
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            answerPermissions(intent, stack);
            return true;
        }
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
        if (ri == null || ri.activityInfo.packageName.equals(app.getPackageName())) return false;
        Intent shown = intent;
        String to = ri.activityInfo.packageName;
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            shown = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            ResolveInfo picked = app.getPackageManager().resolveActivity(shown, 0);
            to += " \"" + intent.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\" -> " + (picked == null ? "no app" : picked.activityInfo.packageName);
        }
        Bundle extras = shown.getExtras();
        AppRun.Player.say("handed to " + to + ": " + shown.getAction() + (shown.getData() == null ? "" : " " + shown.getData())
                + (shown.getType() == null ? "" : " " + shown.getType()) + (extras == null ? "" : " " + extras));
        if (forResult.remove(intent) && !stack.isEmpty()) {
            awaiting.push(new Object[] {intent, stack.peek().get(), ri.activityInfo.packageName});
            AppRun.Player.say("  it waits for a result: `answer FILE`");
        }
        onTop = ri.activityInfo.packageName;
        AppRun.Player.say("  " + onTop + " is in front: `back` returns to the app");
        return true;
    }

    private void answerPermissions(Intent prompt, Deque<ActivityController<? extends Activity>> stack) {
        String[] names = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            boolean deny = denyNext.remove(names[i]);
            results[i] = deny ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            if (deny) {
                shadowOf(app).denyPermissions(names[i]);
            } else {
                shadowOf(app).grantPermissions(names[i]);
            }
            AppRun.Player.say("permission prompt: " + names[i] + (deny ? " denied" : " allowed"));
        }
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        for (ActivityController<? extends Activity> c : stack) {
            Activity a = c.get();
            if (ReflectionHelpers.<Boolean>getField(a, "mHasCurrentPermissionsRequest")) {
                shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:",
                        shadowOf(a).getLastRequestedPermission().requestCode, Activity.RESULT_OK, answer);
                return;
            }
        }
        AppRun.Player.say("  no activity waits for it");
    }

    /** Runs what the system runs for the app: the services it started and the syncs it requested; true when something started. */
    boolean runs() {
        boolean ran = false;
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ran = true) {
            String cls = start.getComponent() != null ? start.getComponent().getClassName()
                    : app.getPackageManager().resolveService(start, 0).serviceInfo.name;
            try {
                ServiceController<? extends Service> s = services.get(cls);
                if (s == null) {
                    services.put(cls, s = Robolectric.buildService(Class.forName(cls).asSubclass(Service.class), start).create());
                }
                s.withIntent(start).startCommand(0, ++startId);
                AppRun.Player.say("service started: " + cls.substring(cls.lastIndexOf('.') + 1));
            } catch (ClassNotFoundException e) {
                AppRun.Player.say("service " + cls + ": not in the class path");
            }
        }
        for (Map.Entry<String, ComponentName> adapter : syncAdapters(app).entrySet()) {
            String authority = adapter.getKey();
            AtomicReference<SyncResult> running = syncsRunning.get(authority);
            if (running != null && running.get() != null) {
                syncsRunning.remove(authority);
                AppRun.Player.say("sync finished: " + authority + " " + running.get());
            }
            for (Account account : AccountManager.get(app).getAccounts()) {
                ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, authority, false);
                String key = account + authority;
                if (status == null || status.syncRequests == syncsSeen.getOrDefault(key, 0) || syncsRunning.containsKey(authority)) continue;
                syncsSeen.put(key, status.syncRequests);
                AppRun.Player.say("sync: " + authority + " for " + account.name + " " + status.syncExtras);
                syncsRunning.put(authority, sync(app, account, authority, status.syncExtras));
                ran = true;
            }
        }
        return ran;
    }

    /** Prints the notifications posted since the last look, as the device's status bar shows them. */
    void notifications() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (notified.add(n)) {
                AppRun.Player.say("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
    }

    /**
     * Lets animations run as a device's frames do: while a frame is asked for or the main looper has
     * a task due within one, the clock moves a frame on, up to the given number of frames (the
     * windows draw each frame themselves).
     */
    void frames(int most) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; ; i++) {
            Duration next = main.getNextScheduledTaskTime();
            boolean vsync = ShadowChoreographer.getNextVsyncTimeNanos() != 0;
            if (i == most || !vsync && (next.isZero() || next.toMillis() - SystemClock.uptimeMillis() > 16)) return;
            main.idleFor(Duration.ofMillis(16));
        }
    }

    /** A start of the activity on top with SINGLE_TOP (or its manifest's single launch modes) is a new intent to it, as on a device. */
    boolean newIntentOnTop(ActivityController<? extends Activity> top, Class<?> cls, Intent intent) {
        if (top == null || top.get().getClass() != cls) return false;
        try {
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0 && app.getPackageManager()
                    .getActivityInfo(new ComponentName(app, cls), 0).launchMode == ActivityInfo.LAUNCH_MULTIPLE) return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        top.newIntent(intent);
        AppRun.Player.say("new intent to " + cls.getSimpleName());
        return true;
    }

    // ---- the steps

    /** deny PERMISSION: the next prompt for it is answered Deny. */
    void deny(String permission) {
        denyNext.add(permission.contains(".") ? permission : "android.permission." + permission);
        AppRun.Player.say("the next prompt for " + permission + " will be denied");
    }

    /** answer FILE: the device app that last took an intent for a result hands the file back, as the user's pick. */
    void answer(String path) throws Exception {
        Object[] waiting = awaiting.poll();
        if (waiting == null) throw new AppRun.Player.Oops("no device app waits for a result");
        Intent asked = (Intent) waiting[0];
        Activity caller = (Activity) waiting[1];
        File file = new File(path).getAbsoluteFile();
        if (!file.isFile()) throw new AppRun.Player.Oops("no file " + file);
        Intent inner = Intent.ACTION_CHOOSER.equals(asked.getAction()) ? asked.getParcelableExtra(Intent.EXTRA_INTENT) : asked;
        Uri output = inner.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = null;
        if (output != null || Intent.ACTION_EDIT.equals(inner.getAction())) {
            // the camera app or the editor writes the file where the app asked
            try (OutputStream out = app.getContentResolver().openOutputStream(output != null ? output : inner.getData(), "wt")) {
                Files.copy(file.toPath(), out);
            }
            // an editor hands back the document it saved
            if (output == null) data = new Intent().setData(inner.getData()).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            Documents.FILES.add(file);
            data = new Intent().setData(Uri.parse("content://" + DOCUMENTS + "/document/" + (Documents.FILES.size() - 1)))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        shadowOf(caller).receiveResult(asked, Activity.RESULT_OK, data);
        AppRun.Player.say("answered " + inner.getAction() + " with " + file.getName() + (data == null ? "" : " (" + data.getData() + ")"));
    }

    /** back in the phone's app in front: it closes; when the app waits for its result, it hands back Canceled. */
    void back() {
        Object[] waiting = awaiting.peek();
        if (waiting != null && onTop.equals(waiting[2])) {
            awaiting.poll();
            shadowOf((Activity) waiting[1]).receiveResult((Intent) waiting[0], Activity.RESULT_CANCELED, null);
        }
        AppRun.Player.say("back: " + onTop + " closes" + (waiting != null && onTop.equals(waiting[2]) ? " (result Canceled)" : ""));
    }

    /**
     * notification TEXT [ACTION]: a tap on the newest notification whose title or text shows TEXT
     * (it goes when it is auto-cancel), or on its action titled ACTION; what it opens is returned.
     */
    PendingIntent tapNotification(String text, String action) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification found = null;
        for (StatusBarNotification posted : nm.getActiveNotifications()) {
            Bundle shown = posted.getNotification().extras;
            if (String.valueOf(shown.getCharSequence(Notification.EXTRA_TITLE)).contains(text)
                    || String.valueOf(shown.getCharSequence(Notification.EXTRA_TEXT)).contains(text)) found = posted;
        }
        if (found == null) throw new AppRun.Player.Oops("no notification shows " + text);
        Notification n = found.getNotification();
        PendingIntent tap = action.isEmpty() ? n.contentIntent : null;
        StringBuilder actions = new StringBuilder();
        for (Notification.Action a : n.actions == null ? new Notification.Action[0] : n.actions) {
            if (action.equalsIgnoreCase(String.valueOf(a.title))) tap = a.actionIntent;
            actions.append(" \"").append(a.title).append('"');
        }
        if (tap == null) throw new AppRun.Player.Oops(action.isEmpty() ? "the notification opens nothing" : "no action " + action + "; actions:" + (actions.length() == 0 ? " none" : actions));
        if (action.isEmpty() && (n.flags & Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(found.getTag(), found.getId());
        AppRun.Player.say("tapped " + (action.isEmpty() ? "the notification " : action + " on the notification ") + n.extras.getCharSequence(Notification.EXTRA_TITLE));
        return tap;
    }

    /**
     * camera FILE | camera qr TEXT | camera token EMAIL: the picture in front of the camera stand-in;
     * token: the QR code of a refresh token the server issues for that user (S4's login code).
     */
    void camera(String[] w, String line) throws Exception {
        String text = "qr".equals(w[1]) ? line.trim().split("\\s+", 3)[2] : "token".equals(w[1]) ? refreshToken(w[2]) : null;
        Bitmap picture = text != null ? qrCode(text) : BitmapFactory.decodeFile(w[1]);
        if (picture == null) throw new AppRun.Player.Oops("no picture in " + w[1]);
        CameraSource.setPicture(picture);
        AppRun.Player.say("the camera sees a " + picture.getWidth() + "x" + picture.getHeight() + " picture");
    }

    /** A refresh token of a new session of the user, from the stand-in server (outside the sandbox: by reflection). */
    private static String refreshToken(String email) throws Exception {
        Object server = System.getProperties().get("apprun.server");
        String token = (String) server.getClass().getMethod("refreshToken", String.class).invoke(server, email);
        if (token == null) throw new AppRun.Player.Oops("the server has no user " + email);
        return token;
    }

    /** location LAT LON: the device's position fix. */
    void location(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        AppRun.Player.say("position " + latitude + ", " + longitude);
    }

    /** place LAT LON LINE|LINE...: a place the device's geocoder knows. */
    void place(String[] w, String line) {
        String[] lines = line.trim().split("\\s+", 4)[3].split("\\s*\\|\\s*");
        ShadowPlacesGeocoder.addPlace(Double.parseDouble(w[1]), Double.parseDouble(w[2]), lines);
        AppRun.Player.say("the geocoder knows " + String.join(", ", lines));
    }

    /**
     * tag [URI]: holds an NFC tag to the device (NFC Forum type 2, writable; with a URI, one that
     * holds that link). The screen on top gets it when it asked for tags (foreground dispatch);
     * else the system dispatches the tag's link to the app that takes it.
     */
    void tag(String uri, Activity top) {
        Bundle ndef = new Bundle();
        ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 868);
        ndef.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
        ndef.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
        if (uri != null) ndef.putParcelable(Ndef.EXTRA_NDEF_MSG, new NdefMessage(NdefRecord.createUri(uri)));
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0);
        nfcA.putByteArray("atqa", new byte[] {0x44, 0x00});
        byte[] id = {4, 0x1f, 0x22, 0x33, 0x44, 0x55, (byte) (uri == null ? 0 : uri.hashCode())};
        // tech codes: NfcA 1, Ndef 6, MifareUltralight 9
        Tag tag = Tag.createMockTag(id, new int[] {1, 6, 9}, new Bundle[] {nfcA, ndef, new Bundle()}, 0L);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(app);
        PendingIntent dispatch = shadowOf(adapter).getIntent();
        if (shadowOf(adapter).getEnabledActivity() == top && dispatch != null) {
            try {
                dispatch.send(app, 0, new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, id));
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
            AppRun.Player.say("tag held to " + shadowOf(adapter).getEnabledActivity().getClass().getSimpleName());
            return;
        }
        NdefMessage onTag;
        try {
            Ndef tech = Ndef.get(tag);
            tech.connect();
            onTag = tech.getNdefMessage();
            tech.close();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Uri link = onTag == null ? null : onTag.getRecords()[0].toUri();
        AppRun.Player.say("tag held to the device" + (link == null ? ": it holds no link" : ", holding " + link));
        if (link != null) {
            app.startActivity(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, id)
                    .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {onTag}));
        }
    }

    /** network on|off: the device's connection, with the broadcast a device sends when it changes. */
    void network(boolean on) {
        network(app, on);
        AppRun.Player.say("network " + (on ? "on" : "off"));
    }

    /** The connection a device had before it went off, which it gets back. */
    private static NetworkInfo network;

    /** The device's connection on or off, with the broadcast a device sends when it changes (the run and the tests). */
    public static void network(Context app, boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on && cm.getActiveNetworkInfo() != null) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? network != null ? network : cm.getActiveNetworkInfo() : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on));
    }

    /**
     * later DURATION (90s, 6m, 2h, 1d): the device's clock moves on. Robolectric's clock (SystemClock,
     * the looper) and, with the run command's clock agent (DeviceClock), java.util.Date and Calendar;
     * then the minute's ACTION_TIME_TICK.
     */
    void later(String duration) {
        long n = Long.parseLong(duration.replaceAll("[a-z]+$", ""));
        Duration d;
        switch (duration.replaceAll("^[0-9]+", "")) {
            case "d": d = Duration.ofDays(n); break;
            case "h": d = Duration.ofHours(n); break;
            case "m": d = Duration.ofMinutes(n); break;
            case "s": d = Duration.ofSeconds(n); break;
            case "ms": case "": d = Duration.ofMillis(n); break;
            default: throw new AppRun.Player.Oops("a duration is a number and d, h, m, s or ms");
        }
        ShadowSystemClock.advanceBy(d);
        DeviceClock.advance(d.toMillis());
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        AppRun.Player.say("the clock moved on " + d.toString().substring(2).toLowerCase(Locale.ROOT)
                + (DeviceClock.loaded() ? "" : " (Date and Calendar did not: the clock agent runs with tools/run-app.sh)"));
    }

    /** disk low|ok: the data partition nearly full, or as this machine's disk. */
    void disk(String state) {
        disk(app, "low".equals(state));
        AppRun.Player.say("disk " + state);
    }

    /**
     * server maintenance on|off | server hold on|off | server version MIN: the stand-in server's
     * state: maintenance, calls held until hold off (a slow network), the oldest client version it
     * accepts. The server runs outside the sandbox, so it is reached by reflection.
     */
    void server(String[] w) throws Exception {
        Object server = System.getProperties().get("apprun.server");
        if ("maintenance".equals(w[1])) {
            server.getClass().getMethod("setMaintenance", boolean.class).invoke(server, "on".equals(w[2]));
        } else if ("hold".equals(w[1])) {
            server.getClass().getMethod("hold", boolean.class).invoke(server, "on".equals(w[2]));
        } else if ("version".equals(w[1])) {
            server.getClass().getMethod("setMinClientVersion", String.class).invoke(server, w[2]);
        } else {
            throw new AppRun.Player.Oops("server, server maintenance on|off, server hold on|off, server version MIN");
        }
        AppRun.Player.say("server " + w[1] + " " + w[2]);
    }

    /** print FILE: the spooler prints its oldest job not printed yet into a PDF file. */
    void print(String path) throws Exception {
        List<ShadowPrintManager.Job> jobs = ShadowPrintManager.jobs();
        if (printed >= jobs.size()) throw new AppRun.Player.Oops("no print job is waiting");
        ShadowPrintManager.Job job = jobs.get(printed++);
        if (job.adapter == null) throw new AppRun.Player.Oops("print job " + job.name + " has no document");
        // the print dialog completes what the app asked for with the printer's settings
        PrintAttributes asked = job.attributes != null ? job.attributes : new PrintAttributes.Builder().build();
        PrintAttributes.MediaSize paper = asked.getMediaSize();
        if (paper == null || paper.getId().startsWith("UNKNOWN")) {
            paper = paper != null && !paper.isPortrait() ? PrintAttributes.MediaSize.ISO_A4.asLandscape() : PrintAttributes.MediaSize.ISO_A4;
        }
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(paper)
                .setResolution(asked.getResolution() != null ? asked.getResolution() : new PrintAttributes.Resolution("device", "device", 300, 300))
                .setMinMargins(asked.getMinMargins() != null ? asked.getMinMargins() : PrintAttributes.Margins.NO_MARGINS)
                .setColorMode(asked.getColorMode() != 0 ? asked.getColorMode() : PrintAttributes.COLOR_MODE_COLOR).build();
        File out = new File(path).getAbsoluteFile();
        out.getParentFile().mkdirs();
        AtomicReference<String> state = new AtomicReference<>();
        job.adapter.onStart();
        job.adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                state.set("laid out");
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                state.set("layout failed: " + error);
            }
        }, new Bundle());
        awaitPrint(state);
        if ("laid out".equals(state.get())) {
            state.set(null);
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE
                    | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE)) {
                job.adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, fd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        state.set("printed");
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        state.set("write failed: " + error);
                    }
                });
                awaitPrint(state);
            }
        }
        job.adapter.onFinish();
        AppRun.Player.say("print job " + job.name + ": " + state.get() + ("printed".equals(state.get()) ? " to " + path + " (" + out.length() + " bytes)" : ""));
    }

    private static void awaitPrint(AtomicReference<String> state) throws InterruptedException {
        for (int i = 0; i < 500 && state.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The device's documents and media provider: the files the user picks in the file picker,
     * gallery or photo picker (`answer FILE`), by number, with their name, size, type and orientation.
     */
    public static final class Documents extends ContentProvider {
        static final List<File> FILES = new ArrayList<>();

        private static File file(Uri uri) {
            return FILES.get(Integer.parseInt(uri.getLastPathSegment()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            File f = file(uri);
            Map<String, Object> row = new HashMap<>();
            row.put(OpenableColumns.DISPLAY_NAME, f.getName());
            row.put(OpenableColumns.SIZE, f.length());
            row.put(MediaStore.MediaColumns.MIME_TYPE, getType(uri));
            row.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
            String[] columns = projection != null ? projection : row.keySet().toArray(new String[0]);
            MatrixCursor c = new MatrixCursor(columns, 1);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            c.addRow(values);
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return URLConnection.guessContentTypeFromName(file(uri).getName());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (java.io.FileNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
