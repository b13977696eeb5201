/*
 * Declares an empty final class with no fields or methods.
 */
package com.mivenia.android.lib_base_data.auth.domain.usecase;

public final class AuthUseCasesKt {
}
