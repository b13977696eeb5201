/*
 * Binds a GridViewFragment's layout to its view fields and wires the two paging buttons to the
 * fragment's previous-page and next-page handlers. The constructor looks up every view by resource
 * id in the given root and casts it to the field's type. unbind later nulls all those fields and
 * detaches both click listeners, and it may run only once per binding.
 */
package com.mivenia.android.ui.view.grid.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public class GridViewFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks this binding as already cleared.
   */
  private GridViewFragment target;

  /**
   * Kept so that unbind can remove the listener set on the left paging button, since that listener
   * refers to the fragment.
   */
  private View pageLeftClickView;

  private View pageRightClickView;

  @UiThread
  public GridViewFragment_ViewBinding(final GridViewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not in the layout, and the AsType form also throws
    // if the view is of another class. The quoted text names the field in that error message.
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.searchContainer, "field 'searchContainer'", LinearLayout.class);
    target.parentIdHolder = Utils.findRequiredViewAsType(source, R.id.parent_identifier_holder, "field 'parentIdHolder'", RelativeLayout.class);
    target.parentIdentifierLabel = Utils.findRequiredViewAsType(source, R.id.parent_identifier_label, "field 'parentIdentifierLabel'", XVTextView.class);
    target.tableFixHeaders = Utils.findRequiredViewAsType(source, R.id.tableFixHeaders, "field 'tableFixHeaders'", TableFixHeaders.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.gridContainer = Utils.findRequiredViewAsType(source, R.id.grid_container, "field 'gridContainer'", RelativeLayout.class);
    target.emptyGridTextView = Utils.findRequiredViewAsType(source, R.id.empty_grid_text_view, "field 'emptyGridTextView'", XVTextView.class);
    target.noResultsButton = Utils.findRequiredViewAsType(source, R.id.no_results_button, "field 'noResultsButton'", Button.class);
    target.pagingBar = Utils.findRequiredView(source, R.id.paging_actions, "field 'pagingBar'");
    target.onePageRecordView = Utils.findRequiredView(source, R.id.one_page_record_view, "field 'onePageRecordView'");
    target.flipperContainer = Utils.findRequiredView(source, R.id.flipperContainer, "field 'flipperContainer'");
    // The view is looked up once and then used both for the field and for the click handler, so
    // its description names both uses.
    view = Utils.findRequiredView(source, R.id.page_left, "field 'pageLeftButton' and method 'didClickPreviousPageButton'");
    target.pageLeftButton = Utils.castView(view, R.id.page_left, "field 'pageLeftButton'", ImageButton.class);
    pageLeftClickView = view;
    // The debouncing listener ignores further taps until the main thread has run its post-click
    // reset, so a quick double tap turns one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didClickPreviousPageButton();
      }
    });
    target.currentPageTitle = Utils.findRequiredViewAsType(source, R.id.current_page, "field 'currentPageTitle'", XVTextView.class);
    target.totalRecords = Utils.findRequiredViewAsType(source, R.id.total_records, "field 'totalRecords'", XVTextView.class);
    target.onePageTotalRecords = Utils.findRequiredViewAsType(source, R.id.one_page_total_records, "field 'onePageTotalRecords'", XVTextView.class);
    // Follows the same pattern as the left button, calling the next-page handler instead.
    view = Utils.findRequiredView(source, R.id.page_right, "field 'pageRightButton' and method 'didClickNextPageButton'");
    target.pageRightButton = Utils.castView(view, R.id.page_right, "field 'pageRightButton'", ImageButton.class);
    pageRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didClickNextPageButton();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewFragment target = this.target;
    // A second unbind fails at once rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the fragment even if a later
    // step throws.
    this.target = null;

    // Nulling every bound field means the fragment no longer holds any of these views after
    // unbinding.
    target.searchContainer = null;
    target.parentIdHolder = null;
    target.parentIdentifierLabel = null;
    target.tableFixHeaders = null;
    target.viewFlipper = null;
    target.coordinatorLayout = null;
    target.gridContainer = null;
    target.emptyGridTextView = null;
    target.noResultsButton = null;
    target.pagingBar = null;
    target.onePageRecordView = null;
    target.flipperContainer = null;
    target.pageLeftButton = null;
    target.currentPageTitle = null;
    target.totalRecords = null;
    target.onePageTotalRecords = null;
    target.pageRightButton = null;
    target.toolbar = null;

    // Each listener captures the fragment, so removing it stops the views from keeping the
    // fragment reachable.
    pageLeftClickView.setOnClickListener(null);
    pageLeftClickView = null;
    pageRightClickView.setOnClickListener(null);
    pageRightClickView = null;
  }
}
