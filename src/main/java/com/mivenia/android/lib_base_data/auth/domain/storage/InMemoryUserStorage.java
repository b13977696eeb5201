/*
 * Keeps one user's profile and session values in plain instance fields and implements UserStorage
 * without any persistence. Each value starts as passed to the constructor and may be null. Getters
 * return the field as it is, and setters overwrite it with no checks or synchronization. The two
 * clear methods hand off to the shared UserStorage.DefaultImpls helpers, which reset fields
 * through this object's own setters.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

public final class InMemoryUserStorage implements UserStorage {
    @Nullable
    private String userId;
    @Nullable
    private String firstAndLastName;
    @Nullable
    private Boolean isSuperAdmin;
    @Nullable
    private String assumedRoleId;
    @Nullable
    private String assumedRoleType;
    @Nullable
    private String hashedPassword;
    /**
     * Held by reference: the constructor and setFeatures store the caller's set without copying
     * it, so later changes to that set show through getFeatures.
     */
    @Nullable
    private Set<String> features;

    public InMemoryUserStorage(@Nullable String userId, @Nullable String firstAndLastName, @Nullable Boolean isSuperAdmin, @Nullable String assumedRoleId, @Nullable String assumedRoleType, @Nullable String hashedPassword, @Nullable Set<String> features) {
        this.userId = userId;
        this.firstAndLastName = firstAndLastName;
        this.isSuperAdmin = isSuperAdmin;
        this.assumedRoleId = assumedRoleId;
        this.assumedRoleType = assumedRoleType;
        this.hashedPassword = hashedPassword;
        this.features = features;
    }

    public void clear() {
        // Sets every field except hashedPassword to null through the setters; the password stays
        // until clearHashedPassword is called.
        UserStorage.DefaultImpls.clear(this);
    }

    public void clearHashedPassword() {
        UserStorage.DefaultImpls.clearHashedPassword(this);
    }

    @Nullable
    public String getAssumedRoleId() {
        return this.assumedRoleId;
    }

    @Nullable
    public String getAssumedRoleType() {
        return this.assumedRoleType;
    }

    @Nullable
    public Set<String> getFeatures() {
        return this.features;
    }

    @Nullable
    public String getFirstAndLastName() {
        return this.firstAndLastName;
    }

    @Nullable
    public String getHashedPassword() {
        return this.hashedPassword;
    }

    @Nullable
    public String getUserId() {
        return this.userId;
    }

    @Nullable
    public Boolean isSuperAdmin() {
        // Returns the boxed value, so null means unset rather than false, and unboxing it directly
        // would throw.
        return this.isSuperAdmin;
    }

    public void setAssumedRoleId(@Nullable String assumedRoleId) {
        this.assumedRoleId = assumedRoleId;
    }

    public void setAssumedRoleType(@Nullable String assumedRoleType) {
        this.assumedRoleType = assumedRoleType;
    }

    public void setFeatures(@Nullable Set<String> features) {
        this.features = features;
    }

    public void setFirstAndLastName(@Nullable String firstAndLastName) {
        this.firstAndLastName = firstAndLastName;
    }

    public void setHashedPassword(@Nullable String hashedPassword) {
        this.hashedPassword = hashedPassword;
    }

    public void setSuperAdmin(@Nullable Boolean isSuperAdmin) {
        this.isSuperAdmin = isSuperAdmin;
    }

    public void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
