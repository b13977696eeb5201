/*
 * Exposes postMessage to WebView JavaScript, passing each success JSON string unchanged to the
 * handler's onTrialSuccess.
 */
package com.mivenia.android.ui.signup.webInterceptors

import android.webkit.JavascriptInterface
import com.mivenia.android.ui.signup.util.WebMessageHandler

open class SuccessWebInterceptor(val callBack: WebMessageHandler) {

    @JavascriptInterface
    fun postMessage(jsonResponse: String) {
        callBack.onTrialSuccess(jsonResponse)
    }
}
