/*
 * Declares an empty final class with no fields or methods.
 */
package com.mivenia.android.lib_analytics.injection;

public final class InjectionPlaceholder {
}
