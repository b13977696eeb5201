package com.mivenia.android.lib_base_ui.mvi;

/**
 * Interface for an Mvi action.
 *
 * A typical implementation may look like this:
 *
 * sealed class LoginAction : MviAction {
 *   data class Username(val username: String) : LoginAction()
 *   data class Password(val password: String) : LoginAction()
 * }
 */
public interface MviAction {
}
