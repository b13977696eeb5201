/*
 * Binds LookupDialogBase's eight view fields to the inflated layout and clears them again. The
 * constructor looks up each id in the given root and assigns the view to its field. unbind sets
 * every one of those fields back to null. Each binding can be unbound only once.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.lib_base_ui.widgets.SearchAutoCompleteTextView;
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;
import com.mivenia.android.lib_base_ui.widgets.XVProgressBar;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;

public class LookupDialogBase_ViewBinding implements Unbinder {
  private LookupDialogBase target;

  @UiThread
  public LookupDialogBase_ViewBinding(LookupDialogBase target, View view) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class. The
    // quoted field name goes into the error message.
    target.listView = Utils.findRequiredViewAsType(view, R.id.dialogList, "field 'listView'", ListView.class);
    target.searchBarTextView = Utils.findRequiredViewAsType(view, R.id.form_field_input, "field 'searchBarTextView'", SearchAutoCompleteTextView.class);
    target.spinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner'", XVProgressBar.class);
    target.titleTextView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleTextView'", XVTextView.class);
    target.barcodeButton = Utils.findRequiredViewAsType(view, R.id.barcode_button, "field 'barcodeButton'", XVIconTextView.class);
    target.header = Utils.findRequiredView(view, R.id.header, "field 'header'");
    target.dialogCachedStatusTv = Utils.findRequiredViewAsType(view, R.id.dialog_cached_status, "field 'dialogCachedStatusTv'", XVTextView.class);
    target.addParentButtonContainer = Utils.findRequiredViewAsType(view, R.id.add_parent_button, "field 'addParentButtonContainer'", XVIconTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookupDialogBase target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any code that reads them must not
    // run after unbinding.
    target.listView = null;
    target.searchBarTextView = null;
    target.spinner = null;
    target.titleTextView = null;
    target.barcodeButton = null;
    target.header = null;
    target.dialogCachedStatusTv = null;
    target.addParentButtonContainer = null;
  }
}
