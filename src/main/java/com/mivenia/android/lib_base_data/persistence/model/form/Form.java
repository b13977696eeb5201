/*
 * Form definition, stored with ORMLite and read from JSON with Gson, whose layout is a tree of
 * FormElement nodes kept as one serialized array. Traversal helpers flatten that tree: getFields
 * collects only FIELD nodes, getFormElementsFlat lists every node in pre-order, and
 * requiresLocationData looks for any location field. The create, update and delete checks run the
 * stored actions through Permissions. Date and time formats and the new flag live only in memory.
 */
package com.mivenia.android.lib_base_data.persistence.model.form;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.mivenia.android.lib_base_data.persistence.model.AbstractModel;
import com.mivenia.android.lib_base_data.persistence.model.Action;
import com.mivenia.android.lib_base_data.persistence.model.Permissions;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Form extends AbstractModel {
    @DatabaseField
    private Long appId; // An ID to the app that this Resource belongs to
    @DatabaseField
    private String name; // The name of the form
    @DatabaseField
    private String logicalTableName;
    @DatabaseField
    private Long tableId;
    @DatabaseField
    private Boolean showNotes; // Whether or not to show the notes tab (boolean)
    @DatabaseField
    private Boolean showFiles; // Whether or not to show the files tab
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private Action[] actions; // Actions permitted on this form
    @DatabaseField
    private String itemLabel; // What to label an item in an XVia table
    @DatabaseField
    private String itemLabelPlural; // What to label items (plural) in an XVia table
    /**
     * The JSON key is "default"; a null value is read as false by isDefault() and toString().
     */
    @SerializedName("default")
    @DatabaseField
    private Boolean isDefault; // Whether or not this form is the default form
    @DatabaseField
    private Boolean createForm; // Whether or not this form is a create action
    /**
     * Has no DatabaseField annotation, so ORMLite does not store it.
     */
    private Boolean isNew;

    // Not persisted with the form
    private String dateFormat; // The date format to use with this Form
    private String timeFormat; // The time format to use with this Form

    /**
     * The whole element tree goes into one column through Java serialization, so FormElement and
     * its nested elements must be Serializable.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private FormElement[] elements;

    /**
     * Given a list of types, return all nested elements whose type is one of them
     */
    private List<FormElement> flatRowsHelper(List<ResourceType> types) {
        List<FormElement> fields = new ArrayList<>();

        if (elements != null) {
            for (int i = 0; i < elements.length; i += 1) {
                // Each root is passed a null list so getFlatFields makes a fresh one, which is
                // then merged into the result.
                fields.addAll(getFlatFields(elements[i], null, types));
            }

        }

        return fields;
    }

    /**
     * Adds matching nodes to fields, creating the list if null, and returns it. When a child
     * matches, it is added but its own children are not searched, and only non-matching children
     * are recursed into.
     */
    private List<FormElement> getFlatFields(
        FormElement element,
        List<FormElement> fields,
        List<ResourceType> types
    ) {
        if (fields == null) {
            fields = new ArrayList<>();
        }

        // Checks the node itself; this is the only check a root gets, while nested nodes are
        // checked in the loop below before any recursion.
        if (types.contains(element.getType())) {
            fields.add(element);
        }

        if (element.getElements() != null) {
            for (FormElement e : element.getElements()) {
                if (types.contains(e.getType())) {
                    fields.add(e);
                } else {
                    // Recursion happens only for non-matching children, so the check at the top
                    // fails again and no node is added twice.
                    getFlatFields(e, fields, types);
                }
            }
        }


        return fields;
    }

    private boolean requiresLocationData(FormElement[] elements) {
        if (elements == null) {
            return false;
        }

        // Depth-first search over every level that returns at the first location-typed element; an
        // empty or null array gives false.
        for (FormElement element : elements) {
            if (element.getFieldMetaType() == ProjectionFieldType.LOCATION_FIELD_TYPE ||
                requiresLocationData(element.getElements())) {
                return true;
            }
        }

        return false;
    }


    /**
     * Searches only FIELD nodes gathered by getFields, so the list is rebuilt on each call; nodes
     * with a null fieldMetaId are skipped and null is returned when none match.
     */
    public FormElement getFormElementByFieldMetaId(@NonNull Long fieldMetaId) {
        for (FormElement element : getFields()) {
            if (element.getFieldMetaId() != null && element.getFieldMetaId().equals(fieldMetaId)) {
                return element;
            }
        }
        return null;
    }

    /**
     * Returns every node in pre-order, parents before children: a root A with children B and C,
     * where B holds D, gives A, B, D, C. With no elements it returns a new, empty, modifiable
     * list.
     */
    public List<FormElement> getFormElementsFlat() {
        LinkedList<FormElement> elements = new LinkedList<>();
        if (this.elements == null) {
            return elements;
        }
        for (FormElement formElement : this.elements) {
            getFormElementsFlatHelper(elements, formElement);
        }

        return elements;
    }

    protected void getFormElementsFlatHelper(List<FormElement> formElements, FormElement element) {
        // A null entry is skipped, so nothing beneath it is listed.
        if (element == null) {
            return;
        }

        formElements.add(element);

        if (element.getElements() == null) {
            return;
        }

        for (FormElement formElement : element.getElements()) {
            getFormElementsFlatHelper(formElements, formElement);
        }
    }

    /**
     * True as soon as any stored action passes the create check; a null or empty action array
     * gives false, and the delete and update checks below follow the same pattern.
     */
    public boolean hasCreateAction() {
        Action[] actions = getActions();
        if (actions != null) {
            for (Action action : actions) {
                if (Permissions.checkCreate(action.action)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasDeleteAction() {
        Action[] actions = getActions();
        if (actions != null) {
            for (Action action : actions) {
                if (Permissions.checkDelete(action.action)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasUpdateAction() {
        Action[] actions = getActions();
        if (actions != null) {
            for (Action action : actions) {
                if (Permissions.checkUpdate(action.action)) {
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        // The default form always shows as "Default Form", whatever its name; other forms show
        // their name.
        return isDefault != null && isDefault ? "Default Form" : this.name;
    }

    public boolean requiresLocationData() {
        return requiresLocationData(elements);
    }

    public Action[] getActions() {
        return actions;
    }

    public Long getAppId() {
        return appId;
    }

    /**
     * Backed by elements: fixed size, and writes go through to the array. Empty when there are no
     * elements.
     */
    public List<FormElement> getArrayFormContainers() {
        if (elements == null) {
            return Collections.emptyList();
        }
        return Arrays.asList(elements);
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public FormElement[] getElements() {
        return this.elements;
    }

    /**
     * Because a matching child is not searched further, a FIELD nested inside another FIELD below
     * the top level is not returned.
     */
    public List<FormElement> getFields() {
        return flatRowsHelper(Collections.singletonList(ResourceType.FIELD));
    }

    public String getLogicalTableName() {
        return logicalTableName;
    }

    public String getName() {
        return this.name;
    }

    public String getOneItemLabel() {
        return itemLabel;
    }

    public Long getTableId() {
        return this.tableId;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the name, with a null name giving 0, so renaming a form changes
        // its hash while it sits in a hash-based collection.
        return this.name == null ? 0 : this.name.hashCode();
    }

    public boolean isDefault() {
        return this.isDefault != null && this.isDefault;
    }

    /**
     * Takes a primitive, so the id can't be cleared back to null through this setter; setTableId
     * behaves the same way.
     */
    public void setAppId(final long appId) {
        this.appId = appId;
    }

    public void setCreateForm(final Boolean createForm) {
        this.createForm = createForm;
    }

    public void setElements(final FormElement[] elements) {
        // The array is stored by reference, so later changes to it show up in getElements,
        // getArrayFormContainers and every traversal.
        this.elements = elements;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public void setTableId(final long tableId) {
        this.tableId = tableId;
    }
}
