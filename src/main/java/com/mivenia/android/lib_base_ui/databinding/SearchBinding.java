/*
 * Binds the search layout to typed view references. The inflate methods load R.layout.search, add
 * it to a parent if asked, and pass the root to bind. bind finds the inputSearch child and pairs
 * it with the root LinearLayout.
 */
package com.mivenia.android.lib_base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.widgets.ClearableEditText;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText inputSearch;

  private SearchBinding(@NonNull LinearLayout rootView, @NonNull ClearableEditText inputSearch) {
    this.rootView = rootView;
    this.inputSearch = inputSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the view is only added to the parent when requested. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path. id keeps the
    // ID that was tried last, so the exception message names the missing view.
    missingId: {
      id = R.id.inputSearch;
      ClearableEditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      return new SearchBinding((LinearLayout) rootView, inputSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
