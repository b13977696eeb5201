/*
 * Describes a view's projection: its fields plus the sort, display-order and lookup views derived
 * from them. getOrderByFields selects the sort columns, and getOrderAscendingKeys and
 * getOrderByFieldIDs both map that one sorted list. Each derived list is a fresh copy, leaving the
 * fields array in its original order.
 */
package com.mivenia.android.lib_base_data.persistence.model.view;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Projection implements Serializable {

    public Long id;
    public String description;
    @SerializedName("default")
    public Boolean isDefault;
    public Integer rowHeight;
    public Boolean rowHeightEnabled;

    public ProjectionField[] fields;
    public String name;

    public Projection() {
    }

    /**
     * Keeps only fields with an orderByFieldNumber and sorts them ascending by it; for numbers 2,
     * none, 1 the result is the field numbered 1 then the one numbered 2. Collections.sort is
     * stable, so equal numbers keep array order, and fields must be non-null.
     */
    private List<ProjectionField> getOrderByFields() {
        List<ProjectionField> orderByFields = new ArrayList<>();

        for (int i = 0; i < fields.length; i++) {
            if (fields[i].orderByFieldNumber != null) {
                orderByFields.add(fields[i]);
            }
        }
        Collections.sort(orderByFields, new Comparator<ProjectionField>() {
            @Override
            public int compare(ProjectionField o1, ProjectionField o2) {
                // The Long values are compared with equals first because the boxed objects need
                // not be identical; the less-than test then unboxes them.
                if (o1.orderByFieldNumber.equals(o2.orderByFieldNumber)) {
                    return 0;
                }
                return o1.orderByFieldNumber < o2.orderByFieldNumber ? -1 : 1;
            }
        });
        return orderByFields;
    }

    /**
     * Fields with a null direction are treated as ascending. This keeps the list the same length
     * as getOrderByFieldIDs, so the positions of the two lists line up.
     */
    public @NonNull
    List<String> getOrderAscendingKeys() {
        List<String> orderByAscending = new ArrayList<>();
        for (ProjectionField field : getOrderByFields()) {
            if (field.orderByAscending != null) {
                orderByAscending.add(field.orderByAscending ?
                        "true" : "false");
            } else {
                orderByAscending.add("true");
            }
        }
        return orderByAscending;
    }

    public List<Long> getOrderByFieldIDs() {
        List<Long> orderedFieldIDs = new ArrayList<>();
        for (ProjectionField projectionField : getOrderByFields()) {
            orderedFieldIDs.add(projectionField.id);
        }
        return orderedFieldIDs;
    }

    // Fields sorted by display order; null fields and null orders come first
    public List<ProjectionField> getOrderedFieldWithIdentifier() {
        // Copies the array so sorting does not reorder fields itself.
        ArrayList<ProjectionField> orderedList = new ArrayList<>(Arrays.asList(fields));
        Collections.sort(orderedList, new Comparator<ProjectionField>() {
            @Override
            public int compare(ProjectionField o1, ProjectionField o2) {
                if (o1 == null && o2 == null) {
                    return 0;
                } else if (o1 == null && o2 != null) {
                    return -1;
                } else if (o1 != null && o2 == null) {
                    return 1;
                } else if (Objects.equals(o1.displayOrder, o2.displayOrder)) {
                    return 0;
                } else if (o1.displayOrder == null) {
                    return -1;
                } else if (o2.displayOrder == null) {
                    return 1;
                }
                // Equal orders have already returned, so this test acts as a strict greater-than;
                // orders 3, none, 1 sort as none, 1, 3.
                return o1.displayOrder >= o2.displayOrder ? 1 : -1;
            }
        });

        return orderedList;
    }

    public @NonNull
    Map<Long, ProjectionField> getProjectionFieldsAssociatedById() {
        Map<Long, ProjectionField> projectionFieldMap = new HashMap<>();
        List<ProjectionField> projectionFieldList = new ArrayList<>(Arrays.asList(fields));
        // Keys by fieldMetaId, not the projection id; a later field with the same fieldMetaId
        // replaces the earlier one.
        for (BaseFieldElement element : projectionFieldList) {
            projectionFieldMap.put(element.fieldMetaId, (ProjectionField) element);
        }
        return projectionFieldMap;
    }
}
