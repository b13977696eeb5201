/*
 * Stand-in for the recipient chips library's RecipientEntry: the served build of that library is
 * from the pre-AndroidX support library and lacks the XV* classes the share dialog uses, so the
 * chips classes are plain versions. One suggested or typed recipient: a display name and an
 * email destination.
 */
package com.android.ex.chips;

import android.text.TextUtils;

public class RecipientEntry {
    /** No contact behind the entry: it was typed, not picked. */
    public static final long INVALID_CONTACT = -1;

    private final String mDisplayName;
    private final String mDestination;
    private final long mContactId;
    private final long mDataId;

    public RecipientEntry(String displayName, String destination, long contactId, long dataId) {
        mDisplayName = displayName;
        mDestination = destination;
        mContactId = contactId;
        mDataId = dataId;
    }

    /** An entry for an address typed by the user. */
    public static RecipientEntry constructFakeEntry(String address) {
        return new RecipientEntry(address, address, INVALID_CONTACT, INVALID_CONTACT);
    }

    /** The display name, or the destination when there is none. */
    public String getDisplayName() {
        return TextUtils.isEmpty(mDisplayName) ? mDestination : mDisplayName;
    }

    public String getDestination() {
        return mDestination;
    }

    public long getContactId() {
        return mContactId;
    }

    public long getDataId() {
        return mDataId;
    }

    @Override
    public String toString() {
        return mDisplayName + " <" + mDestination + ">";
    }
}
