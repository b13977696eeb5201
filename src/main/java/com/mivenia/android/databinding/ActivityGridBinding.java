/*
 * Binds the activity_grid layout. bind looks up twenty-two views by id under the RelativeLayout
 * root, exposes the root itself as gridContainer, and keeps everything in final fields, with
 * getRoot also returning the root. Both inflate overloads inflate without attaching, add the root
 * to the parent themselves when asked, and then call bind, so bind is the one place views are
 * resolved. Lookups run in a fixed order and stop at the first absent id, whose resource name goes
 * into a NullPointerException, so a partly filled binding is never returned.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public final class ActivityGridBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the same object is also exposed publicly as gridContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final XVTextView currentPage;

  @NonNull
  public final XVTextView emptyGridTextView;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final FrameLayout flipperContainer;

  /**
   * Not found by id: bind casts the root view to RelativeLayout and stores it here, so this is
   * always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout gridContainer;

  @NonNull
  public final LinearLayout gridHeader;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final XVTextView messageText;

  @NonNull
  public final Button noResultsButton;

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
  public final LinearLayout searchContainer;

  @NonNull
  public final TableFixHeaders tableFixHeaders;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final XVTextView totalPages;

  @NonNull
  public final XVTextView totalRecords;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so instances come only from bind, which calls it once every lookup has returned a
   * non-null view.
   */
  private ActivityGridBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull XVTextView currentPage,
      @NonNull XVTextView emptyGridTextView, @NonNull ImageView expandedImage,
      @NonNull FrameLayout flipperContainer, @NonNull RelativeLayout gridContainer,
      @NonNull LinearLayout gridHeader, @NonNull LinearLayout messageContainer,
      @NonNull XVTextView messageText, @NonNull Button noResultsButton,
      @NonNull RelativeLayout onePageRecordView, @NonNull XVTextView onePageTotalRecords,
      @NonNull ImageButton pageLeft, @NonNull ImageButton pageRight,
      @NonNull RelativeLayout pagingActions, @NonNull RelativeLayout parentIdentifierHolder,
      @NonNull XVTextView parentIdentifierLabel, @NonNull LinearLayout searchContainer,
      @NonNull TableFixHeaders tableFixHeaders, @NonNull Toolbar toolbar,
      @NonNull XVTextView totalPages, @NonNull XVTextView totalRecords,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.currentPage = currentPage;
    this.emptyGridTextView = emptyGridTextView;
    this.expandedImage = expandedImage;
    this.flipperContainer = flipperContainer;
    this.gridContainer = gridContainer;
    this.gridHeader = gridHeader;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
    this.noResultsButton = noResultsButton;
    this.onePageRecordView = onePageRecordView;
    this.onePageTotalRecords = onePageTotalRecords;
    this.pageLeft = pageLeft;
    this.pageRight = pageRight;
    this.pagingActions = pagingActions;
    this.parentIdentifierHolder = parentIdentifierHolder;
    this.parentIdentifierLabel = parentIdentifierLabel;
    this.searchContainer = searchContainer;
    this.tableFixHeaders = tableFixHeaders;
    this.toolbar = toolbar;
    this.totalPages = totalPages;
    this.totalRecords = totalRecords;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so no parent layout params are applied and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's own root
    // rather than the parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_grid, parent, false);
    // Attaching is done here instead; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_grid view tree: the ids are searched among its
   * descendants, and the root itself must be a RelativeLayout for the casts below.
   */
  @NonNull
  public static ActivityGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break skips the return and lands on the error path, with id still holding the lookup
    // that failed. For example, if current_page is absent, coordinatorLayout is found first, id
    // then becomes R.id.current_page, the null check breaks out, and the exception message ends
    // with that id's resource name.
    missingId: {
      // When several views are missing, the first one in this sequence is the one named.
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

      id = R.id.empty_grid_text_view;
      XVTextView emptyGridTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyGridTextView == null) {
        break missingId;
      }

      id = R.id.expanded_image;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.flipperContainer;
      FrameLayout flipperContainer = ViewBindings.findChildViewById(rootView, id);
      if (flipperContainer == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root of another type fails here with ClassCastException
      // rather than with the missing-view message.
      RelativeLayout gridContainer = (RelativeLayout) rootView;

      id = R.id.gridHeader;
      LinearLayout gridHeader = ViewBindings.findChildViewById(rootView, id);
      if (gridHeader == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageText;
      XVTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.no_results_button;
      Button noResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (noResultsButton == null) {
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

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tableFixHeaders;
      TableFixHeaders tableFixHeaders = ViewBindings.findChildViewById(rootView, id);
      if (tableFixHeaders == null) {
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

      // This is the last check; reaching the return below means all twenty-two lookups succeeded.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as gridContainer.
      return new ActivityGridBinding((RelativeLayout) rootView, coordinatorLayout, currentPage,
          emptyGridTextView, expandedImage, flipperContainer, gridContainer, gridHeader,
          messageContainer, messageText, noResultsButton, onePageRecordView, onePageTotalRecords,
          pageLeft, pageRight, pagingActions, parentIdentifierHolder, parentIdentifierLabel,
          searchContainer, tableFixHeaders, toolbar, totalPages, totalRecords, viewFlipper);
    }
    // getResourceName turns the int id into its package:type/entry name, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced, so callers see a missing
    // layout view as this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
