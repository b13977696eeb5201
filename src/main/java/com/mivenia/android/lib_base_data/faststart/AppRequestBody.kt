/*
 * Carries an app's name and description as a request body.
 */
package com.mivenia.android.lib_base_data.faststart

data class AppRequestBody(
    val name: String,
    val description: String
)
