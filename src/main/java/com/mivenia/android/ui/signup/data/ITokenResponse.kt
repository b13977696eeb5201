/*
 * Gson model of the success JSON, read for refreshToken.value.
 */
package com.mivenia.android.ui.signup.data

class ITokenResponse(
  val refreshToken: RefreshToken
) {
  data class RefreshToken(val value: String)
}
