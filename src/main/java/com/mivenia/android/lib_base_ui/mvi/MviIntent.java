package com.mivenia.android.lib_base_ui.mvi;

/**
 * Interface for an Mvi intent.
 *
 * A typical implementation may look like this:
 *
 * sealed class LoginIntent : MviIntent {
 *   data class Username(val username: String) : LoginIntent()
 *   data class Password(val password: String) : LoginIntent()
 * }
 */
public interface MviIntent {
}
