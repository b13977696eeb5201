/*
 * Resources wrapper in which both getColor overloads return the per-account color that
 * AccountThemeConfig maps to the resource id. It falls back to the normal lookup when the map has
 * no entry for the id or maps it to 0.
 */
package com.mivenia.android.lib_base_ui.theme;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;

public class ThemedResources extends Resources {

    /**
     * A stored 0 counts as no override, so an override of fully transparent black cannot be
     * expressed and the resource's own color is returned instead.
     */
    private int getThemeColor(int id, @Nullable Theme theme) {
        Integer color = AccountThemeConfig.getInstance().getResIdColorMap().get(id);

        if (color != null && color != 0) {
            return color;
        } else {
            return super.getColor(id, theme);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getColor(int id) {
        return getThemeColor(id, null);
    }

    @Override
    public int getColor(int id, Theme theme) {
        return getThemeColor(id, theme);
    }

    /**
     * Takes the base's assets, display metrics and configuration, so ids resolve as they would on
     * the base.
     */
    public ThemedResources(Resources baseResources) {
        super(
                baseResources.getAssets(),
                baseResources.getDisplayMetrics(),
                baseResources.getConfiguration()
        );
    }
}
