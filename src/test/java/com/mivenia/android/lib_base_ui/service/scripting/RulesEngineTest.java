package com.mivenia.android.lib_base_ui.service.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.lib_base_data.network.response.flow.FlowResponse;
import com.mivenia.android.lib_base_data.network.response.flow.Step;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The rules engine page answers the app's engine through its callbacks (flow steps, form rules). */
public class RulesEngineTest extends AppTestBase {

    private static final String FLOW = "{\"id\":901,\"name\":\"Complete a work order\",\"steps\":["
            + "{\"id\":\"1\",\"type\":\"start\",\"results\":[{\"id\":1,\"nextStepId\":\"2\"}]},"
            + "{\"id\":\"2\",\"name\":\"Pick a work order\",\"type\":\"viewTask\",\"appId\":10,\"tableId\":101,\"viewId\":709,"
            + "\"results\":[{\"id\":2,\"nextStepId\":\"3\"}]},"
            + "{\"id\":\"3\",\"name\":\"Update the work order\",\"type\":\"editTask\",\"appId\":10,\"tableId\":101,\"formId\":604,"
            + "\"results\":[{\"id\":3,\"nextStepId\":\"4\",\"condition\":{\"operator\":\"AND\",\"fieldFilters\":"
            + "[{\"fieldMetaId\":514,\"operator\":\"=\",\"value\":\"Done\"}]}}]},"
            + "{\"id\":\"4\",\"name\":\"End\",\"type\":\"end\"}],\"variables\":[]}";

    private WebViewScriptEngine startEngine() {
        login();
        WebViewScriptEngine engine = new WebViewScriptEngine();
        AtomicBoolean started = new AtomicBoolean();
        WebViewScriptEngine.initWebViewEngine(app, engine, data -> started.set(true));
        waitFor(started::get);
        return engine;
    }

    private static <T> T await(java.util.function.Consumer<WebViewScriptCallback<T>> call) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        call.accept(new WebViewScriptCallback<T>(0) {
            @Override
            public void onScriptRun(T data) {
                result.set(data);
                done.set(true);
            }
        });
        waitFor(done::get);
        return result.get();
    }

    @Test
    public void M9_flowStepsComeFromTheEngine() {
        WebViewScriptEngine engine = startEngine();
        FlowResponse flow = BaseUIInjector.getInstance().getAppComponent().getGson().fromJson(FLOW, FlowResponse.class);
        engine.initWorkflowEngine(flow, -300L);

        Step first = await(engine::getFirstStep);
        assertEquals("2", first.getId());
        assertTrue(first.isViewTask());

        Step edit = await(engine::getNextStep);
        assertTrue(edit.isEditTask());
        assertEquals(Long.valueOf(604), edit.getFormId());
    }

    @Test
    public void F9_formRuleHidesField() {
        WebViewScriptEngine engine = startEngine();
        Map<Long, Map<String, Object>> rules = new HashMap<>();
        Map<String, Object> rule = new HashMap<>();
        rule.put("showHideRule", "{\"operator\":\"AND\",\"fieldFilters\":[{\"fieldMetaId\":514,\"operator\":\"=\",\"value\":\"Done\"}]}");
        rule.put("requiredWhenShown", true);
        rule.put("fieldMetaId", 515L);
        rules.put(70115L, rule);
        RulesEngineTest.<Object>await(cb -> engine.setFormRulesMap(rules, cb));
        RulesEngineTest.<Object>await(cb -> engine.setRecordData(new Record(), cb));

        FormRulesStateOfTheForm hidden = await(engine::getState);
        assertFalse(hidden.get("70115").isVisible());

        RulesEngineTest.<Object>await(cb -> engine.updateRecord(514L, "Done", null, cb));
        FormRulesStateOfTheForm shown = await(engine::getState);
        assertTrue(shown.get("70115").isVisible());
        assertTrue(shown.get("70115").isRequired());
    }
}
