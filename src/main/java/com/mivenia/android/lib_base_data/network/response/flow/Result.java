/*
 * Models one outgoing result of a flow step, pointing at the next step id under an optional
 * condition group.
 */
package com.mivenia.android.lib_base_data.network.response.flow;

import org.json.JSONObject;

import timber.log.Timber;

public class Result {
	private static String ZERO_RECORD_STEP_KEY = "zeroRecordStep";

	protected Long id;
	protected String name;
	protected String buttonLabel;
	protected String nextStepId;
	protected FilterGroup condition;
	protected String diagramAttrs;

	public Result() {

	}

	/**
	 * Reads zeroRecordStep from the diagramAttrs JSON, and only a real Boolean counts, so the
	 * string "true" gives false. Malformed JSON or a missing key throws, which is logged and
	 * yields false.
	 */
	public boolean isZeroRecordStep() {
		try {
			JSONObject jsonObject = new JSONObject(diagramAttrs);
			Object data = jsonObject.get(ZERO_RECORD_STEP_KEY);

			if (data instanceof Boolean) {
				return (Boolean) data;
			} else {
				return false;
			}
		} catch (Exception e) {
			Timber.tag("Result").e("CAUGHT FATAL: diagram attrs from backend is malformed %s", e.getMessage());
		}
		return false;
	}

	public String getNextStepId() {
		return nextStepId;
	}
}
