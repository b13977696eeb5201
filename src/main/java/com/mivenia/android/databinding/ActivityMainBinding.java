/*
 * Wraps the activity_main layout, whose root is a DrawerLayout, and holds its required child views
 * as public final fields. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated tree to bind. Both routes end in bind, which looks up each
 * view by id, wraps three included layouts in their own bindings, and calls the private
 * constructor only once every lookup has succeeded. A missing view stops binding at once with a
 * NullPointerException naming the first absent id, so a finished binding never holds a null field.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as the drawerLayout field, since bind casts the one root view for both; getRoot
   * returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView activityMainDashboardContentSkeleton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds a binding for an included layout rather than the raw view: bind passes the view found
   * under dashboard_load_view to DashboardLoadViewBinding.bind and stores the result.
   */
  @NonNull
  public final DashboardLoadViewBinding dashboardLoadView;

  /**
   * Built the same way from the view found under dashboard_load_view_tab_layout.
   */
  @NonNull
  public final DashboardLoadViewTabLayoutBinding dashboardLoadViewTabLayout;

  /**
   * Built the same way from the view found under dashboard_load_view_toolbar.
   */
  @NonNull
  public final DashboardLoadViewToolbarBinding dashboardLoadViewToolbar;

  @NonNull
  public final XVViewPager dashboardPager;

  @NonNull
  public final TabLayout dashboardTab;

  /**
   * Taken by casting the root itself rather than by an id lookup, so it needs no null check in
   * bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView activityMainDashboardContentSkeleton,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DashboardLoadViewBinding dashboardLoadView,
      @NonNull DashboardLoadViewTabLayoutBinding dashboardLoadViewTabLayout,
      @NonNull DashboardLoadViewToolbarBinding dashboardLoadViewToolbar,
      @NonNull XVViewPager dashboardPager, @NonNull TabLayout dashboardTab,
      @NonNull DrawerLayout drawerLayout, @NonNull AppBarLayout htabAppbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityMainDashboardContentSkeleton = activityMainDashboardContentSkeleton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.dashboardLoadView = dashboardLoadView;
    this.dashboardLoadViewTabLayout = dashboardLoadViewTabLayout;
    this.dashboardLoadViewToolbar = dashboardLoadViewToolbar;
    this.dashboardPager = dashboardPager;
    this.dashboardTab = dashboardTab;
    this.drawerLayout = drawerLayout;
    this.htabAppbar = htabAppbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the inflater can build
    // layout parameters that fit it, and attaching is done by hand below. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a DrawerLayout inflated from activity_main, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that the first missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labeled block. That skips the constructor
    // and reaches the throw below with id still holding the view that was not found.
    missingId: {
      id = R.id.activity_main_dashboard_content_skeleton;
      ImageView activityMainDashboardContentSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (activityMainDashboardContentSkeleton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_load_view;
      View dashboardLoadView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoadView == null) {
        break missingId;
      }
      DashboardLoadViewBinding binding_dashboardLoadView = DashboardLoadViewBinding.bind(dashboardLoadView);

      id = R.id.dashboard_load_view_tab_layout;
      View dashboardLoadViewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoadViewTabLayout == null) {
        break missingId;
      }
      DashboardLoadViewTabLayoutBinding binding_dashboardLoadViewTabLayout = DashboardLoadViewTabLayoutBinding.bind(dashboardLoadViewTabLayout);

      id = R.id.dashboard_load_view_toolbar;
      View dashboardLoadViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoadViewToolbar == null) {
        break missingId;
      }
      DashboardLoadViewToolbarBinding binding_dashboardLoadViewToolbar = DashboardLoadViewToolbarBinding.bind(dashboardLoadViewToolbar);

      id = R.id.dashboard_pager;
      XVViewPager dashboardPager = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPager == null) {
        break missingId;
      }

      id = R.id.dashboard_tab;
      TabLayout dashboardTab = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTab == null) {
        break missingId;
      }

      // The root itself fills the drawer role, so it is cast directly instead of searched for
      // among its children.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = ViewBindings.findChildViewById(rootView, id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, activityMainDashboardContentSkeleton,
          collapsingToolbarLayout, coordinatorLayout, binding_dashboardLoadView,
          binding_dashboardLoadViewTabLayout, binding_dashboardLoadViewToolbar, dashboardPager,
          dashboardTab, drawerLayout, htabAppbar, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
