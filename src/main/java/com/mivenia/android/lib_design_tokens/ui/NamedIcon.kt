/*
 * Holds a name with filled and outlined integer values, compared by value as a data class.
 */
package com.mivenia.android.lib_design_tokens.ui

data class NamedIcon(val name: String, val filled: Int, val outlined: Int)
