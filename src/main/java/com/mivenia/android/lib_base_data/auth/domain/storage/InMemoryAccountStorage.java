/*
 * Keeps the four account fields in plain instance fields, with no persistence, so the values last
 * only as long as the object. Getters and setters read and write the fields directly. clear()
 * reuses the interface's DefaultImpls routine, which calls the setters here and so leaves every
 * field null.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import org.jetbrains.annotations.Nullable;

public final class InMemoryAccountStorage implements AccountStorage {
    @Nullable
    private String accountDisplayName;
    @Nullable
    private String accountEmail;
    @Nullable
    private String accountId;
    @Nullable
    private String primaryAccountId;

    /**
     * Arguments arrive as accountId, primaryAccountId, accountEmail, accountDisplayName, which is
     * not the field declaration order. Any of them may be null, and because all four are Strings,
     * swapping two still compiles.
     */
    public InMemoryAccountStorage(@Nullable String accountId, @Nullable String primaryAccountId, @Nullable String accountEmail, @Nullable String accountDisplayName) {
        this.accountId = accountId;
        this.primaryAccountId = primaryAccountId;
        this.accountEmail = accountEmail;
        this.accountDisplayName = accountDisplayName;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AccountStorage
    @Nullable
    public String getAccountId() {
        return this.accountId;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AccountStorage
    public void setAccountId(@Nullable String accountId) {
        this.accountId = accountId;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AccountStorage
    @Nullable
    public String getPrimaryAccountId() {
        return this.primaryAccountId;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AccountStorage
    public void setPrimaryAccountId(@Nullable String primaryAccountId) {
        this.primaryAccountId = primaryAccountId;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AccountStorage
    @Nullable
    public String getAccountEmail() {
        return this.accountEmail;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AccountStorage
    public void setAccountEmail(@Nullable String accountEmail) {
        this.accountEmail = accountEmail;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AccountStorage
    @Nullable
    public String getAccountDisplayName() {
        return this.accountDisplayName;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AccountStorage
    public void setAccountDisplayName(@Nullable String accountDisplayName) {
        this.accountDisplayName = accountDisplayName;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.AccountStorage
    public void clear() {
        AccountStorage.DefaultImpls.clear(this);
    }
}
