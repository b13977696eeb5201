/*
 * Iconify text view that, when inflated from XML, lets ThemeUtil apply the XVTextView textColor
 * attribute to it, and in every case colors link text with the accent color.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.joanzapata.iconify.widget.IconTextView;
import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;
import com.mivenia.android.lib_base_ui.R;

public class XVIconTextView extends IconTextView {
    public XVIconTextView(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        // Unlike XVTextView there is no layout-editor check, so the attribute step also runs in
        // previews.
        if (attrs != null) {
            ThemeUtil.applyCustomAttrColorForMarshmallow(getContext(),attrs,R.styleable.XVTextView, R.styleable.XVTextView_textColor, this);
        }
        setLinkTextColor(getResources().getColor(R.color.xv__accent));

    }

    public XVIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public XVIconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }
}
