/*
 * Wraps the root FrameLayout of cards_layout without looking up any children. inflate creates the
 * tree, and bind only checks and casts the root.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivenia.android.R;

/**
 * View binding for cards_layout. Its only child is the cards fragment, which a binding does not hold.
 */
public final class CardsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CardsLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent here, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.cards_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, naming the argument. Casting null would not fail, and the
    // binding would otherwise hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CardsLayoutBinding((FrameLayout) rootView);
  }
}
