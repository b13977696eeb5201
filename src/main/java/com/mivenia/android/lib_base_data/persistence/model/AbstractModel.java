/*
 * Shared base for ORMLite- and Gson-mapped models: id is both the table's primary key and the JSON
 * "id" key, while revision has no DatabaseField and so is not stored by ORMLite.
 */
package com.mivenia.android.lib_base_data.persistence.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Date;

public abstract class AbstractModel implements Serializable {

	@DatabaseField(id = true)
	@SerializedName("id")
	protected Long id;
	@DatabaseField
	protected Date created;
	@DatabaseField
	protected Date updated;
	protected Long revision;
	
	public Long getId() {
		return id;
	}

	public Long getRevision() {
		return revision;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setRevision(Long revision) {
		this.revision = revision;
	}
}
