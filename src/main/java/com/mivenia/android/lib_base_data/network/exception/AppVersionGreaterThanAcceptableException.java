/*
 * APIException subtype built from a message only; this class never assigns its code field, so it
 * stays null.
 */
package com.mivenia.android.lib_base_data.network.exception;

public class AppVersionGreaterThanAcceptableException extends APIException {

    /** execption code from the API **/
    protected String code;


    public AppVersionGreaterThanAcceptableException(String cause) {
        super(cause);
    }

}
