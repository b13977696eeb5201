/*
 * ProgressBar that hands itself to ThemeUtil.tintProgressBar at the end of every constructor, so
 * each instance gets the tint whether built in code or inflated from XML.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;

public class XVProgressBar extends ProgressBar {
    public XVProgressBar(Context context) {
        super(context);
        init();
    }

    public XVProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XVProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ThemeUtil.tintProgressBar(getContext(),this);
    }
}
