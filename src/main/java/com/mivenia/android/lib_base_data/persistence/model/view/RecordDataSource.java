/*
 * Wraps a list of records loaded for a view and derives from the view's projection the field lists
 * that grids, charts and aggregate views lay out. The constructor takes the projection's ordered
 * fields. For chart views it also splits the fields that have a display group into an x-axis list
 * and a y-axis list, each sorted by display order. findRecordByIdentifier rebuilds an aggregate
 * row's label from its group-by fields. getGridOrderedFields reorders the held field list in
 * place, so every later call that reads that list sees the new order. The sort order comes from
 * the first record whose view extras can be read, and otherwise from the view.
 */
package com.mivenia.android.lib_base_data.persistence.model.view;

import android.content.Context;

import com.mivenia.android.core.persistence.model.view.ExtraKt;
import com.mivenia.android.core.persistence.model.view.ViewExtras;
import com.mivenia.android.lib_base_data.ext.RecordExtKt;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.grid.AggregateFieldStructureHelper;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.ConstantsKt;
import com.mivenia.android.lib_base_data.util.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nullable;

public class RecordDataSource extends BaseDataSource {
    /**
     * Used in an aggregate row's identifier for each group-by value that resolves to null, so any
     * label passed to findRecordByIdentifier must use the same text.
     */
    public static final String EMPTY_LABEL = "Empty";
    /**
     * Display group that marks a chart field as x-axis; every other non-null display group goes to
     * the y axis.
     */
    private static final String XAXIS = "axis-0";

    /**
     * Null until setSummaryTotalRecords is called.
     */
    private List<Record> summaryTotalRecords;

    private XView view;
    /**
     * Chooses how findRecordByIdentifier matches: by the rebuilt group-by label when true, by the
     * record's own identifier when false.
     */
    private boolean aggregateView = false;
    private List<ProjectionField> fields;
    /**
     * Filled only for chart views; for other views both axis lists stay empty rather than null.
     */
    private List<ProjectionField> xAxisFieldsOrdered;
    private List<ProjectionField> yAxisFieldsOrdered;

    public RecordDataSource(XView view, List<Record> records, boolean aggregateView) {
        this.view = view;
        this.records = records;
        this.aggregateView = aggregateView;
        // Fields without a display group stay in this list but are left out of both axis lists.
        fields = view.getProjectionResponse().getOrderedFieldWithIdentifier();

        xAxisFieldsOrdered = new ArrayList<ProjectionField>();
        yAxisFieldsOrdered = new ArrayList<ProjectionField>();

        if (view.isChart()) {
            for (ProjectionField field : fields) {
                if (field.displayGroup == null) {
                    continue;
                }

                if (field.displayGroup.equals(XAXIS)) {
                    xAxisFieldsOrdered.add(field);
                } else {
                    yAxisFieldsOrdered.add(field);
                }
            }

            // Nulls sort first. getXaxisFields later re-sorts a copy by group-by order, and
            // because the sort is stable, ties keep this display order.
            Collections.sort(xAxisFieldsOrdered, displayOrderComparator);
            Collections.sort(yAxisFieldsOrdered, displayOrderComparator);
        }
    }

    /**
     * Ascending by display order through integerCompare, so fields without a display order come
     * first.
     */
    private Comparator<ProjectionField> displayOrderComparator = new Comparator<ProjectionField>() {
        @Override
        public int compare(ProjectionField lhs, ProjectionField rhs) {
            return integerCompare(lhs.displayOrder, rhs.displayOrder);
        }
    };

    /**
     * Null-tolerant ascending comparison in which null equals null and sorts before any number.
     * For example, (null, 3) gives -1, (5, 3) gives 1 and (3, 3) gives 0.
     */
    private Integer integerCompare(Integer lhs, Integer rhs) {
        if (lhs == null) {
            return rhs == null ? 0 : -1;
        }

        if (rhs == null) {
            return 1;
        }

        if (lhs.equals(rhs)) {
            return 0;
        }

        return lhs >= rhs ? 1 : -1;
    }

    /**
     * Only stored and read here, through setHasAnotherPage and hasAnotherPage.
     */
    protected boolean hasAnotherPage = false;

