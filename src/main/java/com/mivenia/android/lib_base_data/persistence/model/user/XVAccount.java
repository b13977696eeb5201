/*
 * Serializable account model whose cancelled, expired and trial checks all derive from one feature
 * entry named xvia_base in accountFeatures, each falling back to a fixed answer when that entry is
 * absent. It also converts the stored session timeout from minutes to milliseconds and supplies a
 * display company name from the theme.
 */
package com.mivenia.android.lib_base_data.persistence.model.user;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class XVAccount implements Serializable {

    /**
     * Sentinel meaning no timeout; getSessionTimeoutInMillis passes it through unchanged rather
     * than converting it.
     */
    public static final long NO_SESSION_TIME_OUT_SET = -1;

    private boolean isPromotable;

    public Long id;
    public String domain;
    protected String sandboxName;
    public String subDomain;
    public Boolean userIsSuperAdmin;

    public Date createdAt;
    public Date updatedAt;
    /**
     * Stored in minutes; starts at the sentinel so an account built without a timeout reports
     * none.
     */
    public long sessionTimeout = NO_SESSION_TIME_OUT_SET;
    public AccountTheme accountTheme;
    public List<AccountFeature> accountFeatures;
    public boolean onlySSO;

    protected boolean isSandboxAccount;

    /**
     * Sets only these three fields; the rest keep their defaults, including the sentinel timeout.
     */
    public XVAccount(Date createdAt, String sandboxName, Long id) {
        this.createdAt = createdAt;
        this.sandboxName = sandboxName;
        this.id = id;
    }

    public XVAccount() {
    }

    private AccountFeature getBaseAccountFeature() {
        AccountFeature baseFeature = null;
        // Scans every entry without stopping, so when several share the base name the last one
        // wins; accountFeatures must be non-null.
        for (AccountFeature feature : accountFeatures) {
            if (feature.name.equals("xvia_base")) {
                baseFeature = feature;
            }
        }
        return baseFeature;
    }

    public String getCompanyName() {
        // Uses the theme's company only if it is non-empty, otherwise a fixed default;
        // getRawCompanyValue instead returns the stored value, null included.
        if (accountTheme != null && accountTheme.company != null && !accountTheme.company.isEmpty()) {
            return accountTheme.company;
        } else {
            return "TrackVia";
        }
    }

    public long getId() {
        return id;
    }

    public String getRawCompanyValue() {
        return accountTheme != null ? accountTheme.company : null;
    }

    public String getSandboxName() {
        return sandboxName;
    }

    public long getSessionTimeoutInMillis() {
        // For example, a timeout of 30 minutes gives 30 * 60 * 1000 = 1,800,000 ms; the sentinel
        // is checked first so -1 is not turned into -60,000.
        if (sessionTimeout == NO_SESSION_TIME_OUT_SET) {
            return NO_SESSION_TIME_OUT_SET;
        }
        // sessionTimeout is in minutes
        return sessionTimeout * 60L * 1000L;
    }

    public boolean isCancelled() {
        AccountFeature baseFeature = getBaseAccountFeature();
        // A missing base feature counts as cancelled.
        return (baseFeature == null || !baseFeature.enabled);
    }

    public boolean isExpired() {
        AccountFeature baseFeature = getBaseAccountFeature();
        if (baseFeature != null) {
            return baseFeature.isExpired;
        }
        return true;
    }

    public boolean isPromotable() {
        return isPromotable;
    }

    public boolean isTrial() {
        // As with isExpired, a missing base feature yields true.
        AccountFeature baseFeature = getBaseAccountFeature();
        if (baseFeature != null) {
            return baseFeature.trial;
        }
        return true;
    }

    public boolean isSandboxAccount() {
        return isSandboxAccount;
    }

    public boolean isSuperAdmin() {
        return userIsSuperAdmin;
    }

    @Override
    @NonNull
    public String toString() {
        return String.format("{ companyName: %s , subdomain: %s,  Sandboxname: %s, createdAt: %s }", getCompanyName(), subDomain, sandboxName, createdAt);
    }
}
