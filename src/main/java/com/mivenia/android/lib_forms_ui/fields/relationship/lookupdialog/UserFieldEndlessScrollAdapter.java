package com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_ui.widgets.XVCheckBox;
import com.mivenia.android.lib_forms_ui.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * List adapter for the user lookup dialog. An empty list still draws one row holding the "no
 * options" message.
 */
public class UserFieldEndlessScrollAdapter extends ArrayAdapter<Record> {
    /**
     * The context is held weakly so the adapter does not keep it alive.
     */
    private WeakReference<Context> ctxRef;
    private int resource;
    private List<Record> objects;
    private String query;
    private Long selectedRecordId;

    /**
     * User field lookup dialog endless scrolling list view adapter constructor.
     * @param context  The execution context.
     * @param resource  The item layout resource ID.
     * @param objects  The initial set of records.
     * @param query  The query
     */
    public UserFieldEndlessScrollAdapter(Context context, int resource,
                                         List<Record> objects, String query) {
        super(context, resource, objects);
        this.objects = objects;
        this.ctxRef = new WeakReference<>(context);
        this.resource = resource;
        this.query = query;
    }

    @Override
    public int getCount() {
        // Reports one row for an empty list so the placeholder can be drawn. getDataCount gives
        // the real size.
        if (objects.size() == 0) {
            return 1;
        } else {
            return objects.size();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Context context = ctxRef.get();
        if (context == null) {
            return null;
        }
        final ViewHolderItem holder;

        // Inflate the new view if necessary.
        if (convertView == null) {
            // The context is cast to Activity, so the adapter must be built with an Activity
            // context.
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(resource, parent, false);
            holder = new ViewHolderItem();
            holder.textView = (TextView) convertView.findViewById(R.id.text1);
            holder.checkBox = (XVCheckBox) convertView.findViewById(R.id.checkbox);

            // Cache views, to avoid future unnecessary calls to findViewById().
            convertView.setTag(holder);
            // If the view already exists, don't re-inflate it.
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }

        boolean showEmptySet = false;
        if (objects.size() == 0) {
            showEmptySet = true;
        }

        if (showEmptySet) {
            // The placeholder row has no checkbox and grey text.
            holder.textView.setText(getContext().getString(R.string.no_options_available));
            holder.checkBox.setVisibility(View.GONE);
            convertView.setFocusable(true);
            holder.textView.setTextColor(context.getResources().getColor(R.color.gray_out));
        } else {
            // Bind the data for rendering.
            String identifer = objects.get(position).getIdentifier();
            Long id = objects.get(position).getId();
            holder.textView.setText(identifer);

            // A checkbox shows when the record is flagged selected or its id equals
            // selectedRecordId.
            Record record = getItem(position);
            if (record.isSelected()) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else if (selectedRecordId != null && selectedRecordId.equals(id)) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }

            // Focus and colour are set on every path because recycled views keep the previous
            // row's state. Read-only rows are focusable and grey, like the placeholder. Other rows
            // are not focusable and black.
            if (record.isMultiSelectReadOnly()) {
                convertView.setFocusable(true);
                holder.textView.setTextColor(context.getResources().getColor(R.color.gray_out));
            } else {
                convertView.setFocusable(false);
                holder.textView.setTextColor(context.getResources().getColor(R.color.black));
            }
        }

        return convertView;
    }

    /**
     * Check if user has made a change to the query and results will change.
     * @param newQuery  The new query.
     * @return True if the query has changed.
     */
    public boolean hasQueryChanged(String newQuery) {
        // Null on either side counts as "", so null and "" are the same query. A null stored query
        // is replaced with "".
        if (query == null) {
            query = "";
        }
        if (newQuery == null) {
            newQuery = "";
        }
        if (query.equals(newQuery)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Return the number of data in this data set.
     * @return The number of items in this data set.
     */
    public int getDataCount() {
        return objects.size();
    }

    /**
     * Null clears only the id-based match. Records flagged selected still show their checkbox.
     */
    public void setSelectedRecordId(Long selectedRecordId) {
        this.selectedRecordId = selectedRecordId;
    }

    static class ViewHolderItem {
        XVCheckBox checkBox;
        TextView textView;
    }
}
