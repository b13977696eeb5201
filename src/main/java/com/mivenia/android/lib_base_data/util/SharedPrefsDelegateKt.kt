/*
 * Factory functions that pair a key with the StorableType matching each delegate's type argument,
 * for declaring properties with by. The JvmName annotation fixes the Java class name these
 * functions compile into.
 */
@file:JvmName("SharedPrefsDelegateKt")

package com.mivenia.android.lib_base_data.util

import android.content.SharedPreferences
import com.mivenia.android.lib_base_data.auth.domain.model.StorableType

internal fun stringPref(prefKey: String, prefs: SharedPreferences): SharedPrefsDelegate<String?> {
    return SharedPrefsDelegate(prefs, prefKey, StorableType.String)
}

/**
 * The declared type is nullable, yet setting null fails the non-null Set cast in the delegate.
 */
internal fun stringSetPref(prefKey: String, prefs: SharedPreferences): SharedPrefsDelegate<Set<String>?> {
    return SharedPrefsDelegate(prefs, prefKey, StorableType.StringSet)
}

internal fun intPref(prefKey: String, prefs: SharedPreferences): SharedPrefsDelegate<Int> {
    return SharedPrefsDelegate(prefs, prefKey, StorableType.Int)
}

internal fun floatPref(prefKey: String, prefs: SharedPreferences): SharedPrefsDelegate<Float> {
    return SharedPrefsDelegate(prefs, prefKey, StorableType.Float)
}

internal fun longPref(prefKey: String, prefs: SharedPreferences): SharedPrefsDelegate<Long> {
    return SharedPrefsDelegate(prefs, prefKey, StorableType.Long)
}

/**
 * Reads false when the key is absent.
 */
internal fun booleanDefaultFalsePref(prefKey: String, prefs: SharedPreferences): SharedPrefsDelegate<Boolean> {
    return SharedPrefsDelegate(prefs, prefKey, StorableType.BooleanDefaultFalse)
}

/**
 * Reads true when the key is absent, so an unset flag counts as on.
 */
internal fun booleanDefaultTruePref(prefKey: String, prefs: SharedPreferences): SharedPrefsDelegate<Boolean> {
    return SharedPrefsDelegate(prefs, prefKey, StorableType.BooleanDefaultTrue)
}
