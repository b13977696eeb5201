package com.mivenia.android.lib_base_data.network.exception;

/**
 * An API error the app recovers from (conflicts, validation errors). It is an IOException through
 * APIException, so it can leave an OkHttp interceptor. code stays null unless the two-argument
 * constructor is used.
 */
public class ApiNonFatalException extends APIException {
    /** execption code from the API **/
    protected String code;

    public ApiNonFatalException(String detailMessage) {
        super(detailMessage);
    }

    public ApiNonFatalException(String detailMessage, String code) {
        super(detailMessage);
        this.code = code;
    }

    /**
     * Get the execption code
     * @return Code retrieved from execption
     */
    public String getCode() {
        return this.code;
    }
}
