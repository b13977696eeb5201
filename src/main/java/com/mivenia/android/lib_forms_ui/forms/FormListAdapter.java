/*
 * Shows each form of a table as a single text row in a list and reports taps by form id. getView
 * reuses the base adapter's TextView and sets its text to the form's name. When the name is null,
 * it uses a localized default built from the table's logical name. It then sets a click listener
 * that passes the form id to the handler given at construction.
 */
package com.mivenia.android.lib_forms_ui.forms;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.mivenia.android.lib_base_data.network.response.AllFormsPerTableResponse;
import com.mivenia.android.lib_forms_ui.R;

import java.util.List;

/**
 * Create a translatable arrayAdapter for the form list.
 * Supply the form name, and click listener for a form item
 */
public class FormListAdapter extends ArrayAdapter<AllFormsPerTableResponse.AllFormForm> {
    /**
     * Set only by the constructor that takes an OnItemClickHandler. Every other constructor leaves
     * it null.
     */
    private OnItemClickHandler mOnItemClickHandler;
    public interface OnItemClickHandler {
        void onItemClick(long formId);
    }

    public FormListAdapter(@NonNull Context context, @LayoutRes int resource) {
        super(context, resource);
    }

    public FormListAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public FormListAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull AllFormsPerTableResponse.AllFormForm[] objects) {
        super(context, resource, objects);
    }

    public FormListAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId, @NonNull AllFormsPerTableResponse.AllFormForm[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public FormListAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<AllFormsPerTableResponse.AllFormForm> objects) {
        super(context, resource, objects);
    }

    public FormListAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId, @NonNull List<AllFormsPerTableResponse.AllFormForm> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    /**
     * This is the only constructor that stores a click handler. It starts with no items, so rows
     * must be added later.
     */
    public FormListAdapter(@NonNull Context context, @LayoutRes int resource, OnItemClickHandler onItemClickHandler) {
        super(context, resource);
        this.mOnItemClickHandler = onItemClickHandler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView returns the root of the inflated row layout, so the cast needs that root
        // to be a TextView.
        TextView vh = (TextView) super.getView(position, convertView, parent);
        AllFormsPerTableResponse.AllFormForm form = getItem(position);

        String name = form.name;
        if (name == null) {
            // The string resource is used as a format pattern, with logicalTableName as its single
            // argument.
            name = String.format(
                    getContext().getString(
                            R.string.default_form_name_for_table
                    ),
                    form.logicalTableName
            );
        }
        vh.setText(name);

        // A new listener is set on every call and replaces the one from the row's earlier use. A
        // recycled view therefore reports the form it currently shows.
        vh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener captures the form for its own position, so the id passed is that
                // row's form id.
                mOnItemClickHandler.onItemClick(form.id);
            }
        });
        return vh;
    }
}
