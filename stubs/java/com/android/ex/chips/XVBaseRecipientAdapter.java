/*
 * Stand-in for the recipient chips library's suggestion adapter (the served build is pre-AndroidX
 * and lacks the XV* classes, so the chips classes are plain versions). Filters the device's
 * contacts by the typed text through the Contacts provider's email filter, shows the matches with
 * the dropdown layouter, and tells registered observers about each new list.
 */
package com.android.ex.chips;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Each filtering pass replaces the whole list. performFiltering runs on the Filter's worker thread
 * and returns an empty list for empty text. publishResults passes the result to updateEntries,
 * which stores it and tells each observer, iterating over a copy of the observer list so one may
 * unregister while being told. It then invalidates the views when the list is empty and refreshes
 * them otherwise.
 */
public class XVBaseRecipientAdapter extends BaseAdapter implements Filterable {

    /** Hears the suggestion list each time filtering produces one. */
    public interface EntriesUpdatedObserver {
        void onChanged(List<RecipientEntry> entries);
    }

    private static final int MAX_SUGGESTIONS = 10;

    private final Context mContext;
    private final ContentResolver mContentResolver;
    private final List<EntriesUpdatedObserver> mObservers = new ArrayList<>();
    private XVDropdownChipLayouter mDropdownChipLayouter;
    private List<RecipientEntry> mEntries = Collections.emptyList();

    public XVBaseRecipientAdapter(Context context) {
        mContext = context;
        mContentResolver = context.getContentResolver();
        mDropdownChipLayouter = new XVDropdownChipLayouter(LayoutInflater.from(context), context);
    }

    public Context getContext() {
        return mContext;
    }

    public void setDropdownChipLayouter(XVDropdownChipLayouter dropdownChipLayouter) {
        mDropdownChipLayouter = dropdownChipLayouter;
    }

    public XVDropdownChipLayouter getDropdownChipLayouter() {
        return mDropdownChipLayouter;
    }

    public void registerUpdateObserver(EntriesUpdatedObserver observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void unregisterUpdateObserver(EntriesUpdatedObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public int getCount() {
        return mEntries.size();
    }

    @Override
    public RecipientEntry getItem(int position) {
        return mEntries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mDropdownChipLayouter.bindView(convertView, parent, getItem(position), position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<RecipientEntry> entries = TextUtils.isEmpty(constraint)
                        ? Collections.<RecipientEntry>emptyList() : queryContacts(constraint.toString());
                results.values = entries;
                results.count = entries.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                List<RecipientEntry> entries = results.values == null
                        ? Collections.<RecipientEntry>emptyList() : (List<RecipientEntry>) results.values;
                updateEntries(entries);
            }

            /** The address alone goes into the field; the tokenizer splits on spaces. */
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if (resultValue instanceof RecipientEntry) {
                    return ((RecipientEntry) resultValue).getDestination();
                }
                return super.convertResultToString(resultValue);
            }
        };
    }

    private void updateEntries(List<RecipientEntry> entries) {
        mEntries = entries;
        for (EntriesUpdatedObserver observer : new ArrayList<>(mObservers)) {
            observer.onChanged(entries);
        }
        if (entries.isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    /** Email addresses whose contact name or address matches the text, one entry per address. */
    private List<RecipientEntry> queryContacts(String constraint) {
        Uri uri = ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI.buildUpon()
                .appendPath(constraint)
                .appendQueryParameter(ContactsContract.LIMIT_PARAM_KEY, String.valueOf(MAX_SUGGESTIONS))
                .build();
        String[] projection = {
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                ContactsContract.CommonDataKinds.Email._ID
        };
        List<RecipientEntry> entries = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        try (Cursor cursor = mContentResolver.query(uri, projection, null, null, null)) {
            if (cursor == null) {
                return entries;
            }
            while (cursor.moveToNext() && entries.size() < MAX_SUGGESTIONS) {
                String address = cursor.getString(1);
                if (TextUtils.isEmpty(address) || !seen.add(address.toLowerCase())) {
                    continue;
                }
                entries.add(new RecipientEntry(cursor.getString(0), address, cursor.getLong(2), cursor.getLong(3)));
            }
        } catch (RuntimeException e) {
            // No contacts permission or no provider: no suggestions.
        }
        return entries;
    }
}
