/*
 * Binds child_view_summary_item, whose root is the custom ChildViewSummaryItem view: bind looks up
 * three ImageViews and four XVTextViews by id and exposes the root both through getRoot and as
 * childViewSummaryItemRootLayout. Lookups run in a fixed order and the first absent view aborts
 * with a NullPointerException naming it, so a returned binding has all nine references set.
 * Callers either inflate the layout through inflate, which then calls bind, or call bind on a view
 * they already hold.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.ChildViewSummaryItem;

public final class ChildViewSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ChildViewSummaryItem rootView;

  @NonNull
  public final ImageView arrowForward;

  @NonNull
  public final ImageView childViewAddButton;

  @NonNull
  public final XVTextView childViewLastUpdated;

  @NonNull
  public final ImageView childViewNextIcon;

  @NonNull
  public final XVTextView childViewNoAccessText;

  @NonNull
  public final XVTextView childViewRecordCount;

  @NonNull
  public final XVTextView childViewSummary;

  /**
   * Same object as rootView; bind casts the root into it instead of searching.
   */
  @NonNull
  public final ChildViewSummaryItem childViewSummaryItemRootLayout;

  private ChildViewSummaryItemBinding(@NonNull ChildViewSummaryItem rootView,
      @NonNull ImageView arrowForward, @NonNull ImageView childViewAddButton,
      @NonNull XVTextView childViewLastUpdated, @NonNull ImageView childViewNextIcon,
      @NonNull XVTextView childViewNoAccessText, @NonNull XVTextView childViewRecordCount,
      @NonNull XVTextView childViewSummary, @NonNull ChildViewSummaryItem childViewSummaryItemRootLayout) {
    this.rootView = rootView;
    this.arrowForward = arrowForward;
    this.childViewAddButton = childViewAddButton;
    this.childViewLastUpdated = childViewLastUpdated;
    this.childViewNextIcon = childViewNextIcon;
    this.childViewNoAccessText = childViewNoAccessText;
    this.childViewRecordCount = childViewRecordCount;
    this.childViewSummary = childViewSummary;
    this.childViewSummaryItemRootLayout = childViewSummaryItemRootLayout;
  }

  @Override
  @NonNull
  public ChildViewSummaryItem getRoot() {
    // Returns the custom view type, so callers get a ChildViewSummaryItem without casting.
    return rootView;
  }

  @NonNull
  public static ChildViewSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildViewSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and only then adds to parent, so the view is never attached twice;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.child_view_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildViewSummaryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if arrow_forward is found but child_view_add_button is not, the block exits
    // with id set to child_view_add_button and the five later lookups are skipped.
    missingId: {
      id = R.id.arrow_forward;
      ImageView arrowForward = ViewBindings.findChildViewById(rootView, id);
      if (arrowForward == null) {
        break missingId;
      }

      id = R.id.child_view_add_button;
      ImageView childViewAddButton = ViewBindings.findChildViewById(rootView, id);
      if (childViewAddButton == null) {
        break missingId;
      }

      id = R.id.child_view_last_updated;
      XVTextView childViewLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (childViewLastUpdated == null) {
        break missingId;
      }

      id = R.id.child_view_next_icon;
      ImageView childViewNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (childViewNextIcon == null) {
        break missingId;
      }

      id = R.id.child_view_no_access_text;
      XVTextView childViewNoAccessText = ViewBindings.findChildViewById(rootView, id);
      if (childViewNoAccessText == null) {
        break missingId;
      }

      id = R.id.child_view_record_count;
      XVTextView childViewRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (childViewRecordCount == null) {
        break missingId;
      }

      id = R.id.child_view_summary;
      XVTextView childViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (childViewSummary == null) {
        break missingId;
      }

      // The root must be a ChildViewSummaryItem; any other root type throws ClassCastException
      // here, not the missing-view error.
      ChildViewSummaryItem childViewSummaryItemRootLayout = (ChildViewSummaryItem) rootView;

      // Argument order must match the private constructor, where rootView and
      // childViewSummaryItemRootLayout receive the same view.
      return new ChildViewSummaryItemBinding((ChildViewSummaryItem) rootView, arrowForward,
          childViewAddButton, childViewLastUpdated, childViewNextIcon, childViewNoAccessText,
          childViewRecordCount, childViewSummary, childViewSummaryItemRootLayout);
    }
    // Only reached through break, with id naming the missing view, which getResourceName turns
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
