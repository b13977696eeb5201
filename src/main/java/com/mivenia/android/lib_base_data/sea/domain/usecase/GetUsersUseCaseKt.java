/*
 * Empty final class with no members and nothing to call.
 */
package com.mivenia.android.lib_base_data.sea.domain.usecase;

public final class GetUsersUseCaseKt {

}
