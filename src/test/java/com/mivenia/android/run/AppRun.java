package com.mivenia.android.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.stubs.keystore.AndroidKeyStoreProvider;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.gms.StandInGoogleMap;
import stubs.server.StubServer;

/**
 * The run command (tools/run-app.sh): the stand-in API server, then the app under Robolectric from
 * its launcher, driven by user steps from a file or stdin. Not a test: main() runs {@link Session}
 * through JUnitCore. Steps, one a line (# comments), a VIEW being ID, ID#N (the Nth shown view with
 * that id, as dump numbers them), a class name (a view without id) or "TEXT" / "TEXT"#N (a view
 * showing that text, hint or description; for click also a link in a text or a Compose node):
 * start ACTIVITY|- [ACTION [DATA]] [key=value key:int=5 key:long=7 key:bool=true ...] | click VIEW |
 * longclick VIEW | drag VIEW VIEW | type VIEW TEXT... | key VIEW KEY | pick VIEW POSITION |
 * touch VIEW [X,Y ...] (fractions of its size; none: a tap) | js SCRIPT | menu ID|TITLE |
 * marker TITLE | infowindow TITLE (a map's marker by its title, and its open info window) | back |
 * recreate | rotate (to landscape, the next time back) | home (the app goes to the background) | resume (back to it from the recent apps) |
 * wait [MS] | dump | png FILE | server
 * The device's steps ({@link Device}): deny PERMISSION (the next prompt for it) | answer FILE (the
 * file picker, gallery, camera app or editor that waits for a result) | camera FILE | camera qr TEXT |
 * camera token EMAIL (what the camera sees) | notification TEXT [ACTION] (a tap on it or its action) |
 * location LAT LON | place LAT LON LINE|LINE... (geocoder) | tag [URI] (an NFC tag held to the phone) | network on|off | later DURATION (90s, 6m, 2h, 1d: the clock) |
 * disk low|ok | print FILE (the oldest print job, as PDF) | server maintenance on|off |
 * server hold on|off (a slow network) | server version MIN (oldest client version accepted).
 * Between steps the device answers permission prompts with Allow, prints what the app hands to the
 * phone's own apps (browser, mail, viewer, dialer, file picker, gallery, camera, chooser; the app is
 * stopped while one is in front, and back closes it), honours NEW_TASK with CLEAR_TASK, starts
 * the services and runs the syncs the app asks for, prints notifications, and lets frames run.
 * System properties: apprun.plainApplication=true (android.app.Application instead of the manifest's),
 * apprun.launch=false (don't start the launcher), apprun.data (server seed, default stubs/server/data.json),
 * apprun.tablet=true (a tablet-sized screen), apprun.log=true (Logcat to stdout), apprun.trace=true
 * (full stack traces).
 */
public final class AppRun {
    static final String PKG = "com.mivenia.android";
    static final String LAUNCHER = PKG + ".ui.dispatch.DispatchActivity";
    static final String APPLICATION = PKG + ".TrackViaApplication";

    public static void main(String[] args) throws Exception {
        StubServer server;
        try {
            server = StubServer.start(0, Paths.get(System.getProperty("apprun.data", "stubs/server/data.json")));
        } catch (Exception e) {
            System.err.println("run: the stand-in server did not start: " + e);
            System.exit(2);
            return;
        }
        System.setProperty("apprun.url", "http://localhost:" + server.port());
        // an account's own address (<subdomain>.appcloud.example, after a switch) reaches the stand-in as its proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.getProperties().put("apprun.server", server);
        if (System.getProperty("update.store.url") == null) System.setProperty("update.store.url", System.getProperty("apprun.url") + "/store/apps/details?id=");
        System.setProperty("apprun.steps", args.length > 0 ? args[0] : "-");
        // windows get a surface and are drawn each frame, as on a device (a drag needs the surface)
        System.setProperty("robolectric.useRealDrawTraversals", "true");
        System.out.println("server: " + System.getProperty("apprun.url"));
        boolean plain = Boolean.getBoolean("apprun.plainApplication");
        if (!plain && AppRun.class.getClassLoader().getResource(APPLICATION.replace('.', '/') + ".class") == null) {
            System.out.println("note: " + APPLICATION + " is not in the class path (build-excluded.txt); using android.app.Application");
            plain = true;
        }
        Result result = new JUnitCore().run(plain ? PlainApplicationSession.class : Boolean.getBoolean("apprun.tablet") ? TabletSession.class : Session.class);
        for (Failure f : result.getFailures()) {
            System.err.println("run: " + f.getMessage());
            f.getException().printStackTrace();
        }
        server.stop();
        System.exit("true".equals(System.getProperty("apprun.ready")) ? 0 : 1);
    }

    /** The app as its manifest says. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class Session {
        @org.junit.Test
        public void play() throws Exception {
            new Player().play();
        }
    }

    /** The app on a tablet-sized screen (-Dapprun.tablet=true). */
    @Config(qualifiers = "sw800dp-w800dp-h1280dp-port")
    public static class TabletSession extends Session {
    }

    /** The same with android.app.Application, while the app's own doesn't compile (or -Dapprun.plainApplication=true). */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp", application = Application.class)
    public static class PlainApplicationSession extends Session {
    }

    /** Runs inside the Robolectric sandbox. */
    static final class Player {
        // The device's key store is there before the app starts (the application is created lazily).
        {
            AndroidKeyStoreProvider.install();
        }
        final Application app = ApplicationProvider.getApplicationContext();
        final Device device = new Device(app);
        final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        final Deque<Intent> intents = new ArrayDeque<>();
        /** The activity that started each one (its result goes there); the one on top while a step's starts are launched. */
        final Map<Activity, Activity> openers = new java.util.IdentityHashMap<>();
        Activity opener;
        int toasts;

