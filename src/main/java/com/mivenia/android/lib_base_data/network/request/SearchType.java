/*
 * Lists the three search modes a request can carry, each with the label sent as the searchType
 * parameter; the Gson names equal the labels, so JSON and query parameters use the same strings.
 */
package com.mivenia.android.lib_base_data.network.request;

import com.google.gson.annotations.SerializedName;

public enum SearchType {

    @SerializedName("EQUALS") EXACT_MATCH("EQUALS"),
    @SerializedName("CONTAINS") CONTAINS("CONTAINS"),
    @SerializedName("STARTS_WITH") STARTS_WITH("STARTS_WITH");

    private String searchTypeName;

    SearchType(String searchType) {
        this.searchTypeName = searchType;
    }

    /**
     * Matches labels ignoring case, so "contains" gives CONTAINS; an unknown or null string gives
     * null.
     */
    static public SearchType getSearchType(String searchType) {
        for (SearchType type : SearchType.values()) {
            if (type.getLabel().equalsIgnoreCase(searchType))
                return type;
        }
        return null;
    }

    public String getLabel() {
        return searchTypeName;
    }
}