    /**
     * Aggregate records have no identifier of their own to match. Each record's label is therefore
     * rebuilt from its group-by fields in order, joined with ", ", and compared with the given
     * text. For example, group-by values Open and null give "Open, Empty". In other views the
     * record's own identifier is compared, so identifier must be non-null on that path. Returns
     * the first match, or null.
     */
    public Record findRecordByIdentifier(String identifier, Context context) {
        if (isAggregateView()) {
            List<ProjectionField> fields = getOrderedGroupByFields();
            for (Record record : records) {
                StringBuilder identifierBuilder = new StringBuilder();
                for (ProjectionField field : fields) {
                    // Falls back to the field meta id when the record holds no data under the
                    // projection field id.
                    RecordData recordData = record.getDataByFieldId(field.id);
                    if (recordData == null) {
                        recordData = record.getDataByFieldMetaId(field.fieldMetaId);
                    }

                    String currentFieldIdentifier;
                    // User, user group and relationship values match by their identifier, not by
                    // their display text.
                    if (field.getType() == ProjectionFieldType.USER_FIELD_TYPE ||
                            field.getType() == ProjectionFieldType.USER_GROUP_FIELD_TYPE ||
                            field.getType() == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE) {
                        currentFieldIdentifier = recordData != null ? recordData.identifier : null;
                    } else {
                        if (recordData != null && recordData.value != null) {
                            if (field.getType() == ProjectionFieldType.NUMBER_FIELD_TYPE) {
                                // Numbers with a language tag are formatted like other types.
                                // Numbers without one use the edit-mode format, which takes the
                                // value as a Double.
                                if (field.languageTag != null) {
                                    currentFieldIdentifier = recordData.getFormattedValue(view.getTimeFormat(), view.getDateFormat(), field, context);
                                } else {
                                    currentFieldIdentifier = NumberUtils.formatNumberEditMode((Double) recordData.value);
                                }
                            } else {
                                currentFieldIdentifier = recordData.getFormattedValue(view.getTimeFormat(),
                                        view.getDateFormat(), field, context);
                            }
                        } else {
                            currentFieldIdentifier = null;
                        }
                    }

                    if (currentFieldIdentifier == null) {
                        currentFieldIdentifier = EMPTY_LABEL;
                    }

                    // The separator goes only between entries, so a single group-by field yields
                    // its label with no comma.
                    if (identifierBuilder.length() > 0) {
                        identifierBuilder.append(", ");
                    }

                    identifierBuilder.append(currentFieldIdentifier);
                }

                String matchingRecordIdentifier = identifierBuilder.toString();
                if (matchingRecordIdentifier.equals(identifier)) {
                    return record;
                }
            }
        } else {
            for (Record record : records) {
                if (identifier.equals(record.getIdentifier())) {
                    return record;
                }
            }
        }

        return null;
    }

    /**
     * Concatenates the projection fields, then the x-axis fields sorted by group-by order, then
     * the y-axis fields. In chart views, axis fields therefore appear twice: once in projection
     * order and again in their axis list.
     */
    @Override
    public List<ProjectionField> getBaseFields() {
        List<ProjectionField> projectionFields = new LinkedList<>();

        if (fields != null) {
            projectionFields.addAll(fields);
        }

        if (getXaxisFields() != null) {
            projectionFields.addAll(getXaxisFields());
        }

        if (getYAxisFields() != null) {
            projectionFields.addAll(getYAxisFields());
        }

        return projectionFields;
    }

    /**
     * Builds a new helper over the current field list on each call, so the result follows any
     * reordering done by getGridOrderedFields.
     */
    public List<ProjectionField> getFunctionFields() {
        AggregateFieldStructureHelper fieldIndexHelper = new AggregateFieldStructureHelper(fields);

        return fieldIndexHelper.getFunctionFields();
    }

