/*
 * One help link, pairing a display name with its link.
 */
package com.mivenia.android.lib_base_data.network.response

data class HelpLinkItem(
    val name: String,
    val link: String
)
