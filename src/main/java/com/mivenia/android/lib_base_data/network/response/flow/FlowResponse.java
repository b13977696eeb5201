package com.mivenia.android.lib_base_data.network.response.flow;

import java.util.List;

/**
 * A whole flow as returned by the flows endpoint: id and name (FlowListItem), its steps and its
 * variables. It is handed as JSON to the workflow engine.
 */
public class FlowResponse extends FlowListItem {
	protected List<Step> steps;
	protected List<Variable> variables;

	public FlowResponse() {

	}

	public List<Step> getSteps() {
		return steps;
	}
}
