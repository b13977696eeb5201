package com.mivenia.android.lib_base_data.sea.data.repository

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges an enqueued OkHttp call to a coroutine: the response or failure resumes the
 * continuation, and cancelling the coroutine (this is also its cancellation handler) cancels the
 * call.
 */
class ContinuationCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>
) : Callback, (Throwable?) -> Unit {

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure caused by our own cancel is not reported; the continuation is already cancelled.
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }

    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
