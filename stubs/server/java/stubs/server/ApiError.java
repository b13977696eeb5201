// Stand-in for the app's API server (not the real server): the JSON error replies it sends.
package stubs.server;

import com.google.gson.JsonObject;

/**
 * An error reply. Bodies are always JSON objects, because the client parses every non-2xx body
 * (including 401) as a JSON map. Codes are strings, as the client compares them as strings.
 */
final class ApiError extends RuntimeException {
    final int status;
    final JsonObject body;

    ApiError(int status, JsonObject body) {
        super(body.toString());
        this.status = status;
        this.body = body;
    }

    static ApiError coded(int status, String code, String message) {
        JsonObject b = new JsonObject();
        b.addProperty("code", code);
        b.addProperty("message", message);
        return new ApiError(status, b);
    }

    static ApiError oauth(int status, String error, String description) {
        JsonObject b = new JsonObject();
        b.addProperty("error", error);
        b.addProperty("error_description", description);
        return new ApiError(status, b);
    }

    static ApiError badRequest(String message) {
        return coded(400, "400", message);
    }

    static ApiError notFound(String message) {
        return coded(404, "404", message);
    }

    /** An expired or unknown access token: the client refreshes once and retries. */
    static ApiError unauthorized(String description) {
        return oauth(401, "invalid_token", description);
    }

    /** Missing permission: the client's marker for "no refresh, permission denied". */
    static ApiError denied() {
        JsonObject b = new JsonObject();
        b.addProperty("message", "DENIED!!! - ");
        return new ApiError(401, b);
    }

    /** Stale record revision (client maps 637 to StaleRecordException). */
    static ApiError staleRecord(long recordId, long sent, long current) {
        return coded(409, "637", "Record " + recordId + " was changed by someone else (revision "
                + sent + " sent, current revision " + current + ")");
    }
}
