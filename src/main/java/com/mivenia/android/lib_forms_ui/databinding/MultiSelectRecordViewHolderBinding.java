/*
 * Binds the multi_select_record_view_holder layout: its ConstraintLayout root, which is also
 * exposed as the container field, plus a divider View and an XVTextView. Both inflate overloads
 * inflate detached and then call bind. bind casts the root, looks up the divider and then the text
 * view, and throws naming the first one missing. Because the root is both rootView and
 * multiSelectRecordViewHolderContainer, getRoot and the container field return the same object.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;

public final class MultiSelectRecordViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout multiSelectRecordViewHolderContainer;

  /**
   * Plain View, so only its id and presence are checked, not its class.
   */
  @NonNull
  public final View multiSelectRecordViewHolderDivider;

  @NonNull
  public final XVTextView multiSelectRecordViewHolderTextView;

  private MultiSelectRecordViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout multiSelectRecordViewHolderContainer,
      @NonNull View multiSelectRecordViewHolderDivider,
      @NonNull XVTextView multiSelectRecordViewHolderTextView) {
    this.rootView = rootView;
    this.multiSelectRecordViewHolderContainer = multiSelectRecordViewHolderContainer;
    this.multiSelectRecordViewHolderDivider = multiSelectRecordViewHolderDivider;
    this.multiSelectRecordViewHolderTextView = multiSelectRecordViewHolderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectRecordViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout_width and layout_height are not applied from a parent. Use
    // the other overload with a parent and attachToParent false when the row must keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectRecordViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent, when given, only supplies layout params until addView
    // runs.
    View root = inflater.inflate(R.layout.multi_select_record_view_holder, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectRecordViewHolderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      // Aliases the root with no lookup. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before either child is checked.
      ConstraintLayout multiSelectRecordViewHolderContainer = (ConstraintLayout) rootView;

      id = R.id.multi_select_record_view_holder_divider;
      View multiSelectRecordViewHolderDivider = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectRecordViewHolderDivider == null) {
        break missingId;
      }

      // Looked up after the divider, so when both are absent the error reports the divider.
      id = R.id.multi_select_record_view_holder_text_view;
      XVTextView multiSelectRecordViewHolderTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectRecordViewHolderTextView == null) {
        break missingId;
      }

      return new MultiSelectRecordViewHolderBinding((ConstraintLayout) rootView,
          multiSelectRecordViewHolderContainer, multiSelectRecordViewHolderDivider,
          multiSelectRecordViewHolderTextView);
    }
    // id here is the divider's or the text view's, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
