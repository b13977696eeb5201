/*
 * Pairs a token string with a body string as one immutable value.
 */
package com.mivenia.android.lib_base_data.auth.domain.model

data class Invalidation(val token: String, val body: String)
