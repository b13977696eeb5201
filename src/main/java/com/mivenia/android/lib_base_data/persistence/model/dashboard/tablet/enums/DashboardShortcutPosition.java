/*
 * Maps four dashboard shortcut slots to a background pattern drawable and a default accent color
 * resource, both read through getters.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.enums;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.mivenia.android.lib_base_data.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DashboardShortcutPosition {
    /**
     * Declaration order gives ordinals 0 to 3, which line up with the constant names, so the
     * position index and ordinal agree.
     */
    ZERO(R.drawable.circle_pattern,R.color.defaultAccentColorOne),
    ONE(R.drawable.line_pattern,R.color.defaultAccentColorTwo),
    TWO(R.drawable.triangle_pattern,R.color.defaultAccentColorThree),
    THREE(R.drawable.square_pattern,R.color.defaultAccentColorFour);

    /**
     * Built once from values() in declaration order and shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int imageSrc;
    private final int defaultAccentColorRes;

    /**
     * Both values are Android resource IDs, not a decoded color or bitmap, so callers must resolve
     * them through a Context or Resources.
     */
    DashboardShortcutPosition(@DrawableRes int imageSrc, @ColorRes int defaultAccentColorRes){
        this.imageSrc = imageSrc;
        this.defaultAccentColorRes = defaultAccentColorRes;
    }

    @NotNull
    public static EnumEntries<DashboardShortcutPosition> getEntries() {
        return $ENTRIES;
    }

    public final int getDefaultAccentColorRes(){
        return defaultAccentColorRes;
    }

    public final int getImageSrc(){
        return imageSrc;
    }
}
