package com.mivenia.android.ui.login

/**
 * Parameters for a login with a refresh token.
 *
 * @property refreshToken -> The refresh token of the user or null
 * @property isBarcodeLogin -> Indicates if the login is processed by a barcode scan or not
 *
 */
data class TokenLoginParams(val refreshToken: String?, val isBarcodeLogin: Boolean)
