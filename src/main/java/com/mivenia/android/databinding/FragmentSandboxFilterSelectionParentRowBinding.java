/*
 * Plain view binding for a parent filter row, with no variables and no rebinding. It holds a
 * ConstraintLayout root along with an arrow icon, a nested child RecyclerView, a header TextView
 * and its wrapper. Both inflate overloads inflate the row layout unattached, optionally add it to
 * the parent, and then hand the root to bind. bind looks up each required child by id in a fixed
 * order and throws NullPointerException naming the first one it cannot find.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

public final class FragmentSandboxFilterSelectionParentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentSandboxFilterSelectionArrowIcon;

  @NonNull
  public final RecyclerView fragmentSandboxFilterSelectionChildRecyclerview;

  @NonNull
  public final TextView parentRowHeader;

  @NonNull
  public final ConstraintLayout parentRowHeaderWrapper;

  private FragmentSandboxFilterSelectionParentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentSandboxFilterSelectionArrowIcon,
      @NonNull RecyclerView fragmentSandboxFilterSelectionChildRecyclerview,
      @NonNull TextView parentRowHeader, @NonNull ConstraintLayout parentRowHeaderWrapper) {
    this.rootView = rootView;
    this.fragmentSandboxFilterSelectionArrowIcon = fragmentSandboxFilterSelectionArrowIcon;
    this.fragmentSandboxFilterSelectionChildRecyclerview = fragmentSandboxFilterSelectionChildRecyclerview;
    this.parentRowHeader = parentRowHeader;
    this.parentRowHeaderWrapper = parentRowHeaderWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the row's root ConstraintLayout, which is the view to add to a parent or return from
    // an adapter.
    return rootView;
  }

  @NonNull
  public static FragmentSandboxFilterSelectionParentRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSandboxFilterSelectionParentRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the row root rather than the
    // parent, and bind receives that root. When attachToParent is true, parent must be non-null,
    // otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sandbox_filter_selection_parent_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSandboxFilterSelectionParentRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id pointing at the first
    // missing view. Lookups run in this order: arrow icon, child recycler, header, header wrapper.
    missingId: {
      id = R.id.fragment_sandbox_filter_selection_arrow_icon;
      ImageView fragmentSandboxFilterSelectionArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSandboxFilterSelectionArrowIcon == null) {
        break missingId;
      }

      id = R.id.fragment_sandbox_filter_selection_child_recyclerview;
      RecyclerView fragmentSandboxFilterSelectionChildRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSandboxFilterSelectionChildRecyclerview == null) {
        break missingId;
      }

      id = R.id.parent_row_header;
      TextView parentRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (parentRowHeader == null) {
        break missingId;
      }

      id = R.id.parent_row_header_wrapper;
      ConstraintLayout parentRowHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (parentRowHeaderWrapper == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentSandboxFilterSelectionParentRowBinding((ConstraintLayout) rootView,
          fragmentSandboxFilterSelectionArrowIcon, fragmentSandboxFilterSelectionChildRecyclerview,
          parentRowHeader, parentRowHeaderWrapper);
    }
    // The full resource name goes into the message, e.g. "Missing required view with ID:
    // com.mivenia.android:id/parent_row_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
