/*
 * Reads whether a Step's second result is a zero-record step and, if so, its next step id.
 */
package com.mivenia.android.utils

import com.mivenia.android.lib_base_data.network.response.flow.Step

val Step.zeroStepId: String?
    get() = if (hasZeroStep()) results[1].nextStepId else null

fun Step.hasZeroStep() : Boolean = results.size > 1 && results[1].isZeroRecordStep
