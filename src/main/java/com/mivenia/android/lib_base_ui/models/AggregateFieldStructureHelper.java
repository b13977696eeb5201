package com.mivenia.android.lib_base_ui.models;

import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A data structure for holding aggregate field meta data for an aggregate list view.
 *
 */
public class AggregateFieldStructureHelper {

    /**
     * A list of fields used in functions.
     */
    List<ProjectionField> functionFields;
    /**
     * List of fields that are grouped by. Sorted by their group by order.
     */
    List<ProjectionField> orderedGroupByFields;

    /**
     * Constructor parses the meta data and puts it into the structure.
     * @param fields Column list (projection fields)
     */
    public AggregateFieldStructureHelper(List<ProjectionField> fields) {

        // Both lists are built from the same input, which must be non-null; a null entry in it
        // throws.
        this.orderedGroupByFields = parseOrderedFieldsFromColumns(fields);
        this.functionFields = parseFunctionFieldsFromColumns(fields);
    }

    /**
     * Parse meta fields used in functions from column list.
     * @param fields Column list (projection fields)
     * @return List of function fields (fields used in functions)
     */
    private List<ProjectionField> parseFunctionFieldsFromColumns(List<ProjectionField> fields) {

        List<ProjectionField> functionFields = new ArrayList<>();

        for (ProjectionField f : fields) {

            // A field with an aggregate function that is also grouped by goes only into the
            // group-by list, never here.
            if (f.aggregateFunction != null) {

                if (!f.groupBy) {
                    functionFields.add(f);
                }
            }
        }

        return functionFields;
    }

    /**
     * Parse group by fields from a list of columns.
     * @param fields Column list (projection fields)
     * @return List of group by fields.
     */
    private List<ProjectionField> parseOrderedFieldsFromColumns(List<ProjectionField> fields) {

        List<ProjectionField> orderedFields = new ArrayList<>();

        for (ProjectionField f : fields) {
            if (f.groupBy) {
                orderedFields.add(f);
            }
        }

        // Sort the list based on their group bys; fields without an order go last
        Collections.sort(orderedFields, new Comparator<ProjectionField>() {
            @Override
            public int compare(ProjectionField o1, ProjectionField o2) {
                // groupByOrder is boxed, so nulls are checked first because comparing with > would
                // unbox and throw. Orders 2, null, 1 sort to 1, 2, null.
                if (o1.groupByOrder == null) {
                    return o2.groupByOrder == null ? 0 : 1;
                } else if (o2.groupByOrder == null) {
                    return -1;
                } else if (o1.groupByOrder > o2.groupByOrder) {
                    return 1;
                } else if (o1.groupByOrder < o2.groupByOrder) {
                    return -1;
                } else {
                    return 0;
                }

            }
        });

        // Collections.sort is stable, so fields with equal or missing orders keep their column
        // order.
        return orderedFields;
    }

    /**
     * Both getters return the internal lists, so a caller's changes alter this helper.
     */
    public List<ProjectionField> getFunctionFields() {
        return functionFields;
    }

    public List<ProjectionField> getOrderedGroupByFields() {
        return orderedGroupByFields;
    }
}
