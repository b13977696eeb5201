/*
 * Colors a button from its layout attributes by handing the buttonTextColor styleable entry to
 * ThemeUtil when inflated.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;
import com.mivenia.android.lib_base_ui.R;

/**
 * A borderless button with a color that is appropriate for each theme
 *
 *
 */
public class XVBorderlessButton extends AppCompatButton {

    public XVBorderlessButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public XVBorderlessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Unlike the two inflation constructors, this one skips init, so a button created in code gets
     * no custom color from this class.
     */
    public XVBorderlessButton(Context context) {
        super(context);
    }


    /**
     * Needs attrs from XML; the styleable array and index passed here must match the declared
     * XVBorderlessButton attributes.
     */
    private void init(AttributeSet attrs) {
        ThemeUtil.applyCustomAttrColorForMarshmallow(getContext(), attrs, R.styleable.XVBorderlessButton,  R.styleable.XVBorderlessButton_buttonTextColor, this);
    }
}
