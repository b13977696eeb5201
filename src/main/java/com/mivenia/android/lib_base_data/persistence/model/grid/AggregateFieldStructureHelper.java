/*
 * Splits a view's projection fields into two lists, once, in the constructor. One list holds the
 * group-by fields sorted by their group-by order. The other holds the fields that have an
 * aggregate function and are not grouped. A field marked group-by that also has a function goes
 * only into the group-by list. The getters return the stored lists themselves, so changes a caller
 * makes to a returned list are seen by every later caller.
 */
package com.mivenia.android.lib_base_data.persistence.model.grid;

import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * For parsing the fields so the view knows which field is the group by, or function field.
 */
public class AggregateFieldStructureHelper
{
    /**
     * Group-by fields in ascending group-by order. Fields with no order come after all ordered
     * ones.
     */
    List<ProjectionField> orderedGroupByFields;


    List<ProjectionField> functionFields;


    public AggregateFieldStructureHelper(List<ProjectionField> allFields)
    {
        orderedGroupByFields = parseOrderedFieldsFromColumns(allFields);

        functionFields = parseFunctionFieldsFromColumns(allFields);
    }


    private List<ProjectionField> parseFunctionFieldsFromColumns(List<ProjectionField> tableColumns)
    {
        List<ProjectionField> functionFields = new ArrayList<ProjectionField>();

        for(ProjectionField column : tableColumns)
        {
            // Grouped fields are left out even when they carry a function, so no field can appear
            // in both lists.
            if(column.aggregateFunction != null && !column.groupBy)
            {
                functionFields.add(column);
            }
        }

        return functionFields;
    }


    /**
     * Collects the group by fields, sorted by their group by order with unordered fields last.
     */
    private List<ProjectionField> parseOrderedFieldsFromColumns(List<ProjectionField> tableColumns)
    {
        List<ProjectionField> orderedFields = new ArrayList<ProjectionField>();

        for(ProjectionField column : tableColumns)
        {
            if(column.groupBy)
            {
                orderedFields.add(column);
            }
        }

        // Collections.sort is stable, so fields with equal orders, or with no order, keep their
        // input order. Example: orders 2, null, 1 sort to 1, 2, null.
        Collections.sort(orderedFields, new Comparator<ProjectionField>()
        {
            @Override
            public int compare(ProjectionField field1, ProjectionField field2)
            {
                if(field1.groupByOrder == null)
                {
                    // A null order sorts after any number, and two nulls tie.
                    return (field2.groupByOrder == null) ? 0 : 1;
                }

                if(field2.groupByOrder == null)
                {
                    return -1;
                }

                if(field1.groupByOrder > field2.groupByOrder)
                {
                    return 1;
                }

                if(field1.groupByOrder < field2.groupByOrder)
                {
                    return -1;
                }

                return 0;
            }
        });

        return orderedFields;
    }


    public List<ProjectionField> getFunctionFields()
    {
        return functionFields;
    }


    public List<ProjectionField> getOrderedGroupByFields()
    {
        return orderedGroupByFields;
    }
}
