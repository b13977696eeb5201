/*
 * Stand-in for the pre-AndroidX support library's android.support.v4.view.ViewCompat, which no
 * registry here serves. Iconify 2.2.2 (IconTextView and its animated icons) was built against it and
 * no jetifier runs in this build: these are the two members it calls, handed on to AndroidX.
 */
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean isAttachedToWindow(View view) {
        return androidx.core.view.ViewCompat.isAttachedToWindow(view);
    }

    public static void postOnAnimation(View view, Runnable action) {
        androidx.core.view.ViewCompat.postOnAnimation(view, action);
    }
}
