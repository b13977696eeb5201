/*
 * Projection column with sort, grouping, aggregate and display settings, which builds the header
 * title for the grid, aggregate grid and chart views. The three title methods share getTitle,
 * which maps a few system field names to fixed labels and otherwise uses the field name. getType
 * substitutes an unknown type when none is set.
 */
package com.mivenia.android.lib_base_data.persistence.model.view;

import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship;
import com.mivenia.android.lib_base_data.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class ProjectionField extends BaseFieldElement implements Serializable {

    public Long orderByFieldNumber;

    public Boolean orderByAscending;
    public Boolean groupBy;
    public Integer groupByOrder;
    public String aggregateFunction;
    public Integer displayOrder;

    private ProjectionFieldType type;

    public String propertyName;
    public List<String> choices;
    public boolean dockColumn;

    public String displayGroup;

    public ProjectionField() {
    }

    public String getTitleForAggGridView() {
        // groupBy is unboxed here, so it must be set; a grouped column always gets the group label
        // regardless of its aggregate.
        if (groupBy) {
            return "Group by";
        }

        if (aggregateFunction != null) {
            return StringUtils.humanize(aggregateFunction) + " of " + name;
        } else {
            // aggregateFunction is null on this path, so the chart-style title carries no
            // aggregate prefix.
            return getTitle(true);
        }
    }

    private String getTitle(boolean isInChartView) {
        if (name != null && name.equals("identifier")) {
            return "Record ID";
        } else if (name != null && name.equals("CREATED")) {
            return "Created";
        } else if (name != null && name.equals("LAST_MODIFIED_USER")) {
            return "Last User";
        } else if (name != null && name.equals("UPDATED")) {
            return "Updated";
        } else if (type == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE && name == null) {
            // A relationship field without a name takes the first relationship's name, so
            // relationships must be non-empty.
            return relationships[0].relationshipName;
        } else {
            String aggString = "";
            if (isInChartView && aggregateFunction != null) {
                // Rewrites the field itself, turning characters other than letters, digits,
                // whitespace, dots and hyphens into spaces, so later calls see the cleaned value;
                // for avg_total the stored value becomes avg total.
                aggregateFunction = aggregateFunction.replaceAll("[^a-zA-Z0-9\\s\\.-]", " ");
                aggString = StringUtils.titleize(aggregateFunction.toLowerCase()) + " of ";
            }
            return aggString + name;
        }
    }

    public String getTitleForChartView() {
        return getTitle(true);
    }

    public String getTitleForGridView() {
        return getTitle(false);
    }

    public ProjectionFieldType getType() {
        return type != null ? type : ProjectionFieldType.UNKNOWN_FIELD_TYPE;
    }

    public void setType(ProjectionFieldType type) {
        this.type = type;
    }

    @Override
    public FieldRelationship[] getRelationships() {
        return relationships;
    }

    @Override
    public void setRelationships(FieldRelationship[] relationships) {
        this.relationships = relationships;
    }

    @Override
    public String toString() {
        return name;
    }
}
