/*
 * Describes storage for session tokens, their timestamps, a UUID and version metadata as nullable
 * get/set pairs. The default methods derive getContainsUuid from getUuid and reset every field
 * through the setters in clear().
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthStorage {

    public static final class DefaultImpls {
        /**
         * True exactly when getUuid() returns a non-null value, and no other check is made on the
         * UUID string.
         */
        public static boolean getContainsUuid(@NotNull AuthStorage storage) {
            return storage.getUuid() != null;
        }

        /**
         * Every field is nulled except version, which is set to 0. After clear, getVersion returns
         * 0 rather than null, so a caller that tests version for null will still see a value.
         */
        public static void clear(@NotNull AuthStorage storage) {
            storage.setAccessToken(null);
            storage.setAccessTokenTimestamp(null);
            storage.setRefreshToken(null);
            storage.setRefreshTokenTimestamp(null);
            storage.setUuid(null);
            storage.setApiVersion(null);
            storage.setMinClientVersion(null);
            storage.setMaxClientVersion(null);
            storage.setVersion(0);
        }
    }

    default void clear() { DefaultImpls.clear(this); }

    @Nullable
    String getAccessToken();

    @Nullable
    String getAccessTokenTimestamp();

    @Nullable
    String getApiVersion();

    default boolean getContainsUuid() { return DefaultImpls.getContainsUuid(this); }

    @Nullable
    String getMaxClientVersion();

    @Nullable
    String getMinClientVersion();

    @Nullable
    String getRefreshToken();

    @Nullable
    String getRefreshTokenTimestamp();

    @Nullable
    String getUuid();

    @Nullable
    Integer getVersion();

    void setAccessToken(@Nullable String accessToken);

    void setAccessTokenTimestamp(@Nullable String accessTokenTimestamp);

    void setApiVersion(@Nullable String apiVersion);

    void setMaxClientVersion(@Nullable String maxClientVersion);

    void setMinClientVersion(@Nullable String minClientVersion);

    void setRefreshToken(@Nullable String refreshToken);

    void setRefreshTokenTimestamp(@Nullable String refreshTokenTimestamp);

    void setUuid(@Nullable String uuid);

    void setVersion(@Nullable Integer version);
}
