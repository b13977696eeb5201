package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The dashboard pager. It adds nothing to ViewPager; it gives the pager in activity_main its own
 * type.
 */
public class XVViewPager extends ViewPager {

    public XVViewPager(Context context) {
        super(context);
    }

    public XVViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
