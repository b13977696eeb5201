/*
 * APIException subtype built from a message only; this class never assigns its code field, so it
 * stays null.
 */
package com.mivenia.android.lib_base_data.network.exception;

public class AppVersionLessThanAcceptableException extends APIException {

    /** execption code from the API **/
    protected String code;

    public AppVersionLessThanAcceptableException(String cause) {
        super(cause);
    }


}
