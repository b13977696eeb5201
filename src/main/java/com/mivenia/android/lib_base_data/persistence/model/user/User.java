/*
 * Models a signed-in user: profile fields, a list of accounts and a time zone, plus helpers that
 * judge account state from the first account. isAccountCancelled and isAccountExpired both go
 * through getFirstAccount and then that account's base-feature checks, while getPrimaryAccount
 * applies its own guards. The isOfflineUser flag is set from outside and only read back.
 */
package com.mivenia.android.lib_base_data.persistence.model.user;

import com.mivenia.android.lib_base_data.persistence.model.AbstractModel;
import com.mivenia.android.lib_base_data.persistence.model.UserTimeZone;

import java.util.List;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class User extends AbstractModel {

    private List<XVAccount> accounts;
    private String firstName;
    private String lastName;
    private String username;
    private String email;

    private String country;
    private String language;
    private String currency;
    private UserTimeZone timeZone;
    private Boolean verified;


    /**
     * Flag to determine if the {@link User} object was created while in offline mode
     */
    private boolean isOfflineUser = false;


    /**
     * Falls back to the device default zone when no zone is stored; an ID that TimeZone does not
     * recognize yields GMT, so the result is never null.
     */
    @NotNull
    public TimeZone getAndroidTimeZone() {
        return timeZone != null ? TimeZone.getTimeZone(timeZone.name) : TimeZone.getDefault();
    }


    public String getDisplayName() {
        // Returns null only when both username and email are null.
        if (username != null) {
            return username;
        }
        return email;
    }

    public XVAccount getPrimaryAccount() {
        // Returns the first account only when the list is non-empty and that account is not a
        // sandbox; a sandbox in position 0 gives null even if later accounts exist.
        if (accounts != null && !accounts.isEmpty() && !accounts.get(0).isSandboxAccount) {
            return accounts.get(0);
        } else {
            return null;
        }
    }

    public boolean isAccountCancelled() {
        // Counts as cancelled when there is no first account or its base feature is missing or
        // disabled.
        XVAccount XVAccount = getFirstAccount();
        return (XVAccount == null || XVAccount.isCancelled());
    }

    public boolean isAccountExpired() {
        XVAccount XVAccount = getFirstAccount();
        // Only trial accounts count as expired; with no base feature both isTrial and isExpired
        // return true, so the account is treated as expired.
        return (XVAccount == null || (XVAccount.isTrial() && XVAccount.isExpired()));
    }

    public List<XVAccount> getAccounts() {
        return accounts;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Requires a non-null, non-empty list, since it reads position 0 directly without the checks
     * or the sandbox filter of getPrimaryAccount.
     */
    public XVAccount getFirstAccount() {
        return accounts.get(0);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public UserTimeZone getTimeZone() {
        return timeZone;
    }

    @Nullable
    public String getUsername() {
        return username;
    }

    public boolean isOfflineUser() {
        return isOfflineUser;
    }

    public void setAccounts(List<XVAccount> accounts) {
        this.accounts = accounts;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsOfflineUser(boolean offlineUser) {
        isOfflineUser = offlineUser;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setTimeZone(UserTimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
