/*
 * Action name constants with static checks that decide whether a user's action grants create,
 * read, update, delete, print or share rights, and which user-type label applies. SUPERADMIN and
 * APPADMIN pass every boolean check; otherwise each check accepts only its own specific actions.
 */
package com.mivenia.android.lib_base_data.persistence.model;

public class Permissions {
	public static final String ACTION_CREATE = "CREATE";
	public static final String ACTION_DELETE = "DELETE";
	public static final String ACTION_READ = "READ";
	public static final String ACTION_UPDATE = "UPDATE";
	public static final String ACTION_APPADMIN = "APPADMIN";
	public static final String ACTION_SUPERADMIN = "SUPERADMIN";
	public static final String ACTION_RECORD_CREATE = "RECORD_CREATE";
	public static final String ACTION_RECORD_READ = "RECORD_READ";
	public static final String ACTION_RECORD_UPDATE = "RECORD_UPDATE";
	public static final String ACTION_RECORD_DELETE = "RECORD_DELETE";
	public static final String ACTION_SHARE = "SHARE";
	public static final String ACTION_PRINT = "PRINT";
	public static final String ACTION_HIDE_ADD_RECORD = "HIDE_ADD_RECORD";
	public static final String ACTION_HIDE_SEARCH = "HIDE_SEARCH";

	public static final String ENHANCED_DASHBOARD = "ENHANCED_DASHBOARD";

	/**
	 * Accepts the two admin actions, RECORD_CREATE or CREATE; action must be non-null because
	 * equals is called on it. The delete, read and update checks below follow the same pattern
	 * with their own pair of actions.
	 */
	public static boolean checkCreate(String action) {
		if (action.equals(ACTION_SUPERADMIN))
			return true;
		else if (action.equals(ACTION_APPADMIN))
			return true;
		else if (action.equals(ACTION_RECORD_CREATE))
			return true;
		else if (action.equals(ACTION_CREATE))
			return true;
		else
			return false;
	}

	public static boolean checkDelete(String action) {
		if (action.equals(ACTION_SUPERADMIN))
			return true;
		else if (action.equals(ACTION_APPADMIN))
			return true;
		else if (action.equals(ACTION_RECORD_DELETE))
			return true;
		else if (action.equals(ACTION_DELETE))
			return true;
		else
			return false;
	}

	/**
	 * A null array yields false; otherwise the method returns true at the first element whose
	 * action is an admin action or PRINT. Each element and its action must be non-null.
	 */
	public static boolean checkPrint(Action[] actions) {
		if (actions == null)
			return false;
		else {
			for (Action a : actions) {
				if (a.action.equals(ACTION_SUPERADMIN)
						|| a.action.equals(ACTION_APPADMIN)
						|| a.action.equals(ACTION_PRINT))
					return true;
			}
		}
		return false;
	}

	/**
	 * For example, RECORD_READ returns true, but RECORD_UPDATE returns false here.
	 */
	public static boolean checkRead(String action) {
		if (action.equals(ACTION_SUPERADMIN))
			return true;
		else if (action.equals(ACTION_APPADMIN))
			return true;
		else if (action.equals(ACTION_RECORD_READ))
			return true;
		else if (action.equals(ACTION_READ))
			return true;
		else
			return false;
	}

	public static boolean checkShare(Action[] actions) {
		if (actions == null)
			return false;
		else {
			for (Action a : actions) {
				if (a.action.equals(ACTION_SUPERADMIN)
						|| a.action.equals(ACTION_APPADMIN)
						|| a.action.equals(ACTION_SHARE))
					return true;
			}
		}
		return false;
	}

	public static boolean checkUpdate(String action) {
		if (action.equals(ACTION_SUPERADMIN))
			return true;
		else if (action.equals(ACTION_APPADMIN))
			return true;
		else if (action.equals(ACTION_RECORD_UPDATE))
			return true;
		else if (action.equals(ACTION_UPDATE))
			return true;
		else
			return false;
	}

	/**
	 * Any action other than the two admin ones, including an unknown string, maps to "Limited".
	 */
	public static String getUserType(String action) {
		if (action.equals(ACTION_SUPERADMIN))
			return "Super Admin";
		else if (action.equals(ACTION_APPADMIN))
			return "Admin";
		else
			return "Limited";
	}

	/**
	 * Same null handling and scan as checkPrint, but matches only the two admin actions.
	 */
	public static boolean hasAdminAction(Action[] actions) {
		if (actions == null)
			return false;
		else {
			for (Action a : actions) {
				if (a.action.equals(ACTION_APPADMIN)
						|| a.action.equals(ACTION_SUPERADMIN))
					return true;
			}
		}
		return false;
	}

}
