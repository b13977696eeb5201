/*
 * Binds the form_field_image layout, rooted in an ImageFieldLayout, to typed fields for its upload
 * progress bar, image input, error text, icon wrapper and four icon views for drawing, gallery
 * picking, signature and taking a picture. inflate builds the view tree and passes its root to
 * bind, which resolves the nine children by id in a fixed order. Any absent child stops
 * construction with a NullPointerException that names it. Because the constructor is private, a
 * returned instance always has every field set.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;
import com.mivenia.android.lib_base_ui.widgets.XVImageView;
import com.mivenia.android.lib_base_ui.widgets.XVProgressBar;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.views.ImageFieldLayout;

public final class FormFieldImageBinding implements ViewBinding {
  /**
   * Kept private and typed as ImageFieldLayout; getRoot returns it with that type, so callers need
   * no cast.
   */
  @NonNull
  private final ImageFieldLayout rootView;

  @NonNull
  public final XVProgressBar fieldUploadProgress;

  @NonNull
  public final XVIconTextView formFieldImageDrawIcon;

  @NonNull
  public final TextView formFieldImageError;

  @NonNull
  public final XVIconTextView formFieldImageGalleryPickIcon;

  @NonNull
  public final ConstraintLayout formFieldImageIconsWrapper;

  @NonNull
  public final XVIconTextView formFieldImageSignatureIcon;

  @NonNull
  public final XVIconTextView formFieldImageTakePictureIcon;

  /**
   * formFieldInput is an XVImageView here, whereas the other field bindings use the same
   * form_field_input id for an edit text, a text view or a spinner, so code that works across
   * fields by that id cannot assume one view type.
   */
  @NonNull
  public final XVImageView formFieldInput;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormFieldImageBinding(@NonNull ImageFieldLayout rootView,
      @NonNull XVProgressBar fieldUploadProgress, @NonNull XVIconTextView formFieldImageDrawIcon,
      @NonNull TextView formFieldImageError,
      @NonNull XVIconTextView formFieldImageGalleryPickIcon,
      @NonNull ConstraintLayout formFieldImageIconsWrapper,
      @NonNull XVIconTextView formFieldImageSignatureIcon,
      @NonNull XVIconTextView formFieldImageTakePictureIcon, @NonNull XVImageView formFieldInput,
      @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.fieldUploadProgress = fieldUploadProgress;
    this.formFieldImageDrawIcon = formFieldImageDrawIcon;
    this.formFieldImageError = formFieldImageError;
    this.formFieldImageGalleryPickIcon = formFieldImageGalleryPickIcon;
    this.formFieldImageIconsWrapper = formFieldImageIconsWrapper;
    this.formFieldImageSignatureIcon = formFieldImageSignatureIcon;
    this.formFieldImageTakePictureIcon = formFieldImageTakePictureIcon;
    this.formFieldInput = formFieldInput;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public ImageFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but false for attaching, so it returns the
    // inflated ImageFieldLayout root; with true it would return parent, and bind would cast the
    // wrong view. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.form_field_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Checks run top to bottom and stop at the first null, and the value left in id at that moment
    // is the one reported. For example, if the gallery pick and signature icons are both absent,
    // the block exits at the gallery pick check with id equal to
    // R.id.form_field_image_gallery_pick_icon, and the signature icon is never looked up.
    missingId: {
      id = R.id.field_upload_progress;
      XVProgressBar fieldUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (fieldUploadProgress == null) {
        break missingId;
      }

      id = R.id.form_field_image_draw_icon;
      XVIconTextView formFieldImageDrawIcon = ViewBindings.findChildViewById(rootView, id);
      if (formFieldImageDrawIcon == null) {
        break missingId;
      }

      id = R.id.form_field_image_error;
      TextView formFieldImageError = ViewBindings.findChildViewById(rootView, id);
      if (formFieldImageError == null) {
        break missingId;
      }

      id = R.id.form_field_image_gallery_pick_icon;
      XVIconTextView formFieldImageGalleryPickIcon = ViewBindings.findChildViewById(rootView, id);
      if (formFieldImageGalleryPickIcon == null) {
        break missingId;
      }

      id = R.id.form_field_image_icons_wrapper;
      ConstraintLayout formFieldImageIconsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (formFieldImageIconsWrapper == null) {
        break missingId;
      }

      id = R.id.form_field_image_signature_icon;
      XVIconTextView formFieldImageSignatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (formFieldImageSignatureIcon == null) {
        break missingId;
      }

      id = R.id.form_field_image_take_picture_icon;
      XVIconTextView formFieldImageTakePictureIcon = ViewBindings.findChildViewById(rootView, id);
      if (formFieldImageTakePictureIcon == null) {
        break missingId;
      }

      id = R.id.form_field_input;
      XVImageView formFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInput == null) {
        break missingId;
      }

      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast throws ClassCastException if the bound root is not an
      // ImageFieldLayout.
      return new FormFieldImageBinding((ImageFieldLayout) rootView, fieldUploadProgress,
          formFieldImageDrawIcon, formFieldImageError, formFieldImageGalleryPickIcon,
          formFieldImageIconsWrapper, formFieldImageSignatureIcon, formFieldImageTakePictureIcon,
          formFieldInput, formFieldInputLayout);
    }
    // Only reached by a break; getResourceName converts the id into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
