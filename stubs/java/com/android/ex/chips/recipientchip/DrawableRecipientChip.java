/*
 * Stand-in for the recipient chips library's DrawableRecipientChip (the served build is
 * pre-AndroidX and lacks the XV* classes, so the chips classes are plain versions). A committed
 * recipient in the To field: its entry and the span of text it covers.
 */
package com.android.ex.chips.recipientchip;

import com.android.ex.chips.RecipientEntry;

public class DrawableRecipientChip {
    private final RecipientEntry mEntry;
    private final int mStart;
    private final int mEnd;

    public DrawableRecipientChip(RecipientEntry entry, int start, int end) {
        mEntry = entry;
        mStart = start;
        mEnd = end;
    }

    public RecipientEntry getEntry() {
        return mEntry;
    }

    /** The text shown for the chip. */
    public CharSequence getValue() {
        return mEntry.getDisplayName();
    }

    public long getContactId() {
        return mEntry.getContactId();
    }

    /** Start of the chip's text in the field. */
    public int getStart() {
        return mStart;
    }

    /** End (exclusive) of the chip's text in the field. */
    public int getEnd() {
        return mEnd;
    }
}
