package com.mivenia.android.lib_base_data.util;

/**
 * Interface for creating UUID strings
 */
public interface UuidFactoryInterface {
    /**
     * Standard call to generate a string version of a random UUID, without
     * a user ID suffix
     *
     * @return a random UUID string with no user ID suffix
     */
    String getUuidString();

    /**
     * Standard call to generate a string version of a random UUID, with some user
     * ID added
     *
     * @param userID the unique user id to add as a string to the UUID
     * @return a random UUID string with user ID suffix
     */
    String getUuidString(Long userID);
}
