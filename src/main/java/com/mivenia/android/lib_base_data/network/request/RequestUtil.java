/*
 * Static helpers that assemble request inputs. One builds RequestOptions for loading target-table
 * records linked to a base record, another turns a join view record into group field values,
 * another builds a one-condition filter matching a parent record id, and the last maps projection
 * field ids to group values. createApiGroupMap takes the kind of list buildGroupFieldValues
 * returns.
 */
package com.mivenia.android.lib_base_data.network.request;

import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestUtil {

    // Builds request options for the records of a target table related to a base record
    public static RequestOptions buildTargetTableRecordsRequestOptions(long subFormViewId,
                                                                       Long joinViewRecordId,
                                                                       long joinRelationshipId,
                                                                       long subTableRelationshipId,
                                                                       Integer requestStartCount,
                                                                       Integer requestMax,
                                                                       String query,
                                                                       Long recordsCount,
                                                                       Long joinViewId) {
        // The seed keys match the names RequestOptions reads, so getBaseRecordId,
        // getJoinRelationshipId and getTargetRelationshipId see them; the long ids are boxed to
        // Long, matching those getters' casts. A null joinViewRecordId is stored as null, so
        // isMultiSelectAvailableRecords stays false. The constructor then applies max 25 and start
        // 0.
        RequestOptions requestOptions = new RequestOptions(new HashMap<String, Object>() {{
            put("baseRecordId", joinViewRecordId);
            put("joinRelationshipId", joinRelationshipId);
            put("targetRelationshipId", subTableRelationshipId);

            if (recordsCount != null) {
                put("rc", recordsCount);
            }

            if (joinViewId != null) {
                put("joinViewId", joinViewId);
            }
        }});
        requestOptions.setViewId(subFormViewId);
        // A null start or max keeps the constructor's defaults of 0 and 25.
        if (requestStartCount != null) {
            requestOptions.setStartIndex(requestStartCount);
        }
        if (requestMax != null) {
            requestOptions.setMax(requestMax);
        }
        // The query key is always set, with null turned into "", so it is always sent.
        if (query != null) {
            requestOptions.setQuery(query);
        } else {
            requestOptions.setQuery("");
        }
        return requestOptions;
    }

    public static ArrayList<GroupFieldValue> buildGroupFieldValues(List<ProjectionField> projectionFields,
                                                                   Record joinViewRecord) {
        ArrayList<GroupFieldValue> groupFieldValues = new ArrayList<>();
        // One entry per projection field, in list order; a null API value is replaced by "".
        for (ProjectionField projectionField : projectionFields) {
            RecordData recordData = joinViewRecord.getDataByFieldId(projectionField.id);
            // A missing value is sent as an empty string
            Object nodeValue = recordData.getAPIFormattedValue() != null ? recordData.getAPIFormattedValue() : "";
            groupFieldValues.add(new GroupFieldValue(projectionField.id, projectionField.fieldMetaId, nodeValue));
        }
        return groupFieldValues;
    }

    /**
     * Builds a filter that matches records whose given field equals the parent record id.
     *
     * @param parentFieldMetaId The id of the field that refers to the parent record.
     * @param parentRecordId    The id of the selected parent record; 0 is used when it is null.
     */
    public static FilterGroupRequest buildFilterForChildView(Long parentFieldMetaId, Long parentRecordId) {
        if (parentRecordId == null) {
            parentRecordId = 0L;
        }
        // The result is an AND group, at display order 0, holding one "=" condition at display
        // order 1 on the parent field. A parent record id of 42 becomes the value "42", and a null
        // id becomes "0".
        FilterGroupRequest groupFilters = new FilterGroupRequest();
        groupFilters.setNegated(false);
        groupFilters.setOperator("AND");
        groupFilters.setDisplayOrder(0);

        FieldFilterRequest fieldFilterRequest = new FieldFilterRequest();
        fieldFilterRequest.setNegated(false);
        fieldFilterRequest.setOperator("=");
        fieldFilterRequest.setDisplayOrder(1);
        fieldFilterRequest.setFieldMetaId(parentFieldMetaId);
        fieldFilterRequest.setValue(String.valueOf(parentRecordId));
        groupFilters.setFieldFilters(Collections.singletonList(fieldFilterRequest));
        return groupFilters;
    }

    // Maps each projection field id to its group value
    public static Map<String, Object> createApiGroupMap(List<GroupFieldValue> groupFieldValues) {
        Map<String, Object> groupMap = new HashMap<>();
        for (GroupFieldValue groupFieldValue : groupFieldValues) {
            // Keys are the ids as strings; if two entries share a projection field id, the later
            // value wins.
            groupMap.put(String.valueOf(groupFieldValue.projectionFieldId), groupFieldValue.value);
        }
        return groupMap;
    }
}
