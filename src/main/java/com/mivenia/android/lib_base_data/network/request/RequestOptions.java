/*
 * Holds the query parameters of a server request in one map keyed by fixed parameter names, and
 * turns them into the flat parameter map a request sends. Setters write through
 * setQueryOptionValue and getters read through getQueryOptionValueOrNull, casting to the type the
 * matching setter stores, so a getter works only when its key holds a value of that type. Every
 * constructor seeds max and the start index. The filter object from addFilter and the group field
 * values live in fields outside the map, while setFilter puts the filter into the map as JSON.
 * getParamMap copies the map and turns null or empty values into empty strings.
 */
package com.mivenia.android.lib_base_data.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.persistence.model.form.child.ParentRelationshipInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class is responsible for storing and generating the query options on a request to the server.
 * For instance a {@link RequestOptions} may translate to the following: <b>query=example&max=25</b>
 */
public class RequestOptions {

    private static final String QUERY_KEY = "query";
    private static final String ORDER_FIELDS_KEY = "orderFields";
    private static final String ASCENDING_KEY = "ascending";
    private static final String FILTER_KEY = "filter";
    private static final String PROJECTION_ID_KEY = "projectionId";
    private static final String FOR_FORM_PROJECTIONS_KEY = "forFormProjections";
    private static final String GROUP_WHOLE_TABLE = "groupWholeTable";
    private static final String START_KEY = "start";
    private static final String MAX_KEY = "max";
    private static final String BASE_RECORD_ID = "baseRecordId";
    private static final String PARENT_ID = "parentId";
    private static final String RELATIONSHIP_ID_KEY = "relationshipId";
    private static final String JOIN_RELATIONSHIP_ID = "joinRelationshipId";
    private static final String TARGET_RELATIONSHIP_ID = "targetRelationshipId";
    private static final String JOIN_VIEW_ID = "joinViewId";
    private static final String SEARCH_TYPE_PARAM = "searchType";
    private static final String IGNORE_AGGREGATES = "ignoreAggregates";
    public static final String MAX_DIMENSION_API_REQUEST_PARAM = "maxDimension";

    protected List<GroupFieldValue> groupFieldValues;
    protected FilterGroupRequest requestFilter;
    /**
     * Every query parameter by name; all reads and writes through the helper methods below are
     * synchronized on this instance.
     */
    private Map<String, Object> queryOptions;

    /**
     * Copies the given map, then always overwrites any max in it with the default (stored as 26).
     * The start index is set to 0 only when the map has no start key, so a caller-supplied start
     * survives.
     */
    public RequestOptions(Map<String, ?> parentRelationshipRequestOptions) {
        this.queryOptions = new HashMap<>(parentRelationshipRequestOptions);
        this.setMax(25);
        if (!parentRelationshipRequestOptions.containsKey(START_KEY)) {
            this.setStartIndex(0);
        }
    }

    public RequestOptions(String query) {
        this();
        setQuery(query);
    }

    /**
     * Starts with max 25 (stored as 26) and start 0, so even a fresh instance sends both paging
     * parameters.
     */
    public RequestOptions() {
        this.queryOptions = new HashMap<>();
        this.setMax(25);
        this.setStartIndex(0);
    }

    /**
     * Stores the filter object only; unlike setFilter it adds nothing to the query map, so
     * getParamMap does not include it.
     */
    public void addFilter(FilterGroupRequest requestFilter) {
        this.requestFilter = requestFilter;
    }

    /**
     * Sends the parent's primary key as parentId together with its relationship id.
     */
    public void addParentRelationship(ParentRelationshipInfo parentRelationshipInfo) {
        setQueryOptionValue(PARENT_ID, parentRelationshipInfo.getPrimaryKey());
        setQueryOptionValue(RELATIONSHIP_ID_KEY, parentRelationshipInfo.getRelationshipId());
    }

    /**
     * Removes max and start too, after which getMax returns -1 and getStart returns 0 until they
     * are set again.
     */
    public synchronized void clearOptions() {
        queryOptions.clear();
    }

    public FilterGroupRequest getFilter() {
        return requestFilter;
    }

    /**
     * Casts to Long, so a value stored under this key as any other type throws ClassCastException
     * here.
     */
    public Long getBaseRecordId() {
        Object value = getQueryOptionValueOrNull(BASE_RECORD_ID);
        return value == null ? null : (Long) value;
    }

    public List<GroupFieldValue> getGroupFieldValues() {
        return groupFieldValues;
    }

    public Long getJoinRelationshipId() {
        Object value = getQueryOptionValueOrNull(JOIN_RELATIONSHIP_ID);
        return value == null ? null : (Long) value;
    }

