package com.mivenia.android.lib_base_data.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivenia.android.lib_base_data.network.exception.EmptyRequiredFieldException;
import com.mivenia.android.lib_base_data.network.exception.StaleRecordException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Paths;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.StubServer;

/** F2 / F3: the server's refusals of a record save reach the app as the exceptions the forms handle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordSaveRefusalsTest {
    private static final MediaType JSON = MediaType.get("application/json");
    private StubServer server;
    private OkHttpClient client;
    private String base;
    private String token;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(0, Paths.get("stubs/server/data.json"));
        base = "http://127.0.0.1:" + server.port();
        client = new OkHttpClient.Builder()
                .addInterceptor(new ErrorHandlderInterceptor(ApplicationProvider.getApplicationContext()))
                .build();
        RequestBody login = new FormBody.Builder().add("username", "super@demo.test").add("password", "Super#2026")
                .add("grant_type", "password").add("client_id", "test").build();
        try (Response r = client.newCall(new Request.Builder().url(base + "/oauth/token").post(login).build()).execute()) {
            token = JsonParser.parseString(r.body().string()).getAsJsonObject().get("accessToken").getAsString();
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject send(String method, String path, String json) throws IOException {
        Request request = new Request.Builder().url(base + path).header("Authorization", "Bearer " + token)
                .method(method, RequestBody.create(json, JSON)).build();
        try (Response r = client.newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void F3_savingOverANewerRevisionIsAStaleRecord() throws IOException {
        String records = "/accounts/1001/apps/10/tables/101/records";
        long id = send("POST", records + "?formId=601",
                "{\"data\":[{\"id\":510,\"fieldMetaId\":510,\"type\":\"shortAnswer\",\"value\":\"Pump check\"},"
                        + "{\"id\":523,\"fieldMetaId\":523,\"type\":\"relationship\",\"value\":10002},"
                        + "{\"id\":514,\"fieldMetaId\":514,\"type\":\"dropDown\",\"value\":\"Open\"}]}")
                .get("id").getAsLong();
        String update = records + "/" + id + "?formId=601&viewId=701&recordRevision=1";
        assertEquals(2, send("PUT", update, "{\"data\":[]}").get("revision").getAsInt());
        try {
            send("PUT", update, "{\"data\":[]}");
            fail("a save over revision 2 with revision 1 must be refused");
        } catch (StaleRecordException e) {
            assertTrue(e.getMessage(), e.getMessage() != null);
        }
    }

    @Test(expected = EmptyRequiredFieldException.class)
    public void F2_aRequiredFieldLeftEmptyIsRefused() throws IOException {
        send("POST", "/accounts/1001/apps/10/tables/101/records?formId=601", "{\"data\":[]}");
    }
}
