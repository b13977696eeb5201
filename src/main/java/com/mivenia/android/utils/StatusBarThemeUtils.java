package com.mivenia.android.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;

/**
 * Utility methods to apply theme colors to the status bar area
 * and layered content backgrounds of activities.
 */
public class StatusBarThemeUtils {

    /**
     * Applies theme color to status bar with white content area.
     *
     * @param activity the activity
     * @param view the View element for status bar
     * @param content the view for main content
     */
    public static void applyLayeredBackgroundsWithWhiteContent(
            Activity activity,
            View view,
            View content) {
        // The color resource is resolved to an ARGB int here, because applyLayeredBackgrounds
        // expects a color value, not a resource id.
        applyLayeredBackgrounds(activity, view, content,
            ContextCompat.getColor(activity, android.R.color.white));
    }

    /**
     * Applies theme color to status bar with the dashboard's light gray content background.
     *
     * @param activity the activity
     * @param view the View element for status bar
     * @param content the view for main content
     */
    public static void applyLayeredBackgroundsWithLightGrayContent(
            Activity activity,
            View view,
            View content) {
        applyLayeredBackgrounds(activity, view, content,
            ContextCompat.getColor(activity, R.color.dashboard_recycler_view_background));
    }

    /**
     * Applies layered background colors to status bar and content area.
     *
     * This is the core implementation used by the convenience methods.
     *
     * @param activity the activity
     * @param view the View element for status bar
     * @param content the view for main content
     * @param color the color for the content area background
     */
    public static void applyLayeredBackgrounds(
            Activity activity,
            View view,
            View content,
            int color) {
        // Read on every call, so the current account's primary color is applied.
        int themeColor = AccountThemeConfig.getInstance().getPrimaryColor(activity);

        // The status bar view takes the theme color and the content takes the given color, giving
        // the layered look.
        view.setBackgroundColor(themeColor);
        content.setBackgroundColor(color);
    }

    /**
     * Applies theme color to both status bar and content area.
     *
     * @param activity the activity
     * @param view the View element for status bar
     * @param content the view for main content
     */
    public static void applyThemeColorToStatusBarAndContent(
            Activity activity,
            View view,
            View content) {
        // Same primary color as the layered variants.
        int themeColor = AccountThemeConfig.getInstance().getPrimaryColor(activity);

        view.setBackgroundColor(themeColor);
        // Both views share one color, so no boundary shows between status bar and content.
        content.setBackgroundColor(themeColor);
    }

    /**
     * Applies theme color to window decor and white background to content.
     *
     * Used where the layout has no separate status bar view.
     *
     * @param activity the activity
     * @param content the view to set white background
     */
    public static void applyLayeredBackgroundsWithWindowDecor(Activity activity, View content) {
        // Only the content view is passed here.
        int themeColor = AccountThemeConfig.getInstance().getPrimaryColor(activity);
        // The decor view carries the theme color wherever the content doesn't cover it. This
        // stands in for a status bar view.
        activity.getWindow().getDecorView().setBackgroundColor(themeColor);
        content.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
    }
}
