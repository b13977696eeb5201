/*
 * Holds javascript: URL prefixes that name step and zero-record functions of a script running in a
 * WebView. Each prefix ends with an open parenthesis, so a caller must append the arguments and a
 * closing parenthesis before loading the result as a URL.
 */
package com.mivenia.android.lib_base_data.service.scripting;

import org.jetbrains.annotations.NotNull;

public final class WebViewScriptTypesKt {
  /**
   * Helper constants to use for getting response from WebView
   */
  @NotNull
  private static final String GET_ZERO_RECORD_RESULT = "javascript:getZeroRecordResult(";

  @NotNull
  private static final String GET_ZERO_RECORD_STEP = "javascript:getZeroRecordStep(";

  @NotNull
  private static final String STEP_TO_ZERO_RECORD_RESULT = "javascript:stepToZeroRecordStep(";

  @NotNull
  private static final String GET_FIRST_STEP = "javascript:getFirstStep(";

  @NotNull
  private static final String GET_CURRENT_STEP = "javascript:getCurrentStep(";

  @NotNull
  private static final String GET_NEXT_STEP = "javascript:getNextStep(";

  @NotNull
  private static final String GET_STEP_BY_ID = "javascript:getStepById(";
}
