package com.mivenia.android.lib_base_data.network.exception;

/**
 * Unchecked. code stays null unless the two-argument constructor is used.
 */
public abstract class ApiFatalException extends XVRuntimeException{
    /** execption code from the API **/
    protected String code;

    public ApiFatalException(String detailMessage) {
        super(detailMessage);
    }

    public ApiFatalException(String detailMessage, String code) {
        super(detailMessage);
        this.code = code;
    }

    /**
     * Get the execption code
     * @return Code retrieved from execption
     */
    public String getCode(){
        return this.code;
    }
}
