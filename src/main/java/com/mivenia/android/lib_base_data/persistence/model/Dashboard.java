/*
 * ORMLite-mapped dashboard belonging to an app. Its tiles are stored as one serialized
 * DashboardElement array, and a helper returns them ordered by grid position.
 */
package com.mivenia.android.lib_base_data.persistence.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class Dashboard extends AbstractModel {

    @DatabaseField
    private long appId;
    @DatabaseField
    private String appName;
    @DatabaseField
    private String name;
    @DatabaseField
    private String description;
    @DatabaseField
    private boolean homepage;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private DashboardElement[] elements;


    public long getAppId() {
        return this.appId;
    }

    public DashboardElement[] getDashboardElements() {
        return elements;
    }

    /**
     * Null-safe count: an unset elements array counts as 0.
     */
    public int getDashboardElementsCount() {
        return elements == null? 0 : getDashboardElements().length;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    /**
     * The hash comes from the name alone, so name must be non-null when this is called.
     */
    @Override
    public int hashCode() {
        return name.hashCode();
    }

    public boolean isDefault() {
        return this.homepage;
    }

    /**
     * Unboxes into a primitive long, so a null id throws.
     */
    public void setAppId(Long id) {
        this.appId = id;
    }

    public void setDashboardElements(DashboardElement[] tiles) {
        this.elements = tiles;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Copies elements, which must be non-null here, into a new list and sorts it by row and then
     * by column, treating a missing row or column as 1.
     */
    public List<DashboardElement> getArrayDashboardElements() {
        LinkedList<DashboardElement> elementList = new LinkedList<>(Arrays.asList(elements));
        Collections.sort(elementList, new Comparator<DashboardElement>() {
            @Override
            public int compare(DashboardElement lhs, DashboardElement rhs) {
                // Example: rows null and 2 give 1 - 2 = -1, so the element without a row sorts
                // first; equal rows fall through to the column comparison.
                long rowDiff = (lhs.getRow()==null?1:lhs.getRow())-(rhs.getRow()==null?1:rhs.getRow());
                if (rowDiff != 0) {
                    return (int)rowDiff;
                } else {
                    return (int)((lhs.getColumn()==null?1:lhs.getColumn())-(rhs.getColumn()==null?1:rhs.getColumn()));
                }
            }
        });
        return elementList;
    }
}