        void play() throws Exception {
            if (Boolean.getBoolean("apprun.log")) ShadowLog.stream = System.out;
            String url = System.getProperty("apprun.url");
            new ServiceEndpoint(app).setEnvironmentUrl(url);
            System.out.println("app: " + app.getClass().getName() + ", API environment " + url);
            System.setProperty("apprun.ready", "true");
            if (!"false".equals(System.getProperty("apprun.launch"))) {
                if (AppRun.class.getClassLoader().getResource(LAUNCHER.replace('.', '/') + ".class") == null) {
                    System.out.println("note: the launcher " + LAUNCHER + " is not in the class path (build-excluded.txt); use `start ACTIVITY`");
                } else {
                    run("start " + LAUNCHER);
                }
            }
            String src = System.getProperty("apprun.steps", "-");
            boolean stdin = "-".equals(src);
            boolean prompt = stdin && System.console() != null;
            try (BufferedReader in = stdin ? new BufferedReader(new InputStreamReader(System.in))
                    : new BufferedReader(new FileReader(src))) {
                for (String line; ; ) {
                    if (prompt) System.out.print("step> ");
                    if ((line = in.readLine()) == null) break;
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) run(line);
                }
            }
            while (!stack.isEmpty()) {
                try { stack.pop().pause().stop().destroy(); } catch (Throwable ignored) { }
            }
        }

        void run(String line) {
            System.out.println("> " + line);
            String[] w = line.split("\\s+");
            try {
                switch (w[0]) {
                    case "start": start(w); break;
                    case "click": click(address(line)[0]); break;
                    case "longclick": longClick(address(line)[0]); break;
                    case "type": type(address(line)[0], address(line)[1]); break;
                    case "pick": pick(address(line)[0], Integer.parseInt(address(line)[1])); break;
                    case "key": key(address(line)[0], address(line)[1]); break;
                    case "touch": touch(address(line)[0], address(line)[1]); break;
                    case "drag": drag(address(line)[0], address("drag " + address(line)[1])[0]); break;
                    case "js": js(line.trim().substring(2).trim()); break;
                    case "recreate": recreate(); break;
                    case "rotate": rotate(); break;
                    case "home": leave(); device.onTop = null; say("home: " + top().getClass().getSimpleName() + " in the background"); break;
                    case "resume": comeBack(() -> { }); say("back to " + top().getClass().getSimpleName() + " from the recent apps"); break;
                    case "menu": menu(line.trim().substring(4).trim()); break;
                    case "back": back(); break;
                    case "wait": waitFor(w.length > 1 ? Long.parseLong(w[1]) : 1000); break;
                    case "dump": dump(); break;
                    case "png": png(w[1]); break;
                    case "server": if (w.length > 1) device.server(w); else say(System.getProperty("apprun.url") + " (the app's API environment: " + new ServiceEndpoint(app).getUrl() + ")"); break;
                    case "deny": device.deny(w[1]); break;
                    case "answer": comeBack(() -> device.answer(line.trim().split("\\s+", 2)[1])); break;
                    case "camera": device.camera(w, line); break;
                    case "location": device.location(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
                    case "place": device.place(w, line); break;
                    case "tag": device.tag(w.length > 1 ? w[1] : null, stack.isEmpty() ? null : top()); break;
                    case "network": device.network("on".equals(w[1])); break;
                    case "later": device.later(w[1]); break;
                    case "disk": device.disk(w[1]); break;
                    case "print": device.print(w[1]); break;
                    case "notification": open(device.tapNotification(unquote(address(line)[0]), address(line)[1])); break;
                    case "marker": marker(unquote(line.trim().substring(6).trim()), false); break;
                    case "infowindow": marker(unquote(line.trim().substring(10).trim()), true); break;
                    default: say("unknown step; steps: start click longclick type pick key touch drag js menu marker infowindow back recreate rotate home resume wait dump png server"
                            + " deny answer camera location place tag network later disk print notification");
                }
                settle();
            } catch (Throwable t) {
                report(t);
                try { settle(); } catch (Throwable t2) { report(t2); }
            }
        }

        static void say(String s) {
            System.out.println("  " + s);
        }

        /** A step that can't be done as written: printed without a stack trace. */
        static final class Oops extends RuntimeException {
            Oops(String message) {
                super(message);
            }
        }

        static void report(Throwable t) {
            if (t instanceof Oops || t instanceof NumberFormatException) {
                say("error: " + t.getMessage());
                return;
            }
            if (t instanceof ArrayIndexOutOfBoundsException && t.getStackTrace().length > 0
                    && t.getStackTrace()[0].getClassName().endsWith("Player")) {
                say("error: missing argument");
                return;
            }
            say("error: " + t);
            Throwable root = t;
            for (Throwable c = t.getCause(); c != null && c != root; c = c.getCause()) {
                say("  caused by: " + c);
                root = c;
            }
            StackTraceElement[] st = root.getStackTrace();
            int n = Boolean.getBoolean("apprun.trace") ? st.length : Math.min(8, st.length);
            for (int i = 0; i < n && (i == 0 || !st[i].getClassName().startsWith(AppRun.class.getName())); i++) say("    at " + st[i]);
        }

        // ---- activities

        Activity top() {
            if (stack.isEmpty()) throw new Oops("no activity is running; use `start ACTIVITY`");
            return stack.peek().get();
        }

        void start(String[] w) throws Exception {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            if (w[1].equals("-")) intent.setPackage(app.getPackageName());
            else intent.setComponent(new ComponentName(app.getPackageName(), className(w[1])));
            int words = 0;
            for (int i = 2; i < w.length; i++) {
                int eq = w[i].indexOf('=');
                if (!w[i].matches("[A-Za-z_][\\w.]*(:\\w+)?=.*")) {
                    // the intent's action, then its data address, as the system sends them
                    if (words++ == 0) intent.setAction(w[i].contains(".") ? w[i] : "android.intent.action." + w[i]);
                    else if (words == 2) intent.setData(Uri.parse(w[i]));
                    else throw new Oops("extra without '=': " + w[i]);
                    continue;
                }
                String key = w[i].substring(0, eq), value = w[i].substring(eq + 1), type = "";
                int colon = key.indexOf(':');
                if (colon >= 0) { type = key.substring(colon + 1); key = key.substring(0, colon); }
                switch (type) {
                    case "int": intent.putExtra(key, Integer.parseInt(value)); break;
                    case "long": intent.putExtra(key, Long.parseLong(value)); break;
                    case "bool": case "boolean": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                    case "double": intent.putExtra(key, Double.parseDouble(value)); break;
                    case "": case "string": intent.putExtra(key, value); break;
                    default: throw new Oops("extra type " + type + " (string, int, long, bool, double)");
                }
            }
            launch(intent);
        }

        /** A full class name, ".sub.Name" under the app package, or a simple name of a manifest activity. */
        String className(String name) throws Exception {
            if (name.startsWith(".")) return PKG + name;
            if (name.contains(".")) return name;
            ActivityInfo[] acts = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (acts != null) for (ActivityInfo a : acts) if (a.name.endsWith("." + name)) return a.name;
            throw new Oops("no activity named " + name + " in the manifest; give the full class name");
        }

        void launch(Intent intent) {
            ComponentName cn = intent.getComponent();
            if (cn == null) {
                ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
                if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            }
            if (cn == null) {
                say("started " + intent + ": no activity here handles it");
                return;
            }
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                say("started " + cn.getClassName() + ": not in the class path (build-excluded.txt)");
                return;
            }
            ActivityController<? extends Activity> below = stack.peek();
            // NEW_TASK with CLEAR_TASK: the task's activities finish, the new one is its root
            boolean clearTask = (intent.getFlags() & CLEAR_TASK) == CLEAR_TASK;
            if (clearTask) {
                for (ActivityController<? extends Activity> old : stack) old.get().finish();
                under.clear();
            }
            if (!clearTask && device.newIntentOnTop(below, cls, intent)) {
                comeBack(() -> { });
                return;
            }
            if (below != null && !away) below.pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            // an activity started on top of another is not the root of its task
            shadowOf(c.get()).setIsTaskRoot(below == null);
            try {
                c.setup();
            } catch (Throwable t) {
                say(cls.getSimpleName() + " failed to start");
                try { c.pause().stop().destroy(); } catch (Throwable ignored) { }
                if (below != null && !away) below.resume();
                throw t;
            }
            if (below != null && !away) below.stop();
            away = false;
            device.onTop = null;
            openers.put(c.get(), opener != null ? opener : below == null ? null : below.get());
            stack.push(c);
            intents.push(intent);
            say("activity: " + cls.getName());
        }

