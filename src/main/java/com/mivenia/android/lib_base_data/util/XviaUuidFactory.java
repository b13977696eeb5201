/*
 * Makes random UUID strings, optionally followed by "-" and a user ID, and adds or strips a
 * "_DRAFT" marker.
 */
package com.mivenia.android.lib_base_data.util;

import java.util.UUID;

public class XviaUuidFactory implements UuidFactoryInterface {

    public static String makeADraft(String uuid) {
        // Stripping first keeps a single marker, so "abc_DRAFT" stays "abc_DRAFT" instead of
        // gaining a second one.
        String newUuid = removeDraftDesignation(uuid);
        newUuid = newUuid + "_DRAFT";
        return newUuid;
    }

    @Override
    public String getUuidString() {
        return UUID.randomUUID().toString();
    }

    @Override
    public String getUuidString(Long userID) {
        // A null userID is concatenated as the text "-null".
        String ret = getUuidString() + "-" + userID;
        if (ret.length() > 255) {
            // we need to shorten this
            ret = ret.substring(0, 254);
        }
        return ret;
    }

    public static String removeDraftDesignation(String uuid) {
        // Removes every "_DRAFT" in the string, wherever it occurs, not only one at the end.
        return uuid.replace("_DRAFT", "");
    }
}
