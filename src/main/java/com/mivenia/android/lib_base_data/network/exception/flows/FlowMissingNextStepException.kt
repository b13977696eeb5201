/*
 * FlowException that adds an optional title and passes its detail message and cause to the parent.
 */
package com.mivenia.android.lib_base_data.network.exception.flows

data class FlowMissingNextStepException(
    val title: String? = null,
    override val detailMessage: String? = null,
    val throwable: Throwable? = null
) : FlowException(detailMessage, throwable)
