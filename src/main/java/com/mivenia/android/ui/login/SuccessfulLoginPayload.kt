/*
 * Carries one flag saying whether a successful login used a barcode.
 */
package com.mivenia.android.ui.login

data class SuccessfulLoginPayload(
    val isBarcodeLogin: Boolean
)
