/*
 * A recursive condition node that combines field filters and nested groups under one operator,
 * with an optional negation flag.
 */
package com.mivenia.android.lib_base_data.network.response.flow;

import java.util.List;

public class FilterGroup {
	protected Long id;
	protected String operator;
	protected List<FieldFilter> fieldFilters;
	protected List<FilterGroup> filterGroups;
	protected Boolean negated;

	public FilterGroup() {

	}
}
