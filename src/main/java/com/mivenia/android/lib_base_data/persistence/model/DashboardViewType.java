package com.mivenia.android.lib_base_data.persistence.model;

import com.google.gson.annotations.SerializedName;

/**
 * View kinds a dashboard element can show. Each constant carries its wire name, which Gson uses
 * for serialization and which is kept in dashboardTypeName for lookup by text.
 */
public enum DashboardViewType {
    @SerializedName("pivotView")
    PIVOT ("pivotView"),

    @SerializedName("gridView")
    GRID ("gridView"),

    @SerializedName("AreaChart")
    AREA_CHART ("AreaChart"),

    @SerializedName("SteppedAreaChart")
    STEPPED_AREA_CHART ("SteppedAreaChart"),

    @SerializedName("BarChart")
    BAR_CHART ("BarChart"),

    @SerializedName("ColumnChart")
    COLUMN_CHART ("ColumnChart"),

    @SerializedName("LineChart")
    LINE_CHART ("LineChart"),

    @SerializedName("PieChart")
    PIE_CHART ("PieChart"),

    @SerializedName("ScatterChart")
    SCATTER_CHART ("ScatterChart"),

    @SerializedName("ComboChart")
    COMBO_CHART ("ComboChart"),

    @SerializedName("BubbleChart")
    BUBBLE_CHART ("BubbleChart"),

    @SerializedName("Timeline")
    TIMELINE ("Timeline"),

    @SerializedName("ParetoChart")
    PARETO_CHART ("ParetoChart"),

    @SerializedName("mapView")
    MAP_VIEW ("mapView"),

    @SerializedName("laneView")
    LANE_VIEW ("laneView"),

    @SerializedName("schedulerView")
    SCHEDULER_VIEW ("schedulerView");

    public String getName() {
        return dashboardTypeName;
    }

    /**
     * Linear, case-insensitive search over all constants: "piechart" returns PIE_CHART, while an
     * unknown or null name returns null rather than throwing.
     */
    public static DashboardViewType getResourceType(String typeName) {
        for (DashboardViewType type : values()) {
            if (type.getName().equalsIgnoreCase(typeName)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Same text as the constant's SerializedName value; getName() returns it.
     */
    public String dashboardTypeName;

    private DashboardViewType(String type) {
        this.dashboardTypeName = type;
    }

}
