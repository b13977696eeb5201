/*
 * Declares the contract for a user's profile and session values, each of them nullable, and
 * supplies default reset logic in a nested helper class. The default clear and clearHashedPassword
 * methods call DefaultImpls, which works only through the public setters, so any implementation
 * can reuse it.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserStorage {
    @Nullable
    String getUserId();

    void setUserId(@Nullable String userId);

    @Nullable
    String getFirstAndLastName();

    void setFirstAndLastName(@Nullable String firstAndLastName);

    @Nullable
    Boolean isSuperAdmin();

    void setSuperAdmin(@Nullable Boolean isSuperAdmin);

    @Nullable
    String getAssumedRoleId();

    void setAssumedRoleId(@Nullable String assumedRoleId);

    @Nullable
    String getAssumedRoleType();

    void setAssumedRoleType(@Nullable String assumedRoleType);

    @Nullable
    String getHashedPassword();

    void setHashedPassword(@Nullable String hashedPassword);

    @Nullable
    Set<String> getFeatures();

    void setFeatures(@Nullable Set<String> features);

    default void clear() { DefaultImpls.clear(this); }

    default void clearHashedPassword() { DefaultImpls.clearHashedPassword(this); }

    final class DefaultImpls {
        /**
         * Sets six of the seven values to null; the hashed password is left in place and is
         * removed only by clearHashedPassword.
         */
        public static void clear(@NotNull UserStorage storage) {
            storage.setUserId(null);
            storage.setFirstAndLastName(null);
            storage.setSuperAdmin(null);
            storage.setAssumedRoleId(null);
            storage.setAssumedRoleType(null);
            storage.setFeatures(null);
        }

        public static void clearHashedPassword(@NotNull UserStorage storage) {
            storage.setHashedPassword(null);
        }
    }
}
