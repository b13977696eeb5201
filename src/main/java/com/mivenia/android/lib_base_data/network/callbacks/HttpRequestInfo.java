/*
 * Snapshot of a Retrofit call's request URI and HTTP method, plus the status code, cache flag and
 * Content-Type of its response when one exists. The constructors fill it at callback time, and the
 * fields are read through getters afterwards.
 */
package com.mivenia.android.lib_base_data.network.callbacks;

import com.mivenia.android.lib_base_data.util.NetworkUtil;

import java.net.URI;

import retrofit2.Call;
import retrofit2.Response;

public class HttpRequestInfo {
    private URI requestUri;
    /**
     * -1 marks that no response was recorded, as on the failure path or for a null response.
     */
    private int httpStatus = -1;
    private boolean isFromCache = false;
    private String method;
    private String responseContentType;

    public HttpRequestInfo() {
        requestUri = null;
        method = null;
    }

    public HttpRequestInfo(Call call) {
        this.requestUri = call.request().url().uri();
        this.method = call.request().method();
    }

    public HttpRequestInfo(Call call, Response response) {
        this(call);
        // With a null response the status stays -1, the cache flag stays false and the content
        // type stays null.
        if (response == null) {
            return;
        }
        this.httpStatus = response.code();
        this.isFromCache = NetworkUtil.isFromCache(response.headers());
        // The header is read only when present, so a response without Content-Type leaves the
        // field null.
        if (response.headers().get("Content-Type") != null) {
            this.responseContentType = response.headers().get("Content-Type");
        }
    }

    public String getMethod() {
        return this.method;
    }

    public URI getRequestUri() {
        return this.requestUri;
    }

    public String getResponseContentType() {
        return this.responseContentType;
    }

    public boolean isFromCache() {
        return this.isFromCache;
    }
}
