/*
 * Binds a table header cell layout whose root is a RelativeLayout holding a ripple background, a
 * sort icon and a TableHeaderCell text view. The inflate overloads inflate the layout and pass it
 * to bind. bind looks up the three children by id and builds the binding only if all are present;
 * otherwise it throws with the first missing id's name.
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
import com.mivenia.android.ui.widgets.table.TableHeaderCell;

public final class TableHeaderCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tableHeaderRippleBackground;

  @NonNull
  public final ImageView tableHeaderSortIcon;

  @NonNull
  public final TableHeaderCell tableHeaderText;

  private TableHeaderCellBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tableHeaderRippleBackground, @NonNull ImageView tableHeaderSortIcon,
      @NonNull TableHeaderCell tableHeaderText) {
    this.rootView = rootView;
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
  public static TableHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching happens through addView only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.table_header_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeaderCellBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // Checked in order: ripple background, sort icon, then text. If only tableHeaderSortIcon is
    // missing, the break happens with id set to that view's id, and the exception names it.
    missingId: {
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

      // The cast requires the layout's root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new TableHeaderCellBinding((RelativeLayout) rootView, tableHeaderRippleBackground,
          tableHeaderSortIcon, tableHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