        /**
         * Idles the main looper and lets its frames run; launches what was started, oldest first (the
         * last started ends on top), or hands it to the device; runs what the system runs for the
         * app; drops finished activities.
         */
        void settle() {
            settle(60);
        }

        /** The same, with at most that many frames each time round (a wait moves the clock itself). */
        void settle(int frames) {
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                device.frames(frames);
                Deque<Intent> started = new ArrayDeque<>();
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.push(next);
                // what one idle started, the activity then on top started
                opener = stack.isEmpty() ? null : stack.peek().get();
                for (Intent next : started) if (!device.takes(next, stack)) launch(next);
                opener = null;
                if (device.onTop != null) leave();
                if (!started.isEmpty() || device.runs()) continue;
                if (!dropFinished()) break;
            }
            device.notifications();
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                say("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }

        boolean dropFinished() {
            Iterator<ActivityController<? extends Activity>> it = stack.iterator();
            Iterator<Intent> ii = intents.iterator();
            boolean wasTop = true;
            while (it.hasNext()) {
                ActivityController<? extends Activity> c = it.next();
                Intent started = ii.next();
                Activity a = c.get();
                if (a.isFinishing() || a.isDestroyed()) {
                    it.remove();
                    ii.remove();
                    try {
                        if (!a.isDestroyed()) (wasTop && !away ? c.pause().stop() : c).destroy();
                    } catch (Throwable t) {
                        report(t);
                    }
                    Intent result = shadowOf(a).getResultIntent();
                    say("finished: " + a.getClass().getSimpleName() + (result == null ? "" : ", result " + shadowOf(a).getResultCode() + " " + result.getExtras()));
                    if (!stack.isEmpty()) shadowOf(stack.peekLast().get()).setIsTaskRoot(true);
                    // the activity coming back takes a turn of the device that came while it was stopped
                    if (wasTop && !stack.isEmpty() && !away) turn(stack.peek());
                    // the result goes to the activity that started it, as on a device
                    Activity to = openers.remove(a);
                    if (wasTop && !stack.isEmpty()) {
                        ActivityController<? extends Activity> back = stack.peek();
                        try {
                            if (to != null && !to.isDestroyed()) shadowOf(to).receiveResult(started, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                        } catch (Throwable notForResult) {
                            // not started for a result
                        }
                        if (!away) back.restart().resume();
                        say("activity: " + back.get().getClass().getName());
                    } else if (stack.isEmpty() && !under.isEmpty()) {
                        launch(under.pollLast());
                    } else if (stack.isEmpty()) {
                        say("no activity left; `start ACTIVITY` to go on");
                    }
                    return true;
                }
                wasTop = false;
            }
            return false;
        }

        void back() {
            if (device.onTop != null) {
                // the phone's app in front closes; the app comes back
                comeBack(device::back);
                return;
            }
            if (away) {
                say("back on the home screen: nothing happens");
                return;
            }
            Dialog d = ShadowDialog.getLatestDialog();
            List<View> windows = roots();
            View popup = windows.get(windows.size() - 1);
            if (windowKind(popup).equals("popup")) {
                // a popup window takes the key, as on a device, and closes
                popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                say("back on the popup");
            } else if (d != null && d.isShowing() && activityOf(d.getContext()) == top()) {
                d.onBackPressed();
                say("back on the dialog");
            } else {
                top().onBackPressed();
                say("back on " + top().getClass().getSimpleName());
            }
        }

        void waitFor(long ms) throws InterruptedException {
            long end = System.currentTimeMillis() + ms;
            do {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                settle(0);
            } while (System.currentTimeMillis() < end);
            say("waited " + ms + " ms");
        }

        static final int CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

        /** A back stack's activities under the task's bottom one, made when back reaches them (the last first). */
        final Deque<Intent> under = new ArrayDeque<>();

        /**
         * Sends what a notification holds. A back stack (TaskStackBuilder: its first intent clears the
         * task) makes only its top activity, the others when back reaches them, as on a device.
         */
        void open(PendingIntent tap) throws PendingIntent.CanceledException {
            Intent[] backStack = shadowOf(tap).isActivity() ? shadowOf(tap).getSavedIntents() : new Intent[0];
            if (backStack.length < 2) {
                tap.send();
                return;
            }
            launch(new Intent(backStack[backStack.length - 1]).addFlags(backStack[0].getFlags() & CLEAR_TASK));
            for (int i = 0; i < backStack.length - 1; i++) under.add(new Intent(backStack[i]).setFlags(backStack[i].getFlags() & ~CLEAR_TASK));
        }

        /** The app is off the screen (the home screen or one of the phone's apps in front): its top activity is stopped. */
        boolean away;

        /** The app leaves the screen: its top activity paused and stopped. */
        void leave() {
            if (!away && !stack.isEmpty()) stack.element().pause().stop();
            away = true;
        }

        /** What the phone's app hands back to the app as it closes (a result). */
        interface HandOver<E extends Exception> {
            void run() throws E;
        }

        /** The app back on the screen: its top activity restarted, given what comes back, and resumed, as on a device. */
        <E extends Exception> void comeBack(HandOver<E> handOver) throws E {
            ActivityController<? extends Activity> c = away && !stack.isEmpty() ? stack.element() : null;
            away = false;
            if (c != null) turn(c); // the device's turn, if one came while it was stopped
            if (c != null) c.restart();
            try {
                handOver.run();
            } finally {
                device.onTop = null;
                if (c != null) c.resume();
            }
        }

        // ---- views

        /** The top activity's windows, bottom first: its decor view, then its dialogs and popups. */
        List<View> roots() {
            Activity a = top();
            View decor = a.getWindow().getDecorView();
            List<View> out = new ArrayList<>();
            out.add(decor);
            try {
                Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
                Field f = wmg.getDeclaredField("mViews");
                f.setAccessible(true);
                @SuppressWarnings("unchecked")
                List<View> all = new ArrayList<>((List<View>) f.get(wmg.getMethod("getInstance").invoke(null)));
                for (View v : all) if (v != decor && v.getVisibility() == View.VISIBLE && activityOf(v.getContext()) == a) out.add(v);
            } catch (ReflectiveOperationException e) {
                for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) out.add(d.getWindow().getDecorView());
            }
            return out;
        }

        static Activity activityOf(Context c) {
            while (c instanceof ContextWrapper) {
                if (c instanceof Activity) return (Activity) c;
                c = ((ContextWrapper) c).getBaseContext();
            }
            return null;
        }

        boolean hasId(String name) {
            try {
                return id(name) != 0;
            } catch (Oops e) {
                return false;
            }
        }

        int id(String name) {
            String pkg = PKG;
            if (name.startsWith("android:")) { pkg = "android"; name = name.substring(8); }
            int id = app.getResources().getIdentifier(name, "id", pkg);
            if (id == 0 && pkg.equals(PKG)) id = app.getResources().getIdentifier(name, "id", "android");
            if (id == 0) throw new Oops("no view id named " + name);
            return id;
        }

        static final Pattern ADDRESS = Pattern.compile("(\"[^\"]*\"|[^\"#\\s]+)(?:#(\\d+))?");

        /** A step's view address (ID, ID#N, "TEXT" or "TEXT"#N) and the rest of its line after it. */
        static String[] address(String line) {
            String s = line.trim().replaceFirst("^\\S+\\s*", "");
            int end = s.startsWith("\"") ? s.indexOf('"', 1) : 0;
            if (end < 0) throw new Oops("a text without its closing quote: " + s);
            end = s.indexOf(' ', end);
            if (end < 0) end = s.length();
            if (end == 0) throw new Oops("missing argument");
            return new String[] {s.substring(0, end), s.substring(end).trim()};
        }

        /**
         * The shown view at an address, topmost window first: ID the first view with that id (a view
         * without one: its class name as dump shows it), ID#N the Nth (from 1; dump numbers the views
         * that share an id), "TEXT" the first view showing that text (or that hint in an empty field,
         * or that description), "TEXT"#N the Nth.
         */
        View view(String address) {
            Matcher m = ADDRESS.matcher(address);
            if (!m.matches()) throw new Oops("not a view address: " + address);
            List<View> found = new ArrayList<>();
            List<View> roots = roots();
            String key = m.group(1);
            String text = key.startsWith("\"") ? key.substring(1, key.length() - 1) : null;
            int id = text != null || !hasId(key) ? 0 : id(key);
            Predicate<View> match = text != null ? v -> shows(v, text) : id != 0 ? v -> v.getId() == id : v -> v.getClass().getSimpleName().equals(key);
            for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), match, found);
            if (id == 0 && text == null && found.isEmpty()) throw new Oops("no view id named " + key + ", nor a shown view of that class");
            int n = m.group(2) == null ? 1 : Integer.parseInt(m.group(2));
            if (n < 1 || found.size() < n) {
                throw new Oops("no shown view " + address + " on " + top().getClass().getSimpleName() + (found.isEmpty() ? "" : " (" + found.size() + " shown)"));
            }
            return found.get(n - 1);
        }

        static void collect(View v, Predicate<View> match, List<View> out) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (match.test(v)) out.add(v);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), match, out);
            }
        }

        /** Whether the view shows the text as dump writes it: its text, the hint of an empty field, or its description. */
        static boolean shows(View v, String text) {
            CharSequence shown = v instanceof TextView ? ((TextView) v).getText() : null;
            if (shown != null && shown.length() == 0) shown = ((TextView) v).getHint();
            return shown != null && text.equals(shown.toString().replace("\n", "\\n"))
                    || v.getContentDescription() != null && text.equals(v.getContentDescription().toString());
        }

        /**
         * Clicks the view, or the nearest clickable view above it (a tap on it reaches that one; a row
         * of a list gets the list's item click); a disabled one does nothing, as on a device. A "TEXT"
         * that no view shows may be a link inside a text, or a Compose node.
         */
        void click(String address) {
            View v;
            try {
                v = view(address);
            } catch (Oops e) {
                if (address.startsWith("\"") && tapText(address)) return;
                throw e;
            }
            View t = v;
            while (!t.isClickable() && !t.hasOnClickListeners() && t.getParent() instanceof View) {
                if (t.getParent() instanceof AbsListView) {
                    AbsListView list = (AbsListView) t.getParent();
                    int pos = list.getPositionForView(t);
                    list.performItemClick(t, pos, list.getItemIdAtPosition(pos));
                    say("picked " + pos + ": " + describe(t));
                    return;
                }
                t = (View) t.getParent();
            }
            if (!t.isClickable() && !t.hasOnClickListeners()) {
                // Nothing above it takes clicks: a finger on its centre reaches what lies under it.
                int[] at = new int[2];
                v.getLocationInWindow(at);
                boolean handled = Gestures.tap(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
                say("tapped " + describe(v) + (handled ? "" : " (nothing under it takes the tap)"));
                return;
            }
            if (!t.isEnabled()) {
                say(describe(t) + ": a tap does nothing");
                return;
            }
            boolean handled = t.performClick();
            say("clicked " + describe(t) + (handled ? "" : " (no click listener)"));
        }

        /** A tap on a text that no view shows: a link (ClickableSpan) inside a shown text, else a Compose node. */
        boolean tapText(String address) {
            Matcher m = ADDRESS.matcher(address);
            if (!m.matches()) return false;
            String text = m.group(1).substring(1, m.group(1).length() - 1);
            int n = m.group(2) == null ? 1 : Integer.parseInt(m.group(2));
            List<View> windows = roots();
            Collections.reverse(windows);
            List<View> texts = new ArrayList<>();
            for (View r : windows) collect(r, v -> v instanceof TextView && ((TextView) v).getText() instanceof Spanned, texts);
            int left = n;
            for (View v : texts) {
                Spanned s = (Spanned) ((TextView) v).getText();
                for (ClickableSpan link : s.getSpans(0, s.length(), ClickableSpan.class)) {
                    if (text.equals(s.subSequence(s.getSpanStart(link), s.getSpanEnd(link)).toString()) && --left == 0) {
                        link.onClick(v);
                        say("clicked the link \"" + text + "\" in " + describe(v));
                        return true;
                    }
                }
            }
            SemanticsNode node = Gestures.find(windows, text, n);
            if (node == null) return false;
            say(Gestures.click(node) ? "clicked \"" + text + "\" (Compose)" : "\"" + text + "\" (Compose) is disabled: a tap does nothing");
            return true;
        }

        /** A long press on the view, or the nearest long-clickable view above it. */
        void longClick(String address) {
            View v = view(address);
            View t = v;
            while (!t.isLongClickable() && t.getParent() instanceof View) {
                if (t.getParent() instanceof AbsListView && ((AbsListView) t.getParent()).getOnItemLongClickListener() != null) {
                    AbsListView list = (AbsListView) t.getParent();
                    int pos = list.getPositionForView(t);
                    list.getOnItemLongClickListener().onItemLongClick(list, t, pos, list.getItemIdAtPosition(pos));
                    say("long-pressed " + pos + ": " + describe(t));
                    return;
                }
                t = (View) t.getParent();
            }
            if (!t.isLongClickable()) t = v;
            if (!t.isEnabled()) {
                say(describe(t) + ": a long press does nothing");
                return;
            }
            boolean handled = t.performLongClick();
            say("long-pressed " + describe(t) + (handled ? "" : " (no long-click listener)"));
        }

        void type(String name, String text) {
            View v = view(name);
            if (!(v instanceof TextView)) throw new Oops(name + " is a " + v.getClass().getSimpleName() + ", not a text field");
            focusWindow(v);
            v.requestFocus();
            ((TextView) v).setText(text);
            say("typed into " + describe(v));
        }

        /** The user types into the window in front, which has the focus (Robolectric gives a window none). */
        static void focusWindow(View v) {
            if (!v.hasWindowFocus() && v.getRootView().getParent() != null) {
                ((ShadowViewRootImpl) Shadow.extract(v.getRootView().getParent())).callWindowFocusChanged(true);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        /** A key pressed and let go while the view has the focus, through its window as a keyboard's key goes. */
        void key(String address, String name) {
            View v = view(address);
            int code = KeyEvent.keyCodeFromString(name.startsWith("KEYCODE_") ? name : "KEYCODE_" + name.toUpperCase(Locale.ROOT));
            if (code == KeyEvent.KEYCODE_UNKNOWN) throw new Oops("no key " + name + " (ENTER, BACK, DEL, TAB, A, 1 ...)");
            focusWindow(v);
            v.requestFocus();
            boolean handled = v.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            handled |= v.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            say("key " + name.toUpperCase(Locale.ROOT) + " on " + describe(v) + (handled ? "" : " (not handled)"));
        }

        /**
         * A finger on the view: down at the first point, moved through the others, up at the last;
         * points are X,Y fractions of the view's width and height (none: a tap at its centre).
         */
        void touch(String address, String points) {
            View v = view(address);
            List<float[]> at = new ArrayList<>();
            for (String p : points.isEmpty() ? new String[0] : points.split("\\s+")) {
                String[] xy = p.split(",");
                if (xy.length != 2) throw new Oops("a point is X,Y (fractions of the view's size): " + p);
                at.add(new float[] {Float.parseFloat(xy[0]) * v.getWidth(), Float.parseFloat(xy[1]) * v.getHeight()});
            }
            if (at.isEmpty()) at.add(new float[] {v.getWidth() / 2f, v.getHeight() / 2f});
            long down = SystemClock.uptimeMillis();
            boolean handled = false;
            for (int i = 0; i <= at.size(); i++) {
                float[] p = at.get(Math.min(i, at.size() - 1));
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == at.size() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent e = MotionEvent.obtain(down, down + 20L * i, action, p[0], p[1], 0);
                handled |= v.dispatchTouchEvent(e);
                e.recycle();
            }
            say("touched " + describe(v) + " (" + v.getWidth() + "x" + v.getHeight() + ")" + (handled ? "" : " (not handled)"));
        }

        /**
         * A long press on one view (the app starts a drag) and a drop on the centre of the shown part of
         * another: the drag events go through the window as the system sends them, with the app's own
         * drag state.
         */
        void drag(String from, String to) {
            View target = view(to);
            View root = target.getRootView();
            Object window = root.getParent();
            longClick(from);
            Object state = ReflectionHelpers.getField(window, "mLocalDragState");
            if (state == null) throw new Oops("no drag started");
            Rect shown = new Rect();
            if (!target.getGlobalVisibleRect(shown)) throw new Oops(to + " is off the screen");
            float x = shown.exactCenterX(), y = shown.exactCenterY();
            for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
                ReflectionHelpers.callInstanceMethod(window, "dispatchDragEvent",
                        ReflectionHelpers.ClassParameter.from(DragEvent.class, Gestures.dragEvent(action, x, y, state)));
                shadowOf(Looper.getMainLooper()).idle();
            }
            say("dropped on " + describe(target));
        }

        /** Runs a script in the page of the topmost shown WebView and says its result. */
        void js(String script) {
            List<View> pages = new ArrayList<>();
            List<View> roots = roots();
            for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), v -> v instanceof WebView, pages);
            if (pages.isEmpty()) throw new Oops("no shown WebView on " + top().getClass().getSimpleName());
            String[] result = new String[1];
            ((WebView) pages.get(0)).evaluateJavascript(script, r -> result[0] = r);
            say("js in " + describe(pages.get(0)) + ": " + result[0]);
        }

        /** The top activity taken down and made again with its saved state, as a rotation does. */
        void recreate() {
            if (stack.isEmpty()) throw new Oops("no activity is running; use `start ACTIVITY`");
            recreate(stack.peek());
        }

        void recreate(ActivityController<? extends Activity> c) {
            Activity was = c.get();
            // the new window's first frame comes before its focus (recreate asks for both at once)
            ShadowChoreographer.setPaused(false);
            try {
                c.recreate();
            } finally {
                ShadowChoreographer.setPaused(true);
            }
            replaced(was, c.get());
            say("recreated " + c.get().getClass().getName());
        }

        /** The new activity takes the old one's place: results come to it and go from it. */
        void replaced(Activity was, Activity now) {
            openers.put(now, openers.remove(was));
            openers.replaceAll((a, o) -> o == was ? now : o);
        }

        /** Activities the device's last turn has not reached yet: stopped ones get it as they come back, as on a device. */
        final Set<ActivityController<? extends Activity>> unturned = Collections.newSetFromMap(new IdentityHashMap<>());

        /** The device turned, to landscape and at the next call back to portrait: the screen's qualifiers change, the shown activity gets it now. */
        void rotate() {
            if (stack.isEmpty()) throw new Oops("no activity is running; use `start ACTIVITY`");
            boolean land = app.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
            RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
            say("turned to " + (land ? "landscape" : "portrait"));
            unturned.addAll(stack);
            if (!away) turn(stack.element());
        }

        /**
         * The turn reaches an activity as Android hands it: through onConfigurationChanged where the
         * manifest's configChanges declares all that changed, else taken down and made again.
         */
        void turn(ActivityController<? extends Activity> c) {
            if (!unturned.remove(c)) return;
            Activity a = c.get();
            Configuration turned = app.getResources().getConfiguration();
            // the window configuration is the system's own, not an activity's to declare (0x20000000)
            int changed = ((Configuration) ReflectionHelpers.getField(a, "mCurrentConfig")).diff(turned) & ~0x20000000;
            if (changed == 0) return;
            ActivityInfo info = ReflectionHelpers.callInstanceMethod(c, "getActivityInfo", ReflectionHelpers.ClassParameter.from(Application.class, app));
            if ((info.configChanges & changed) == changed) {
                // what onConfigurationChanged posts (an Activity.recreate) runs before the step goes on
                ShadowChoreographer.setPaused(false);
                try {
                    c.configurationChange(turned, app.getResources().getDisplayMetrics());
                    shadowOf(Looper.getMainLooper()).idle();
                } finally {
                    ShadowChoreographer.setPaused(true);
                }
                replaced(a, c.get());
                say("configuration change: " + a.getClass().getName() + (c.get() != a ? " (it recreated itself)" : ""));
            } else {
                a.getResources().updateConfiguration(turned, app.getResources().getDisplayMetrics());
                // frames already due run first: the new window's first frame would wait behind their vsync
                device.frames(60);
                recreate(c);
            }
        }

        static String unquote(String s) {
            return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
        }

        /** A tap on the marker with that title (or a title starting with it) on a map of the top screen, or on its open info window. */
        void marker(String title, boolean window) {
            List<View> hosts = new ArrayList<>();
            List<View> roots = roots();
            for (int i = roots.size() - 1; i >= 0; i--) {
                collect(roots.get(i), v -> v instanceof MapView || v.getTag(androidx.fragment.R.id.fragment_container_view_tag) instanceof SupportMapFragment, hosts);
            }
            StringBuilder titles = new StringBuilder();
            for (View host : hosts) {
                StandInGoogleMap map = StandInGoogleMap.of(host instanceof MapView ? host : host.getTag(androidx.fragment.R.id.fragment_container_view_tag));
                Marker m = map.marker(title);
                if (m == null) {
                    for (Marker other : map.markers()) titles.append(" \"").append(other.getTitle()).append('"');
                } else if (!window) {
                    map.tapMarker(m);
                    List<View> texts = new ArrayList<>();
                    if (m.isInfoWindowShown() && map.infoWindow() != null) collect(map.infoWindow(), v -> v instanceof TextView && ((TextView) v).length() > 0, texts);
                    StringBuilder shown = new StringBuilder();
                    for (View t : texts) shown.append(" \"").append(((TextView) t).getText().toString().replace("\n", "\\n")).append('"');
                    say("tapped the marker \"" + m.getTitle() + "\"" + (m.isInfoWindowShown() ? "; its info window:" + shown : ""));
                    return;
                } else if (!m.isInfoWindowShown()) {
                    throw new Oops("the info window of \"" + m.getTitle() + "\" is not open (`marker TITLE` opens it)");
                } else {
                    map.tapInfoWindow(m);
                    say("tapped the info window of \"" + m.getTitle() + "\"");
                    return;
                }
            }
            throw new Oops(hosts.isEmpty() ? "no map on " + top().getClass().getSimpleName() : "no marker " + title + "; markers:" + (titles.length() == 0 ? " none" : titles));
        }

        void pick(String name, int pos) {
            View v = view(name);
            if (v instanceof AbsSpinner) {
                ((AbsSpinner) v).setSelection(pos);
                say("selected " + pos + ": " + ((AbsSpinner) v).getSelectedItem());
            } else if (v instanceof AdapterView) {
                AdapterView<?> av = (AdapterView<?>) v;
                View child = av.getChildAt(pos - av.getFirstVisiblePosition());
                av.performItemClick(child, pos, av.getItemIdAtPosition(pos));
                say("picked " + pos + (child != null ? ": " + describe(child) : ""));
            } else if (v instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) v;
                rv.scrollToPosition(pos);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(pos);
                if (vh == null) throw new Oops("no item " + pos + " (" + (rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount()) + " items)");
                vh.itemView.performClick();
                say("picked " + pos + ": " + describe(vh.itemView));
            } else if (v instanceof ViewGroup && pos < ((ViewGroup) v).getChildCount()) {
                View child = ((ViewGroup) v).getChildAt(pos);
                child.performClick();
                say("picked " + pos + ": " + describe(child));
            } else {
                throw new Oops(name + " is a " + v.getClass().getSimpleName() + " without item " + pos);
            }
        }

        void menu(String key) {
            Activity a = top();
            List<View> toolbars = new ArrayList<>();
            for (View r : roots()) collectToolbars(r, toolbars);
            for (View t : toolbars) {
                Menu m = t instanceof android.widget.Toolbar ? ((android.widget.Toolbar) t).getMenu() : ((androidx.appcompat.widget.Toolbar) t).getMenu();
                MenuItem item = findItem(m, key);
                if (item != null) {
                    m.performIdentifierAction(item.getItemId(), 0);
                    say("menu: " + item.getTitle());
                    return;
                }
            }
            Menu m = new RoboMenu(a);
            a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, m);
            a.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, m);
            MenuItem item = findItem(m, key);
            if (item == null) {
                StringBuilder sb = new StringBuilder();
                listItems(m, sb);
                throw new Oops("no menu item " + key + "; items:" + (sb.length() == 0 ? " none" : sb));
            }
            a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            say("menu: " + item.getTitle());
        }

        static void collectToolbars(View v, List<View> out) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof android.widget.Toolbar || v instanceof androidx.appcompat.widget.Toolbar) out.add(v);
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectToolbars(((ViewGroup) v).getChildAt(i), out);
        }

        MenuItem findItem(Menu m, String key) {
            for (int i = 0; i < m.size(); i++) {
                MenuItem it = m.getItem(i);
                if (key.equalsIgnoreCase(String.valueOf(it.getTitle())) || key.equals(idName(it.getItemId()))) return it;
                if (it.hasSubMenu()) {
                    MenuItem sub = findItem(it.getSubMenu(), key);
                    if (sub != null) return sub;
                }
            }
            return null;
        }

        void listItems(Menu m, StringBuilder sb) {
            for (int i = 0; i < m.size(); i++) {
                MenuItem it = m.getItem(i);
                sb.append(' ').append(idName(it.getItemId())).append(" '").append(it.getTitle()).append('\'');
                if (it.hasSubMenu()) listItems(it.getSubMenu(), sb);
            }
        }

        String idName(int id) {
            if (id == View.NO_ID || id == 0) return null;
            if ((id >>> 24) == 0) return "0x" + Integer.toHexString(id);
            try {
                String pkg = app.getResources().getResourcePackageName(id);
                return (pkg.equals("android") ? "android:" : "") + app.getResources().getResourceEntryName(id);
            } catch (RuntimeException e) {
                return "0x" + Integer.toHexString(id);
            }
        }

        String describe(View v) {
            String name = v.getClass().getSimpleName();
            if (name.isEmpty()) name = v.getClass().getName().substring(v.getClass().getName().lastIndexOf('.') + 1);
            StringBuilder sb = new StringBuilder(name);
            String id = idName(v.getId());
            if (id != null) sb.append(" #").append(id).append(shared.containsKey(v) ? "#" + shared.get(v) : "");
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                if (tv.getText().length() > 0) sb.append(" \"").append(tv.getText().toString().replace("\n", "\\n")).append('"');
                else if (tv.getHint() != null) sb.append(" hint=\"").append(tv.getHint()).append('"');
            }
            if (v.getContentDescription() != null && !(v instanceof TextView && ((TextView) v).getText().length() > 0)) sb.append(" desc=\"").append(v.getContentDescription()).append('"');
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [checked]" : " [unchecked]");
            if (!v.isEnabled()) sb.append(" [disabled]");
            return sb.toString();
        }

        /** While dump runs: the number of each view that shares its id with other shown views (ID#N). */
        Map<View, Integer> shared = new IdentityHashMap<>();

        void dump() {
            List<View> roots = roots();
            List<View> shown = new ArrayList<>();
            for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), v -> v.getId() != View.NO_ID, shown);
            Map<Integer, Integer> count = new HashMap<>(), seen = new HashMap<>();
            for (View v : shown) count.merge(v.getId(), 1, Integer::sum);
            for (View v : shown) if (count.get(v.getId()) > 1) shared.put(v, seen.merge(v.getId(), 1, Integer::sum));
            try {
                for (int i = 0; i < roots.size(); i++) {
                    View r = roots.get(i);
                    say(i == 0 ? "window of " + top().getClass().getName() : "window " + i + " over it (" + windowKind(r) + ")");
                    dump(r, "    ");
                }
            } finally {
                shared.clear();
            }
        }

        static String windowKind(View r) {
            ViewGroup.LayoutParams lp = r.getLayoutParams();
            int type = lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).type : 0;
            return type == WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog"
                    : type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ? "popup"
                    : r.getClass().getSimpleName();
        }

        void dump(View v, String indent) {
            String state = v.getVisibility() == View.GONE ? " (gone)" : v.getVisibility() == View.INVISIBLE ? " (invisible)"
                    : v.isShown() ? "" : " (hidden)";
            String more = "";
            ViewGroup g = v instanceof ViewGroup ? (ViewGroup) v : null;
            if (g != null && v.getVisibility() != View.VISIBLE && g.getChildCount() > 0) more = " [" + g.getChildCount() + " children not shown]";
            say(indent + describe(v) + state + more);
            if (v instanceof ViewRootForTest && v.isShown()) {
                for (SemanticsNode n : Gestures.nodes(v)) {
                    String text = Gestures.text(n);
                    if (!text.isEmpty()) say(indent + "  node \"" + text.replace("\n", "\\n") + "\"" + (Gestures.clickable(n) != null ? " [clickable]" : ""));
                }
            }
            if (g != null && v.getVisibility() == View.VISIBLE) for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }

        void png(String file) throws Exception {
            List<View> roots = roots();
            View base = roots.get(0);
            DisplayMetrics dm = app.getResources().getDisplayMetrics();
            int w = base.getWidth() > 0 ? base.getWidth() : dm.widthPixels, h = base.getHeight() > 0 ? base.getHeight() : dm.heightPixels;
            if (base.getWidth() == 0) {
                base.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                base.layout(0, 0, w, h);
            }
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            canvas.drawColor(Color.WHITE);
            base.draw(canvas);
            for (View r : roots.subList(1, roots.size())) {
                ViewGroup.LayoutParams lp = r.getLayoutParams();
                if (lp instanceof WindowManager.LayoutParams && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) lp).dimAmount), 0, 0, 0));
                }
                int[] at = new int[2];
                r.getLocationOnScreen(at);
                if (at[0] == 0 && at[1] == 0) { at[0] = (w - r.getWidth()) / 2; at[1] = (h - r.getHeight()) / 2; }
                canvas.save();
                canvas.translate(at[0], at[1]);
                r.draw(canvas);
                canvas.restore();
            }
            File out = new File(file).getAbsoluteFile();
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            say("saved " + file + " (" + w + "x" + h + ", " + roots.size() + " window" + (roots.size() > 1 ? "s" : "") + ")");
        }
    }
}