    public Long getJoinViewId() {
        Object value = getQueryOptionValueOrNull(JOIN_VIEW_ID);
        return value == null ? null : (Long) value;
    }

    /**
     * Returns the stored value, which is one above what was passed to setMax: setMax(25) makes
     * this 26. Returns -1 when no max is set.
     */
    public int getMax() {
        Object o = getQueryOptionValueOrNull(MAX_KEY);
        return o != null ? (int) o : -1;
    }

    /**
     * Builds a new map so the caller can change it without touching these options. The empty check
     * uses toString, so any value whose text is empty is also sent as "".
     */
    public synchronized Map<String, Object> getParamMap() {
        Map<String, Object> parameterMap = new HashMap<>(getQueryOptions().size());
        // Null or empty values are sent as empty strings
        for (String key : getQueryOptions().keySet()) {
            Object value = getQueryOptions().get(key);
            if (value == null || value.toString().isEmpty())
                value = "";
            parameterMap.put(key, value);
        }
        return parameterMap;
    }

    /**
     * Gives null both when no search type is set and when the stored label matches no SearchType.
     */
    public SearchType getSearchType() {
        String searchType = getQueryOptionStringOrNull(SEARCH_TYPE_PARAM);
        return searchType == null ? null : SearchType.getSearchType(searchType);
    }

    /**
     * Absent and null-valued keys both yield 0; otherwise the value must be an Integer, as
     * setStartIndex and setPage store it.
     */
    public int getStart() {
        if (getQueryOptionValueOrNull(START_KEY) == null) {
            return 0;
        } else {
            return (int) getQueryOptions().get(START_KEY);
        }
    }

    public Long getTargetRelationshipId() {
        Object value = getQueryOptionValueOrNull(TARGET_RELATIONSHIP_ID);
        return value == null ? null : (Long) value;
    }

    public boolean hasFilter() {
        return requestFilter != null;
    }

    public boolean hasGroupFieldValues() {
        return groupFieldValues != null;
    }

    /**
     * Only the key's presence matters; setGroupWholeTable always stores "true" and only
     * clearOptions removes it.
     */
    public boolean hasGroupWholeTable() {
        return getQueryOptionValueOrNull(GROUP_WHOLE_TABLE) != null;
    }

    /**
     * True for a "parent" type or when a base record id is set without a join view id.
     */
    public boolean isIdentifierOnly() {
        return (getType() != null && getType().equals("parent"))
                || isMultiSelectAvailableRecords();
    }

    /**
     * True when a base record id is set but no join view id.
     */
    public boolean isMultiSelectAvailableRecords() {
        Object baseRecordId = getQueryOptionValueOrNull(BASE_RECORD_ID);
        Object joinViewId = getQueryOptionValueOrNull(JOIN_VIEW_ID);
        return baseRecordId != null
                && joinViewId == null;
    }

    /**
     * True when a join view id is set.
     */
    public boolean isMultiSelectJoinRecords() {
        Object joinViewId = getQueryOptionValueOrNull(JOIN_VIEW_ID);
        return joinViewId != null;
    }

    public void removeAscending() {
        removeQueryOptionValue(ASCENDING_KEY);
    }

    public void removeOrderFields() {
        removeQueryOptionValue(ORDER_FIELDS_KEY);
    }

    @NonNull
    public RequestOptions setAppId(@NonNull Long appId) {
        setQueryOptionValue("appId", appId);
        return this;
    }

    public void setAscending(String sortValuesString) {
        setQueryOptionValue(ASCENDING_KEY, sortValuesString);
    }

    public void setFilter(FilterGroupRequest requestFilter) {
        String requestJson = BaseDataInjector.getInstance().getAppComponent().getGson().toJson(requestFilter);
        setQueryOptionValue(FILTER_KEY, requestJson);
    }

    public void setFlowId(Long flowId) {
        setQueryOptionValue("flowId", flowId);
    }

    public void setFlowStepId(Long flowStepId) {
        setQueryOptionValue("flowStepId", flowStepId);
    }

    public void setFormId(Long formId) {
        setQueryOptionValue("formId", formId);
    }

    public void setGroupFieldValues(List<GroupFieldValue> groupFieldValues) {
        this.groupFieldValues = groupFieldValues;
    }

    public void setGroupWholeTable() {
        setQueryOptionValue(GROUP_WHOLE_TABLE, "true");
    }

    /**
     * Stored as a Boolean, so getParamMap passes the Boolean itself rather than a string.
     */
    public void setIgnoreAggregates(boolean ignoreAggregates) {
        setQueryOptionValue(IGNORE_AGGREGATES, ignoreAggregates);
    }

