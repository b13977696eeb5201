/*
 * Enumerates resource kinds, each pairing a wire string with an Android string resource id for its
 * display label. Every constant's @SerializedName equals its resourceTypeName, so Gson and
 * getResourceType use the same strings. Gson matches exact case, while getResourceType ignores
 * case. getLabel turns the id into localized text through a Context.
 */
package com.mivenia.android.lib_base_data.persistence.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.mivenia.android.lib_base_data.R;

public enum ResourceType {
    @SerializedName("dashboard")
    DASHBOARD("dashboard", R.string.resource_type_name_dashboard), @SerializedName("field")

    FIELD("field", R.string.resource_type_name_field_element), @SerializedName("form")

    FORM("form", R.string.resource_type_name_form), @SerializedName("relationship")
    RELATIONSHIP("relationship", R.string.resource_type_name_relationship), @SerializedName("defaultValue")

    DEFAULT_VALUE("defaultValue", R.string.resource_type_name_default_value), @SerializedName("view")

    VIEW("view", R.string.resource_type_name_view), @SerializedName("childView")

    CHILD_VIEW("childView", R.string.resource_type_name_child_view), @SerializedName("iframe")
    IFRAME("iframe", R.string.resource_type_name_iframe), @SerializedName("link")

    LINK("link", R.string.resource_type_name_link), @SerializedName("table")
    TABLE("table", R.string.resource_type_name_table), @SerializedName("mapView")

    MAPVIEW("mapView", R.string.resource_type_name_map_view), @SerializedName("text")
    TEXT("text", R.string.resource_type_name_text), @SerializedName("all_resources")
    ALL_RESOURCES("all_resources", R.string.resource_type_name_resources_list), @SerializedName("themes")
    THEMES("themes", R.string.resource_type_name_theme), @SerializedName("all_dashboards")
    ALL_DASHBOARDS("all_dashboards", R.string.resource_type_name_all_dashbords_list), @SerializedName("all_forms")
    ALL_FORMS("all_forms", R.string.resource_type_name_all_forms_list), @SerializedName("app")
    APP("app", R.string.resource_type_name_app), @SerializedName("url")
    URL("url", R.string.resource_type_name_url), @SerializedName("container")
    CONTAINER("container", R.string.resource_type_name_container), @SerializedName("viewContainer")
    VIEW_CONTAINER("viewContainer", R.string.resource_type_name_view_container), @SerializedName("multiSelect")
    MULTISELECT("multiSelect", R.string.resource_type_name_multiselect), @SerializedName("shortCutContainer")
    DASH_SHORTCUT_CONTAINER("shortCutContainer", R.string.resource_type_name_dash_shortcut_container), @SerializedName("shortCutContainerFooter")
    DASH_SHORTCUT_CONTAINER_FOOTER("shortCutContainerFooter", R.string.resource_type_name_dash_shortcut_container_footer), @SerializedName("viewShortCut")
    VIEW_DASH_SHORTCUT("viewShortCut", R.string.resource_type_name_dash_view_shortcut), @SerializedName("formShortCut")
    FORM_DASH_SHORTCUT("formShortCut", R.string.resource_type_name_dash_form_shortcut), @SerializedName("search")
    DASH_SEARCH("search", R.string.dashboard_search_widget), @SerializedName("searchBarcode")
    DASH_SEARCH_BARCODE("searchBarcode", R.string.dashboard_search_barcode_widget), @SerializedName("flow")
    FLOW("flow", R.string.dashboard_flow), @SerializedName("myUser")
    MY_USER("myUser", R.string.resource_type_name_my_user), @SerializedName("row")
    ROW("row", R.string.resource_type_name_row);

    /**
     * Wire string read by getResourceType, getName and toString.
     */
    public String resourceTypeName;
    /**
     * R string id resolved by getLabel; it is a resource reference, not text.
     */
    public int nameStringId;

    ResourceType(String resourceTypeName, int nameStringId) {
        this.resourceTypeName = resourceTypeName;
        this.nameStringId = nameStringId;
    }

    /**
     * Returns the first constant in declaration order whose wire string matches ignoring case, so
     * "MAPVIEW" and "mapview" both give MAPVIEW. Returns null when nothing matches, including null
     * input.
     */
    public static ResourceType getResourceType(String userRoleName) {
        for (ResourceType resourceType : ResourceType.values())
            if (resourceType.resourceTypeName.equalsIgnoreCase(userRoleName))
                return resourceType;

        return null;
    }

    public String getLabel(Context context) {
        // Resolved against the given Context's resources, so the label follows that Context's
        // locale.
        return context.getString(nameStringId);
    }

    public String getName() {
        return resourceTypeName;
    }

    /**
     * Returns the wire string, so logging or concatenation shows "mapView" rather than "MAPVIEW";
     * Enum.valueOf still needs the constant name.
     */
    @Override
    public String toString() {
        return resourceTypeName;
    }
}
