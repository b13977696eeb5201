/*
 * Serializable holder for one action name checked by Permissions.
 */
package com.mivenia.android.lib_base_data.persistence.model;

import java.io.Serializable;

public class Action implements Serializable {
	public String action;
}
