/*
 * Wraps the activity_map layout, rooted in a LinearLayout, and holds fourteen required child views
 * as public final fields, among them a Toolbar, several RelativeLayout containers, two
 * ImageButtons and several XVTextViews. The two inflate overloads inflate the layout and pass the
 * result to bind, and callers with an inflated tree can call bind directly. bind looks up each
 * view by id in a fixed order and calls the private constructor only when all are found. If any
 * view is absent it throws a NullPointerException naming that id, so the fields of a built binding
 * are never null.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public final class ActivityMapBinding implements ViewBinding {
  /**
   * The LinearLayout root is not found by id but cast from the view given to bind, and is reached
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final XVTextView currentPage;

  @NonNull
  public final RelativeLayout gridContainer;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final RelativeLayout onePageRecordView;

  @NonNull
  public final XVTextView onePageTotalRecords;

  @NonNull
  public final ImageButton pageLeft;

  @NonNull
  public final ImageButton pageRight;

  @NonNull
  public final RelativeLayout pagingActions;

  @NonNull
  public final RelativeLayout parentIdentifierHolder;

  @NonNull
  public final XVTextView parentIdentifierLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final XVTextView totalPages;

  @NonNull
  public final XVTextView totalRecords;

  /**
   * Reached only from bind after all fourteen lookups have succeeded, so no argument is null.
   */
  private ActivityMapBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull XVTextView currentPage,
      @NonNull RelativeLayout gridContainer, @NonNull RelativeLayout mapContainer,
      @NonNull RelativeLayout onePageRecordView, @NonNull XVTextView onePageTotalRecords,
      @NonNull ImageButton pageLeft, @NonNull ImageButton pageRight,
      @NonNull RelativeLayout pagingActions, @NonNull RelativeLayout parentIdentifierHolder,
      @NonNull XVTextView parentIdentifierLabel, @NonNull Toolbar toolbar,
      @NonNull XVTextView totalPages, @NonNull XVTextView totalRecords) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.currentPage = currentPage;
    this.gridContainer = gridContainer;
    this.mapContainer = mapContainer;
    this.onePageRecordView = onePageRecordView;
    this.onePageTotalRecords = onePageTotalRecords;
    this.pageLeft = pageLeft;
    this.pageRight = pageRight;
    this.pagingActions = pagingActions;
    this.parentIdentifierHolder = parentIdentifierHolder;
    this.parentIdentifierLabel = parentIdentifierLabel;
    this.toolbar = toolbar;
    this.totalPages = totalPages;
    this.totalRecords = totalRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters because attachToRoot is
    // false; attaching happens below through addView. A true attachToParent with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a LinearLayout inflated from activity_map; the final cast throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor, and id is left
    // holding the view that was not found.
    missingId: {
      // Lookups run in this order, so if several views are absent only the first is reported; with
      // both coordinatorLayout and toolbar missing, the error names coordinatorLayout.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.current_page;
      XVTextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.grid_container;
      RelativeLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridContainer == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.one_page_record_view;
      RelativeLayout onePageRecordView = ViewBindings.findChildViewById(rootView, id);
      if (onePageRecordView == null) {
        break missingId;
      }

      id = R.id.one_page_total_records;
      XVTextView onePageTotalRecords = ViewBindings.findChildViewById(rootView, id);
      if (onePageTotalRecords == null) {
        break missingId;
      }

      id = R.id.page_left;
      ImageButton pageLeft = ViewBindings.findChildViewById(rootView, id);
      if (pageLeft == null) {
        break missingId;
      }

      id = R.id.page_right;
      ImageButton pageRight = ViewBindings.findChildViewById(rootView, id);
      if (pageRight == null) {
        break missingId;
      }

      id = R.id.paging_actions;
      RelativeLayout pagingActions = ViewBindings.findChildViewById(rootView, id);
      if (pagingActions == null) {
        break missingId;
      }

      id = R.id.parent_identifier_holder;
      RelativeLayout parentIdentifierHolder = ViewBindings.findChildViewById(rootView, id);
      if (parentIdentifierHolder == null) {
        break missingId;
      }

      id = R.id.parent_identifier_label;
      XVTextView parentIdentifierLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentIdentifierLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_pages;
      XVTextView totalPages = ViewBindings.findChildViewById(rootView, id);
      if (totalPages == null) {
        break missingId;
      }

      id = R.id.total_records;
      XVTextView totalRecords = ViewBindings.findChildViewById(rootView, id);
      if (totalRecords == null) {
        break missingId;
      }

      // All fourteen lookups returned views at this point, and the root is cast to the
      // LinearLayout type that getRoot exposes.
      return new ActivityMapBinding((LinearLayout) rootView, coordinatorLayout, currentPage,
          gridContainer, mapContainer, onePageRecordView, onePageTotalRecords, pageLeft, pageRight,
          pagingActions, parentIdentifierHolder, parentIdentifierLabel, toolbar, totalPages,
          totalRecords);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing page_left
    // view yields a message ending in id/page_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
