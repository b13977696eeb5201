/*
 * Wraps a layout made of a single RelativeLayout. The layout is exposed both through getRoot and
 * through the mapLayout field, which are the same object. bind has no children to find, so it only
 * checks the root for null and casts it.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivenia.android.R;

public final class MapsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mapLayout;

  private MapsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mapLayout) {
    this.rootView = rootView;
    this.mapLayout = mapLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.maps_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsLayoutBinding bind(@NonNull View rootView) {
    // This is the only check bind performs, and a root that is not a RelativeLayout then fails at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout mapLayout = (RelativeLayout) rootView;

    return new MapsLayoutBinding((RelativeLayout) rootView, mapLayout);
  }
}
