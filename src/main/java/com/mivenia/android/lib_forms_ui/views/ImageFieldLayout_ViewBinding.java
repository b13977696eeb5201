/*
 * Binds an ImageFieldLayout to the child views, colors and strings it uses, with Butter Knife. The
 * constructor looks up ten views inside source by id and fails if any is missing or of the wrong
 * type. It then reads two colors and four content description strings through source's context.
 * unbind clears only the view fields and this binding's own reference to the layout, so the colors
 * and strings stay set on it.
 */
package com.mivenia.android.lib_forms_ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.lib_base_ui.widgets.XVImageView;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;

public class ImageFieldLayout_ViewBinding implements Unbinder {
  private ImageFieldLayout target;

  /**
   * Uses the layout itself as the view root, so its own subtree must contain every id looked up
   * below.
   */
  @UiThread
  public ImageFieldLayout_ViewBinding(ImageFieldLayout target) {
    this(target, target);
  }

  @UiThread
  public ImageFieldLayout_ViewBinding(ImageFieldLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.field_upload_progress, "field 'progressBar'", ProgressBar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.form_field_image_error, "field 'errorTextView'", TextView.class);
    target.xvImageView = Utils.findRequiredViewAsType(source, R.id.form_field_input, "field 'xvImageView'", XVImageView.class);
    // These five are bound as plain View, so any view type under these ids is accepted.
    target.clearBtn = Utils.findRequiredView(source, R.id.clearButton, "field 'clearBtn'");
    target.takePictureIcon = Utils.findRequiredView(source, R.id.form_field_image_take_picture_icon, "field 'takePictureIcon'");
    target.galleryPickIcon = Utils.findRequiredView(source, R.id.form_field_image_gallery_pick_icon, "field 'galleryPickIcon'");
    target.drawIcon = Utils.findRequiredView(source, R.id.form_field_image_draw_icon, "field 'drawIcon'");
    target.signatureIcon = Utils.findRequiredView(source, R.id.form_field_image_signature_icon, "field 'signatureIcon'");
    target.mofContainer = Utils.findRequiredViewAsType(source, R.id.form_field_image_icons_wrapper, "field 'mofContainer'", ConstraintLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.form_field_title, "field 'titleView'", XVTextView.class);

    // Colors and strings are resolved through source's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorRed = ContextCompat.getColor(context, R.color.error_red);
    target.colorPlaceholderGrey = ContextCompat.getColor(context, R.color.image_place_holder_grey);
    target.drawImageContentDescription = res.getString(R.string.draw_image_CD);
    target.signatureContentDescription = res.getString(R.string.picture_from_signature_CD);
    target.takePictureContentDescription = res.getString(R.string.picture_take_picture_CD);
    target.galleryContentDescription = res.getString(R.string.picture_pick_from_gallery_CD);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFieldLayout target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so this binding no longer holds the layout.
    this.target = null;

    target.progressBar = null;
    target.errorTextView = null;
    target.xvImageView = null;
    target.clearBtn = null;
    target.takePictureIcon = null;
    target.galleryPickIcon = null;
    target.drawIcon = null;
    target.signatureIcon = null;
    target.mofContainer = null;
    target.titleView = null;
  }
}
