/*
 * Stand-in for the app's packaged rules engine wrapper (the real one is outside code that is not
 * in this repository). The page functions WebViewScriptEngine calls through javascript: URLs;
 * each answers through the XV interface's on... callback with the callback id (dataHash) it was
 * given, and JSON shaped like the Java class it is parsed into (Step, Result,
 * FormRulesStateOfTheForm, FlowFieldAssignment, ViewState, a list of field meta ids).
 * The engine itself is RulesEngine (rulesEngine.bundle.js).
 */
var workflow = new RulesEngine.Workflow(null, null);
var formRules = new RulesEngine.FormRules(null, []);
var viewRules = new RulesEngine.ViewRules(null);

function json(value) {
    return value === undefined ? 'null' : JSON.stringify(value);
}

// ---- workflow -----------------------------------------------------------------------------

function initWorkflowEngine(flow, tzOffset) {
    workflow = new RulesEngine.Workflow(flow, tzOffset);
    XV.onInitWorkflowEngine();
}

function getFirstStep(dataHash) {
    XV.onGetFirstStep(json(workflow.firstStep()), dataHash);
}

function getNextStep(dataHash) {
    XV.onGetNextStep(json(workflow.nextStep()), dataHash);
}

function getCurrentStep(dataHash) {
    XV.onGetCurrentStep(json(workflow.current), dataHash);
}

function getStepById(stepId, dataHash) {
    XV.onGetStepById(json(workflow.stepById(stepId)), dataHash);
}

function getStepName(dataHash) {
    XV.onGetStepName(workflow.current ? workflow.current.name : null, dataHash);
}

function getSearchMethod(dataHash) {
    var method = workflow.current ? workflow.current.searchMethod : null;
    XV.onGetSearchMethod(method == null ? null : method, dataHash);
}

function getSearchValue(dataHash) {
    XV.onGetSearchValue(workflow.searchValue(), dataHash);
}

function getButtonLabel(dataHash) {
    var label = workflow.current ? workflow.current.buttonLabel : null;
    XV.onGetButtonLabel(label == null ? null : label, dataHash);
}

function getConditionalButtonLabel(dataHash) {
    XV.onGetConditionalButtonLabel(workflow.conditionalButtonLabel(), dataHash);
}

function getZeroRecordResult(dataHash) {
    XV.onGetZeroRecordResult(json(workflow.zeroRecordResult()), dataHash);
}

function getZeroRecordStep(dataHash) {
    XV.onGetZeroRecordStep(json(workflow.zeroRecordStep()), dataHash);
}

function stepToZeroRecordStep(dataHash) {
    XV.onStepToZeroRecordStep(json(workflow.stepToZeroRecordStep()), dataHash);
}

/** The form's current values become the current step's data (recordId: the saved record). */
function setFormDataForFlow(recordId, dataHash) {
    workflow.setFormData({values: formRules.values, identifiers: formRules.identifiers}, recordId);
    XV.onSetFormDataForFlow(dataHash);
}

function getFieldAssignments(dataHash) {
    XV.onGetFieldAssignments(json(workflow.fieldAssignments()), dataHash);
}

// ---- form rules ---------------------------------------------------------------------------

function initFormRulesEngine(formRulesMap, recordData, userId, groups) {
    formRules = new RulesEngine.FormRules(userId, groups);
    formRules.setMap(formRulesMap);
    formRules.setRecordData(recordData);
    XV.onInitFormRulesEngineComplete();
}

function setFormRulesMap(formRulesMap, dataHash) {
    formRules.setMap(formRulesMap);
    XV.onSetFormRulesMapComplete(dataHash);
}

function setRecordData(recordData, dataHash) {
    formRules.setRecordData(recordData);
    XV.onSetRecordDataComplete(dataHash);
}

function updateRecord(fieldMetaId, value, pickListData, dataHash) {
    formRules.update(fieldMetaId, value);
    XV.onUpdateRecordComplete(dataHash);
}

function getWatchedElements(dataHash) {
    XV.onGetWatchedElementsComplete(json(formRules.watched()), dataHash);
}

function getState(dataHash) {
    XV.onGetStateComplete(json(formRules.state()), dataHash);
}

// ---- view rules ---------------------------------------------------------------------------

function initViewRulesEngine(view) {
    viewRules = new RulesEngine.ViewRules(view);
}

function clearInputRecords(dataHash) {
    viewRules.input = [];
    XV.onSetViewRulesEngineRecords(dataHash);
}

function appendInputRecords(records, dataHash) {
    viewRules.input = viewRules.input.concat(records || []);
    XV.onSetViewRulesEngineRecords(dataHash);
}

function sendInputRecordsToViewRulesEngineRecords(dataHash) {
    viewRules.records = viewRules.input;
    viewRules.input = [];
    XV.onSetViewRulesEngineRecords(dataHash);
}

function setViewRulesEngineAggregateRecords(records) {
    viewRules.aggregates = records || [];
}

function getViewState(dataHash) {
    XV.onGetViewState(json(viewRules.viewState()), dataHash);
}
