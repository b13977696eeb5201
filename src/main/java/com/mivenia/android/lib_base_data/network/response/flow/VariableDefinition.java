/*
 * Ties one variable use to a step id and a field meta id, with type strings for each.
 */
package com.mivenia.android.lib_base_data.network.response.flow;

public class VariableDefinition {
	protected Long id;
	protected String stepId;
	protected Long fieldMetaId;
	protected String type;
	protected String fieldMetaType;

	public VariableDefinition() {

	}
}
