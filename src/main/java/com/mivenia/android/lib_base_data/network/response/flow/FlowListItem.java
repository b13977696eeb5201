/*
 * Read-only id and name entry for a flow list, with getters but no setters.
 */
package com.mivenia.android.lib_base_data.network.response.flow;

public class FlowListItem {
	protected Long id;
	protected String name;

	public FlowListItem() {

	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
