/*
 * A closed set of help-link kinds, each keeping the display name; only Url and Email also carry
 * the raw link text.
 */
package com.mivenia.android.ui.navigation.support

sealed class ProcessedHelpLink {
    data class Url(val name: String, val link: String) : ProcessedHelpLink()
    data class Email(val name: String, val email: String) : ProcessedHelpLink()
    data class Title(val name: String) : ProcessedHelpLink()
    data class Invalid(val name: String) : ProcessedHelpLink()
}
