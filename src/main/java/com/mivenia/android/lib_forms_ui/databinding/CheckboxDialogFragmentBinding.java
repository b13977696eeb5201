/*
 * Binds checkbox_dialog_fragment: bind finds the RecyclerView and the title text view by id and
 * exposes the root ConstraintLayout twice, as rootView and as linearLayout. Any missing child
 * makes bind throw a NullPointerException naming it, so all fields of a returned binding are
 * non-null.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;

public final class CheckboxDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView checkboxDialogRecyclerview;

  @NonNull
  public final XVTextView checkboxDialogTitle;

  /**
   * Despite its name this is the root ConstraintLayout, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private CheckboxDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView checkboxDialogRecyclerview, @NonNull XVTextView checkboxDialogTitle,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.checkboxDialogRecyclerview = checkboxDialogRecyclerview;
    this.checkboxDialogTitle = checkboxDialogTitle;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it once
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.checkbox_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view; if the
    // RecyclerView is absent, the title is never searched.
    missingId: {
      id = R.id.checkbox_dialog_recyclerview;
      RecyclerView checkboxDialogRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDialogRecyclerview == null) {
        break missingId;
      }

      id = R.id.checkbox_dialog_title;
      XVTextView checkboxDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDialogTitle == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step cannot break out; a root of another
      // type fails the cast instead.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new CheckboxDialogFragmentBinding((ConstraintLayout) rootView,
          checkboxDialogRecyclerview, checkboxDialogTitle, linearLayout);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
