/*
 * Declares storage for a session timeout length in milliseconds and the time of the last user
 * interaction, both nullable Long values.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SessionTimeoutStorage {
    @Nullable
    Long getSessionTimeoutMillis();

    void setSessionTimeoutMillis(@Nullable Long sessionTimeoutMillis);

    @Nullable
    Long getLastUserInteraction();

    void setLastUserInteraction(@Nullable Long lastUserInteraction);

    default void clear() { DefaultImpls.clear(this); }

    final class DefaultImpls {
        /**
         * Writes 0 rather than null to both values, so a cleared store is handed 0 instead of an
         * absent value.
         */
        public static void clear(@NotNull SessionTimeoutStorage storage) {
            Long zero = 0L;
            storage.setSessionTimeoutMillis(zero);
            storage.setLastUserInteraction(zero);
        }
    }
}
