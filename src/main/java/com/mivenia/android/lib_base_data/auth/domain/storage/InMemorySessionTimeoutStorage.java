/*
 * Holds a session timeout length and the time of the last user interaction as nullable Longs in
 * memory. Accessors read and write them directly, and clear() hands off to
 * SessionTimeoutStorage.DefaultImpls.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import org.jetbrains.annotations.Nullable;

public final class InMemorySessionTimeoutStorage implements SessionTimeoutStorage {
    /**
     * Both values are boxed Longs, so either can be absent. This class does no unit conversion or
     * range check, so a zero or negative timeout is stored as given.
     */
    @Nullable
    private Long lastUserInteraction;
    @Nullable
    private Long sessionTimeoutMillis;

    /**
     * The timeout comes first and the last interaction second, the reverse of the field
     * declaration order. Both are Long, so swapping them still compiles.
     */
    public InMemorySessionTimeoutStorage(@Nullable Long sessionTimeoutMillis, @Nullable Long lastUserInteraction) {
        this.sessionTimeoutMillis = sessionTimeoutMillis;
        this.lastUserInteraction = lastUserInteraction;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.SessionTimeoutStorage
    @Nullable
    public Long getSessionTimeoutMillis() {
        return this.sessionTimeoutMillis;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.SessionTimeoutStorage
    public void setSessionTimeoutMillis(@Nullable Long sessionTimeoutMillis) {
        this.sessionTimeoutMillis = sessionTimeoutMillis;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.SessionTimeoutStorage
    @Nullable
    public Long getLastUserInteraction() {
        return this.lastUserInteraction;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.SessionTimeoutStorage
    public void setLastUserInteraction(@Nullable Long lastUserInteraction) {
        this.lastUserInteraction = lastUserInteraction;
    }

    @Override // com.mivenia.android.lib_base_data.auth.domain.storage.SessionTimeoutStorage
    public void clear() {
        SessionTimeoutStorage.DefaultImpls.clear(this);
    }
}
