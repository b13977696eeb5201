/*
 * AppCompat radio button that passes itself to ThemeUtil.tintViewForMarshmallow after each of its
 * three constructors, so every instance, whether made in code or inflated from XML, gets the same
 * tint treatment.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;

public class XVRadioButton extends AppCompatRadioButton {
    public XVRadioButton(Context context) {
        super(context);
        init();
    }

    public XVRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XVRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ThemeUtil.tintViewForMarshmallow(getContext(), this);
    }
}
