package com.mivenia.android.run;

import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * What a user's finger does that a view's own methods don't offer: the drag events the system hands
 * to the views under the finger, and taps on Compose nodes (found by their text, as the
 * accessibility layer sees them). Used by the run command (AppRun) and the tests.
 */
public final class Gestures {
    private Gestures() {
    }

    /** A drag event as the system hands it to the view under the finger (DragEvent.obtain is hidden). */
    public static DragEvent dragEvent(int action, float x, float y, Object localState) {
        Method obtain = null;
        for (Method m : DragEvent.class.getDeclaredMethods()) {
            if (m.getName().equals("obtain") && (obtain == null || m.getParameterCount() > obtain.getParameterCount())) obtain = m;
        }
        obtain.setAccessible(true);
        Class<?>[] types = obtain.getParameterTypes();
        Object[] args = new Object[types.length];
        int ints = 0;
        int floats = 0;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) args[i] = ints++ == 0 ? action : 0;
            else if (types[i] == float.class) args[i] = floats++ == 0 ? x : floats == 2 ? y : 0f;
            else if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == Object.class) args[i] = localState;
        }
        try {
            return (DragEvent) obtain.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every window of the process, oldest first (WindowManagerGlobal's views). */
    public static List<View> windows() {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(View.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        return new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
    }

    /** The Compose nodes shown under the view, each Compose view's whole semantics tree in order. */
    public static List<SemanticsNode> nodes(View v) {
        List<SemanticsNode> out = new ArrayList<>();
        if (v instanceof ViewRootForTest) walk(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(nodes(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static void walk(SemanticsNode n, List<SemanticsNode> out) {
        out.add(n);
        for (SemanticsNode c : n.getChildren()) walk(c, out);
    }

    /** The node's text, or its content description when it has no text. */
    public static String text(SemanticsNode n) {
        String t = ownText(n);
        List<String> d = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        return t.isEmpty() && d != null ? String.join(" ", d) : t;
    }

    private static String ownText(SemanticsNode n) {
        List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        StringBuilder b = new StringBuilder();
        if (t != null) for (AnnotatedString s : t) b.append(s.getText());
        return b.toString();
    }

    /** The node or the nearest node above it with a click action (a tap on the node reaches it); null when none has one. */
    public static SemanticsNode clickable(SemanticsNode n) {
        for (; n != null; n = n.getParent()) {
            if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) return n;
        }
        return null;
    }

    /**
     * The nth (from 1) node in these windows, in their order, showing this text (else with it as its
     * description), those a click action reaches first; null when there is none.
     */
    public static SemanticsNode find(List<View> windows, String text, int nth) {
        List<SemanticsNode> shown = new ArrayList<>(), described = new ArrayList<>();
        for (View w : windows) {
            for (SemanticsNode n : nodes(w)) {
                if (text.equals(ownText(n))) shown.add(n);
                else if (text.equals(text(n))) described.add(n);
            }
        }
        List<SemanticsNode> found = shown.isEmpty() ? described : shown;
        List<SemanticsNode> clickable = new ArrayList<>();
        for (SemanticsNode n : found) if (clickable(n) != null) clickable.add(n);
        if (!clickable.isEmpty()) found = clickable;
        return nth <= found.size() ? found.get(nth - 1) : null;
    }

    /** Whether a node in these windows shows this text. */
    public static boolean shows(List<View> windows, String text) {
        for (View w : windows) for (SemanticsNode n : nodes(w)) if (text.equals(text(n))) return true;
        return false;
    }

    /**
     * A tap on the node: the click action of the node it reaches, as Compose's own tap and the
     * accessibility service perform it; without one (a tap handled by pointer input, as ClickableText
     * does) a finger down and up at the node's centre. False when the node is disabled (a tap does nothing).
     */
    public static boolean click(SemanticsNode n) {
        SemanticsNode target = clickable(n);
        if (target == null) {
            View root = ((ViewRootForTest) n.getRoot()).getView();
            Rect b = n.getBoundsInRoot();
            tap(root, (b.getLeft() + b.getRight()) / 2, (b.getTop() + b.getBottom()) / 2);
            return true;
        }
        if (SemanticsConfigurationKt.getOrNull(target.getConfig(), SemanticsProperties.INSTANCE.getDisabled()) != null) return false;
        AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(target.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        Function0<Boolean> action = click.getAction();
        return action != null && Boolean.TRUE.equals(action.invoke());
    }

    /** A finger down and up at a point of the window's root view; true when a view took it. */
    public static boolean tap(View root, float x, float y) {
        long down = SystemClock.uptimeMillis();
        boolean handled = false;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            handled |= root.dispatchTouchEvent(e);
            e.recycle();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return handled;
    }
}
