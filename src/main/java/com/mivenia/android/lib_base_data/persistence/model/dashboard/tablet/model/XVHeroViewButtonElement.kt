/*
 * Parcelable button model holding a preformatted record count and a background colour that
 * defaults to the account theme's button colour when it is built.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model

import android.os.Parcelable
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class XVHeroViewButtonElement(val formattedRecordCount: String, val buttonBgColor: Int = AccountThemeConfig.getInstance().buttonBgColor) : Parcelable