    /**
     * Reorders the held field list in place and returns that same list. The record ID field comes
     * first, then docked fields, then regular fields, then fields without a display order in
     * property-name order. A final pass renames every non-relationship identifier field to the
     * item label plus " ID" when the label is non-empty, and moves the last such field to index 0.
     */
    public List<ProjectionField> getGridOrderedFields() {
        List<ProjectionField> regularFields = new ArrayList<>(fields.size());
        List<ProjectionField> dockedFields = new ArrayList<>(fields.size());
        List<ProjectionField> systemFields = new ArrayList<>(fields.size());
        ProjectionField recordIDField = null;

        // Split fields by kind
        for (ProjectionField field : fields) {
            // Special case for record ID: Always first, not docked
            if (isProjectionFieldRecordID(field)) {
                recordIDField = field;
            } else if (field.dockColumn) {
                dockedFields.add(field);
            } else {
                // Non-docked fields without a display order are grouped as system fields.
                if (field.displayOrder == null) {
                    systemFields.add(field);
                } else {
                    regularFields.add(field);
                }
            }
        }

        sortDockedFields(dockedFields);
        sortRegularFields(regularFields);
        sortSystemFields(systemFields);

        // Merge sorted fields
        fields.clear();
        if (recordIDField != null) {
            fields.add(recordIDField);
        }

        fields.addAll(dockedFields);
        fields.addAll(regularFields);
        fields.addAll(systemFields);

        String itemLabel = view.getItemLabel();
        int count = 0;
        int fieldIndex = -1;

        // count advances for null entries too, so fieldIndex stays a valid position in fields.
        for (ProjectionField field : fields) {
            if (field != null) {
                if (field.relationships == null &&
                        field.getType() == ProjectionFieldType.IDENTIFIER_FIELD_TYPE) {
                    if (itemLabel != null && !itemLabel.equals("")) {
                        field.name = itemLabel + " ID";
                    }

                    fieldIndex = count;
                }
            }
            count++;
        }

        // remove then add(0, …) moves the field to the front without duplicating it. For example,
        // a field at index 3 goes to 0, and the entries at 0–2 shift right by one.
        if (fieldIndex != -1) {
            ProjectionField identifier = fields.remove(fieldIndex);
            fields.add(0, identifier);
        }

        return fields;
    }

    /**
     * Like getFunctionFields, this builds a new helper each call over the current field list.
     */
    public List<ProjectionField> getOrderedGroupByFields() {
        AggregateFieldStructureHelper fieldIndexHelper = new AggregateFieldStructureHelper(fields);

        return fieldIndexHelper.getOrderedGroupByFields();
    }

    /**
     * Only the first record with readable extras is used, even when its sort order is null. That
     * order wins only if it is non-null and differs from the view's stored order; otherwise the
     * view's order is returned, which may itself be null.
     */
    @Nullable
    public List<Long> getSortOrder() {
        List<Long> optimisticSortOrder = null;
        for (int i = 0; i<getRecords().size(); i++){
            ViewExtras extras = RecordExtKt.getViewExtraFromString(getRecords().get(i));
            if (extras == null){
                // Skip records without readable view extras
                continue;
            }

            optimisticSortOrder = extras.getSortOrder();
            break;
        }

        if (optimisticSortOrder != null && !optimisticSortOrder.equals(view.getViewExtrasSortOrder())){
            // optimisticSortOrder exists and is different from the view sort order
            return optimisticSortOrder;
        } else {
            return view.getViewExtrasSortOrder();
        }
    }

    /**
     * Returns empty text for a null value or one whose string form is empty. Identifier and user
     * values prefer the record's identifier and fall back to the value's string form; every other
     * type uses the string form.
     */
    public String getValueForType(RecordData recordData) {
        String value = "";
        if (recordData.value == null || recordData.value.toString().isEmpty()) {
            return value;
        }
        if (recordData.type == ProjectionFieldType.IDENTIFIER_FIELD_TYPE ||
                recordData.type == ProjectionFieldType.USER_FIELD_TYPE) {
            value = recordData.identifier;

            if (value == null) {
                value = recordData.value.toString();
            }
        } else {
            value = recordData.value.toString();
        }

        return value;
    }

    /**
     * Returns a new list on each call, sorted by group-by order with nulls first, and leaves the
     * stored display-order list unchanged.
     */
    public List<ProjectionField> getXaxisFields() {
        List<ProjectionField> sortedList = new ArrayList<>(xAxisFieldsOrdered);

        Collections.sort(sortedList, new Comparator<ProjectionField>() {
            @Override
            public int compare(ProjectionField lhs, ProjectionField rhs) {
                return integerCompare(lhs.groupByOrder, rhs.groupByOrder);
            }
        });

        return sortedList;
    }

