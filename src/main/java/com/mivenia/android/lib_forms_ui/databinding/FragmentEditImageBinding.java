/*
 * Inflates or wraps the fragment_edit_image layout and holds its drawing board, colour radio
 * group, button container and three action buttons. Callers build it from an inflater or from an
 * existing view. Either way bind resolves each child before the constructor runs, so every public
 * field is set once and stays non-null. The root ConstraintLayout appears twice: as the private
 * root returned by getRoot and as the public linearLayout field.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.signature.DrawingBoard;

public final class FragmentEditImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final Button buttonEraseAll;

  @NonNull
  public final Button buttonKeepOriginal;

  @NonNull
  public final Button buttonSaveAndNew;

  @NonNull
  public final RadioGroup colorPicker;

  @NonNull
  public final DrawingBoard drawingBoardContainer;

  /**
   * This is the same object as rootView, not a separate child view. Changing it changes the whole
   * screen's root.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private FragmentEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull Button buttonEraseAll,
      @NonNull Button buttonKeepOriginal, @NonNull Button buttonSaveAndNew,
      @NonNull RadioGroup colorPicker, @NonNull DrawingBoard drawingBoardContainer,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonEraseAll = buttonEraseAll;
    this.buttonKeepOriginal = buttonKeepOriginal;
    this.buttonSaveAndNew = buttonSaveAndNew;
    this.colorPicker = colorPicker;
    this.drawingBoardContainer = drawingBoardContainer;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView below does it only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageBinding bind(@NonNull View rootView) {
    int id;
    // Six child ids are looked up in order, button_container first and drawing_board_container
    // last. The first lookup that returns null breaks out with id still set to that resource, so
    // the message names exactly one view.
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_erase_all;
      Button buttonEraseAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonEraseAll == null) {
        break missingId;
      }

      id = R.id.button_keep_original;
      Button buttonKeepOriginal = ViewBindings.findChildViewById(rootView, id);
      if (buttonKeepOriginal == null) {
        break missingId;
      }

      id = R.id.button_save_and_new;
      Button buttonSaveAndNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveAndNew == null) {
        break missingId;
      }

      id = R.id.color_picker;
      RadioGroup colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.drawing_board_container;
      // The found view must be a DrawingBoard. The generic lookup returns it typed to the
      // variable, so a different view class under this id fails with ClassCastException.
      DrawingBoard drawingBoardContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawingBoardContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at
      // descendants. No null check is needed, since rootView is already non-null.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new FragmentEditImageBinding((ConstraintLayout) rootView, buttonContainer,
          buttonEraseAll, buttonKeepOriginal, buttonSaveAndNew, colorPicker,
          drawingBoardContainer, linearLayout);
    }
    // Only the break path reaches this line. On success the return inside the block leaves the
    // method first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
