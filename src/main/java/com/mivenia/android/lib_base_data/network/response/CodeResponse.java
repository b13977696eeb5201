package com.mivenia.android.lib_base_data.network.response;

/**
 * A generic response object that contains a {@code String} {@code code} field.
 *
 */
public class CodeResponse {

    /**
     * Has no setter, so only same-package code or reflection can assign it.
     */
    String code;

    public CodeResponse() {
    }

    public String getCode() {
        return code;
    }

}
