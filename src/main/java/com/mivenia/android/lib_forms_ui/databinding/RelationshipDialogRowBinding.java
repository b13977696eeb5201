/*
 * Binds the relationship_dialog_row layout, a RelativeLayout root holding a checkbox and a text
 * view, to typed fields. Both inflate overloads build the view tree unattached, optionally add it
 * to the parent, then pass it to bind. bind looks up each child by id and fails with the missing
 * child's resource name if any lookup comes back null.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.widgets.XVCheckBox;
import com.mivenia.android.lib_forms_ui.R;

public final class RelationshipDialogRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XVCheckBox checkbox;

  @NonNull
  public final TextView text1;

  private RelationshipDialogRowBinding(@NonNull RelativeLayout rootView,
      @NonNull XVCheckBox checkbox, @NonNull TextView text1) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationshipDialogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationshipDialogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachment off, so the returned view is the layout root
    // itself rather than the parent; attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.relationship_dialog_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationshipDialogRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, and id still holds
    // the id that failed, so the message names the missing child.
    missingId: {
      id = R.id.checkbox;
      XVCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Both children were found; the root is cast on the assumption that the layout's top view is
      // a RelativeLayout.
      return new RelationshipDialogRowBinding((RelativeLayout) rootView, checkbox, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
