/*
 * Binds the summary variant of the table header cell, which has the ripple background, sort icon
 * and header text as well as a TableDataCell for a total. inflate always inflates the layout
 * without attaching it and only adds it to the parent afterwards if asked. It then calls bind,
 * which looks up all four children and constructs the binding only when none is missing. A missing
 * child raises a NullPointerException naming the first absent id.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.ui.widgets.table.TableDataCell;
import com.mivenia.android.ui.widgets.table.TableHeaderCell;

public final class TableHeaderCellSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TableDataCell, unlike the three header views, which use the same ids as the plain header
   * cell layout.
   */
  @NonNull
  public final TableDataCell summaryFieldTotal;

  @NonNull
  public final LinearLayout tableHeaderRippleBackground;

  @NonNull
  public final ImageView tableHeaderSortIcon;

  @NonNull
  public final TableHeaderCell tableHeaderText;

  private TableHeaderCellSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TableDataCell summaryFieldTotal,
      @NonNull LinearLayout tableHeaderRippleBackground, @NonNull ImageView tableHeaderSortIcon,
      @NonNull TableHeaderCell tableHeaderText) {
    this.rootView = rootView;
    this.summaryFieldTotal = summaryFieldTotal;
    this.tableHeaderRippleBackground = tableHeaderRippleBackground;
    this.tableHeaderSortIcon = tableHeaderSortIcon;
    this.tableHeaderText = tableHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeaderCellSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeaderCellSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only supplies layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.table_header_cell_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeaderCellSummaryBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      // summaryFieldTotal is checked first, so if both it and the sort icon are missing, the error
      // names summaryFieldTotal.
      id = R.id.summaryFieldTotal;
      TableDataCell summaryFieldTotal = ViewBindings.findChildViewById(rootView, id);
      if (summaryFieldTotal == null) {
        break missingId;
      }

      id = R.id.tableHeaderRippleBackground;
      LinearLayout tableHeaderRippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderRippleBackground == null) {
        break missingId;
      }

      id = R.id.tableHeaderSortIcon;
      ImageView tableHeaderSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderSortIcon == null) {
        break missingId;
      }

      id = R.id.tableHeaderText;
      TableHeaderCell tableHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderText == null) {
        break missingId;
      }

      // All four views were found; the root must be a RelativeLayout or the cast throws.
      return new TableHeaderCellSummaryBinding((RelativeLayout) rootView, summaryFieldTotal,
          tableHeaderRippleBackground, tableHeaderSortIcon, tableHeaderText);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
