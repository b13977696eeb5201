/*
 * Serializable node of a filter tree. It holds an AND or OR operator, a negation flag, an ordered
 * list of FieldFilterRequest and a list of child groups. Two groups are equal when negated,
 * operator and the field filters, position by position, all match. id, name, displayOrder,
 * filterGroups and childFilterGroups are not compared. toString renders the whole object as JSON
 * through Gson.
 */
package com.mivenia.android.lib_base_data.network.request;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterGroupRequest implements Serializable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterGroupOperator {}

    public static final String AND = "AND";
    public static final String OR = "OR";

    protected Long id;

    protected Integer displayOrder;

    /**
     * AND or OR.
     */
    protected String operator;

    protected String name;

    /**
     * Initialised to an empty list, with no accessor here and no part in equals or hashCode.
     */
    protected List<Object> filterGroups = new ArrayList<>();

    protected List<FilterGroupRequest> childFilterGroups;

    protected List<FieldFilterRequest> fieldFilters;

    protected Boolean negated;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof FilterGroupRequest)) {
            return false;
        }

        FilterGroupRequest compareFilterGroup = (FilterGroupRequest) obj;

        // Null negated on both sides counts as equal; null against a value, or two different
        // values, returns false.
        if (compareFilterGroup.negated == null ? this.negated != null : !compareFilterGroup.negated.equals(this.negated)) {
            return false;
        }

        // Both groups need non-null fieldFilters, and the compared group a non-null operator.
        // Checking sizes first keeps the index loop below inside both lists.
        if (compareFilterGroup.fieldFilters.size() != this.fieldFilters.size()) {
            return false;
        }

        if (!compareFilterGroup.operator.equals(this.operator)) {
            return false;
        }

        // Order matters: lists [A, B] and [B, A] are unequal even though they hold the same
        // filters.
        for (int i = 0; i < this.fieldFilters.size(); i++) {
            FieldFilterRequest currentFilter = this.fieldFilters.get(i);
            FieldFilterRequest compFilter = compareFilterGroup.fieldFilters.get(i);

            if (!currentFilter.equals(compFilter)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // List.hashCode is order-sensitive and built from each FieldFilterRequest.hashCode,
        // matching the ordered comparison in equals.
        return Objects.hash(negated, operator, fieldFilters);
    }

    public List<FilterGroupRequest> getChildFilterGroups() {
        return childFilterGroups;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public List<FieldFilterRequest> getFieldFilters() {
        return fieldFilters;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getNegated() {
        return negated;
    }

    public String getOperator() {
        return operator;
    }

    public void setChildFilterGroups(List<FilterGroupRequest> childFilterGroups) {
        this.childFilterGroups = childFilterGroups;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setFieldFilters(List<FieldFilterRequest> fieldFilters) {
        this.fieldFilters = fieldFilters;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNegated(Boolean negated) {
        this.negated = negated;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        // A new Gson instance is built on each call, and it serialises nested child groups and
        // field filters along with the group's own fields.
        return String.format("[FilterGroupRequest] %s", new Gson().toJson(this));
    }
}
