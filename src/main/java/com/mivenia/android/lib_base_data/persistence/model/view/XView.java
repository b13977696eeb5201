/*
 * Holds a view's definition, read from Gson-mapped responses and stored as an ORMLite row. It
 * covers the view's type name, projection, chart attributes, assigned forms, actions, preferences
 * and a JSON extras string. Type checks compare the type with fixed names such as "gridView" or
 * "chartView". Lane checks look up the chart attributes' lane field among the projection's fields
 * by field meta id. Permission checks scan the actions of the create form or the view/edit form
 * with the Permissions helpers. The extras string is parsed on every read to get the stored sort
 * order.
 */
package com.mivenia.android.lib_base_data.persistence.model.view;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.mivenia.android.core.persistence.model.XvPreference;
import com.mivenia.android.core.persistence.model.view.ViewExtras;
import com.mivenia.android.lib_base_data.persistence.model.AbstractModel;
import com.mivenia.android.lib_base_data.persistence.model.Action;
import com.mivenia.android.lib_base_data.persistence.model.Permissions;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship;

import java.util.List;

public class XView extends AbstractModel {
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private Action[] actions;

    @SerializedName("appId")
    @DatabaseField
    private Long appId;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private AssignedForm assignedForms;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ChartAttributes attributes;

    @DatabaseField
    private Long filterId;

    @SerializedName("aggregateView")
    @DatabaseField
    private Boolean aggregateView;

    @DatabaseField
    private String itemLabel;

    @DatabaseField
    private String itemLabelPlural;

    @SerializedName("type")
    @DatabaseField
    private String type;

    /**
     * JSON text of the view extras, parsed anew by getViewExtras on every call.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private String extra;

    @DatabaseField
    @SerializedName("default")
    private Boolean isDefault;

    /**
     * Has no database annotation, so ORMLite does not store it; getOffline treats null as false.
     */
    @SerializedName("offline")
    private Boolean offline;

    @Nullable
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private XvPreference[] preferences;

    @SerializedName("name")
    @DatabaseField
    private String name;

    /**
     * Neither format has a database annotation, so ORMLite does not store them. RecordDataSource
     * passes both to value formatting.
     */
    private String dateFormat;
    private String timeFormat;

    @DatabaseField
    @SerializedName("tableId")
    private Long tableId;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    @SerializedName("projectionResponse")
    private Projection projectionResponse;

    /**
     * Filled only by prepareForJSBundle from the projection, and not stored in the database.
     */
    @SerializedName("fields")
    private ProjectionField [] fields;

