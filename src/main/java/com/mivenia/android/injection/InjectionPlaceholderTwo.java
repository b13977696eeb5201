/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.mivenia.android.injection;

public final class InjectionPlaceholderTwo {}
