/*
 * Binds the multi_select_activity layout: its ConstraintLayout root, which doubles as the
 * container field, and the Toolbar inside it. bind casts the root first and then looks up the
 * toolbar by id, so the toolbar is the only view whose absence produces the missing-view
 * exception.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_forms_ui.R;

public final class MultiSelectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout multiSelectActivityContainer;

  /**
   * This is the androidx appcompat Toolbar, so the layout must declare that class, not the
   * platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar multiSelectActivityToolbar;

  private MultiSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout multiSelectActivityContainer,
      @NonNull Toolbar multiSelectActivityToolbar) {
    this.rootView = rootView;
    this.multiSelectActivityContainer = multiSelectActivityContainer;
    this.multiSelectActivityToolbar = multiSelectActivityToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so this method handles attachment itself. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.multi_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      // The container is the root itself, so rootView and multiSelectActivityContainer are the
      // same object. A root that is not a ConstraintLayout throws ClassCastException here, before
      // any lookup.
      ConstraintLayout multiSelectActivityContainer = (ConstraintLayout) rootView;

      id = R.id.multi_select_activity_toolbar;
      Toolbar multiSelectActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectActivityToolbar == null) {
        break missingId;
      }

      return new MultiSelectActivityBinding((ConstraintLayout) rootView,
          multiSelectActivityContainer, multiSelectActivityToolbar);
    }
    // Reached only when the toolbar lookup fails, so id is always the toolbar's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
