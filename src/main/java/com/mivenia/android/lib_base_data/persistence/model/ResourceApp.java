/*
 * ORMLite row in table ResourceApp linking a non-null app id to a non-null AccountResource
 * reference.
 */
package com.mivenia.android.lib_base_data.persistence.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ResourceApp")
public class ResourceApp {

    @DatabaseField(canBeNull = false)
    private long appId;

    @DatabaseField(foreign = true,canBeNull = false)
    private AccountResource accountResource;

    /**
     * No-argument constructor for ORMLite, which creates instances reflectively before filling
     * fields.
     */
    ResourceApp() {
    }

    /**
     * The Long is unboxed into the primitive field, so null throws NullPointerException.
     */
    public ResourceApp(Long appId,AccountResource accountResource){
        this.appId = appId;
        this.accountResource = accountResource;
    }

    public AccountResource getAccountResource() {
        return accountResource;
    }

    public long getAppId() {
        return appId;
    }

    public void setAccountResource(AccountResource accountResource) {
        this.accountResource = accountResource;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

}
