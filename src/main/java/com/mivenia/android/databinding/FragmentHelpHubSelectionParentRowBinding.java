/*
 * Gives typed access to the help hub parent row layout: its ConstraintLayout root, a header text
 * view, a header wrapper and a RecyclerView for child rows. inflate always inflates with
 * attachToRoot false, adds the root to the parent itself when asked, and then hands the root to
 * bind. bind looks up each required id in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

public final class FragmentHelpHubSelectionParentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView helpHubSelectionChildRecyclerview;

  @NonNull
  public final TextView helpHubSelectionParentRowHeader;

  @NonNull
  public final ConstraintLayout parentRowHeaderWrapper;

  private FragmentHelpHubSelectionParentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView helpHubSelectionChildRecyclerview,
      @NonNull TextView helpHubSelectionParentRowHeader,
      @NonNull ConstraintLayout parentRowHeaderWrapper) {
    this.rootView = rootView;
    this.helpHubSelectionChildRecyclerview = helpHubSelectionChildRecyclerview;
    this.helpHubSelectionParentRowHeader = helpHubSelectionParentRowHeader;
    this.parentRowHeaderWrapper = parentRowHeaderWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpHubSelectionParentRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the XML are not applied, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpHubSelectionParentRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means inflate returns the layout's own root in
    // both cases; inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_help_hub_selection_parent_row, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpHubSelectionParentRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the message after the block names it.
    missingId: {
      id = R.id.help_hub_selection_child_recyclerview;
      RecyclerView helpHubSelectionChildRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (helpHubSelectionChildRecyclerview == null) {
        break missingId;
      }

      id = R.id.help_hub_selection_parent_row_header;
      TextView helpHubSelectionParentRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (helpHubSelectionParentRowHeader == null) {
        break missingId;
      }

      id = R.id.parent_row_header_wrapper;
      ConstraintLayout parentRowHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (parentRowHeaderWrapper == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      return new FragmentHelpHubSelectionParentRowBinding((ConstraintLayout) rootView,
          helpHubSelectionChildRecyclerview, helpHubSelectionParentRowHeader,
          parentRowHeaderWrapper);
    }
    // getResourceName yields the package:type/entry form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
