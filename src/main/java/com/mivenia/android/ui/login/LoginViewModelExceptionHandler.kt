/*
 * Routes uncaught coroutine exceptions into the login view model through setError, for any
 * coroutine whose context holds this element.
 */
package com.mivenia.android.ui.login

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class LoginViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: LoginViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The context argument is not used.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.setError(exception)
    }
}
