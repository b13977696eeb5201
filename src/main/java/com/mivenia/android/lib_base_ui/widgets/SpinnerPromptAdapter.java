/*
 * Wraps another SpinnerAdapter and puts a prompt row at position 0, shifting every wrapped item
 * down by one. Position 0 shows an inflated prompt layout in the closed spinner, and in the open
 * list it shows an optional dropdown layout or a blank view. It is never enabled and is never
 * returned as an item. Counts, view types and observers go to the wrapped adapter with the one-row
 * offset applied.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import com.mivenia.android.lib_base_ui.R;

public class SpinnerPromptAdapter implements SpinnerAdapter, ListAdapter {

    /**
     * Number of rows inserted ahead of the wrapped items; it is subtracted from each position
     * before delegating, so position 3 maps to wrapped item 2.
     */
    protected static final int EXTRA = 1;
    protected SpinnerAdapter adapter;
    protected Context context;
    protected int nothingSelectedLayout;
    protected int nothingSelectedDropdownLayout;
    protected LayoutInflater layoutInflater;
    protected String prompt;

    public SpinnerPromptAdapter(SpinnerAdapter spinnerAdapter, String prompt, int nothingSelectedLayout, Context context) {
        // Passing -1 as the dropdown layout makes the prompt row an empty View in the open list.
        this(spinnerAdapter, prompt, nothingSelectedLayout, -1, context);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return nothingSelectedDropdownLayout == -1 ? new View(context) : getNothingSelectedDropdownView(parent);
        }
        // convertView is not passed on, so a recycled prompt view is never handed to the wrapped
        // adapter; it builds its view from null every time.
        return adapter.getDropDownView(position - EXTRA, null, parent);
    }

    @Override
    public int getItemViewType(int position) {
        // The prompt gets the type one past the wrapped adapter's highest: with one wrapped type
        // (0), getViewTypeCount returns 2 and the prompt uses type 1.
        return (position == 0) ? getViewTypeCount() - 1 : adapter.getItemViewType(position - EXTRA);
    }

    /**
     * The layout must contain an XVTextView with id prompt_text; it is inflated fresh and filled
     * with the prompt string on every call.
     */
    public View getNothingSelectedView(ViewGroup parent) {
        View view = layoutInflater.inflate(nothingSelectedLayout, parent, false);
        XVTextView textView = view.findViewById(R.id.prompt_text);
        textView.setText(prompt);

        return view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return getNothingSelectedView(parent);
        }
        return adapter.getView(position - EXTRA, null, parent);
    }

    public SpinnerPromptAdapter(SpinnerAdapter spinnerAdapter, String prompt, int nothingSelectedLayout, int nothingSelectedDropdownLayout, Context context) {
        this.adapter = spinnerAdapter;
        this.prompt = prompt;
        this.context = context;
        this.nothingSelectedLayout = nothingSelectedLayout;
        this.nothingSelectedDropdownLayout = nothingSelectedDropdownLayout;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        int count = adapter.getCount();
        // An empty wrapped adapter yields 0 rather than 1, so the prompt alone is never shown; 3
        // wrapped items give 4.
        return (count == 0) ? 0 : count + EXTRA;
    }

    @Override
    public Object getItem(int position) {
        return (position == 0) ? null : adapter.getItem(position - EXTRA);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position - EXTRA);
    }

    protected View getNothingSelectedDropdownView(ViewGroup parent) {
        return layoutInflater.inflate(nothingSelectedDropdownLayout, parent, false);
    }

    public int getPosition(Object item){
        return ((ArrayAdapter)adapter).getPosition(item);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount() + EXTRA;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        return (position == 0) ? false : true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        adapter.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        adapter.unregisterDataSetObserver(dataSetObserver);
    }

}
