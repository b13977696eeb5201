package com.mivenia.android.lib_base_data.persistence.model;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.mivenia.android.core.persistence.model.XvPreference;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class App extends AbstractModel {

	@DatabaseField
	private String name;
	@DatabaseField
	private String description;
	/**
	 * Stored as a serialized blob, so changes to Action's fields affect rows already saved.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	public Action[] actions;
	@Nullable
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	XvPreference[] preferences;
	@DatabaseField
	private boolean favoriteApp = false;

	public App() {
	}

	/**
	 * Checks if the user has permission to access any {@link Action}
	 *
	 * @param permittedActions
	 * 		The {@link Action}s to be evaluated
	 *
	 * @return true if any of permissionActions matches one in this apps available actions
	 */
	public boolean hasMatchingAction(List<String> permittedActions) {
		// Unlike Permissions.hasAdminAction, this does not accept a null actions array; actions
		// must be set before calling.
		for (Action action : actions) {
			if (permittedActions.contains(action.action)) {
				return true;
			}
		}
		return false;
	}

	public App(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasAdminAction() {
		// Either APPADMIN or SUPERADMIN counts as admin.
		return hasMatchingAction(Arrays.asList(Permissions.ACTION_APPADMIN, Permissions.ACTION_SUPERADMIN));
	}

	public boolean hasAppAdminAction() {
		return hasMatchingAction(Collections.singletonList(Permissions.ACTION_APPADMIN));
	}

	public boolean isFavoriteApp() {
		return favoriteApp;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
