/*
 * Refresh token value with its expiration date, fixed in the constructor and read through getters;
 * OAuthToken holds one.
 */
package com.mivenia.android.lib_base_data.persistence.model;

import java.util.Date;

public class OAuthRefreshToken {
	private String value;
	private Date expiration;

	public OAuthRefreshToken(String value, Date expiration) {
		this.value = value;
		this.expiration = expiration;
	}

	public Date getExpiration() {
		return expiration;
	}

	public String getValue() {
		return value;
	}
}
