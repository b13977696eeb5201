/*
 * Parcelable model for one tablet dashboard shortcut panel: a title, a nullable list of entries,
 * and two mutable nullable fields holding the clicked entry and a barcode flag.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model

import android.os.Parcelable
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShortcutPanelElement(
        val shortcutTitle: String,
        val shortcutItems: List<ShortcutRecyclerElement>?,
        var clickedItem: ShortcutRecyclerElement? = null,
        var isBarcode: Boolean? = null
): Parcelable
