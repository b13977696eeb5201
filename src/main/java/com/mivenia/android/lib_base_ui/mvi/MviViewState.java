package com.mivenia.android.lib_base_ui.mvi;

/**
 * An Mvi view state represents the MVi state of a view. This could be im memory or
 * stored in a db or room database.
 * A view may have many {@link MviViewState} requirements. This could be default view state,
 * editing state or selection state. The {@link com.mivenia.android.lib_base_ui.mvi.MviViewModel} uses
 * the view state to update the nested views using the view's render function.
 *
 * A typical implementation may look like this:
 *
 * data class LoginViewState(
 *   val username: String? = null,
 *   val password: String? = null
 * ) : MviViewState()
 */
public interface MviViewState {
}
