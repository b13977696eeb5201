/*
 * Holds every AuthStorage field in memory: two tokens, their timestamp strings, a UUID, API and
 * client version bounds, and an Integer version. Accessors read and write the fields directly with
 * no validation. getContainsUuid and clear both delegate to AuthStorage.DefaultImpls, and because
 * that clear routine goes through the setters, it nulls the string fields here and stores 0 in
 * version. Nothing is persisted, so a new instance starts only from its constructor arguments.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import org.jetbrains.annotations.Nullable;

public final class InMemoryAuthStorage implements AuthStorage {
    @Nullable
    private String accessToken;
    @Nullable
    private String accessTokenTimestamp;
    @Nullable
    private String apiVersion;
    @Nullable
    private String maxClientVersion;
    @Nullable
    private String minClientVersion;
    @Nullable
    private String refreshToken;
    @Nullable
    private String refreshTokenTimestamp;
    @Nullable
    private String uuid;
    /**
     * The field is a boxed Integer, so it can hold null. The constructor may store null, but
     * clear() stores 0.
     */
    @Nullable
    private Integer version;

    /**
     * Arguments come in a different order from the field declarations: accessToken, refreshToken,
     * both timestamps, uuid, apiVersion, min, max, version. Two Strings passed in swapped
     * positions still compile, so callers must match this order exactly.
     */
    public InMemoryAuthStorage(@Nullable String accessToken, @Nullable String refreshToken, @Nullable String accessTokenTimestamp, @Nullable String refreshTokenTimestamp, @Nullable String uuid, @Nullable String apiVersion, @Nullable String minClientVersion, @Nullable String maxClientVersion, @Nullable Integer version) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accessTokenTimestamp = accessTokenTimestamp;
        this.refreshTokenTimestamp = refreshTokenTimestamp;
        this.uuid = uuid;
        this.apiVersion = apiVersion;
        this.minClientVersion = minClientVersion;
        this.maxClientVersion = maxClientVersion;
        this.version = version;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    @Nullable
    public String getAccessToken() {
        return this.accessToken;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    public void setAccessToken(@Nullable String accessToken) {
        this.accessToken = accessToken;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    @Nullable
    public String getRefreshToken() {
        return this.refreshToken;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    public void setRefreshToken(@Nullable String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Timestamps are kept as raw strings, and no parsing or format check happens here.
     */
    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    @Nullable
    public String getAccessTokenTimestamp() {
        return this.accessTokenTimestamp;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    public void setAccessTokenTimestamp(@Nullable String accessTokenTimestamp) {
        this.accessTokenTimestamp = accessTokenTimestamp;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    @Nullable
    public String getRefreshTokenTimestamp() {
        return this.refreshTokenTimestamp;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    public void setRefreshTokenTimestamp(@Nullable String refreshTokenTimestamp) {
        this.refreshTokenTimestamp = refreshTokenTimestamp;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    @Nullable
    public String getUuid() {
        return this.uuid;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    public void setUuid(@Nullable String uuid) {
        // Only the uuid field drives getContainsUuid, and no other field affects it.
        this.uuid = uuid;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    public boolean getContainsUuid() {
        return AuthStorage.DefaultImpls.getContainsUuid(this);
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    @Nullable
    public String getApiVersion() {
        return this.apiVersion;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    public void setApiVersion(@Nullable String apiVersion) {
        this.apiVersion = apiVersion;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    @Nullable
    public String getMinClientVersion() {
        return this.minClientVersion;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    public void setMinClientVersion(@Nullable String minClientVersion) {
        this.minClientVersion = minClientVersion;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    @Nullable
    public String getMaxClientVersion() {
        return this.maxClientVersion;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    public void setMaxClientVersion(@Nullable String maxClientVersion) {
        this.maxClientVersion = maxClientVersion;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    @Nullable
    public Integer getVersion() {
        return this.version;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    public void setVersion(@Nullable Integer version) {
        this.version = version;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AuthStorage
    public void clear() {
        AuthStorage.DefaultImpls.clear(this);
    }
}
