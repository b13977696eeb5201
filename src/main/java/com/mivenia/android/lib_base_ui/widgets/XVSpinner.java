/*
 * AppCompat spinner that runs ThemeUtil.tintViewForMarshmallow once construction finishes, through
 * all six constructors, including the ones that choose a presentation mode and a popup theme. The
 * tint is applied after super, so the parent's own styling is already in place.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;

public class XVSpinner extends AppCompatSpinner {
    public XVSpinner(Context context) {
        super(context);
        init();
    }

    /**
     * mode selects dialog or dropdown presentation, as in AppCompatSpinner.
     */
    public XVSpinner(Context context, int mode) {
        super(context, mode);
        init();
    }

    public XVSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XVSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public XVSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
        init();
    }

    public XVSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
        init();
    }

    private void init() {
        ThemeUtil.tintViewForMarshmallow(getContext(),this);
    }
}
