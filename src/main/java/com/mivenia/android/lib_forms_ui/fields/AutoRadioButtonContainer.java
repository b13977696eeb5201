/*
 * A FlowLayout that adds no behaviour; AutoRadioButtonFieldLayout casts its
 * auto_radio_button_container view to this type before adding radio buttons.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.util.AttributeSet;

import com.mivenia.android.lib_base_ui.widgets.FlowLayout;

public class AutoRadioButtonContainer extends FlowLayout {

    public AutoRadioButtonContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRadioButtonContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
