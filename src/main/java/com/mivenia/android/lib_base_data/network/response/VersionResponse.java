/*
 * Holds the minimum and maximum client versions, each split into major, minor and build strings,
 * plus a client type string.
 */
package com.mivenia.android.lib_base_data.network.response;

public class VersionResponse {
    public String maxClientVersionMajor;
    public String maxClientVersionMinor;
    public String maxClientVersionBuild;
    public String minClientVersionMajor;
    public String minClientVersionMinor;
    public String minClientVersionBuild;
    public String clientType;
}
