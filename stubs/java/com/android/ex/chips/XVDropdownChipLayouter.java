/*
 * Stand-in for the recipient chips library's dropdown row layouter (the served build is
 * pre-AndroidX and lacks the XV* classes, so the chips classes are plain versions). Inflates
 * getItemLayoutResId() for each suggestion and fills its text views: android.R.id.title or
 * android.R.id.text1 gets the name, android.R.id.text2 the address; a bare TextView row gets
 * "name <address>".
 */
package com.android.ex.chips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class XVDropdownChipLayouter {

    private final LayoutInflater mInflater;
    private final Context mContext;

    public XVDropdownChipLayouter(LayoutInflater inflater, Context context) {
        mInflater = inflater;
        mContext = context;
    }

    protected Context getContext() {
        return mContext;
    }

    /** The row layout; subclasses give their own. */
    protected int getItemLayoutResId() {
        return android.R.layout.simple_list_item_2;
    }

    public View bindView(View convertView, ViewGroup parent, RecipientEntry entry, int position) {
        View view = convertView != null ? convertView
                : mInflater.inflate(getItemLayoutResId(), parent, false);
        String name = entry.getDisplayName();
        String destination = entry.getDestination();
        if (view instanceof TextView) {
            ((TextView) view).setText(name.equals(destination) ? destination : name + " <" + destination + ">");
            return view;
        }
        TextView nameView = view.findViewById(android.R.id.title);
        if (nameView == null) {
            nameView = view.findViewById(android.R.id.text1);
        }
        TextView destinationView = view.findViewById(android.R.id.text2);
        if (nameView != null) {
            nameView.setText(name);
        }
        if (destinationView != null) {
            destinationView.setText(destination);
            destinationView.setVisibility(name.equals(destination) ? View.GONE : View.VISIBLE);
        }
        return view;
    }
}
