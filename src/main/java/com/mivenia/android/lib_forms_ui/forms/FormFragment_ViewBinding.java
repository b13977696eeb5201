/*
 * Looks up four views in the fragment's inflated layout and reads ten strings from resources,
 * assigning all of them to fields of FormFragment. Later, unbind clears only the four view fields.
 * Both construction and unbind are marked for the UI thread, and unbind can succeed only once per
 * binding.
 */
package com.mivenia.android.lib_forms_ui.forms;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.lib_base_ui.widgets.ObservableScrollView;
import com.mivenia.android.lib_forms_ui.R;

public class FormFragment_ViewBinding implements Unbinder {
  private FormFragment target;

  @UiThread
  public FormFragment_ViewBinding(FormFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or when the view is of
    // another class. The quoted field name is used in that failure message.
    target.formScrollView = Utils.findRequiredViewAsType(source, R.id.form_scroll, "field 'formScrollView'", ObservableScrollView.class);
    target.formListLayout = Utils.findRequiredViewAsType(source, R.id.form_display, "field 'formListLayout'", LinearLayout.class);
    target.formProgressView = Utils.findRequiredViewAsType(source, R.id.form_loading, "field 'formProgressView'", ProgressBar.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.searchContainer, "field 'searchContainer'", LinearLayout.class);

    // Strings are read through the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources resources = context.getResources();

    target.menuSaveText = resources.getString(R.string.save);
    target.screenName = resources.getString(R.string.mx_screen_form);

    target.locationPermissionRequiredTitle = resources.getString(R.string.location_permission_required_title);
    target.locationPermissionRequiredMessage = resources.getString(R.string.location_permission_required_message);
    target.settingsPageTitle = resources.getString(R.string.settings_page_title);
    target.locationPermissionDenied = resources.getString(R.string.location_permission_denied);
    target.pleaseTurnOnLocation = resources.getString(R.string.please_turn_on_location);
    target.readExternalStorageRequired = resources.getString(R.string.read_external_storage_required);
    target.cameraRequiredError = resources.getString(R.string.camera_permission_required_capture_images);
    target.errorLoadingImage = resources.getString(R.string.error_load_image_save_path);
  }

  @Override
  @CallSuper public void unbind() {
    FormFragment target = this.target;
    // A second unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared here. The string fields stay set on the fragment after
    // unbind.
    target.formScrollView = null;
    target.formListLayout = null;
    target.formProgressView = null;
    target.searchContainer = null;
  }
}
