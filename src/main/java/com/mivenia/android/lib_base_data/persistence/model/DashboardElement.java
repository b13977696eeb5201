/*
 * Serializable description of one dashboard tile. It holds the resource type, grid position and
 * size, the target form, view, table, flow or URL, nested children, and a free-form settings JSON
 * string. Dashboard sorts these tiles by row and column, and validatedType() fills in a LINK type
 * for elements that have only a URL.
 */
package com.mivenia.android.lib_base_data.persistence.model;

import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.enums.DashboardShortcutPosition;
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElementType;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardElement implements Serializable {

    /**
     * DashboardElement Type
     **/
    private ResourceType type;

    @Nullable
    private String name;
    private String label;

    /**
     * Column and row are boxed and may be null; the sort in Dashboard treats a null as position 1.
     */
    private long formId;
    private long viewId;
    private Long column;
    private int sizeX;
    private int sizeY;
    private Long row;

    /**
     * URL address (link)
     **/
    private String url;
    @Nullable
    private Long flowId;

    private long appId;
    private DashboardViewType viewType;
    private long tableId;

    protected long id;
    private String appName;
    private String description;
    private String title;
    private List<DashboardElement> children;
    @Nullable
    public Boolean isAggregate;

    /**
     * Raw JSON text; this class reads only its buttonHexColor key.
     */
    private String settings;

    public DashboardElement() {
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getSettings() {
        return settings;
    }

    /**
     * Parses settings on every call. Null or blank settings, a missing key or malformed JSON all
     * yield null, and malformed JSON also prints the stack trace.
     */
    @Nullable
    public String getButtonHexColor() {
        if (settings == null || settings.trim().isEmpty())
            return null;

        try {
            JSONObject jsonObject = new JSONObject(settings);
            return jsonObject.optString("buttonHexColor", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sets only layout, targets, type and URL; name, appId, tableId, children and settings stay at
     * their defaults until set separately.
     */
    public DashboardElement(long formId, long viewId, Long column, int sizeX, int sizeY, Long row, ResourceType type, String url) {
        this.formId = formId;
        this.viewId = viewId;
        this.column = column;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.row = row;
        this.type = type;
        this.url = url;
    }

    public long getAppId() {
        return appId;
    }

    /**
     * Returns the stored list itself, so changes to it affect this element.
     */
    public List<DashboardElement> getChildren() {
        return children;
    }

    public Long getColumn() {
        return column;
    }

    public Long getFlowId() {
        return flowId;
    }

    public long getFormId() {
        return formId;
    }

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public Long getRow() {
        return row;
    }


    public int getSizeX() {
        return sizeX;
    }

    public int getSizeY() {
        return sizeY;
    }

    public long getTableId() {
        return tableId;
    }

    public String getTitle() {
        return title;
    }

    public ResourceType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getViewId() {
        return viewId;
    }

    public DashboardViewType getViewType() {
        return viewType;
    }

    /**
     * Depends only on name, which is nullable, so name must be set before hashing.
     */
    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * Unboxes into a long; a null id throws.
     */
    public void setAppId(Long id) {
        this.appId = id;
    }

    public void setChildren(List<DashboardElement> children) {
        this.children = children;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(ResourceType type) {
        this.type = type;
    }


    @Override
    public String toString() {
        return name;
    }

    /**
     * Infers LINK for an element with a non-empty URL but no type; a type that is already set is
     * never replaced.
     */
    public void validatedType() {
        if (url != null && !url.isEmpty() && type == null) {
            setType(ResourceType.LINK);
        }
    }

    /**
     * Public and without accessors; nothing in this class assigns them.
     */
    public DashboardContentElementType dashboardContentElementType;
    public DashboardShortcutPosition dashboardShortcutPosition;
}
