/*
 * Binds a CheckBoxDialogFieldLayout's launcher edit text, its selected-records text view and a
 * records-selected string, looking the views up by id in a source view (the layout itself by
 * default). unbind clears only the two view references and throws on a second call.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.lib_base_ui.widgets.XVEditText;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;

public final class CheckBoxDialogFieldLayout_ViewBinding implements Unbinder {
    private CheckBoxDialogFieldLayout target;

    @UiThread
    public CheckBoxDialogFieldLayout_ViewBinding(CheckBoxDialogFieldLayout target) {
        this(target, target);
    }

    @UiThread
    public CheckBoxDialogFieldLayout_ViewBinding(CheckBoxDialogFieldLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type.
        target.dialogLauncherEditText = Utils.findRequiredViewAsType(source, R.id.form_field_checkbox_dialog_launcher_edit_text, "field 'dialogLauncherEditText'", XVEditText.class);
        target.recordsSelectedTextView = Utils.findRequiredViewAsType(source, R.id.form_field_checkbox_selected_records_text_view, "field 'recordsSelectedTextView'", XVTextView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // Resolved once at bind time from the source view's resources; unbind leaves it in place.
        target.checkboxRecordsSelected = res.getString(R.string.check_box_records_selected);
    }

    @Override
    public void unbind() {
        CheckBoxDialogFieldLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogLauncherEditText = null;
        target.recordsSelectedTextView = null;
    }
}
