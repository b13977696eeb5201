/*
 * Wraps a drawer item layout whose root is a CardView containing an image view and an XVTextView.
 * inflate creates the tree and calls bind. bind uses the card root directly and looks up the two
 * children, throwing if either is absent. navigationCardView and getRoot's result are the same
 * object.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public final class NavigationDrawerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView navigationCardView;

  @NonNull
  public final ImageView navigationDraweritemStar;

  @NonNull
  public final XVTextView navigationDraweritemTitle;

  private NavigationDrawerItemBinding(@NonNull CardView rootView,
      @NonNull CardView navigationCardView, @NonNull ImageView navigationDraweritemStar,
      @NonNull XVTextView navigationDraweritemTitle) {
    this.rootView = rootView;
    this.navigationCardView = navigationCardView;
    this.navigationDraweritemStar = navigationDraweritemStar;
    this.navigationDraweritemTitle = navigationDraweritemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens at addView below when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken from the root instead of being looked up, and cast before any child lookup. A root
      // of another type therefore fails with ClassCastException before any missing-view check
      // runs.
      CardView navigationCardView = (CardView) rootView;

      id = R.id.navigation_draweritem_star;
      ImageView navigationDraweritemStar = ViewBindings.findChildViewById(rootView, id);
      if (navigationDraweritemStar == null) {
        break missingId;
      }

      // If the star image is found but the title is not, id has already moved on to
      // navigation_draweritem_title, so that is the name reported.
      id = R.id.navigation_draweritem_title;
      XVTextView navigationDraweritemTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationDraweritemTitle == null) {
        break missingId;
      }

      return new NavigationDrawerItemBinding((CardView) rootView, navigationCardView,
          navigationDraweritemStar, navigationDraweritemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