    public void setJoinViewId(Long joinViewId) {
        setQueryOptionValue(JOIN_VIEW_ID, joinViewId);
    }

    /**
     * Returns this for chaining; setMax(10) stores 11 under max.
     */
    public RequestOptions setMax(int max) {
        // One more than the max is requested, so an extra result shows that another page exists
        setQueryOptionValue(MAX_KEY, max + 1);
        return this;
    }

    public void setMaxDimension(int maxDimension) {
        setQueryOptionValue(MAX_DIMENSION_API_REQUEST_PARAM, maxDimension);
    }

    public void setOrderFields(String orderByValuesString) {
        setQueryOptionValue(ORDER_FIELDS_KEY, orderByValuesString);
    }

    /**
     * Uses a fixed page size of 25 regardless of the current max: page 2 gives start 50.
     */
    public void setPage(int page) {
        setQueryOptionValue(START_KEY, page * 25);
    }

    public void setProjectionId(Long projectionId) {
        setQueryOptionValue(PROJECTION_ID_KEY, projectionId);
    }

    /**
     * False removes the key instead of storing "false", so the parameter is then not sent at all.
     */
    public void setProjectionToForm(boolean value) {
        if (value) {
            setQueryOptionValue(FOR_FORM_PROJECTIONS_KEY, "true");
        } else {
            removeQueryOptionValue(FOR_FORM_PROJECTIONS_KEY);
        }
    }

    public void setQuery(String query) {
        setQueryOptionValue(QUERY_KEY, query);
    }

    /**
     * A null search type leaves any earlier value in place.
     */
    public void setSearchType(SearchType searchType) {
        if (searchType == null)
            return;
        setQueryOptionValue(SEARCH_TYPE_PARAM, searchType.getLabel());
    }

    /**
     * Does nothing unless both strings are non-empty, so earlier order settings are kept in that
     * case.
     */
    public void setSortingFields(@Nullable String projectionSortFields, @Nullable String ascendingFields) {
        if (projectionSortFields == null || projectionSortFields.isEmpty() || ascendingFields == null || ascendingFields.isEmpty())
            return;

        StringBuilder projectionBuilder = new StringBuilder();
        StringBuilder ascendingBuilder = new StringBuilder();
        // Splits both lists on commas; only the first min entries of each are kept, pairing each
        // order field with one ascending flag. Example: "a,b,c" and "true,false" give orderFields
        // "a,b" and ascending "true,false".
        ArrayList<String> projectionSortList = new ArrayList<>(Arrays.asList(projectionSortFields.split(",")));
        ArrayList<String> ascendingList = new ArrayList<>(Arrays.asList(ascendingFields.split(",")));

        // get smallest inter-section between the two lists
        int min = Math.min(projectionSortList.size(), ascendingList.size());

        for (int i = 0; i < min; i++) {
            projectionBuilder.append(projectionSortList.get(i));
            ascendingBuilder.append(ascendingList.get(i));
            if (i != (min - 1)) {
                projectionBuilder.append(",");
                ascendingBuilder.append(",");
            }
        }

        setOrderFields(projectionBuilder.toString());
        setAscending(ascendingBuilder.toString());
    }

    /**
     * Sets the start index used for paging.
     */
    public void setStartIndex(int startIndex) {
        setQueryOptionValue(START_KEY, startIndex);
    }

    public void setType(String directoryOption) {
        setQueryOptionValue("type", directoryOption);
    }

    public RequestOptions setViewId(Long viewId) {
        setQueryOptionValue("viewId", viewId);
        return this;
    }

    public String getType() {
        return getQueryOptionStringOrNull("type");
    }

    /**
     * Returns the live map, not a copy; only getParamMap copies it.
     */
    private synchronized Map<String, Object> getQueryOptions() {
        return this.queryOptions;
    }

    private String getQueryOptionStringOrNull(String key) {
        Object value = getQueryOptionValueOrNull(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Returns null both for a missing key and for a key mapped to null.
     */
    private synchronized Object getQueryOptionValueOrNull(String key) {
        Object value;

        if (queryOptions.containsKey(key)) {
            value = queryOptions.get(key);
        } else {
            value = null;
        }

        return value;
    }

    private synchronized void removeQueryOptionValue(String key) {
        queryOptions.remove(key);
    }

    private synchronized void setQueryOptionValue(String key, Object value) {
        queryOptions.put(key, value);
    }

    public String getQuery() {
        return getQueryOptionStringOrNull(QUERY_KEY);
    }

    /**
     * Casts to Long like the other id getters; setViewId stores a Long.
     */
    public Long getViewId() {
        return (Long) getQueryOptionValueOrNull("viewId");
    }

}
