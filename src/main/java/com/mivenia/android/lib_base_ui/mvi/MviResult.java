package com.mivenia.android.lib_base_ui.mvi;

/**
 * An Mvi result is the processed intention of the view performed by the viewmodel.
 * The result is then dispatched to the top level reducer for the viewmodel.
 *
 * A typical implementation may look like this:
 *
 * sealed class LoginResult : MviResult {
 *   data class Username(val username: String) : LoginResult()
 *   data class Password(val password: String) : LoginResult()
 * }
 */
public interface MviResult {
}
