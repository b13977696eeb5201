/*
 * Models one node of a flow. It holds a string id, name, button label and type; the app, view,
 * form and table the node targets; a search method and variable; and the Result list leading
 * onward. The type is a plain string tagged with the Type StringDef, which lint checks in source
 * only, so at runtime any string is accepted. Each is-predicate compares that string, so type must
 * be set before any of them is called.
 */
package com.mivenia.android.lib_base_data.network.response.flow;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class Step {
	public static final String START = "start";
	public static final String END = "end";
	public static final String VIEW_TASK = "viewTask";
	public static final String CREATE_TASK = "createTask";
	public static final String EDIT_TASK = "editTask";
	public static final String DECISION = "decision";

	@StringDef(value = {
			START,
			END,
			VIEW_TASK,
			CREATE_TASK,
			EDIT_TASK,
			DECISION
	})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Type { }
	
	protected String id;
	protected String name;
	protected String buttonLabel;
	protected String type; // one of the Type values
	protected Long appId;
	protected Long viewId;
	protected Long formId;
	protected Long tableId;
	protected String searchMethod;
	protected Long searchVariableId;
	protected List<Result> results;
	/**
	 * Returned by getError, and no setter here assigns it.
	 */
	protected String _error;

	public Step() {
		
	}
	
	public Long getAppId() {
		return appId;
	}
	public String getButtonLabel() {
		return buttonLabel;
	}
	public String getError() {
		return _error;
	}
	public Long getFormId() {
		return formId;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public List<Result> getResults() {
		return results;
	}
	public String getSearchMethod() {
		return searchMethod;
	}
	public Long getSearchVariableId() {
		return searchVariableId;
	}
	public Long getTableId() {
		return tableId;
	}
	public String getType() {
		return type;
	}
	public Long getViewId() {
		return viewId;
	}
	public boolean isEditTask() {
		// Compares by value, so a type string built at runtime still matches EDIT_TASK.
		return type.equals(EDIT_TASK);
	}
	public boolean isEndStep() {
		return type.equals(END);
	}
	public boolean isFormTask() {
		// Both create and edit steps count as form tasks, so an edit step returns true here and in
		// isEditTask.
		return type.equals(CREATE_TASK) || type.equals(EDIT_TASK);
	}
	public boolean isStartStep() {
		return type.equals(START);
	}
	public boolean isViewTask() {
		return type.equals(VIEW_TASK);
	}
	public void setAppId(Long appId) {
		this.appId = appId;
	}
	public void setButtonLabel(String buttonLabel) {
		this.buttonLabel = buttonLabel;
	}
	public void setFormId(Long formId) {
		this.formId = formId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setResults(List<Result> results) {
		this.results = results;
	}
	public void setSearchMethod(String searchMethod) {
		this.searchMethod = searchMethod;
	}
	public void setSearchVariableId(Long searchVariableId) {
		this.searchVariableId = searchVariableId;
	}
	public void setTableId(Long tableId) {
		this.tableId = tableId;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setViewId(Long viewId) {
		this.viewId = viewId;
	}
}
