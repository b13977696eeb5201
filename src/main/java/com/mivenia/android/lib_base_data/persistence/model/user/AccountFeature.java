package com.mivenia.android.lib_base_data.persistence.model.user;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents an account feature that can be enabled or disabled, possibly as a trial.
 */
public class AccountFeature implements Serializable {

    public String name;
    public Boolean enabled;
    public Boolean trial;
    /**
     * Read by XVAccount.isExpired for the base feature and unboxed there, so a null value throws.
     */
    public Date expiry;
    public Boolean isExpired;

    public AccountFeature() {
    }


    @Override
    public String toString() {
        // Only name and enabled appear in the output, and a null enabled prints as "null".
        return String.format("%s: %s", name, String.valueOf(enabled));
    }

}
