/*
 * Maps a role to an analytics user type: app admins become APPADMIN, all others LIMITEDUSER.
 */
package com.mivenia.android.lib_base_data.persistence.model.user

import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType

fun XvRole.getUserType(): UserType {
    return if(appAdmin) UserType.APPADMIN else UserType.LIMITEDUSER
}
