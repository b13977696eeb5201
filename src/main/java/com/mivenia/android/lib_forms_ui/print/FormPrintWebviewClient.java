/*
 * Web client for the print page that does three jobs. It plants the session token in the page's
 * localStorage during the first resource loads. It reports once, through the ready callback, when
 * a /dashboards resource starts loading. It answers the page's /oauth/token requests itself by
 * running a synchronous refresh with the app's auth service and stripping the client-version
 * limits from the JSON before the page sees it. removeKey does that stripping with plain string
 * searches rather than a JSON parser.
 */
package com.mivenia.android.lib_forms_ui.print;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.AuthUserService;
import com.mivenia.android.lib_base_data.util.SystemUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class FormPrintWebviewClient extends WebViewClient {
    String javascriptToSetLocalStorage;
    webViewForPrintUiReadyCallbackInterface uiReadyCallback;
    /**
     * Counts onLoadResource calls, so the localStorage script is injected only during the first
     * three resource loads.
     */
    int requestCount = 0;
    Context applicationContext;
    AuthUserService mAuthService;
    /**
     * Guards the ready callback so it fires once, even if several /dashboards resources load.
     */
    boolean uiIsLoadedHasBeenCalled = false;

    public FormPrintWebviewClient(String javascriptToSetLocalStorage, AuthUserService mAuthService, webViewForPrintUiReadyCallbackInterface uiReadyCallback, Context context) {
        super();
        this.javascriptToSetLocalStorage = javascriptToSetLocalStorage;
        this.mAuthService = mAuthService;
        this.uiReadyCallback = uiReadyCallback;
        // Keeps the application context rather than the activity one.
        this.applicationContext = context.getApplicationContext();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        Timber.d("Console, starting to load: "+ url);
        requestCount = requestCount + 1;
        // evaluateJavascript exists only from KitKat, so older devices never get the token
        // written.
        if (requestCount <= 3 && SystemUtils.hasKitKat()) {
           view.evaluateJavascript(javascriptToSetLocalStorage, null);
        }
        if (url.contains("/dashboards") && !uiIsLoadedHasBeenCalled) {

            uiIsLoadedHasBeenCalled = true;
            uiReadyCallback.onUiReady();
        }

        super.onLoadResource(view, url);
    }

    /**
     * Removes one "key":value member by string position. For {"a":1,"k":2,"b":3} with key k the
     * comma after it comes before the brace, giving {"a":1,"b":3}. For {"a":1,"k":2} the earlier
     * comma is cut instead, giving {"a":1}. For {"k":2} the result is {}. A missing key leaves the
     * string unchanged.
     */
    public String removeKey(String key, String string) {
        String memberJson = "\"" + key + "\"";
        int maxVersionBuildIndex = string.indexOf(memberJson);
        if (maxVersionBuildIndex == -1) {
            Timber.i("Couldn't find \"" + key + "\" in \"" + string + "\"");
        } else {
            int nextCommaIndex = string.indexOf(",", maxVersionBuildIndex);
            int closeIndex = string.indexOf("}", maxVersionBuildIndex);
            if (nextCommaIndex != -1 && (closeIndex == -1 || nextCommaIndex < closeIndex)) {
                // strip the key through its following comma
                string = string.substring(0, maxVersionBuildIndex) + string.substring(nextCommaIndex + 1);
            } else if (closeIndex != -1) {
                // last member: strip the preceding comma (if any) and the key up to the closing brace
                int prevCommaIndex = string.lastIndexOf(",", maxVersionBuildIndex);
                int openIndex = string.lastIndexOf("{", maxVersionBuildIndex);
                // A comma after the nearest opening brace belongs to this member's predecessor.
                // Otherwise the key is the first member and the cut starts at its quote.
                int start = prevCommaIndex > openIndex ? prevCommaIndex : maxVersionBuildIndex;
                string = string.substring(0, start) + string.substring(closeIndex);
            }
        }
        return string;
    }

    // Look to see if this resource is auth token. If so, intercept the request and strip out
    // min and max versions
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only token requests are served here, and only from Lollipop, where this request-based
        // overload is invoked. Every other request returns null and loads normally.
        if (SystemUtils.hasLollipop() && request.getUrl().getPath().contains("/oauth/token")) {
            try {
                // Runs on the WebView's request thread, so a synchronous call does not block the
                // UI thread.
                Response<ResponseBody> response = mAuthService.refreshAccessTokenSynchronous(SessionCoordinatorManager.instance.getAuthCoordinator().getRefreshToken(), "refresh_token", "xvia-androidapp").execute();
                // An unsuccessful reply still passes its error body and status code through to the
                // page.
                ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                String string = "";
                if (body != null) {
                    // The \A delimiter makes next() return the whole stream as one token. An empty
                    // body yields "".
                    Scanner s = new Scanner( body.byteStream() ).useDelimiter("\\A");
                    try {
                        string = s.hasNext() ? s.next() : "";
                    } finally {
                        s.close();
                        body.close();
                    }
                }
                string = removeKey("minClientVersionMajor", string);
                string = removeKey("minClientVersionMinor", string);
                string = removeKey("minClientVersionBuild", string);
                string = removeKey("maxClientVersionMajor", string);
                string = removeKey("maxClientVersionMinor", string);
                string = removeKey("maxClientVersionBuild", string);

                InputStream inputStream = new ByteArrayInputStream(string.getBytes());
                Headers headers = response.headers();
                // Collapses headers to one value per name, because Headers.get returns the last
                // value for a repeated header.
                Map<String, String> map = new HashMap<>(headers.size());
                for(String key : headers.toMultimap().keySet()){
                    map.put(key, response.headers().get(key));
                }
                String message;
                // WebResourceResponse rejects an empty reason phrase, so a blank message is
                // replaced with OK.
                if (response.message() == null || response.message().isEmpty()) {
                    message = "OK";
                } else {
                    message = response.message();
                }
                return new WebResourceResponse("application/json", "UTF-8", response.code(), message, map, inputStream);
            } catch (IOException e) {
                // After a failed refresh the method falls through to null, and the WebView then
                // sends the token request itself.
                Timber.e(e, "Console, Things went south");
            }
        }
        return null;
    }

    /**
     * Reads the stream as UTF-8 in chunks of bufferSize chars until read returns -1.
     */
    public String streamToString(InputStream inputStream, int bufferSize) {
        char[] buffer = new char[bufferSize];
        StringBuilder out = new StringBuilder();
        Reader in;
        try {
            in = new InputStreamReader(inputStream, "UTF-8");
            for (; ; ) {
                int rsz = in.read(buffer, 0, buffer.length);
                if (rsz < 0)
                    break;
                out.append(buffer, 0, rsz);
            }
        } catch (IOException ex) {
        }
        return out.toString();
    }
}