    /**
     * Unboxes tableId, so tableId must be set before this is called; the same holds for getAppId
     * and appId.
     */
    public long getTableId() {
        return this.tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public long getAppId() {
        return this.appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setExtra(String extra){
        this.extra = extra;
    }

    public Action[] getActions() {
        return actions;
    }

    public AssignedForm getAssignedForms() {
        return assignedForms;
    }

    public ChartAttributes getChartAttributes() {
        return attributes;
    }

    /**
     * Returns empty text rather than null when there are no chart attributes.
     */
    public String getChartSubType() {
        if (attributes != null) {
            return attributes.getSubType();
        } else {
            return "";
        }
    }

    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * Linear scan of the projection's fields that returns the first field whose field meta id
     * equals fieldId, or null. fieldId must be non-null because equals is called on it.
     */
    public ProjectionField getFieldByFieldMetaId(Long fieldId) {
        for (ProjectionField projectionField : projectionResponse.fields) {
            if (fieldId.equals(projectionField.getFieldMetaId())) {
                return projectionField;
            }
        }

        return null;
    }

    public long getFilterId() {
        return filterId;
    }
    /**
     * Uses a new Gson instance on each call; returns null when no extras text is set.
     */
    @Nullable
    private ViewExtras getViewExtras() {
        if (extra == null) {
            return null;
        }
        return new Gson().fromJson(extra, ViewExtras.class);
    }
    @Nullable
    public List<Long> getViewExtrasSortOrder() {
        ViewExtras viewExtras = getViewExtras();
        return viewExtras == null ? null : viewExtras.getSortOrder();
    }

    /**
     * Joins the projection's ascending-order keys with commas, so [a, b] becomes "a,b"; returns
     * empty text when there are none.
     */
    public String getIsAscendingFieldsForRequestParams() {
        List<String> keys = getProjectionResponse().getOrderAscendingKeys();

        return keys.size() > 0 ? TextUtils.join(",", keys) : "";
    }

    public String getItemLabel() {
        return itemLabel;
    }

    public String getItemLabelPlural() {
        return itemLabelPlural;
    }

    public String getName() {
        return name;
    }

    /**
     * A null value counts as not offline.
     */
    public boolean getOffline() {
        return offline == null ? false : offline;
    }

    /**
     * Takes the table id of the lane field's first relationship, or -1 when it has none. The lane
     * field must exist in the projection, since the lookup result is used directly.
     */
    public long getParentRelationshipTableId() {
        FieldRelationship[] relationships = getFieldByFieldMetaId(getChartAttributes().getLaneDropdownField()).getRelationships();
        if (relationships.length > 0) {
            return relationships[0].tableId;
        }

        return -1L;
    }

    @Nullable
    public XvPreference[] getPreferences() {
        return preferences;
    }

    public Projection getProjectionResponse() {
        return projectionResponse;
    }

    /**
     * Comma-joined ordered field ids, so [12, 7] gives "12,7"; returns empty text when there are
     * none.
     */
    public String getSortedFieldsForRequestParams() {
        List<Long> orderedFieldIDs = getProjectionResponse().getOrderByFieldIDs();

        return orderedFieldIDs.size() > 0 ? TextUtils.join(",", orderedFieldIDs) : "";
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public String getType() {
        return type;
    }

    /**
     * True as soon as any projection field is a location field.
     */
    public boolean hasLocationField() {
        for (ProjectionField field : this.projectionResponse.fields) {
            if (field.getType() == ProjectionFieldType.LOCATION_FIELD_TYPE) {
                return true;
            }
        }

        return false;
    }

    public boolean hasProjection() {
        if (this.projectionResponse != null) {
            return true;
        }

        return false;
    }

    public boolean isAggregateView() {
        return aggregateView;
    }

    public boolean isChart() {
        return this.type.equals("chartView");
    }

    @NonNull
    public boolean isCustomSortEnabled() {
        return getChartAttributes().isCustomSortEnabled();
    }

    public boolean isDefault() {
        return isDefault != null ? isDefault : false;
    }

    public boolean isGrid() {
        return this.type.equals("gridView");
    }

    /**
     * The type test runs first, so other view types never look up the lane field. A lane view also
     * needs its lane field to be a dropdown or relationship field.
     */
    public boolean isLaneView() {
        if (!this.type.equals("laneView")) return false;

        ProjectionField field = getFieldByFieldMetaId(getChartAttributes().getLaneDropdownField());
        return field.getType().equals(ProjectionFieldType.DROPDOWN_FIELD_TYPE) || field.getType().equals(ProjectionFieldType.RELATIONSHIP_FIELD_TYPE);
    }

    public boolean isMapView() {
        return this.type.equals("mapView");
    }

    public boolean isPivot() {
        return this.type.equals("pivotView");
    }

    public boolean isSchedulerView() {
        return this.type.equals("schedulerView");
    }

    /**
     * True if any action on the create form passes Permissions.checkCreate; false when that form
     * or its actions are missing. assignedForms itself must be set.
     */
    public boolean canCreateRecord(){
        if (assignedForms.create != null && assignedForms.create.actions != null) {
            Action[] actions = assignedForms.create.actions;
            for (Action action: actions) {
                if (Permissions.checkCreate(action.action)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same pattern as canCreateRecord, over the view/edit form's actions with checkDelete;
     * canEditRecord and canReadRecord repeat it with checkUpdate and checkRead.
     */
    public boolean canDeleteRecord(){
        if (assignedForms.viewEdit != null && assignedForms.viewEdit.actions != null) {
            Action[] actions = assignedForms.viewEdit.actions;
            for (Action action: actions) {
                if (Permissions.checkDelete(action.action)){
                    return true;
                }
            }
        }
        return false;
    }

    public boolean canEditRecord(){
        if (assignedForms.viewEdit != null && assignedForms.viewEdit.actions != null) {
            Action[] actions = assignedForms.viewEdit.actions;
            for (Action action: actions) {
                if (Permissions.checkUpdate(action.action)){
                    return true;
                }
            }
        }
        return false;
    }
    public boolean canReadRecord(){
        if (assignedForms.viewEdit != null && assignedForms.viewEdit.actions != null) {
            Action[] actions = assignedForms.viewEdit.actions;
            for (Action action: actions) {
                if (Permissions.checkRead(action.action)){
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isLaneColumnDropdown() {
        return getFieldByFieldMetaId(getChartAttributes().getLaneDropdownField()).getType().equals(ProjectionFieldType.DROPDOWN_FIELD_TYPE);
    }

    /**
     * The relationship check runs only after isLaneView has confirmed both the type and the lane
     * field kind.
     */
    public boolean isLaneConfiguredWithRelationship() {
        return isLaneView() && isLaneColumnRelationship();
    }

    private boolean isLaneColumnRelationship() {
        return getFieldByFieldMetaId(getChartAttributes().getLaneDropdownField()).getType().equals(ProjectionFieldType.RELATIONSHIP_FIELD_TYPE);
    }

    /**
     * Assigns the projection's field array to fields, so Gson output of this object includes them
     * under "fields".
     */
    public void prepareForJSBundle() {
        fields = getProjectionResponse().fields;
    }

    public void setAggregateView(boolean aggregateView) {
        this.aggregateView = aggregateView;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setOffline(Boolean offline) {
        this.offline = offline;
    }

    /**
     * Falls back to empty text, so a view without a name never shows as "null".
     */
    @Override
    public String toString() {
        return name != null ? name : "";
    }
}
