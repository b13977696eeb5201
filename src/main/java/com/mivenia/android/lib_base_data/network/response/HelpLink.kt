/*
 * Response body holding the list of named help links.
 */
package com.mivenia.android.lib_base_data.network.response

data class HelpLink(
    val helpLinks: List<HelpLinkItem>
)
