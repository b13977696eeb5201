/*
 * Applies ThemeUtil's tint to an edit text on Marshmallow and later, unless the layout supplies
 * its own background.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;

/**
 * A custom implementation of the EditText
 *
 *
 */
public class XVEditText extends AppCompatEditText {

    public XVEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public XVEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public XVEditText(Context context) {
        super(context);
        // With null attrs, a view created in code always gets the tint on Marshmallow and later.
        init(null);
    }

    private void init(AttributeSet attrs) {
        // nothing is needed on pre-marshmallow
        if (!SystemUtils.hasMarshmallow()) {
            return;
        }

        // if background is set, don't set the color
        if (attrs != null && attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") != null) {
            return;
        }

        ThemeUtil.tintViewForMarshmallow(getContext(), this);
    }
}
