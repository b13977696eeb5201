package com.mivenia.android.lib_design_tokens.ui

/** Filled/outlined drawable pair. */
data class IconVariants(val filled: Int, val outlined: Int)
