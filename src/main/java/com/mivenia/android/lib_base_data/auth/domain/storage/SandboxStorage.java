/*
 * Declares storage for three nullable sandbox values: a sandbox UUID, a super sandbox user's
 * refresh token and that user's email, with a default clear.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SandboxStorage {
    @Nullable
    String getSandboxUuid();

    void setSandboxUuid(@Nullable String sandboxUuid);

    @Nullable
    String getSuperSandboxUserRefreshToken();

    void setSuperSandboxUserRefreshToken(@Nullable String refreshToken);

    @Nullable
    String getSuperSandboxUserEmail();

    void setSuperSandboxUserEmail(@Nullable String email);

    default void clear() { DefaultImpls.clear(this); }

    final class DefaultImpls {
        /**
         * Resets all three values to null through the implementation's own setters, so any logic
         * in those setters runs for each reset.
         */
        public static void clear(@NotNull SandboxStorage storage) {
            storage.setSandboxUuid(null);
            storage.setSuperSandboxUserRefreshToken(null);
            storage.setSuperSandboxUserEmail(null);
        }
    }
}
