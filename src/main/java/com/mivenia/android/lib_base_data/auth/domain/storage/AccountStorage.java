/*
 * Defines nullable get/set pairs for four account fields. The default clear() nulls all four
 * through the setters, so any logic an implementation puts in its setters also runs on clear.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AccountStorage {

    /**
     * DefaultImpls holds the clear body as a static method, so implementing classes can still call
     * it when they override clear().
     */
    public static final class DefaultImpls {
        public static void clear(@NotNull AccountStorage storage) {
            storage.setAccountId(null);
            storage.setPrimaryAccountId(null);
            storage.setAccountEmail(null);
            storage.setAccountDisplayName(null);
        }
    }

    default void clear() { DefaultImpls.clear(this); }

    @Nullable
    String getAccountDisplayName();

    @Nullable
    String getAccountEmail();

    @Nullable
    String getAccountId();

    @Nullable
    String getPrimaryAccountId();

    void setAccountDisplayName(@Nullable String accountDisplayName);

    void setAccountEmail(@Nullable String accountEmail);

    void setAccountId(@Nullable String accountId);

    void setPrimaryAccountId(@Nullable String primaryAccountId);
}
