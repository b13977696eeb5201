/*
 * Binds the five child views of the image_field_bottom_sheet_dialog_fragment layout under a
 * ConstraintLayout root: three TextView entries and two plain View dividers. Inflation always goes
 * through bind. bind resolves the views by id in a fixed order (camera, bottom divider, top
 * divider, photo album, signature) and throws on the first one it cannot find. Instances come only
 * from bind, since the constructor is private, and every field is final and non-null after
 * construction.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_forms_ui.R;

public final class ImageFieldBottomSheetDialogFragmentBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot. It is the view passed to bind, cast once in the
   * constructor call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imageFieldBottomSheetDialogFragmentCamera;

  /**
   * Declared as View, so the layout may use any view class for this divider. The same holds for
   * the top divider.
   */
  @NonNull
  public final View imageFieldBottomSheetDialogFragmentDividerViewBottom;

  @NonNull
  public final View imageFieldBottomSheetDialogFragmentDividerViewTop;

  @NonNull
  public final TextView imageFieldBottomSheetDialogFragmentPhotoAlbum;

  @NonNull
  public final TextView imageFieldBottomSheetDialogFragmentSignature;

  private ImageFieldBottomSheetDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imageFieldBottomSheetDialogFragmentCamera,
      @NonNull View imageFieldBottomSheetDialogFragmentDividerViewBottom,
      @NonNull View imageFieldBottomSheetDialogFragmentDividerViewTop,
      @NonNull TextView imageFieldBottomSheetDialogFragmentPhotoAlbum,
      @NonNull TextView imageFieldBottomSheetDialogFragmentSignature) {
    this.rootView = rootView;
    this.imageFieldBottomSheetDialogFragmentCamera = imageFieldBottomSheetDialogFragmentCamera;
    this.imageFieldBottomSheetDialogFragmentDividerViewBottom = imageFieldBottomSheetDialogFragmentDividerViewBottom;
    this.imageFieldBottomSheetDialogFragmentDividerViewTop = imageFieldBottomSheetDialogFragmentDividerViewTop;
    this.imageFieldBottomSheetDialogFragmentPhotoAlbum = imageFieldBottomSheetDialogFragmentPhotoAlbum;
    this.imageFieldBottomSheetDialogFragmentSignature = imageFieldBottomSheetDialogFragmentSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFieldBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFieldBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. When parent is
    // non-null, it still supplies the layout params.
    View root = inflater.inflate(R.layout.image_field_bottom_sheet_dialog_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFieldBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Each failed lookup breaks out of this block with id left on that view, so the code after the
    // block always reports the first missing view in lookup order.
    missingId: {
      id = R.id.image_field_bottom_sheet_dialog_fragment_camera;
      TextView imageFieldBottomSheetDialogFragmentCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageFieldBottomSheetDialogFragmentCamera == null) {
        break missingId;
      }

      // The bottom divider is looked up before the top one, so if both are absent the error names
      // the bottom one.
      id = R.id.image_field_bottom_sheet_dialog_fragment_divider_view_bottom;
      View imageFieldBottomSheetDialogFragmentDividerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageFieldBottomSheetDialogFragmentDividerViewBottom == null) {
        break missingId;
      }

      id = R.id.image_field_bottom_sheet_dialog_fragment_divider_view_top;
      View imageFieldBottomSheetDialogFragmentDividerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageFieldBottomSheetDialogFragmentDividerViewTop == null) {
        break missingId;
      }

      id = R.id.image_field_bottom_sheet_dialog_fragment_photo_album;
      TextView imageFieldBottomSheetDialogFragmentPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imageFieldBottomSheetDialogFragmentPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.image_field_bottom_sheet_dialog_fragment_signature;
      TextView imageFieldBottomSheetDialogFragmentSignature = ViewBindings.findChildViewById(rootView, id);
      if (imageFieldBottomSheetDialogFragmentSignature == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once all five lookups pass. A root of another class
      // throws ClassCastException instead of the missing-view error.
      return new ImageFieldBottomSheetDialogFragmentBinding((ConstraintLayout) rootView,
          imageFieldBottomSheetDialogFragmentCamera,
          imageFieldBottomSheetDialogFragmentDividerViewBottom,
          imageFieldBottomSheetDialogFragmentDividerViewTop,
          imageFieldBottomSheetDialogFragmentPhotoAlbum, imageFieldBottomSheetDialogFragmentSignature);
    }
    // Turns the integer id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
