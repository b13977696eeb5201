/*
 * Enumerates the three modes of the loading screen and maps a stored index back to one of them.
 */
package com.mivenia.android.ui.faststart.loading

enum class FastStartLoadingType {
    NoConnection, LoadingForm, LoadingTable;

    @Suppress("unused")
    companion object {
        /**
         * The index is matched against each ordinal, so 1 gives LoadingForm; any other value, such
         * as -1 or 3, falls back to NoConnection.
         */
        fun loadingTypeFrom(index: Int): FastStartLoadingType {
            return when (index) {
                LoadingForm.ordinal -> LoadingForm
                LoadingTable.ordinal -> LoadingTable
                NoConnection.ordinal -> NoConnection
                else -> NoConnection
            }
        }
    }
}