    /**
     * Only aggregate views are treated as grouped. Returns true as soon as a group-by field is a
     * date or datetime field.
     */
    public boolean hasGroupByDateField() {
        if (!isAggregateView()) {
            return false;
        }

        for (ProjectionField field : getOrderedGroupByFields()) {
            if (field.getType() == ProjectionFieldType.DATE_FIELD_TYPE ||
                    field.getType() == ProjectionFieldType.DATETIME_FIELD_TYPE) {
                return true;
            }
        }

        return false;
    }

    protected boolean isProjectionFieldRecordID(ProjectionField field) {
        // The ID field has a specific type and property name
        // Relationship fields may also have the identifier field type, so they are excluded
        if (field.getType() != ProjectionFieldType.IDENTIFIER_FIELD_TYPE) {
            return false;
        }

        // Reached only for identifier-type fields, whose propertyName must be non-null here.
        if (!field.propertyName.equals("identifier")) {
            return false;
        }

        if (field.relationships != null) {
            return false;
        }

        return true;
    }

    /**
     * Serializes the new order in the same JSON form as view extras. It clears the viewExtra of
     * every record whose text differs, so getSortOrder then only finds records that carry the new
     * order. Records with no extras are left untouched.
     */
    public void removeOldSortOrder(List<Long> newSortOrder){
        String newExtras = ExtraKt.toViewExtrasJson(newSortOrder);
        for (int i = 0; i < records.size(); i++){
            if (records.get(i).viewExtra != null && !records.get(i).viewExtra.equals(newExtras)) {
                records.get(i).viewExtra = null;
            }
        }
    }

    /**
     * Ascending by display order; getGridOrderedFields calls this on the docked group.
     */
    public void sortDockedFields(List<ProjectionField> dockedFields) {
        Collections.sort(dockedFields, new Comparator<ProjectionField>() {
            @Override
            public int compare(ProjectionField lhs, ProjectionField rhs) {
                return lhs.displayOrder - rhs.displayOrder;
            }
        });
    }

    /**
     * On equal display orders, non-relationship fields go before relationship fields. For example,
     * a text field and a relationship field both at order 4 compare as -1. Other ties return 0 and
     * keep their earlier order, because the sort is stable.
     */
    public void sortRegularFields(List<ProjectionField> regularFields) {
        Collections.sort(regularFields, new Comparator<ProjectionField>() {
            @Override
            public int compare(ProjectionField field, ProjectionField field2) {
                int diff = field.displayOrder - field2.displayOrder;

                if (diff == 0) {
                    if (field.getType() != ProjectionFieldType.RELATIONSHIP_FIELD_TYPE && field2.getType() == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE) {
                        return -1;
                    } else if (field.getType() == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE && field2.getType() != ProjectionFieldType.RELATIONSHIP_FIELD_TYPE) {
                        return 1;
                    }
                }

                return diff;
            }
        });
    }

    /**
     * Orders by each property name's position in the shared ordered list. Names missing from that
     * list get index -1 and so sort before every listed name.
     */
    public void sortSystemFields(List<ProjectionField> systemFields) {
        Collections.sort(systemFields, new Comparator<ProjectionField>() {
            @Override
            public int compare(ProjectionField field, ProjectionField field2) {
                return ConstantsKt.getPROPERTY_NAMES_IN_ORDER().indexOf(field.propertyName) - ConstantsKt.getPROPERTY_NAMES_IN_ORDER().indexOf(field2.propertyName);
            }
        });
    }

    /**
     * i must be within 0 and getTotalRecords() - 1.
     */
    public Record getRecordAtIndex(int i) {
        return records.get(i);
    }

    public List<Record> getRecords() {
        return records;
    }

    public List<Record> getSummaryTotalRecords() {
        return summaryTotalRecords;
    }

    /**
     * A null record list counts as zero.
     */
    public int getTotalRecords() {
        if (records == null) {
            return 0;
        } else {
            return records.size();
        }
    }

    public XView getView() {
        return view;
    }

    /**
     * Unlike getXaxisFields, this returns the stored list itself, sorted by display order.
     */
    public List<ProjectionField> getYAxisFields() {
        return yAxisFieldsOrdered;
    }

    public boolean hasAnotherPage() {
        return hasAnotherPage;
    }

    public boolean isAggregateView() {
        return aggregateView;
    }

    public void setHasAnotherPage(boolean hasAnotherPage) {
        this.hasAnotherPage = hasAnotherPage;
    }

    public void setSummaryTotalRecords(List<Record> recordList) {
        this.summaryTotalRecords = recordList;
    }
}
