/*
 * Turns failed calls into typed exceptions so callers can react to each kind of failure. intercept
 * runs the rest of the chain. Any thrown failure goes to handleNetworkErrors, which rethrows it
 * either unchanged or as a NoConnectionException. A non-2xx response goes to handleHttpErrors,
 * which parses a copy of the body with parseResponse. It then picks an exception from the status
 * code and, for 400 and 409, from fields in the JSON body. Each thrown case is first logged
 * through logError with the request's method, host, path and status.
 */
package com.mivenia.android.lib_base_data.network.interceptor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mivenia.android.core.exception.FileTypeUploadException;
import com.mivenia.android.lib_analytics.firebase.AuthenticationAnalytics;
import com.mivenia.android.lib_base_data.network.exception.APIException;
import com.mivenia.android.lib_base_data.network.exception.AppScriptException;
import com.mivenia.android.lib_base_data.network.exception.EmptyRequiredFieldException;
import com.mivenia.android.lib_base_data.network.exception.ExpiredPasswordException;
import com.mivenia.android.lib_base_data.network.exception.ForeignKeyConstraintApiException;
import com.mivenia.android.lib_base_data.network.exception.InvalidPasswordException;
import com.mivenia.android.lib_base_data.network.exception.MaintenanceModeException;
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException;
import com.mivenia.android.lib_base_data.network.exception.StaleFormException;
import com.mivenia.android.lib_base_data.network.exception.StaleRecordException;
import com.mivenia.android.lib_base_data.network.exception.TransactionAlreadyRanApiException;
import com.mivenia.android.lib_base_data.network.exception.UniquenessConstraintApiException;
import com.mivenia.android.lib_base_data.network.exception.UserNotActiveException;
import com.mivenia.android.lib_base_data.network.exception.XVPermissionDeniedException;
import com.mivenia.android.lib_base_data.network.exception.XVPermissionIPWhiteListException;
import com.mivenia.android.lib_base_data.network.exception.auth.XVNotFoundException;
import com.mivenia.android.lib_base_data.network.exception.auth.XVUserRecoverableAuthException;
import com.mivenia.android.lib_base_data.util.IOUtils;
import com.mivenia.android.lib_base_data.util.exception.XVExceptionHandlerHelper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

import timber.log.Timber;

public class ErrorHandlderInterceptor implements Interceptor {
    private static final String TAG = ErrorHandlderInterceptor.class.getName();
    Context applicationContext;

    public ErrorHandlderInterceptor(Context context) {
        applicationContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        try {
            // Errors and runtime exceptions are wrapped as IOException so one handler covers them.
            // handleNetworkErrors always throws, so a null response below means proceed itself
            // returned null.
            response = chain.proceed(chain.request());
        } catch (Throwable e) {
            if (e instanceof IOException) {
                handleNetworkErrors((IOException) e);
            } else {
                handleNetworkErrors(new IOException(e));
            }
        }

        if (response == null) {
            logError(null, "Response is Null");
            // Throwing here means callers never receive a null response.
            throw (new IOException("Response is Null"));
        } else if (response.isSuccessful()) {
            return response;
        } else {
            handleHttpErrors(response);
        }
        // Reached only for non-2xx codes with no case below, such as 3xx or 422. The response goes
        // on unchanged, with its body still unread, since parseResponse reads a copy.
        return response;
    }

