/*
 * Builds the hero badge of a dashboard view button from an optional record count, capping the
 * displayed text at a fixed ceiling.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model;

import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class XVHeroViewButtonElementKt {
    @NotNull
    public static final String DASHBOARD_VIEW_BUTTON_HERO_DATA_MAX_RECORD_COUNT = "25+";
    public static final int HERO_DATA_RECORD_COUNT_CEILING = 25;
    @NotNull
    public static final String ZERO = "0";

    @NotNull
    public static final XVHeroViewButtonElement buildXVHeroViewButtonElement(final @Nullable Long recordCount){
        // Counts at or above the ceiling show "25+": 30 gives "25+", 25 gives "25+", 7 gives "7",
        // and a null count gives "0".
        if(recordCount != null && recordCount >= HERO_DATA_RECORD_COUNT_CEILING){
            // Every branch uses the current account theme's button background color, so only the
            // label text depends on the count.
            return new XVHeroViewButtonElement(DASHBOARD_VIEW_BUTTON_HERO_DATA_MAX_RECORD_COUNT, AccountThemeConfig.getInstance().getButtonBgColor());
        }
        else if(recordCount != null){
            return new XVHeroViewButtonElement(String.valueOf(recordCount), AccountThemeConfig.getInstance().getButtonBgColor());
        }
        else{
            return new XVHeroViewButtonElement(ZERO, AccountThemeConfig.getInstance().getButtonBgColor());
        }
    }
}
