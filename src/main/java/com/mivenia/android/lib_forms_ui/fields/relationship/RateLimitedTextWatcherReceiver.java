package com.mivenia.android.lib_forms_ui.fields.relationship;

public interface RateLimitedTextWatcherReceiver {
	/**
	 * This call back will be called after the defined time delay passes
	 */
	void updateDialogOptionsListFromTextListener( String input );

	/**
	 * Has the user typed in something since previous request has been sent
	 */
	void notifyUserInteraction();

	/**
	 * Lets a text change be skipped; resetIgnoreTextChange clears that state again.
	 */
	boolean isIgnoreTextChange();

	void resetIgnoreTextChange();
}
