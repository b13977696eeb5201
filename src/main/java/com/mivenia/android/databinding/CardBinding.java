/*
 * Binds one record card from the card layout: the root FrameLayout, a CardView, an image container
 * with its XVImageView, and two numbered sets of icon, label, value and RelativeLayout. inflate
 * creates the tree and hands it to bind. bind resolves all eleven children by id before
 * constructing anything, so a binding either has every field set or is never created.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVImageView;

/**
 * View binding for card, one record card of the card view.
 */
public final class CardBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and it is not among the children bind looks up.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView field1Icon;

  @NonNull
  public final ImageView field2Icon;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final XVImageView mainImage;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * Private, so a binding can only come from bind after every lookup has succeeded.
   */
  private CardBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cv,
      @NonNull ImageView field1Icon,
      @NonNull ImageView field2Icon,
      @NonNull FrameLayout imageContainer,
      @NonNull TextView label1,
      @NonNull TextView label2,
      @NonNull XVImageView mainImage,
      @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2,
      @NonNull TextView value1,
      @NonNull TextView value2) {
    this.rootView = rootView;
    this.cv = cv;
    this.field1Icon = field1Icon;
    this.field2Icon = field2Icon;
    this.imageContainer = imageContainer;
    this.label1 = label1;
    this.label2 = label2;
    this.mainImage = mainImage;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies layout parameters only. The view is added below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its resource name.
    int id;
    // Lookups run in field order. For a layout missing both label2 and value1, the block breaks at
    // label2, so only label2 is reported.
    missingId: {
      id = R.id.cv;
      // findChildViewById searches the descendants of rootView but not rootView itself, so nested
      // children are found without walking each container.
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.field1_icon;
      ImageView field1Icon = ViewBindings.findChildViewById(rootView, id);
      if (field1Icon == null) {
        break missingId;
      }

      id = R.id.field2_icon;
      ImageView field2Icon = ViewBindings.findChildViewById(rootView, id);
      if (field2Icon == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.mainImage;
      XVImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new CardBinding((FrameLayout) rootView, cv, field1Icon, field2Icon, imageContainer, label1, label2, mainImage, rl1, rl2, value1, value2);
    }
    // This line is reached only through a break, so id names the missing child, and the thrown
    // NullPointerException carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
