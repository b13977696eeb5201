/*
 * AppCompat text view that reads a custom textColor attribute through ThemeUtil and always colors
 * links with the accent color.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;
import com.mivenia.android.lib_base_ui.R;

public class XVTextView extends AppCompatTextView {
    public XVTextView(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        // The attribute step is skipped for the code-only constructor, where attrs is null, and in
        // the layout editor. The link color below is set in both cases.
        if (attrs != null && !isInEditMode()) {
            ThemeUtil.applyCustomAttrColorForMarshmallow(getContext(),attrs,R.styleable.XVTextView, R.styleable.XVTextView_textColor,this);
        }
        setLinkTextColor(getResources().getColor(R.color.xv__accent));
    }

    public XVTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public XVTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
