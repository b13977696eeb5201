/*
 * Exposes postMessage to WebView JavaScript, passing each posted string unchanged to the handler's
 * handleError.
 */
package com.mivenia.android.ui.signup.webInterceptors

import android.webkit.JavascriptInterface
import com.mivenia.android.ui.signup.util.WebMessageHandler

open class ErrorWebInterceptor(val callBack: WebMessageHandler) {

    @JavascriptInterface
    fun postMessage(value: String) {
        callBack.handleError(value)
    }
}
