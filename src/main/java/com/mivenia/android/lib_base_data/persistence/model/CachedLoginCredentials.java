/*
 * ORMLite row storing an email with its encrypted password. The key _id is set to the email, so
 * saving credentials again for the same email addresses the same row.
 */
package com.mivenia.android.lib_base_data.persistence.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "CachedLoginCredentials")
public class CachedLoginCredentials {
	@DatabaseField(id = true, columnName = "_id")
	public String _id;
	@DatabaseField
	public String email;
	@DatabaseField
	public String encryptedPassword;

	public CachedLoginCredentials() {
	}

	public CachedLoginCredentials(String email, String encryptedPassword) {
		this.email = email;
		this.encryptedPassword = encryptedPassword;
		this._id = email;
	}
}
