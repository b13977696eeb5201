/*
 * Check box that applies ThemeUtil.tintViewForMarshmallow right after construction, in each of its
 * three constructors.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;

/**
 * Check box tinted through ThemeUtil on every constructor path, from code or from XML.
 */
public class XVCheckBox extends AppCompatCheckBox {
    public XVCheckBox(Context context) {
        super(context);
        init();
    }

    public XVCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XVCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init runs after super in each constructor, so the tint is applied to a fully built view and
     * also applies to instances inflated from XML.
     */
    private void init() {
        ThemeUtil.tintViewForMarshmallow(getContext(), this);
    }
}
