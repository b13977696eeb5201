/*
 * Shows a ChangeLogFormFragment instead of the plain FormFragment, and wires this activity in as
 * the fragment's navigator and deep-link navigator, the same way the base class does.
 */
package com.mivenia.android.ui.forms;

import com.mivenia.android.lib_forms_ui.changelog.ChangeLogFormFragment;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;

/**
 * Hosts a ChangeLogFormFragment in an Activity to be presented
 */
public class ChangeLogFormActivity extends FormActivity {

    @Override
    protected FormFragment getFormFragment() {
        FormFragment fragment = new ChangeLogFormFragment();
        fragment.setNavigator(this);
        fragment.setDeepLinkNavigator(this);
        return fragment;
    }
}
