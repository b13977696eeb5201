/*
 * A named parcelable list of filter items, so the list can be passed as a navigation argument.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SandboxFilterSelectionItems : ArrayList<SandboxFilterSelectionItem>(), Parcelable
