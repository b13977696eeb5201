/*
 * Holds a username, a password and an optional subdomain as one value.
 */
package com.mivenia.android.lib_base_data.auth.domain.model

data class Credentials(
    val username: String,
    val password: String,
    val subdomain: String?
)
