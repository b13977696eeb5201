/*
 * ORMLite row describing an account resource, keyed by a composite string built from its type,
 * app, table and id, so one combination of these always maps to one row.
 */
package com.mivenia.android.lib_base_data.persistence.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "AccountResource")
public class AccountResource {
	public static final String COLUMN_NAME_ID = "_id";
	public static final String COLUMN_NAME_APP_ID = "appId";
	public static final String COLUMN_NAME_TABLE_ID = "tableId";
	public static final String COLUMN_NAME_NAME = "name";
	public static final String COLUMN_NAME_TYPE = "type";
	public static final String COLUMN_NAME_CREATE_FORM = "createForm";

	/**
	 * Primary key; the no-argument constructor used by ORMLite leaves it null, and the full
	 * constructor sets it from getKey().
	 */
	@DatabaseField(id = true, columnName = COLUMN_NAME_ID)
	public String _id;
	@DatabaseField
	public Long id;
	@DatabaseField
	public Long appId;
	@DatabaseField
	public Long tableId;
	@DatabaseField
	public String name;
	@DatabaseField
	public ResourceType type;
	@DatabaseField
	public boolean createForm;

	public AccountResource() {
	}

	public AccountResource(Long id, Long appId, Long tableId, String name,
			ResourceType type, boolean createForm) {
		this.id = id;
		this.appId = appId;
		this.tableId = tableId;
		this.name = name;
		this.type = type;
		this.createForm = createForm;

		// init key
		_id = getKey(id, appId, tableId, type);
	}

	/**
	 * Joins the parts with slashes in type/appId/tableId/id order: appId 3, tableId 7 and id 12
	 * give the type's text followed by "/3/7/12". A null Long prints as "null", and type must be
	 * non-null.
	 */
	public static String getKey(Long id, Long appId, Long tableId,
			ResourceType type) {
		return type.toString() + "/" + appId + "/" + tableId + "/" + id;
	}

	@Override
	public String toString() {
		return "id=" + id + ", appId=" + appId + ", tableId=" + tableId
				+ ", name=" + name + ", type=" + type + ", createForm="
				+ createForm;
	}
}
