/*
 * Returns the default SharedPreferences that PreferenceManager provides for the given context.
 */
package com.mivenia.android.lib_base_data.util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

internal fun getSharedPreferences(context: Context): SharedPreferences {
    return PreferenceManager.getDefaultSharedPreferences(context)
}
