/*
 * Keeps three sandbox fields (the sandbox UUID, and the super sandbox user's refresh token and
 * email) in memory, with direct getters and setters and no persistence. clear() delegates to
 * SandboxStorage.DefaultImpls, so it behaves the same as the interface's shared reset routine.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import org.jetbrains.annotations.Nullable;

public final class InMemorySandboxStorage implements SandboxStorage {
    @Nullable
    private String sandboxUuid;
    @Nullable
    private String superSandboxUserEmail;
    @Nullable
    private String superSandboxUserRefreshToken;

    /**
     * The constructor order is sandboxUuid, refresh token, then email, which differs from the
     * field declaration order. All three may be null, and since all are Strings, swapping any two
     * compiles without error.
     */
    public InMemorySandboxStorage(@Nullable String sandboxUuid, @Nullable String superSandboxUserRefreshToken, @Nullable String superSandboxUserEmail) {
        this.sandboxUuid = sandboxUuid;
        this.superSandboxUserRefreshToken = superSandboxUserRefreshToken;
        this.superSandboxUserEmail = superSandboxUserEmail;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.SandboxStorage
    @Nullable
    public String getSandboxUuid() {
        return this.sandboxUuid;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.SandboxStorage
    public void setSandboxUuid(@Nullable String sandboxUuid) {
        this.sandboxUuid = sandboxUuid;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.SandboxStorage
    @Nullable
    public String getSuperSandboxUserRefreshToken() {
        return this.superSandboxUserRefreshToken;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.SandboxStorage
    public void setSuperSandboxUserRefreshToken(@Nullable String superSandboxUserRefreshToken) {
        this.superSandboxUserRefreshToken = superSandboxUserRefreshToken;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.SandboxStorage
    @Nullable
    public String getSuperSandboxUserEmail() {
        return this.superSandboxUserEmail;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.SandboxStorage
    public void setSuperSandboxUserEmail(@Nullable String superSandboxUserEmail) {
        this.superSandboxUserEmail = superSandboxUserEmail;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.SandboxStorage
    public void clear() {
        SandboxStorage.DefaultImpls.clear(this);
    }
}
