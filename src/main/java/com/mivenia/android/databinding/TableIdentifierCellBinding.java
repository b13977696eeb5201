/*
 * Binds a table identifier cell layout whose only view is its root TableDataCell. Because there
 * are no children to find, bind does not search; it only checks for null and casts the view.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivenia.android.R;
import com.mivenia.android.ui.widgets.table.TableDataCell;

public final class TableIdentifierCellBinding implements ViewBinding {
  @NonNull
  private final TableDataCell rootView;

  private TableIdentifierCellBinding(@NonNull TableDataCell rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableDataCell getRoot() {
    return rootView;
  }

  @NonNull
  public static TableIdentifierCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableIdentifierCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_identifier_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableIdentifierCellBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException named after the argument, rather than a failure later on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root of the view passed in is not a
    // TableDataCell.
    return new TableIdentifierCellBinding((TableDataCell) rootView);
  }
}
