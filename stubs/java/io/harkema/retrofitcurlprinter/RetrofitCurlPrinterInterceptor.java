/*
 * Stand-in for the Retrofit curl-printer library, which no registry here serves. An OkHttp
 * interceptor that turns each request into an equivalent curl command line, passes that string to
 * the logger given to the constructor, and then sends the request on unchanged.
 */
package io.harkema.retrofitcurlprinter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class RetrofitCurlPrinterInterceptor implements Interceptor {

    /** Bodies longer than this are summarised instead of copied into the command. */
    private static final long MAX_BODY_BYTES = 64 * 1024;

    /** Receives one curl command per request. */
    public interface Logger {
        void log(String curl);
    }

    private final Logger logger;

    public RetrofitCurlPrinterInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log(toCurl(request));
        return chain.proceed(request);
    }

    static String toCurl(Request request) throws IOException {
        StringBuilder curl = new StringBuilder("curl");
        curl.append(" -X ").append(request.method());

        RequestBody body = request.body();
        Headers headers = request.headers();
        boolean hasContentType = false;
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            if ("Content-Type".equalsIgnoreCase(name)) {
                hasContentType = true;
            }
            curl.append(" -H ").append(quote(name + ": " + headers.value(i)));
        }
        if (body != null) {
            MediaType contentType = body.contentType();
            if (contentType != null && !hasContentType) {
                curl.append(" -H ").append(quote("Content-Type: " + contentType));
            }
            long length = body.contentLength();
            if (body.isOneShot() || body.isDuplex()) {
                curl.append(" --data-binary ").append(quote("<one-shot body not shown>"));
            } else if (length > MAX_BODY_BYTES || (length < 0 && isBinary(contentType))) {
                curl.append(" --data-binary ").append(quote("<" + length + " bytes of " + contentType + ">"));
            } else {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                Charset charset = contentType == null ? StandardCharsets.UTF_8
                        : contentType.charset(StandardCharsets.UTF_8);
                if (isBinary(contentType)) {
                    curl.append(" --data-binary ").append(quote("<" + buffer.size() + " bytes of " + contentType + ">"));
                } else {
                    curl.append(" --data ").append(quote(buffer.readString(charset)));
                }
            }
        }
        curl.append(' ').append(quote(request.url().toString()));
        return curl.toString();
    }

    private static boolean isBinary(MediaType contentType) {
        if (contentType == null) {
            return false;
        }
        String type = contentType.type();
        String subtype = contentType.subtype();
        return !("text".equals(type) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("javascript"));
    }

    /** Single-quotes a shell word; an embedded quote becomes '\''. */
    private static String quote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
