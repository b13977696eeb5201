/*
 * Holds one slide's title, description, and phone and tablet drawable IDs.
 */
package com.mivenia.android.ui.welcome

data class SliderData(
    var title: String,
    var description: String,
    var image: Int,
    var tabletImage: Int,
)
