/*
 * Resolves the API base URL from shared preferences and derives the scheme, host, subdomain and
 * base domain from it. getUrl returns the first non-empty value among the stored subdomain URL and
 * the stored environment URL, and falls back to the production URL. Every other getter goes back
 * through getUrl, so a value written by either setter takes effect on the next call.
 */
package com.mivenia.android.lib_base_data.network;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.util.BuildConfigUtilsKt;

public class ServiceEndpoint {
    private final SharedPreferences mSharedPref;
    private final Context mContext;

    public ServiceEndpoint(@NonNull Context context) {
        this(context, context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE));
    }

    public ServiceEndpoint(@NonNull Context context, @NonNull SharedPreferences sharedPref) {
        this.mContext = context;
        this.mSharedPref = sharedPref;
    }

    /**
     * Keeps the first dot, so host "api.example.com" gives ".example.com", and a host with no dot
     * gives "".
     */
    @NonNull
    public String getBaseDomain() {
        String hostUrl = getHost();
        int subDomainSplitIndex = hostUrl.indexOf(".");
        if (subDomainSplitIndex < 0) {
            return "";
        } else {
            return hostUrl.substring(subDomainSplitIndex);
        }
    }

    /**
     * Takes the text before the first dot, so "api.example.com" gives "api", and a host with no
     * dot gives "".
     */
    @NonNull
    public String getSubDomain() {
        String hostUrl = getHost();
        int subDomainSplitIndex = hostUrl.indexOf(".");
        if (subDomainSplitIndex < 0) {
            return "";
        } else {
            return hostUrl.substring(0, subDomainSplitIndex);
        }
    }

    /**
     * A key stored as an empty string counts as unset and falls through to the next source.
     */
    public String getUrl() {
        String subdomainUrl = mSharedPref.getString(mContext.getString(R.string.subdomain_environment_api_url), "");
        String environmentApiUrl = mSharedPref.getString(mContext.getString(R.string.environment_api_url), "");

        if (!subdomainUrl.isEmpty()) {
            return subdomainUrl;
        } else if (!environmentApiUrl.isEmpty()) {
            return environmentApiUrl;
        } else {
            return BuildConfigUtilsKt.getProductionEnvironmentUrl();
        }
    }

    public String getScheme() {
        return getUrl().startsWith("http://") ? "http" : "https";
    }

    public String getHost() {
        return getUrl().replace("https://", "").replace("http://", "").replace("/", "");
    }

    /**
     * Takes the QA suffix when the current host contains "appsuite.example", otherwise the cloud
     * one, and copies the scheme from the current URL.
     */
    public String buildAccountLinkUrl(String subDomain) {
        String scheme = getScheme();
        String host = getHost();
        return (host.contains("appsuite.example")) ? scheme + "://" + subDomain + ".qa.appsuite.example" : scheme + "://" + subDomain + ".appcloud.example";
    }

    /**
     * apply updates memory at once and writes to disk later, so getUrl sees the new value
     * immediately, but a non-empty subdomain URL still wins.
     */
    public void setEnvironmentUrl(String apiUrl) {
        mSharedPref.edit()
                .putString(mContext.getString(R.string.environment_api_url), apiUrl)
                .apply();
    }

    public void setSubdomainEnvironmentUrl(String subdomainApiUrl) {
        mSharedPref.edit()
                .putString(mContext.getString(R.string.subdomain_environment_api_url), subdomainApiUrl)
                .apply();
    }
}
