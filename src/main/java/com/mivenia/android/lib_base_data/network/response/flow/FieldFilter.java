/*
 * One filter condition: field meta id, type, operator, value or values, left and right variable
 * ids, a formula and a negation flag.
 */
package com.mivenia.android.lib_base_data.network.response.flow;

public class FieldFilter {
	protected Long id;
	protected Long fieldMetaId;
	protected String type;
	protected String operator;
	protected String values;
	protected String value;
	protected String lhsVariableId;
	protected String rhsVariableId;
	protected String formula;
	protected Boolean negated;

	public FieldFilter() {

	}
}
