/*
 * SwitchCompat that calls ThemeUtil.tintViewForMarshmallow at the end of each of its three
 * constructors, so switches made in code or inflated from XML receive the same tint.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;

public class XVSwitchCompat extends SwitchCompat{
    public XVSwitchCompat(Context context) {
        super(context);
        init();
    }

    public XVSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public XVSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ThemeUtil.tintViewForMarshmallow(getContext(),this);
    }
}