	/**
	 * Handles HTTP response errors and throws corresponding exceptions.
	 *
	 * @param response The HTTP response to be evaluated.
	 */
	@SneakyThrows
	private void handleHttpErrors(Response response) {
		// errorResponse is null when the body is empty, since Gson returns null for empty input,
		// and an empty map when the body is not valid JSON.
		Map<String, Object> errorResponse = parseResponse(response);
		switch (response.code()) {
			case 400:
				if (errorResponse != null) {
					// A body whose error is "expired_password" raises ExpiredPasswordException;
					// any other error value falls through to the code checks.
					if (errorResponse.containsKey("error") && errorResponse.containsKey("error_description")) {
						String error = errorResponse.get("error").toString();
						String errorDescription = errorResponse.get("error_description").toString();

						if (error.equals("expired_password")) {
							logError(response, "Expired Password: " + errorDescription);
							throw new ExpiredPasswordException(errorDescription);
						}
					}
					// Code 644 is acted on only with a validations list. Codes 640 and 665 are
					// checked only when no validations list is present, and 640 also needs a
					// message.
					if (errorResponse.containsKey("code")) {
						String errorCode = errorResponse.get("code").toString();
						if (errorResponse.containsKey("validations")) {
							// For code 644 the validation messages are joined with spaces, so
							// ["too short", "no digit"] gives "too short no digit". Other codes
							// that carry validations fall through to the generic error.
							List<String> validations = (List<String>) errorResponse.get("validations");
							if (errorCode.equals("644")) {
								String invalid_password_error = TextUtils.join(" ", validations);
								logError(response, "Invalid Password: " + invalid_password_error);
								throw new InvalidPasswordException(invalid_password_error, errorCode);
							}
						} else if (errorCode.equals("640") && errorResponse.containsKey("message")) {
							String app_script_error_message = errorResponse.get("message").toString();

							// Only the text after the first newline is kept, so "Script
							// failed\nName is required" becomes "Name is required". A newline that
							// is the last character leaves the message whole.
							if (app_script_error_message.indexOf("\n") != -1 && app_script_error_message.indexOf("\n") < app_script_error_message.length() - 1) {
								app_script_error_message = app_script_error_message.substring(app_script_error_message.indexOf("\n") + 1);
							}
							logError(response, "App Script Error: " + app_script_error_message);
							throw new AppScriptException(app_script_error_message);
						} else if (errorCode.equals("665")) {
							logError(response, "User Not Active");
							throw new UserNotActiveException("User is not active");
						}
					}
				}

				// Any 400 not matched above ends here, as FileTypeUploadException for code 888 or
				// otherwise as APIException.
				String body = errorResponse != null ? errorResponse.toString() : "Empty Body";
				String message = response.message() != null ? response.message() : "No reason given";

				if (errorResponse != null && isFileTypeUploadError(errorResponse)) {
					IOException fileTypeUploadException = getFileTypeUploadException(errorResponse);
					logError(response, "File Type Upload Error: " + fileTypeUploadException.getMessage());
					throw fileTypeUploadException;
				}

				// The parsed map and the status reason are joined with no separator, as in
				// "{message=bad}Bad Request".
				String genericError = body + message;
				logError(response, genericError);
				throw new APIException(genericError);
			case 401: // Unauthorized
				logError(response, "Unauthorized: " + response.message());
				// A "DENIED!!! - " message is treated as a permission problem, not an expired
				// session. Every other 401 is reported to the exception helper and to analytics as
				// an expired refresh token.
				if (errorResponse != null && errorResponse.containsKey("message") && errorResponse.get("message").equals("DENIED!!! - ")) {
					throw new XVPermissionDeniedException(response, response.message());
				} else {
					XVExceptionHandlerHelper.getInstance().AuthErrorHandled();
					FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
					firebaseAnalytics.logEvent(AuthenticationAnalytics.REFRESH_TOKEN_EXPIRATION.getAnalyticsKey(), new Bundle());

					throw new XVUserRecoverableAuthException(response, response.message());
				}
			case 404: // Not Found
				logError(response, "Not Found: " + response.message());
				throw new XVNotFoundException(response.message(), null);
			case 403: // Forbidden
				// Every 403 is reported as an IP block, whatever the body says.
				logError(response, "Forbidden: IP blocked");
				throw new XVPermissionIPWhiteListException("IP blocked");

			case 409: // Conflict
				// A 409 body needs both code and message. Each known code maps to its own
				// exception, and an unknown code becomes StaleRecordException with the code
				// appended, as in "msg code: 700".
				if (errorResponse != null && errorResponse.containsKey("code") && errorResponse.containsKey("message")) {
					String errorCode = errorResponse.get("code").toString();
					String errorMessage = errorResponse.get("message").toString();
					logError(response, "Conflict: " + errorMessage + " (Code: " + errorCode + ")");
					if (errorCode.equals("636")) {
						throw new StaleFormException(errorMessage, errorCode);
					} else if (errorCode.equals("637")) {
						throw new StaleRecordException(errorMessage, errorCode);
					} else if (errorCode.equals("514")) {
						throw new UniquenessConstraintApiException(errorMessage, errorCode);
					} else if (errorCode.equals("638")) {
						throw new ForeignKeyConstraintApiException(errorMessage, errorCode);
					} else if (errorCode.equals("635")) {
						throw new TransactionAlreadyRanApiException(errorMessage, errorCode);
					} else if (errorCode.equals("513")) {
						throw new EmptyRequiredFieldException(errorMessage, errorCode);
					} else {
						throw new StaleRecordException(errorMessage + " code: " + errorCode, errorCode);
					}
				} else {
					logError(response, "Unknown conflict");
					throw new StaleRecordException("Unknown conflict message", "Unknown conflict code");
				}

			// A 503 is treated as maintenance mode, with the status reason as the message.
			case 503: // Service Unavailable
				logError(response, "Service Unavailable: " + response.message());
				throw new MaintenanceModeException(response.message(), null);
			// Both gateway failures are reported as a lost connection.
			case 504: // Gateway Timeout
			case 502: // Bad Gateway
				logError(response, "Gateway Error: " + response.message());
				throw new NoConnectionException(response.message());
			// A 500 carries only the status reason, not the parsed body.
			case 500: // Internal Server Error
				logError(response, "Internal Server Error: " + response.message());
				throw new APIException(response.message());
			// Other codes throw nothing here, and intercept returns the response.
			default:

		}
	}

