/*
 * Wraps the view tree inflated from form_child_view_container_layout and keeps typed references to
 * five of its descendants, so callers do not have to look them up again. Both inflate overloads
 * build the tree and pass it to bind. bind finds each required view by id, then either builds the
 * binding or throws a NullPointerException naming the first view it could not find. Every field is
 * final and is set once in the private constructor, so one binding always describes exactly one
 * tree.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.ChildViewContainerLayout;

public final class FormChildViewContainerLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which gives it the container layout's own type rather
   * than a plain View.
   */
  @NonNull
  private final ChildViewContainerLayout rootView;

  @NonNull
  public final LinearLayout containerChildHolder;

  @NonNull
  public final View containerFooter;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final LinearLayout currentLinkedRecordsContainer;

  @NonNull
  public final ImageButton toggleContainerShowButton;

  private FormChildViewContainerLayoutBinding(@NonNull ChildViewContainerLayout rootView,
      @NonNull LinearLayout containerChildHolder, @NonNull View containerFooter,
      @NonNull RelativeLayout containerHeader,
      @NonNull LinearLayout currentLinkedRecordsContainer,
      @NonNull ImageButton toggleContainerShowButton) {
    this.rootView = rootView;
    this.containerChildHolder = containerChildHolder;
    this.containerFooter = containerFooter;
    this.containerHeader = containerHeader;
    this.currentLinkedRecordsContainer = currentLinkedRecordsContainer;
    this.toggleContainerShowButton = toggleContainerShowButton;
  }

  @Override
  @NonNull
  public ChildViewContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormChildViewContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned tree has no parent and takes no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormChildViewContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while leaving the attach to the
    // addView below, so the root is what gets returned. When attachToParent is true the parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.form_child_view_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormChildViewContainerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_child_holder;
      LinearLayout containerChildHolder = ViewBindings.findChildViewById(rootView, id);
      if (containerChildHolder == null) {
        break missingId;
      }

      id = R.id.container_footer;
      View containerFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerFooter == null) {
        break missingId;
      }

      id = R.id.container_header;
      RelativeLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.current_linked_records_container;
      LinearLayout currentLinkedRecordsContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentLinkedRecordsContainer == null) {
        break missingId;
      }

      id = R.id.toggle_container_show_button;
      ImageButton toggleContainerShowButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainerShowButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ChildViewContainerLayout; any other root type
      // raises ClassCastException here.
      return new FormChildViewContainerLayoutBinding((ChildViewContainerLayout) rootView,
          containerChildHolder, containerFooter, containerHeader, currentLinkedRecordsContainer,
          toggleContainerShowButton);
    }
    // This line is reached only through a break, so id holds the first id in lookup order that had
    // no matching view. For example, if both the footer and the toggle button are missing, the
    // footer's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
