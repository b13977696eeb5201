/*
 * Binds the views of the dummy grid activity layout: four rows of three TextViews named by row and
 * column, three more text views for start, middle and end, a scroll view, a search view, a barcode
 * icon and a toolbar. inflate builds the tree from activity_dummy_grid and passes it to bind; bind
 * resolves every child by id in a fixed order and throws on the first missing one, while the root
 * ConstraintLayout doubles as dummyGridConstraintLayout. The layout must keep all these ids for
 * bind to succeed.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;

public final class ActivityDummyGridBinding implements ViewBinding {
  /**
   * Root of the layout; also returned as dummyGridConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById casts generically, so a view of another type under barcode_button_icon fails
   * with ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final XVIconTextView barcodeButtonIcon;

  /**
   * The root itself, not a child, kept under its own name.
   */
  @NonNull
  public final ConstraintLayout dummyGridConstraintLayout;

  @NonNull
  public final ScrollView dummyScrollView;

  /**
   * First cell of the grid; the twelve RowNColM fields run rows 0 to 3 and columns 0 to 2, so row
   * 2 column 1 is dummyTextRow2Col1.
   */
  @NonNull
  public final TextView dummyTextRow0Col0;

  @NonNull
  public final TextView dummyTextRow0Col1;

  @NonNull
  public final TextView dummyTextRow0Col2;

  @NonNull
  public final TextView dummyTextRow1Col0;

  @NonNull
  public final TextView dummyTextRow1Col1;

  @NonNull
  public final TextView dummyTextRow1Col2;

  @NonNull
  public final TextView dummyTextRow2Col0;

  @NonNull
  public final TextView dummyTextRow2Col1;

  @NonNull
  public final TextView dummyTextRow2Col2;

  @NonNull
  public final TextView dummyTextRow3Col0;

  @NonNull
  public final TextView dummyTextRow3Col1;

  @NonNull
  public final TextView dummyTextRow3Col2;

  /**
   * The end, middle and start text views are separate from the grid cells and are looked up after
   * them.
   */
  @NonNull
  public final TextView dummyTextViewEnd;

  @NonNull
  public final TextView dummyTextViewMiddle;

  @NonNull
  public final TextView dummyTextViewStart;

  /**
   * A framework android.widget.SearchView, not the AppCompat widget.
   */
  @NonNull
  public final SearchView searchContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes twenty views plus the root; argument order must match the call at the end of bind, since
   * the fifteen TextView parameters can be swapped without any compile error.
   */
  private ActivityDummyGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull XVIconTextView barcodeButtonIcon,
      @NonNull ConstraintLayout dummyGridConstraintLayout, @NonNull ScrollView dummyScrollView,
      @NonNull TextView dummyTextRow0Col0, @NonNull TextView dummyTextRow0Col1,
      @NonNull TextView dummyTextRow0Col2, @NonNull TextView dummyTextRow1Col0,
      @NonNull TextView dummyTextRow1Col1, @NonNull TextView dummyTextRow1Col2,
      @NonNull TextView dummyTextRow2Col0, @NonNull TextView dummyTextRow2Col1,
      @NonNull TextView dummyTextRow2Col2, @NonNull TextView dummyTextRow3Col0,
      @NonNull TextView dummyTextRow3Col1, @NonNull TextView dummyTextRow3Col2,
      @NonNull TextView dummyTextViewEnd, @NonNull TextView dummyTextViewMiddle,
      @NonNull TextView dummyTextViewStart, @NonNull SearchView searchContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barcodeButtonIcon = barcodeButtonIcon;
    this.dummyGridConstraintLayout = dummyGridConstraintLayout;
    this.dummyScrollView = dummyScrollView;
    this.dummyTextRow0Col0 = dummyTextRow0Col0;
    this.dummyTextRow0Col1 = dummyTextRow0Col1;
    this.dummyTextRow0Col2 = dummyTextRow0Col2;
    this.dummyTextRow1Col0 = dummyTextRow1Col0;
    this.dummyTextRow1Col1 = dummyTextRow1Col1;
    this.dummyTextRow1Col2 = dummyTextRow1Col2;
    this.dummyTextRow2Col0 = dummyTextRow2Col0;
    this.dummyTextRow2Col1 = dummyTextRow2Col1;
    this.dummyTextRow2Col2 = dummyTextRow2Col2;
    this.dummyTextRow3Col0 = dummyTextRow3Col0;
    this.dummyTextRow3Col1 = dummyTextRow3Col1;
    this.dummyTextRow3Col2 = dummyTextRow3Col2;
    this.dummyTextViewEnd = dummyTextViewEnd;
    this.dummyTextViewMiddle = dummyTextViewMiddle;
    this.dummyTextViewStart = dummyTextViewStart;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDummyGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDummyGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps the parent's layout parameters on the
    // root; the addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dummy_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDummyGridBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so that a break leaves the id of the missing view for the message
    // at the end.
    missingId: {
      id = R.id.barcode_button_icon;
      XVIconTextView barcodeButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (barcodeButtonIcon == null) {
        break missingId;
      }

      // The root cast sits after the barcode lookup, so a missing barcode_button_icon is reported
      // before a wrong root type is detected.
      ConstraintLayout dummyGridConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.dummy_scroll_view;
      ScrollView dummyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dummyScrollView == null) {
        break missingId;
      }

      // Grid cells are checked row by row, columns 0 to 2 within each row; if row 1 column 2 is
      // missing, the five cells before it pass and the error names dummy_text_row_1_col_2.
      id = R.id.dummy_text_row_0_col_0;
      TextView dummyTextRow0Col0 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextRow0Col0 == null) {
        break missingId;
      }

      id = R.id.dummy_text_row_0_col_1;
      TextView dummyTextRow0Col1 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextRow0Col1 == null) {
        break missingId;
      }

      id = R.id.dummy_text_row_0_col_2;
      TextView dummyTextRow0Col2 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextRow0Col2 == null) {
        break missingId;
      }

      id = R.id.dummy_text_row_1_col_0;
      TextView dummyTextRow1Col0 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextRow1Col0 == null) {
        break missingId;
      }

      id = R.id.dummy_text_row_1_col_1;
      TextView dummyTextRow1Col1 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextRow1Col1 == null) {
        break missingId;
      }

      id = R.id.dummy_text_row_1_col_2;
      TextView dummyTextRow1Col2 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextRow1Col2 == null) {
        break missingId;
      }

      id = R.id.dummy_text_row_2_col_0;
      TextView dummyTextRow2Col0 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextRow2Col0 == null) {
        break missingId;
      }

      id = R.id.dummy_text_row_2_col_1;
      TextView dummyTextRow2Col1 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextRow2Col1 == null) {
        break missingId;
      }

      id = R.id.dummy_text_row_2_col_2;
      TextView dummyTextRow2Col2 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextRow2Col2 == null) {
        break missingId;
      }

      id = R.id.dummy_text_row_3_col_0;
      TextView dummyTextRow3Col0 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextRow3Col0 == null) {
        break missingId;
      }

      id = R.id.dummy_text_row_3_col_1;
      TextView dummyTextRow3Col1 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextRow3Col1 == null) {
        break missingId;
      }

      id = R.id.dummy_text_row_3_col_2;
      TextView dummyTextRow3Col2 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextRow3Col2 == null) {
        break missingId;
      }

      id = R.id.dummy_text_view_end;
      TextView dummyTextViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextViewEnd == null) {
        break missingId;
      }

      id = R.id.dummy_text_view_middle;
      TextView dummyTextViewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextViewMiddle == null) {
        break missingId;
      }

      id = R.id.dummy_text_view_start;
      TextView dummyTextViewStart = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextViewStart == null) {
        break missingId;
      }

      id = R.id.search_container;
      SearchView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same root, so it cannot fail once the block gets
      // here.
      return new ActivityDummyGridBinding((ConstraintLayout) rootView, barcodeButtonIcon,
          dummyGridConstraintLayout, dummyScrollView, dummyTextRow0Col0, dummyTextRow0Col1,
          dummyTextRow0Col2, dummyTextRow1Col0, dummyTextRow1Col1, dummyTextRow1Col2,
          dummyTextRow2Col0, dummyTextRow2Col1, dummyTextRow2Col2, dummyTextRow3Col0,
          dummyTextRow3Col1, dummyTextRow3Col2, dummyTextViewEnd, dummyTextViewMiddle,
          dummyTextViewStart, searchContainer, toolbar);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