	/**
	 * Checks if the errorResponse indicates a file type upload error.
	 *
	 * @param errorResponse The response map containing error details.
	 * @return True if it's a file type upload error, false otherwise.
	 */
	private boolean isFileTypeUploadError(@NonNull Map<String, Object> errorResponse) {
		if (errorResponse.containsKey("code")) {
			// Matches only when the parsed value equals the String "888"; a body without a code is
			// never a file type error.
			return errorResponse.get("code").equals("888");
		}

		return false;
	}

	/**
	 * Extracts the file type upload exception details from the errorResponse.
	 *
	 * @param errorResponse The response map containing error details.
	 * @return A FileTypeUploadException for the file type upload error.
	 */
	@NonNull
	private FileTypeUploadException getFileTypeUploadException(@NonNull Map<String, Object> errorResponse) {
		// A missing message or code becomes an empty string, so the exception never carries the
		// text "null".
		String messageTxt = errorResponse.get("message") == null ? "" : String.valueOf(errorResponse.get("message"));
		String codeInfo = errorResponse.get("code") != null ? String.valueOf(errorResponse.get("code")) : "";
		return new FileTypeUploadException(messageTxt, codeInfo);
	}


	/**
	 * Handles network errors and throws corresponding exceptions.
	 *
	 * @param ex IOException encountered during network operations.
	 * @throws IOException If an appropriate exception is thrown.
	 */
	private void handleNetworkErrors(IOException ex) throws IOException {
		// These two auth exceptions, thrown further down the chain, pass through unchanged after
		// being logged with the response they carry. Every other failure becomes a
		// NoConnectionException that wraps the cause.
		if (ex instanceof XVPermissionDeniedException || ex instanceof XVUserRecoverableAuthException) {
			APIException apiException = (APIException) ex;
			logError(apiException.getResponse(), ex.getMessage());
			throw ex;
		} else {
			// No internet connection or other network problem
			logError(null, "No Internet connection: " + ex.getMessage());
			throw new NoConnectionException(ex);
		}
	}

	/**
	 * Logs an error for debugging.
	 *
	 * @param response     The HTTP response associated with the error.
	 * @param errorMessage The error description to log.
	 */
	private void logError(Response response, String errorMessage) {
		// When there is no response, as for network failures, these fields stay "unknown" and the
		// code stays -1.
		String base = "unknown";
		String method = "unknown";
		String apiVersion = "unknown";

		String endpoint = "unknown";
		int code = -1;

		if (response != null) {
			HttpUrl url = response.request().url();

			base = url.host();
			// The path is taken in encoded form, and the query, when present, is appended encoded
			// as well.
			endpoint = url.encodedPath() + (url.query() != null ? "?" + url.encodedQuery() : "");
			method = response.request().method();
			apiVersion = response.request().header("api-version") == null ? "unknown" : response.request().header("api-version");
			code = response.code();
		}

		String errorMsgFormat = "[method=%s] [base=%s] [endpoint=%s] [version=%s] [response_code=%d], [error_description=%s]";
		// For a failed GET this gives a line such as "[method=GET] [base=host]
		// [endpoint=/items?page=2] [version=unknown] [response_code=404], [error_description=Not
		// Found: ...]".
		String formattedErrorMessage = String.format(errorMsgFormat, method, base, endpoint, apiVersion, code, errorMessage);
		Timber.tag(TAG).e(formattedErrorMessage);
	}

	/**
	 * Parses the response body and returns it as a Map.
	 *
	 * @param response The HTTP response to process.
	 * @return A Map representing the parsed response body, or an empty Map if parsing fails.
	 */
	private Map<String, Object> parseResponse(Response response) throws IOException {
		if (response != null) {
			try {
				// This reads a copy of the body, so the caller can still read the body itself.
				// Only JsonSyntaxException is caught; a read failure still propagates.
				String body = IOUtils.convertStreamToString(response.peekBody(Long.MAX_VALUE).byteStream());
				// Gson maps JSON numbers to Double and nested objects to maps inside the returned
				// Map.
				return new Gson().fromJson(body, new TypeToken<Map<String, Object>>() {
				}.getType());
			} catch (JsonSyntaxException ignored) {
				// Ignore parsing errors
			}
		}
		// A null response also yields an empty map, so callers see null only for an empty body.
		return new LinkedHashMap<>();
	}


}
