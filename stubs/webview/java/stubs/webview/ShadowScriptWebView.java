// Stand-in for the device WebView's JavaScript engine (not the real browser): under Robolectric a
// WebView runs no JavaScript, so this shadow runs a page's <script> tags and javascript: URLs in
// Rhino, with the objects given to addJavascriptInterface exposed by name. It also stands in for
// the renderer's print adapter (createPrintDocumentAdapter), which prints the page's text.
package stubs.webview;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.text.Html;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads a page from file:///android_asset/... (src/main/assets), from a server on this machine
 * (http://localhost or 127.0.0.1, the stand-in server; no other host is reached) or from
 * loadDataWithBaseURL or loadData, calls the WebViewClient's onPageStarted, runs the page's scripts (src=
 * relative to the page's base, or inline) and then calls onPageFinished. javascript: URLs run in
 * the same scope. A page sees location (href, origin, pathname, search, hash), localStorage (kept
 * for the WebView's life) and an XMLHttpRequest to this machine, which answers at once (onload
 * runs inside send). A script run by evaluateJavascript that sets location.href takes the page to
 * that address. There is no DOM; a script may set document.body.innerHTML, which becomes the
 * page's body (what is printed). The WebViewClient hears onLoadResource for the page, each script it
 * loads and each request it sends. A page from a server loads after the caller's current work, as a
 * network load does (posted to the main looper); everything else runs synchronously on the calling
 * thread. Only @JavascriptInterface methods of an added interface object are callable.
 */
@Implements(WebView.class)
public class ShadowScriptWebView extends ShadowWebView {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final Pattern SCRIPT = Pattern.compile(
            "<script([^>]*)>(.*?)</script\\s*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern HEAD = Pattern.compile(
            "<head[\\s>].*?</head\\s*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern BODY = Pattern.compile(
            "(<body[^>]*>).*?(</body\\s*>)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern SRC = Pattern.compile(
            "\\bsrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    @RealObject
    private WebView realWebView;

    private final Map<String, Object> interfaces = new LinkedHashMap<>();
    private ScriptableObject scope;
    /** The loaded page's address, which a page's XMLHttpRequest addresses are relative to. */
    private String pageUrl = "about:blank";
    /** The loaded page's HTML. */
    private String pageHtml = "";
    /** The pages' localStorage. */
    private final Map<String, String> storage = new LinkedHashMap<>();

    /** XMLHttpRequest for pages, over the Java side's send (Http). */
    private static final String XHR = "function XMLHttpRequest() { this.readyState = 0; this.status = 0; this.responseText = ''; this.headers = []; }\n"
            + "XMLHttpRequest.prototype.open = function (method, url) { this.method = String(method); this.url = String(url); this.readyState = 1; };\n"
            + "XMLHttpRequest.prototype.setRequestHeader = function (name, value) { this.headers.push(name + ': ' + value); };\n"
            + "XMLHttpRequest.prototype.send = function (body) {\n"
            + "  var answer = String(__http.send(this.method, this.url, this.headers.join('\\n'), body == null ? null : String(body)));\n"
            + "  var nl = answer.indexOf('\\n');\n"
            + "  this.status = parseInt(answer.substring(0, nl), 10); this.responseText = answer.substring(nl + 1); this.readyState = 4;\n"
            + "  if (this.status === 0) { if (this.onerror) this.onerror(); } else if (this.onload) { this.onload(); }\n"
            + "  if (this.onreadystatechange) this.onreadystatechange();\n"
            + "};\n"
            + "var localStorage = { getItem: function (k) { var v = __storage.getItem(String(k)); return v == null ? null : String(v); },\n"
            + "  setItem: function (k, v) { __storage.setItem(String(k), String(v)); }, removeItem: function (k) { __storage.removeItem(String(k)); } };\n"
            + "var document = { body: { set innerHTML(html) { __page.setBody(String(html)); } } };\n";

    /** The Java side of a page's XMLHttpRequest. */
    public final class Http {
        /** Answers "status\nbody"; status 0 when the address is not on this machine or not reached. */
        @JavascriptInterface
        public String send(String method, String url, String headers, String body) {
            try {
                URL target = resolveHttp(pageUrl, url);
                if (target == null) {
                    return "0\n";
                }
                loadingResource(target.toString());
                HttpURLConnection c = (HttpURLConnection) target.openConnection();
                c.setRequestMethod(method);
                for (String h : headers.split("\n")) {
                    int colon = h.indexOf(':');
                    if (colon > 0) {
                        c.setRequestProperty(h.substring(0, colon).trim(), h.substring(colon + 1).trim());
                    }
                }
                if (body != null) {
                    c.setDoOutput(true);
                    c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
                }
                int status = c.getResponseCode();
                InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
                return status + "\n" + (in == null ? "" : readAll(in));
            } catch (IOException e) {
                return "0\n";
            }
        }
    }

    /** The Java side of a page's localStorage. */
    public final class Storage {
        @JavascriptInterface
        public String getItem(String key) {
            return storage.get(key);
        }

        @JavascriptInterface
        public void setItem(String key, String value) {
            storage.put(key, value);
        }

        @JavascriptInterface
        public void removeItem(String key) {
            storage.remove(key);
        }
    }

    /** The Java side of a page's document.body. */
    public final class Page {
        @JavascriptInterface
        public void setBody(String html) {
            pageHtml = BODY.matcher(pageHtml).replaceFirst("$1" + Matcher.quoteReplacement(html) + "$2");
        }
    }

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        interfaces.put(name, object);
        if (scope != null) {
            Context cx = enter();
            try {
                ScriptableObject.putProperty(scope, name, bridge(object, scope));
            } finally {
                Context.exit();
            }
        }
    }

    /** Also runs loadUrl(url): ShadowWebView hands it on to this with no headers. */
    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        handle(url);
    }

    /**
     * The page's address, as a device's WebView gives it: a javascript: URL runs in the page and
     * leaves the address as it was (ShadowWebView would give the javascript: URL).
     */
    @Implementation
    @Override
    protected String getUrl() {
        String url = super.getUrl();
        return url != null && url.startsWith("javascript:") ? pageUrl : url;
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        loadPage(baseUrl == null ? "" : baseUrl, data, historyUrl == null ? "about:blank" : historyUrl);
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        loadPage("", data, "about:blank");
    }

    /**
     * The loaded page printed as a document: its text (what Html makes of the page without its
     * scripts and head; there is no layout engine) on as many pages as the text takes, written by
     * PrintedPdfDocument in the print dialog's page size and margins.
     */
    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        CharSequence text = Html.fromHtml(HEAD.matcher(SCRIPT.matcher(pageHtml).replaceAll("")).replaceAll(""), Html.FROM_HTML_MODE_LEGACY);
        return new PrintDocumentAdapter() {
            private PrintAttributes attributes;

            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
                    LayoutResultCallback callback, Bundle extras) {
                attributes = newAttributes;
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
                    WriteResultCallback callback) {
                PrintedPdfDocument pdf = new PrintedPdfDocument(realWebView.getContext(), attributes);
                Rect content = pdf.getPageContentRect();
                TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(12);
                StaticLayout lines = StaticLayout.Builder.obtain(text, 0, text.length(), paint, content.width()).build();
                for (int first = 0, n = 0; first < lines.getLineCount(); n++) {
                    // the lines that fit on the page, at least one
                    int top = lines.getLineTop(first);
                    int end = first + 1;
                    while (end < lines.getLineCount() && lines.getLineBottom(end) - top <= content.height()) {
                        end++;
                    }
                    PdfDocument.Page page = pdf.startPage(n);
                    Canvas canvas = page.getCanvas();
                    canvas.translate(content.left, content.top - top);
                    canvas.clipRect(0, top, content.width(), lines.getLineTop(end));
                    lines.draw(canvas);
                    pdf.finishPage(page);
                    first = end;
                }
                try {
                    // the spooler's file; it closes it
                    pdf.writeTo(new FileOutputStream(destination.getFileDescriptor()));
                    callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
                } catch (IOException e) {
                    callback.onWriteFailed(e.toString());
                } finally {
                    pdf.close();
                }
            }
        };
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, android.webkit.ValueCallback<String> resultCallback) {
        super.evaluateJavascript(script, resultCallback);
        Object result = run(script, "evaluateJavascript");
        if (resultCallback != null) {
            resultCallback.onReceiveValue(result == null ? "null" : String.valueOf(result));
        }
        followLocation();
    }

    /**
     * A script that set location.href takes the page to that address, as a browser does: the
     * client may keep the navigation (shouldOverrideUrlLoading), else the page loads.
     */
    private void followLocation() {
        Object location = scope == null ? null : ScriptableObject.getProperty(scope, "location");
        Object href = location instanceof Scriptable ? ScriptableObject.getProperty((Scriptable) location, "href") : null;
        if (!(href instanceof CharSequence) || href.toString().equals(pageUrl)) {
            return;
        }
        String url;
        try {
            url = new URI(pageUrl).resolve(href.toString()).toString();
        } catch (URISyntaxException | IllegalArgumentException e) {
            url = href.toString();
        }
        WebViewClient client = getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(realWebView, url)) {
            handle(url);
        }
    }

    private void handle(String url) {
        handle(url, false);
    }

    private void handle(String url, boolean posted) {
        if (url == null) {
            return;
        }
        if (url.startsWith("javascript:")) {
            run(url.substring("javascript:".length()), url.length() > 60 ? url.substring(0, 60) : url);
            return;
        }
        if (url.startsWith("http") && !posted) {
            new Handler(Looper.getMainLooper()).post(() -> handle(url, true));
            return;
        }
        loadingResource(url);
        String html = read(url);
        if (html == null) {
            console("Could not load " + url, url);
            return;
        }
        String page = url.startsWith("http") ? String.valueOf(resolveHttp(url, "")) : url;
        loadPage(page.substring(0, page.lastIndexOf('/') + 1), html, url);
    }

    private void loadPage(String base, String html, String url) {
        pageUrl = url;
        pageHtml = html;
        newScope();
        WebViewClient client = getWebViewClient();
        if (client != null) {
            client.onPageStarted(realWebView, url, null);
        }
        Matcher m = SCRIPT.matcher(html);
        while (m.find()) {
            Matcher src = SRC.matcher(m.group(1));
            if (src.find()) {
                String scriptUrl = resolve(base, src.group(1));
                loadingResource(scriptUrl);
                String code = read(scriptUrl);
                if (code == null) {
                    console("Could not load script " + scriptUrl, url);
                } else {
                    run(code, scriptUrl);
                }
            } else {
                run(m.group(2), url);
            }
        }
        if (client != null) {
            client.onPageFinished(realWebView, url);
        }
    }

    private void newScope() {
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
            ScriptableObject.putProperty(scope, "window", scope);
            NativeObject console = new NativeObject();
            BaseFunction log = new BaseFunction() {
                @Override
                public Object call(Context c, Scriptable s, Scriptable thisObj, Object[] args) {
                    StringBuilder sb = new StringBuilder();
                    for (Object a : args) {
                        sb.append(sb.length() == 0 ? "" : " ").append(Context.toString(a));
                    }
                    console(sb.toString(), "console");
                    return Undefined.instance;
                }
            };
            for (String level : new String[]{"log", "info", "warn", "error", "debug"}) {
                ScriptableObject.putProperty(console, level, log);
            }
            ScriptableObject.putProperty(scope, "console", console);
            ScriptableObject.putProperty(scope, "location", location(pageUrl));
            ScriptableObject.putProperty(scope, "__http", bridge(new Http(), scope));
            ScriptableObject.putProperty(scope, "__storage", bridge(new Storage(), scope));
            ScriptableObject.putProperty(scope, "__page", bridge(new Page(), scope));
            cx.evaluateString(scope, XHR, "XMLHttpRequest", 1, null);
            for (Map.Entry<String, Object> e : interfaces.entrySet()) {
                ScriptableObject.putProperty(scope, e.getKey(), bridge(e.getValue(), scope));
            }
        } finally {
            Context.exit();
        }
    }

    private void loadingResource(String url) {
        WebViewClient client = getWebViewClient();
        if (client != null) {
            client.onLoadResource(realWebView, url);
        }
    }

    private Object run(String code, String source) {
        if (scope == null) {
            newScope();
        }
        Context cx = enter();
        try {
            Object result = cx.evaluateString(scope, code, source, 1, null);
            return result instanceof Undefined ? null : Context.toString(result);
        } catch (RhinoException e) {
            console(e.details() + " (" + e.sourceName() + ":" + e.lineNumber() + ")\n" + e.getScriptStackTrace(), source);
            return null;
        } finally {
            Context.exit();
        }
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    /** A JS object whose properties call the object's @JavascriptInterface methods of that name. */
    private static Scriptable bridge(final Object target, Scriptable scope) {
        NativeObject obj = new NativeObject();
        obj.setParentScope(scope);
        for (final Method method : target.getClass().getMethods()) {
            if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            final String name = method.getName();
            ScriptableObject.putProperty(obj, name, new BaseFunction() {
                @Override
                public Object call(Context c, Scriptable s, Scriptable thisObj, Object[] args) {
                    for (Method m : target.getClass().getMethods()) {
                        if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)
                                && m.getParameterTypes().length == args.length) {
                            try {
                                Object r = m.invoke(target, convert(args, m.getParameterTypes()));
                                return r == null ? Undefined.instance : Context.javaToJS(r, s);
                            } catch (ReflectiveOperationException e) {
                                Throwable cause = e.getCause() != null ? e.getCause() : e;
                                throw Context.throwAsScriptRuntimeEx(cause);
                            }
                        }
                    }
                    throw Context.reportRuntimeError("No @JavascriptInterface " + name + " taking " + args.length + " arguments");
                }
            });
        }
        return obj;
    }

    private static Object[] convert(Object[] args, Class<?>[] types) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            Class<?> t = types[i];
            boolean missing = a == null || a instanceof Undefined;
            if (t == String.class) {
                out[i] = missing ? null : Context.toString(a);
            } else if (t == int.class || t == Integer.class) {
                out[i] = missing ? (t == int.class ? 0 : null) : (int) Context.toNumber(a);
            } else if (t == long.class || t == Long.class) {
                out[i] = missing ? (t == long.class ? 0L : null) : (long) Context.toNumber(a);
            } else if (t == double.class || t == Double.class) {
                out[i] = missing ? (t == double.class ? 0d : null) : Context.toNumber(a);
            } else if (t == boolean.class || t == Boolean.class) {
                out[i] = missing ? (t == boolean.class ? false : null) : Context.toBoolean(a);
            } else {
                out[i] = missing ? null : Context.jsToJava(a, t);
            }
        }
        return out;
    }

    private static String resolve(String base, String src) {
        if (src.contains("://")) {
            return src;
        }
        if (src.startsWith("/")) {
            return "file://" + src;
        }
        return base + src;
    }

    /** The page's location object: href, origin, pathname, search and hash of the address. */
    private static NativeObject location(String url) {
        NativeObject location = new NativeObject();
        ScriptableObject.putProperty(location, "href", url);
        try {
            URI u = new URI(url);
            ScriptableObject.putProperty(location, "origin", u.getScheme() + "://" + (u.getRawAuthority() == null ? "" : u.getRawAuthority()));
            ScriptableObject.putProperty(location, "pathname", u.getRawPath() == null || u.getRawPath().isEmpty() ? "/" : u.getRawPath());
            ScriptableObject.putProperty(location, "search", u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
            ScriptableObject.putProperty(location, "hash", u.getRawFragment() == null ? "" : "#" + u.getRawFragment());
        } catch (URISyntaxException e) {
            // an address that is no URI keeps only its href
        }
        return location;
    }

    /**
     * An address relative to the page, without its fragment and with at least the path "/"; null
     * unless it is http(s) on this machine (localhost, 127.0.0.1).
     */
    private static URL resolveHttp(String page, String address) {
        try {
            URI base = new URI(page);
            if (base.getRawPath() == null || base.getRawPath().isEmpty()) {
                base = new URI(base.getScheme() + "://" + base.getRawAuthority() + "/");
            }
            URI u = address.isEmpty() ? base : base.resolve(new URI(address));
            boolean local = "localhost".equals(u.getHost()) || "127.0.0.1".equals(u.getHost());
            return local && ("http".equals(u.getScheme()) || "https".equals(u.getScheme()))
                    ? new URL(u.getScheme() + "://" + u.getRawAuthority() + u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery()))
                    : null;
        } catch (URISyntaxException | IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Reads file:///android_asset/... from the app's assets, file://... from the disk and
     * http(s) pages from this machine.
     */
    private static String read(String url) {
        try {
            if (url.startsWith("http")) {
                URL page = resolveHttp(url, "");
                if (page == null) {
                    return null;
                }
                HttpURLConnection c = (HttpURLConnection) page.openConnection();
                return c.getResponseCode() == 200 ? readAll(c.getInputStream()) : null;
            }
            if (url.startsWith(ASSET_PREFIX)) {
                String path = url.substring(ASSET_PREFIX.length());
                try {
                    AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
                    try (InputStream in = assets.open(path)) {
                        return readAll(in);
                    }
                } catch (IOException notPackaged) {
                    File f = new File("src/main/assets", path);
                    return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
                }
            }
            if (url.startsWith("file://")) {
                File f = new File(url.substring("file://".length()));
                return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private void console(String message, String source) {
        WebChromeClient chrome = getWebChromeClient();
        if (chrome != null) {
            chrome.onConsoleMessage(new ConsoleMessage(message, source, 0, ConsoleMessage.MessageLevel.LOG));
        }
        System.out.println("[webview] " + message + " on \"" + source + "\"");
    }
}
