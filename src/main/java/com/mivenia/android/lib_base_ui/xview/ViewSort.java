package com.mivenia.android.lib_base_ui.xview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One sort key holds a field name, a field id, a position and a direction. The direction is
 * private and changes only through the sort methods.
 */
public class ViewSort {

    /**
     * viewSortToJson and create(JSONObject) share these keys exactly as spelled, so changing one
     * breaks reading what the other wrote.
     */
    protected static final String VIEW_SORT_FIELD_NAME = "viewSortFieldName";
    protected static final String VIEW_SORT_FIELD_ID = "viewSortFieldId";
    protected static final String VIEW_SORT_FIELD_POSITION = "viewSortFieldPositon";
    protected static final String VIEW_SORT_ASCENDING = "viewSortAscending";
    private static final String TRUE = "true";
    private static final String FALSE = "false";


    public String fieldName;
    public long fieldId;
    public long fieldPosition;
    private boolean orderByAscending;

    /**
     * Creates a ViewSort object from a JSON string. The field name is read from the key "viewSortFieldName",
     * the field id from "viewSortFieldId", the field position from "viewSortFieldPositon" and the sort
     * order from "viewSortAscending".
     *
     * @param jsonString The JSON string to be parsed.
     * @return A ViewSort object created from the JSON string.
     * @throws JSONException Thrown when no JSON object can be created from the string, or if a value
     *                       from the JSON string cannot be retrieved.
     */
    public static ViewSort create(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);

        return create(jsonObject);
    }

    /**
     * Creates a JSONObject from a specified ViewSort object. The field name is put under the key
     * "viewSortFieldName", the field id under "viewSortFieldId", the field position under
     * "viewSortFieldPositon" and the sort order under "viewSortAscending".
     *
     * @param viewSort The ViewSort object to be converted to a JSON object.
     * @return A JSON object representing the ViewSort.
     * @throws JSONException Thrown if there are problems while putting fields into the JSON object.
     */
    public static JSONObject viewSortToJson(ViewSort viewSort) throws JSONException {

        JSONObject jsonObject = new JSONObject();

        jsonObject.put(VIEW_SORT_FIELD_NAME, viewSort.fieldName);
        jsonObject.put(VIEW_SORT_FIELD_ID, viewSort.fieldId);
        jsonObject.put(VIEW_SORT_FIELD_POSITION, viewSort.fieldPosition);
        jsonObject.put(VIEW_SORT_ASCENDING, viewSort.orderByAscending);

        return jsonObject;
    }

    /**
     * Creates a ViewSort object from a JSON Object. The field name is read from the key "viewSortFieldName",
     * the field id from "viewSortFieldId", the field position from "viewSortFieldPositon" and the sort
     * order from "viewSortAscending".
     *
     * @param jsonObject The ViewSort represented as a JSON object.
     * @return A ViewSort object created from the JSON object.
     * @throws JSONException Thrown if a value from the JSON object cannot be retrieved.
     */
    public static ViewSort create(JSONObject jsonObject) throws JSONException {

        // The sort order is read with getString even though viewSortToJson stores a boolean.
        // org.json coerces it to "true" or "false", which the String overload accepts.
        return ViewSort.create(
                jsonObject.getString(VIEW_SORT_FIELD_NAME),
                jsonObject.getLong(VIEW_SORT_FIELD_ID),
                jsonObject.getLong(VIEW_SORT_FIELD_POSITION),
                jsonObject.getString(VIEW_SORT_ASCENDING));
    }

    /**
     * Creates a ViewSort object from a field name, a field id, a field position and a sort order.
     *
     * @param fieldName             A string representing the field name to be used in the view sort.
     * @param fieldId               A long representing the field id of the field used in the view sort.
     * @param fieldPosition         A long representing the field position.
     * @param isOrderedByAscending  "true" for ascending order, any other value for descending order.
     * @return A view sort object with the given values and sort order.
     */
    public static ViewSort create(String fieldName, long fieldId, long fieldPosition, String isOrderedByAscending) {

        // The comparison is case-sensitive: only "true" gives ascending, so "TRUE" or "yes" give
        // descending. A null string throws NullPointerException.
        return new ViewSort(fieldName, fieldId, fieldPosition, isOrderedByAscending.equals(TRUE));
    }

    /**
     * With no order argument, the sort starts ascending.
     */
    public static ViewSort create(String fieldName, long fieldId, long fieldPosition) {

        return new ViewSort(fieldName, fieldId, fieldPosition);
    }

    private ViewSort(String fieldName, long fieldId, long fieldPosition, boolean isOrderedByAscending) {

        this.fieldName = fieldName;
        this.fieldId = fieldId;
        this.fieldPosition = fieldPosition;

        if(isOrderedByAscending) {
            this.sortByAscending();
        } else {
            this.sortByDescending();
        }
    }

    private ViewSort(String fieldName, long fieldId, long fieldPosition) {
        this.fieldName = fieldName;
        this.fieldId = fieldId;
        this.fieldPosition = fieldPosition;

        this.sortByAscending();
    }

    /**
     * Flips the direction in place, and calling it twice restores the first order.
     */
    public void toggleSortType(){
        if(orderByAscending){
            sortByDescending();
        } else {
            sortByAscending();
        }
    }

    /**
     * Returns the same strings that create(String, long, long, String) parses, so the order
     * survives a round trip through text.
     */
    public String getOrderByString() {
        if(this.orderByAscending){
            return TRUE;
        } else {
            return FALSE;
        }
    }

    public boolean isSortTypeAscending() {
        return this.orderByAscending;
    }

    public void sortByAscending() {
        this.orderByAscending = true;
    }

    public void sortByDescending() {
        this.orderByAscending = false;
    }

}
