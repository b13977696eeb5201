/*
 * Fills the rows of a search dropdown with account resources: newView inflates a row, bindView
 * puts the resource's name and a type icon into it, and convertToString gives the text for a
 * selected cursor row. That text is read from the cursor's name column, not from the model.
 */
package com.mivenia.android.core.persistence;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.persistence.OrmLiteCursorAdapter;
import com.mivenia.android.lib_base_data.persistence.model.AccountResource;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;

import timber.log.Timber;

public class AccountResourceCursorAdapter extends OrmLiteCursorAdapter<AccountResource, LinearLayout> {

    private String TAG = AccountResourceCursorAdapter.class.getName();

    public AccountResourceCursorAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(LinearLayout view, Context context, AccountResource model) {
        TextView resourceName = view.findViewById(android.R.id.text1);
        String name = model.name;
        Timber.tag(TAG).i("debug BindView: " + name);
        ResourceType resourceType = model.type;
        IconTextView resourceTypeIcon = view.findViewById(R.id.search_type_icon);
        // Needs a non-null type; FORM, DASHBOARD and FLOW get their own Iconify icon keys, and
        // every other type falls back to the table icon.
        switch(resourceType){
            case FORM:
                resourceTypeIcon.setText("{dashForm}");
                break;
            case DASHBOARD:
                resourceTypeIcon.setText("{dash}");
                break;
            case FLOW:
                resourceTypeIcon.setText("{flows}");
                break;
            default:
                resourceTypeIcon.setText("{dashTable}");
        }
        // A null name shows as the text "null".
        resourceName.setText(String.format("%s", name));
    }

    @Override
    public String convertToString(Cursor cursor) {
        // A null or closed cursor gives an empty string; a cursor without a name column throws
        // from getColumnIndexOrThrow.
        if (cursor != null && !cursor.isClosed()) {
            return cursor.getString(cursor.getColumnIndexOrThrow("name"));
        }
        return "";
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The row layout must hold text1 and search_type_icon for bindView's lookups to find them.
        return LayoutInflater.from(context).inflate(R.layout.search_dropdown_listitem, parent, false);
    }
}
