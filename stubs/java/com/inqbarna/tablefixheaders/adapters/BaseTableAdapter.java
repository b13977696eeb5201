/*
 * Stand-in for the adapter base class of the fixed-header table widget library, which no registry
 * here serves. A plain version of what the grid screen's adapter overrides and calls.
 *
 * Indexes: getView, getWidth and getHeight take row -1 for the header row and column -1 for the
 * fixed first column; body cells start at 0. getItemViewType takes the same cell shifted by one
 * (row 0 is the header row, column 0 the fixed column), which is how the app's adapter reads it.
 */
package com.inqbarna.tablefixheaders.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseTableAdapter {
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    /** Body rows, without the header row. */
    public abstract int getRowCount();

    /** Body columns, without the fixed column. */
    public abstract int getColumnCount();

    /** The cell's view; convertView, when given, was made for the same view type. */
    public abstract View getView(int row, int column, View convertView, ViewGroup parent);

    /** Width in pixels of a column; -1 is the fixed column. */
    public abstract int getWidth(int column);

    /** Height in pixels of a row; -1 is the header row. */
    public abstract int getHeight(int row);

    /** View type of a cell, indexes shifted by one (0 is the header row / fixed column). */
    public abstract int getItemViewType(int row, int column);

    /** Number of view types; every type returned by getItemViewType is below it. */
    public abstract int getViewTypeCount();

    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    public void notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated();
    }
}
