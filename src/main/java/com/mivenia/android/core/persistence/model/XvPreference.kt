/*
 * Wraps one preference string in a data class that implements Serializable.
 */
package com.mivenia.android.core.persistence.model

import java.io.Serializable

data class XvPreference(val preference: String) : Serializable
