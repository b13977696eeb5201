/*
 * Gson model of the page's error JSON, whose config.data string is parsed again into UserData.
 */
package com.mivenia.android.ui.signup.data

class ErrorResponse(
  val data: Data,
  val config: Config
) {
  data class Data(val message: String, val code: Int)

  data class Config(val data: String)

  data class UserData(val email: String)

  companion object {
    const val ACCOUNT_ALREADY_EXISTS_ERROR_CODE = 522
  }
}
