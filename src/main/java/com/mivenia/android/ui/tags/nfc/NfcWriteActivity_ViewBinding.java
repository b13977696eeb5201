/*
 * Looks up the NFC write screen's views by resource id inside a source view and stores each one in
 * the matching field of the activity, and unbind sets those fields back to null. The one-argument
 * constructor uses the window's decor view as the source, so the activity's layout must already be
 * set when binding runs. Each binding instance can be unbound once; the target reference it clears
 * is also what detects a second call.
 */
package com.mivenia.android.ui.tags.nfc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVRadioButton;
import com.mivenia.android.lib_base_ui.widgets.XVSwitchCompat;

public class NfcWriteActivity_ViewBinding implements Unbinder {
    private NfcWriteActivity target;

    @UiThread
    public NfcWriteActivity_ViewBinding(NfcWriteActivity target) {
        // Searching from the decor view covers the whole window, so ids anywhere in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NfcWriteActivity_ViewBinding(NfcWriteActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the source or, for the typed
        // lookups, if the view is not of the given class; the quoted field name goes into that
        // error message.
        target.urlText = Utils.findRequiredViewAsType(source, R.id.url_text, "field 'urlText'", TextView.class);
        target.userSwitch = Utils.findRequiredViewAsType(source, R.id.set_user_switch, "field 'userSwitch'", XVSwitchCompat.class);
        target.useCurrentUserSwitch = Utils.findRequiredViewAsType(source, R.id.use_current_user_switch, "field 'useCurrentUserSwitch'", XVSwitchCompat.class);
        target.pinRadioButton = Utils.findRequiredViewAsType(source, R.id.nfcPin, "field 'pinRadioButton'", XVRadioButton.class);
        // These three containers are bound as plain View because only their visibility or position
        // is needed, not a widget-specific type.
        target.currentUserContainer = Utils.findRequiredView(source, R.id.use_current_user_container, "field 'currentUserContainer'");
        target.usePinOrPasswordContainer = Utils.findRequiredView(source, R.id.use_pin_or_password_container, "field 'usePinOrPasswordContainer'");
        target.userFieldContainer = Utils.findRequiredView(source, R.id.user_input_field_container, "field 'userFieldContainer'");
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.nfc_settings_holder, "field 'parentLayout'", ViewGroup.class);
        target.userInputField = Utils.findRequiredViewAsType(source, R.id.user_input_field, "field 'userInputField'", EditText.class);
        target.nfcTapIcon = Utils.findRequiredViewAsType(source, R.id.nfc_tap_icon, "field 'nfcTapIcon'", IconTextView.class);
        target.setUserHelpIcon = Utils.findRequiredViewAsType(source, R.id.set_user_help_icon, "field 'setUserHelpIcon'", IconTextView.class);
        target.userCurrentUserHelpIcon = Utils.findRequiredViewAsType(source, R.id.use_current_user_help_icon, "field 'userCurrentUserHelpIcon'", IconTextView.class);
        target.useAutoKeyHelpIcon = Utils.findRequiredViewAsType(source, R.id.use_auto_key_help_icon, "field 'useAutoKeyHelpIcon'", IconTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target first means any later unbind call finds null and throws
        // instead of nulling fields twice.
        NfcWriteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views, so view access after
        // unbind sees null.
        target.urlText = null;
        target.userSwitch = null;
        target.useCurrentUserSwitch = null;
        target.pinRadioButton = null;
        target.currentUserContainer = null;
        target.usePinOrPasswordContainer = null;
        target.userFieldContainer = null;
        target.parentLayout = null;
        target.userInputField = null;
        target.nfcTapIcon = null;
        target.setUserHelpIcon = null;
        target.userCurrentUserHelpIcon = null;
        target.useAutoKeyHelpIcon = null;
    }
}
