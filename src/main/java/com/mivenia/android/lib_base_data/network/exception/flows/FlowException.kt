package com.mivenia.android.lib_base_data.network.exception.flows

import com.mivenia.android.lib_base_data.network.exception.XVException

/**
 * Base of the errors raised while routing through the steps of a flow. detailMessage is the
 * exception message; it is open so subclasses can carry it as a property.
 */
open class FlowException : XVException {
    open val detailMessage: String?
        get() = message

    constructor(detailMessage: String?) : super(detailMessage)

    constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable)

    constructor(throwable: Throwable?) : super(throwable)
}
