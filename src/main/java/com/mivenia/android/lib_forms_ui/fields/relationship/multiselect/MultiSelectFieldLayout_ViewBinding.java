/*
 * Binds three child views of a MultiSelectFieldLayout to its fields through ButterKnife and clears
 * them again on unbind. The one-argument constructor uses the layout itself as the root to search.
 * Each lookup throws if the id is missing or the view has the wrong type. unbind nulls the stored
 * target first, so a second call hits the null check and throws instead of clearing twice.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;

public class MultiSelectFieldLayout_ViewBinding implements Unbinder {
  private MultiSelectFieldLayout target;

  @UiThread
  public MultiSelectFieldLayout_ViewBinding(MultiSelectFieldLayout target) {
    this(target, target);
  }

  @UiThread
  public MultiSelectFieldLayout_ViewBinding(MultiSelectFieldLayout target, View source) {
    this.target = target;

    target.mFormFieldInput = Utils.findRequiredViewAsType(source, R.id.form_field_input, "field 'mFormFieldInput'", EditText.class);
    target.mSelectedCountField = Utils.findRequiredViewAsType(source, R.id.selected_count, "field 'mSelectedCountField'", XVTextView.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", XVTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSelectFieldLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFormFieldInput = null;
    target.mSelectedCountField = null;
    target.mErrorMessage = null;
  }
}
