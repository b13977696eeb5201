/*
 * Tells Iconify which font asset to load and gives every XVFontIcons constant as the glyph set it
 * holds.
 */
package com.mivenia.android.lib_base_data.icons;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

public class XVFontIconModule implements IconFontDescriptor {
    @Override
    public String ttfFileName() {
        return "fonts/icomoon.ttf";
    }

    @Override
    public Icon[] characters() {
        return XVFontIcons.values();
    }
}
