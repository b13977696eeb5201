/*
 * Each constant holds the opening of a javascript: URL call, which getJavaScriptString completes
 * with arguments and a closing parenthesis.
 */
package com.mivenia.android.lib_base_data.service.scripting

enum class WebViewScriptTypes(val javaScriptString: String) {
    GetZeroRecordResult("javascript:getZeroRecordResult("),
    GetZeroRecordStep("javascript:getZeroRecordStep("),
    GetFirstStep("javascript:getFirstStep("),
    GetNextStep("javascript:getNextStep("),
    GetCurrentStep("javascript:getCurrentStep("),
    StepByID("javascript:getStepById("),
    StepToZeroRecord("javascript:stepToZeroRecordStep(");

    /**
     * For example, GetNextStep with index 3 gives javascript:getNextStep(3), and with id abc gives
     * javascript:getNextStep(abc,3); the id is inserted without quotes.
     */
    fun getJavaScriptString(index: Int, id: String? = null): String {
        return id?.let {
            "${javaScriptString}${it},${index})"
        } ?: run {
            "${javaScriptString}${index})"
        }
    }
}
