/*
 * Binds the activity_form layout to typed fields: inflate builds the layout and passes it to bind,
 * which looks up the four required children by id and uses the root itself as mainContainer. If
 * any required child is absent, bind throws a NullPointerException naming the first missing id, so
 * every field of a returned binding is non-null.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_forms_ui.R;

public final class ActivityFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityContentContainer;

  @NonNull
  public final LinearLayout activityNewFormToolbarWrapper;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Holds the same ConstraintLayout as rootView, since bind casts the root rather than searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityContentContainer,
      @NonNull LinearLayout activityNewFormToolbarWrapper,
      @NonNull ConstraintLayout contentContainer, @NonNull ConstraintLayout mainContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityContentContainer = activityContentContainer;
    this.activityNewFormToolbarWrapper = activityNewFormToolbarWrapper;
    this.contentContainer = contentContainer;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself when asked, so the root is attached at
    // most once; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched, so
    // the error names the first missing child in lookup order.
    missingId: {
      id = R.id.activity_content_container;
      FrameLayout activityContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContentContainer == null) {
        break missingId;
      }

      id = R.id.activity_new_form_toolbar_wrapper;
      LinearLayout activityNewFormToolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activityNewFormToolbarWrapper == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFormBinding((ConstraintLayout) rootView, activityContentContainer,
          activityNewFormToolbarWrapper, contentContainer, mainContainer, toolbar);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
