/*
 * Property delegate that reads and writes one SharedPreferences key, choosing the typed getter and
 * setter from type. T must match type, or the unchecked casts fail at the caller. Writes use
 * apply(), which updates the in-memory value at once and saves to disk in the background.
 */
package com.mivenia.android.lib_base_data.util

import android.content.SharedPreferences
import com.mivenia.android.lib_base_data.auth.domain.model.StorableType
import kotlin.reflect.KProperty

class SharedPrefsDelegate<T>(
    private val prefs: SharedPreferences,
    private val prefKey: String,
    val type: StorableType
) {
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // Absent keys give null for String, 0 for numbers, the named default for the two boolean
        // kinds, and an empty set for StringSet.
        val result: Any? = when (type) {
            StorableType.String -> prefs.getString(prefKey, null)
            StorableType.Int -> prefs.getInt(prefKey, 0)
            StorableType.Float -> prefs.getFloat(prefKey, 0f)
            StorableType.BooleanDefaultFalse -> prefs.getBoolean(prefKey, false)
            StorableType.BooleanDefaultTrue -> prefs.getBoolean(prefKey, true)
            StorableType.Long -> prefs.getLong(prefKey, 0L)
            StorableType.StringSet -> prefs.getStringSet(prefKey, hashSetOf())
        }
        return result as T?
    }

    /**
     * Only String accepts null, and putString with null removes the key; every other kind casts to
     * a non-null type, so null fails.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        when (type) {
            StorableType.String -> prefs.edit().putString(prefKey, value as String?).apply()
            StorableType.Int -> prefs.edit().putInt(prefKey, value as Int).apply()
            StorableType.Float -> prefs.edit().putFloat(prefKey, value as Float).apply()
            StorableType.BooleanDefaultFalse -> prefs.edit().putBoolean(prefKey, value as Boolean)
                .apply()
            StorableType.BooleanDefaultTrue -> prefs.edit().putBoolean(prefKey, value as Boolean)
                .apply()
            StorableType.Long -> prefs.edit().putLong(prefKey, value as Long).apply()
            StorableType.StringSet -> prefs.edit().putStringSet(prefKey, value as Set<String>)
                .apply()
        }
    }
}
