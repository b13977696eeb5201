package com.mivenia.android.lib_base_ui.service.scripting;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.network.response.flow.FlowResponse;
import com.mivenia.android.lib_base_data.network.response.flow.Step;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.util.XVVersion;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;

import java.util.List;
import java.util.Map;

/**
 * The interface from the application to the scripting engine running in
 * WebView
 */
public interface ScriptEngine {
    /**
     * Each call returns void and delivers its result through the callback; don't assume the
     * callback has run when the call returns.
     */
    void getSearchMethod(ScriptCallback<String> callback);

    void getSearchValue(ScriptCallback<String> callback);

    void getFirstStep(ScriptCallback<Step> callback);

    void getNextStep(ScriptCallback<Step> callback);

    void getStepName(ScriptCallback<String> callback);

    void getButtonLabel(ScriptCallback<String> callback);

    void getConditionalButtonLabel(ScriptCallback<String> callback);

    /**
     * The result maps each Long id to its VariableState.
     */
    void getFieldAssignments(ScriptCallback<FlowFieldAssignment> callback);
    /**
     * Returns the ids of the elements watched by the script
     *
     * @param callback {@link ScriptCallback} impl
     */
    void getWatchedElements(ScriptCallback<List<Long>> callback);

    /**
     * Returns a {@link FormRulesStateOfTheForm} for the form to read all of the conditional logic states
     * and perform events as appropriate once the state of each field is read and concatenated into the overall
     * form rules state
     *
     * @param callback {@link ScriptCallback} impl
     */
    void getState(ScriptCallback<FormRulesStateOfTheForm> callback);

    /**
     * Returns the state of a single element as a map
     *
     * @param elementId the id of the element
     * @param callback  {@link ScriptCallback} impl
     */
    void getStateForElement(Long elementId, ScriptCallback<Map<String, Object>> callback);

    void initWorkflowEngine(FlowResponse flow, Long flowId);

    /**
     * Initializes the formRules engine script with a dynamic map to be used with the input.
     *
     * @param formRulesMap      the form rules for each element id provided.
     * @param oFormRulesContext the record the formRules engine works on.
     * @param formRulesId       the form rules id.
     * @param watchedElemIds    the watched element ids.
     */
    void initFormRulesEngine(Map<Long, Map<String, Object>> formRulesMap, Record oFormRulesContext, Long formRulesId, List<Long> watchedElemIds);

    /**
     * @param formRulesMap the form rules for each element id
     */
    void setFormRulesMap(Map<Long, Map<String, Object>> formRulesMap, ScriptCallback<Object> callback);

    /**
     * activity must not be null here; unsetActivity carries no such annotation.
     */
    void setActivity(@NonNull BaseActivity activity);

    void unsetActivity(BaseActivity activity);

    int getNextCallbackId();

    boolean getIsSetup();

    XVVersion getVersion(Context context);

    /**
     * The callback is a raw ScriptCallback, so its result type is not checked at compile time.
     */
    void startUpWebView(Context context, ScriptCallback callback);

    /**
     * context may be null. value and the raw callback are untyped, so a mismatch with what the
     * element expects shows only at run time.
     */
    void updateRecord(Long elementId, Object value, @Nullable Object context, ScriptCallback callback);

    void setRecordData(Record record, ScriptCallback<Object> callback);

    /**
     * The raw callback gives no compile-time check of the result type.
     */
    void setFormDataForFlow(Long formId, ScriptCallback callback);

    /**
     * An interface of callback to return a value from the script
     */
    interface ScriptCallback<T> {
        /**
         * Called with the value returned by the script
         *
         * @param t Type of data that is returned by the script
         */
        void onScriptRun(T t);
    }
}
