/*
 * Binds MainActivity's view fields to views found by id under a root view, reads an isTablet flag
 * from resources, and clears the view fields again in unbind. The one-argument constructor uses
 * the activity window's decor view as the root, so it works only after the activity's content view
 * is set. Every lookup is required: a missing view or one of another class stops the constructor
 * with an exception that names the field.
 */
package com.mivenia.android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVProgressBar;
import com.mivenia.android.lib_base_ui.widgets.XVViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view is the top of the window, so ids anywhere in the activity's content are
        // reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not of the given class; the quoted text names the field in that message.
        // Fields are assigned in order, so a failure leaves the earlier fields set and the later
        // ones untouched.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.htab_appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mainContentWrapper = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mainContentWrapper'", CoordinatorLayout.class);
        target.dashboardPager = Utils.findRequiredViewAsType(source, R.id.dashboard_pager, "field 'dashboardPager'", XVViewPager.class);
        target.dashboardTab = Utils.findRequiredViewAsType(source, R.id.dashboard_tab, "field 'dashboardTab'", TabLayout.class);
        target.dashboardContentSkeleton = Utils.findRequiredViewAsType(source, R.id.activity_main_dashboard_content_skeleton, "field 'dashboardContentSkeleton'", ImageView.class);
        target.dashboardLoadViewToolbar = Utils.findRequiredViewAsType(source, R.id.dashboard_load_view_toolbar, "field 'dashboardLoadViewToolbar'", ConstraintLayout.class);
        target.dashboardLoadViewTabLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_load_view_tab_layout, "field 'dashboardLoadViewTabLayout'", ConstraintLayout.class);
        target.dashboardLoadView = Utils.findRequiredViewAsType(source, R.id.dashboard_load_view, "field 'dashboardLoadView'", ConstraintLayout.class);
        target.dashboardLoadProgressBar = Utils.findRequiredViewAsType(source, R.id.dashboard_load_view_progress_bar, "field 'dashboardLoadProgressBar'", XVProgressBar.class);
        // Names here differ from the ids: no_access_text_view feeds emptyTitleTextView, and
        // ask_admin_text_view feeds emptySubtitleTextView.
        target.emptyTitleTextView = Utils.findRequiredViewAsType(source, R.id.no_access_text_view, "field 'emptyTitleTextView'", TextView.class);
        target.emptySubtitleTextView = Utils.findRequiredViewAsType(source, R.id.ask_admin_text_view, "field 'emptySubtitleTextView'", TextView.class);
        target.emptyStateScrollView = Utils.findRequiredViewAsType(source, R.id.empty_state_scroll_view, "field 'emptyStateScrollView'", ScrollView.class);
        target.emptyStateLinearLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_linear_layout, "field 'emptyStateLinearLayout'", LinearLayout.class);
        target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_load_view_loading_text_view, "field 'loadingTextView'", TextView.class);
        // Read through the source view's context, so the value follows the resource configuration
        // in effect there. Being a primitive, it is not reset by unbind.
        target.isTablet = source.getContext().getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Subclasses that override unbind must call this one so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call sees null and stops at the guard.
        this.target = null;

        // Dropping the references lets the views be garbage-collected while the activity object
        // lives on; code that reads these fields after unbind gets null.
        target.appBarLayout = null;
        target.collapsingToolbarLayout = null;
        target.toolbar = null;
        target.mainContentWrapper = null;
        target.dashboardPager = null;
        target.dashboardTab = null;
        target.dashboardContentSkeleton = null;
        target.dashboardLoadViewToolbar = null;
        target.dashboardLoadViewTabLayout = null;
        target.dashboardLoadView = null;
        target.dashboardLoadProgressBar = null;
        target.emptyTitleTextView = null;
        target.emptySubtitleTextView = null;
        target.emptyStateScrollView = null;
        target.emptyStateLinearLayout = null;
        target.loadingTextView = null;
    }
}
