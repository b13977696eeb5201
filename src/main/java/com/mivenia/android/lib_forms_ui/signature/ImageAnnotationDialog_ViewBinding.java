/*
 * Generated ButterKnife binding that looks up an ImageAnnotationDialog's drawing board, color
 * picker and three buttons by id in the given view. It also resolves three colors and a screen
 * name from the view's resources into the dialog's fields. unbind clears the view references once
 * and refuses a second call.
 */
package com.mivenia.android.lib_forms_ui.signature;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.lib_forms_ui.R;

public final class ImageAnnotationDialog_ViewBinding implements Unbinder {
  private ImageAnnotationDialog target;

  @UiThread
  public ImageAnnotationDialog_ViewBinding(ImageAnnotationDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is not of the stated
    // type; the quoted field name appears in that message.
    target.drawingBoard = Utils.findRequiredViewAsType(source, R.id.drawing_board_container, "field 'drawingBoard'", DrawingBoard.class);
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'colorPicker'", RadioGroup.class);
    target.buttonKeepOriginal = Utils.findRequiredViewAsType(source, R.id.button_keep_original, "field 'buttonKeepOriginal'", Button.class);
    target.buttonEraseAll = Utils.findRequiredViewAsType(source, R.id.button_erase_all, "field 'buttonEraseAll'", Button.class);
    target.buttonSaveAndNew = Utils.findRequiredViewAsType(source, R.id.button_save_and_new, "field 'buttonSaveAndNew'", Button.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.yellow = ContextCompat.getColor(context, R.color.color_picker_yellow);
    target.white = ContextCompat.getColor(context, R.color.true_white);
    target.black = ContextCompat.getColor(context, R.color.true_black);
    target.screenName = res.getString(R.string.mx_screen_image_annotation);
  }

  @Override
  public void unbind() {
    ImageAnnotationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five views are cleared; the colors and screenName keep their values.
    target.drawingBoard = null;
    target.colorPicker = null;
    target.buttonKeepOriginal = null;
    target.buttonEraseAll = null;
    target.buttonSaveAndNew = null;
  }
}
