/*
 * Turns the callback-based WebViewScriptEngine calls into suspend functions. Each wrapper suspends
 * the coroutine and hands the engine a WebViewScriptCallback whose onScriptRun resumes it with the
 * script's result. It then triggers the script. The generic await does this by registering the
 * callback under an id and loading a JavaScript URL built from the command.
 */
package com.mivenia.android.lib_base_ui.ext

import android.app.Activity

import com.mivenia.android.lib_base_data.network.response.flow.FlowResponse
import com.mivenia.android.lib_base_data.network.response.flow.Step
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource
import com.mivenia.android.lib_base_data.service.scripting.WebViewScriptTypes
import com.mivenia.android.lib_base_data.util.ViewState
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptCallback
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> WebViewScriptEngine.await(
    activity: Activity,
    command: WebViewScriptTypes,
    data: String? = null
): T {
    // The callback goes into callbackMap under the same id that is passed into the script string,
    // and this happens before the script is loaded. The coroutine stays suspended until
    // onScriptRun fires.
    return suspendCancellableCoroutine { continuation ->
        val callbackId = this.nextCallbackId
        val map = this.callbackMap

        map[callbackId] =
            object : WebViewScriptCallback<T>(activity) {
                override fun onScriptRun(info: T?) {
                    // T is not reified, so this cast is unchecked and a null result passes
                    // straight through; the Step? wrappers below accept that null.
                    continuation.resume(info as T)
                }
            }

        // Commands with a payload, such as StepByID with its step id, take the data as an extra
        // argument to the script string.
        if (data != null) {
            this.loadUrl(command.getJavaScriptString(callbackId, data))
        } else {
            this.loadUrl(command.getJavaScriptString(callbackId))
        }
    }
}

suspend fun WebViewScriptEngine.getFirstFlowStep(
    response: FlowResponse,
    recordId: Long
): Step? {
    // The workflow engine is initialised with the flow response and record id before the first
    // step is requested.
    this.initWorkflowEngine(response, recordId)

    return suspendCancellableCoroutine { continuation ->
        this.getFirstStep(object : WebViewScriptCallback<Step?>(null) {
            override fun onScriptRun(info: Step?) {
                continuation.resume(info)
            }
        })
    }
}

suspend fun WebViewScriptEngine.getViewState(
    dataSource: RecordDataSource,
    viewIsRecordView: Boolean = false
): ViewState? {
    // Rules are initialised for the view first. The nested callbacks then request the view state
    // only after the engine reports that the records are set.
    this.initViewRulesEngine(dataSource.view, viewIsRecordView)

    return suspendCancellableCoroutine { continuation ->
        // The view state is requested once the records have been set
        this.setViewRulesEngineRecords(
            dataSource.records,
            object : WebViewScriptCallback<Activity>(null) {
                override fun onScriptRun(info: Activity?) {
                    getViewState(object : WebViewScriptCallback<ViewState>(null) {
                        override fun onScriptRun(info: ViewState?) {
                            continuation.resume(info)
                        }
                    })
                }
            }
        )
        // Aggregate totals are sent right after the records call, and only when the data source
        // has them; a null summary skips the call.
        dataSource.summaryTotalRecords?.let { summary ->
            setViewRulesEngineAggregateRecords(summary)
        }
    }
}

/**
 * Each of these wrappers maps one command onto await, and only getStepByID supplies data.
 */
suspend fun WebViewScriptEngine.getCurrentStep(activity: Activity): Step? =
    this.await<Step?>(activity, WebViewScriptTypes.GetCurrentStep)

suspend fun WebViewScriptEngine.getStepByID(activity: Activity, stepId: String): Step? =
    this.await<Step?>(activity, WebViewScriptTypes.StepByID, stepId)

suspend fun WebViewScriptEngine.getZeroRecordStep(activity: Activity): Step? =
    this.await<Step?>(activity, WebViewScriptTypes.GetZeroRecordStep)

suspend fun WebViewScriptEngine.stepToZeroStep(activity: Activity): Step? =
    this.await<Step?>(activity, WebViewScriptTypes.StepToZeroRecord)
