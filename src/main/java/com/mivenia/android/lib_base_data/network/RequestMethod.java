/*
 * Constant strings naming the HTTP verbs GET, POST, PUT and DELETE.
 */
package com.mivenia.android.lib_base_data.network;

public interface RequestMethod {
    String HTTP_GET = "GET";
    String HTTP_POST = "POST";
    String HTTP_PUT = "PUT";
    String HTTP_DELETE = "DELETE";
}
