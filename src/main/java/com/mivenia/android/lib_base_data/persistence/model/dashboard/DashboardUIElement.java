/*
 * Serializable dashboard item holding an icon, title and subtitle, with an offline flag and value
 * comparison.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.icons.XVFontIcons;

import java.io.Serializable;

public class DashboardUIElement implements Serializable {
    public XVFontIcons icon;
    public String title;
    public String subTitle;
    /**
     * Starts false and is set only by direct field writes.
     */
    public boolean isAvailableOffline = false;

    public DashboardUIElement(XVFontIcons icon, String subTitle) {
        this.icon = icon;
        this.subTitle = subTitle;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(!(obj instanceof DashboardUIElement)) return false;
        DashboardUIElement e = (DashboardUIElement)obj;
        // Icons must be the same instance, titles match when both are null or equal, and subtitles
        // are compared with equals on the other element's value.
        return e.icon == icon && (e.title == null ? title == null : e.title.equals(title)) && e.subTitle.equals(subTitle);
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
