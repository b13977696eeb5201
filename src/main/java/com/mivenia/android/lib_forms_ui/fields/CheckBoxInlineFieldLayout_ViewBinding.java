/*
 * Binds a CheckBoxInlineFieldLayout to its layout: the constructor finds the required flow layout
 * by id and reads a pixel font size and a content-description string from the source view's
 * resources. unbind clears the flow layout reference and the stored target, so a second call
 * throws.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.lib_base_ui.widgets.FlowLayout;
import com.mivenia.android.lib_forms_ui.R;

/** Generated class from Butter Knife. Do not modify! */
public final class CheckBoxInlineFieldLayout_ViewBinding implements Unbinder {
  private CheckBoxInlineFieldLayout target;

  @UiThread
  public CheckBoxInlineFieldLayout_ViewBinding(CheckBoxInlineFieldLayout target) {
    // With a single argument, the target itself is the view searched for the input and used for
    // resources.
    this(target, target);
  }

  @UiThread
  public CheckBoxInlineFieldLayout_ViewBinding(CheckBoxInlineFieldLayout target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.form_field_input, "field 'flowLayout'", FlowLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.smallFont = res.getDimensionPixelSize(R.dimen.small_font);
    target.checkboxContentDescription = res.getString(R.string.check_box_CD);
  }

  @Override
  public void unbind() {
    CheckBoxInlineFieldLayout target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
  }
}
