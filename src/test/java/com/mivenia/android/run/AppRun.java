package com.mivenia.android.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.stubs.keystore.AndroidKeyStoreProvider;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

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
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import stubs.server.StubServer;

/**
 * The run command (tools/run-app.sh): the stand-in API server, then the app under Robolectric from
 * its launcher, driven by user steps from a file or stdin. Not a test: main() runs {@link Session}
 * through JUnitCore. Steps, one a line (# comments):
 * start ACTIVITY [key=value key:int=5 key:long=7 key:bool=true ...] | click ID | type ID TEXT... |
 * pick ID POSITION | menu ID|TITLE | back | wait [MS] | dump | png FILE | server
 * The device's steps ({@link Device}): deny PERMISSION (the next prompt for it) | answer FILE (the
 * file picker, gallery, camera app or editor that waits for a result) | camera FILE | camera qr TEXT
 * (what the camera sees) | location LAT LON | place LAT LON LINE|LINE... (geocoder) | tag [URI] (an
 * NFC tag held to the phone) | network on|off | later DURATION (90s, 6m, 2h, 1d: the clock) |
 * disk low|ok | print FILE (the oldest print job, as PDF) | server maintenance on|off |
 * server hold on|off (a slow network) | server version MIN (oldest client version accepted).
 * Between steps the device answers permission prompts with Allow, prints what the app hands to the
 * phone's own apps (browser, mail, viewer, dialer, file picker, gallery, camera, chooser), starts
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
                    case "click": click(w[1]); break;
                    case "type": type(w[1], line.trim().split("\\s+", 3).length > 2 ? line.trim().split("\\s+", 3)[2] : ""); break;
                    case "pick": pick(w[1], Integer.parseInt(w[2])); break;
                    case "menu": menu(line.trim().substring(4).trim()); break;
                    case "back": back(); break;
                    case "wait": waitFor(w.length > 1 ? Long.parseLong(w[1]) : 1000); break;
                    case "dump": dump(); break;
                    case "png": png(w[1]); break;
                    case "server": if (w.length > 1) device.server(w); else say(System.getProperty("apprun.url") + " (the app's API environment: " + new ServiceEndpoint(app).getUrl() + ")"); break;
                    case "deny": device.deny(w[1]); break;
                    case "answer": device.answer(line.trim().split("\\s+", 2)[1]); break;
                    case "camera": device.camera(w, line); break;
                    case "location": device.location(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
                    case "place": device.place(w, line); break;
                    case "tag": device.tag(w.length > 1 ? w[1] : null, stack.isEmpty() ? null : top()); break;
                    case "network": device.network("on".equals(w[1])); break;
                    case "later": device.later(w[1]); break;
                    case "disk": device.disk(w[1]); break;
                    case "print": device.print(w[1]); break;
                    default: say("unknown step; steps: start click type pick menu back wait dump png server"
                            + " deny answer camera location place tag network later disk print");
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
            intent.setComponent(new ComponentName(app.getPackageName(), className(w[1])));
            for (int i = 2; i < w.length; i++) {
                int eq = w[i].indexOf('=');
                if (eq < 0) throw new Oops("extra without '=': " + w[i]);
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
            if (device.newIntentOnTop(below, cls, intent)) return;
            if (below != null) below.pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            // an activity started on top of another is not the root of its task
            shadowOf(c.get()).setIsTaskRoot(below == null);
            try {
                c.setup();
            } catch (Throwable t) {
                say(cls.getSimpleName() + " failed to start");
                try { c.pause().stop().destroy(); } catch (Throwable ignored) { }
                if (below != null) below.resume();
                throw t;
            }
            if (below != null) below.stop();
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
                device.frames(stack.isEmpty() ? List.of() : roots(), frames);
                Deque<Intent> started = new ArrayDeque<>();
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.push(next);
                for (Intent next : started) if (!device.takes(next, stack)) launch(next);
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
                        if (!a.isDestroyed()) (wasTop ? c.pause().stop() : c).destroy();
                    } catch (Throwable t) {
                        report(t);
                    }
                    say("finished: " + a.getClass().getSimpleName());
                    if (!stack.isEmpty()) shadowOf(stack.peekLast().get()).setIsTaskRoot(true);
                    if (wasTop && !stack.isEmpty()) {
                        ActivityController<? extends Activity> back = stack.peek();
                        try {
                            shadowOf(back.get()).receiveResult(started, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                        } catch (Throwable notForResult) {
                            // not started for a result
                        }
                        back.restart().resume();
                        say("activity: " + back.get().getClass().getName());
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
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && activityOf(d.getContext()) == top()) {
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

        int id(String name) {
            String pkg = PKG;
            if (name.startsWith("android:")) { pkg = "android"; name = name.substring(8); }
            int id = app.getResources().getIdentifier(name, "id", pkg);
            if (id == 0 && pkg.equals(PKG)) id = app.getResources().getIdentifier(name, "id", "android");
            if (id == 0) throw new Oops("no view id named " + name);
            return id;
        }

        /** The first shown view with that id, topmost window first. */
        View view(String name) {
            int id = id(name);
            List<View> roots = roots();
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = find(roots.get(i), id);
                if (v != null) return v;
            }
            throw new Oops("no shown view " + name + " on " + top().getClass().getSimpleName());
        }

        static View find(View v, int id) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v.getId() == id) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View r = find(g.getChildAt(i), id);
                    if (r != null) return r;
                }
            }
            return null;
        }

        void click(String name) {
            View v = view(name);
            boolean handled = v.performClick();
            say("clicked " + describe(v) + (handled ? "" : " (no click listener)"));
        }

        void type(String name, String text) {
            View v = view(name);
            if (!(v instanceof TextView)) throw new Oops(name + " is a " + v.getClass().getSimpleName() + ", not a text field");
            v.requestFocus();
            ((TextView) v).setText(text);
            say("typed into " + describe(v));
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
            if (id != null) sb.append(" #").append(id);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                if (tv.getText().length() > 0) sb.append(" \"").append(tv.getText().toString().replace("\n", "\\n")).append('"');
                else if (tv.getHint() != null) sb.append(" hint=\"").append(tv.getHint()).append('"');
            }
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [checked]" : " [unchecked]");
            if (!v.isEnabled()) sb.append(" [disabled]");
            return sb.toString();
        }

        void dump() {
            List<View> roots = roots();
            for (int i = 0; i < roots.size(); i++) {
                View r = roots.get(i);
                say(i == 0 ? "window of " + top().getClass().getName() : "window " + i + " over it (" + windowKind(r) + ")");
                dump(r, "    ");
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
