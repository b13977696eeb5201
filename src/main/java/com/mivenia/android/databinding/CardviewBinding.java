/*
 * Binds the cardview layout, whose root FrameLayout holds one RecyclerView found by id. inflate
 * builds the tree and bind looks up the RecyclerView. If it is absent, bind throws with its
 * resource name instead of returning a partial binding.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

/**
 * View binding for cardview, the list of record cards.
 */
public final class CardviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cardsViewRecyclerView;

  private CardviewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cardsViewRecyclerView) {
    this.rootView = rootView;
    this.cardsViewRecyclerView = cardsViewRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Attaching happens below, and that case needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cards_view_recycler_view;
      // The search covers the descendants of rootView, not rootView itself, so the RecyclerView
      // must sit below the root.
      RecyclerView cardsViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsViewRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a FrameLayout.
      return new CardviewBinding((FrameLayout) rootView, cardsViewRecyclerView);
    }
    // Here id still holds cards_view_recycler_view, the only id this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
