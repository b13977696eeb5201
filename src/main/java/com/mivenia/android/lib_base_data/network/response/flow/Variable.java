/*
 * A flow variable with a string id and name, plus lists of where it is assigned and where it is
 * referenced.
 */
package com.mivenia.android.lib_base_data.network.response.flow;

import java.util.List;

public class Variable {
	protected String id;
	protected String name;
	protected List<VariableDefinition> assignments;
	protected List<VariableDefinition> references;

	public Variable() {
		
	}
}
