/*
 * Serializable holder for a single string identifier, which has a getter but no setter.
 */
package com.mivenia.android.lib_base_data.network.response;

import java.io.Serializable;

public class S3File implements Serializable {

    private String identifier;

    public S3File() {
    }

    public String getIdentifier() {
        return identifier;
    }
}
