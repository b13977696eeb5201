/*
 * Access token with its expiry, its refresh token, an API version, and optional minimum and
 * maximum client versions, each version split into major, minor and build parts.
 */
package com.mivenia.android.lib_base_data.persistence.model;

import java.util.Date;

public class OAuthToken {
	private String accessToken;
	private Date expiration;
	private OAuthRefreshToken refreshToken;
	private String apiVersion;
	/**
	 * The constructor does not set these; they stay null unless filled in some other way, and the
	 * has...ClientVersion checks test them for null.
	 */
	private Integer minClientVersionMajor;
	private Integer minClientVersionMinor;
	private Integer minClientVersionBuild;
	private Integer maxClientVersionMajor;
	private Integer maxClientVersionMinor;
	private Integer maxClientVersionBuild;

	public OAuthToken(String accessToken, Date expiration,
					  OAuthRefreshToken refreshToken) {
		this.accessToken = accessToken;
		this.expiration = expiration;
		this.refreshToken = refreshToken;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getApiVersion() {
		return apiVersion;
	}

	public Date getExpiration() {
		return expiration;
	}

	/**
	 * Formats with %s, so null parts print as "null": major 2, minor 5 and a missing build give
	 * "2.5.null". Check hasMaxClientVersion() first.
	 */
	public String getMaxClientVersion() {
		return String.format("%s.%s.%s", this.maxClientVersionMajor,
				this.maxClientVersionMinor, this.maxClientVersionBuild);
	}

	public Integer getMaxClientVersionBuild() {
		return maxClientVersionBuild;
	}

	public Integer getMaxClientVersionMajor() {
		return maxClientVersionMajor;
	}

	public Integer getMaxClientVersionMinor() {
		return maxClientVersionMinor;
	}

	public String getMinClientVersion() {
		return String.format("%s.%s.%s", this.minClientVersionMajor,
				this.minClientVersionMinor, this.minClientVersionBuild);
	}

	public Integer getMinClientVersionBuild() {
		return minClientVersionBuild;
	}

	public Integer getMinClientVersionMajor() {
		return minClientVersionMajor;
	}

	public Integer getMinClientVersionMinor() {
		return minClientVersionMinor;
	}

	public OAuthRefreshToken getRefreshToken() {
		return refreshToken;
	}

	/**
	 * True only when all three parts are non-null, which makes the formatted string fully numeric.
	 */
	public boolean hasMaxClientVersion() {
		return maxClientVersionMajor != null && maxClientVersionMinor != null
				&& maxClientVersionBuild != null;
	}

	public boolean hasMinClientVersion() {
		return minClientVersionMajor != null && minClientVersionMinor != null
				&& minClientVersionBuild != null;
	}
}
