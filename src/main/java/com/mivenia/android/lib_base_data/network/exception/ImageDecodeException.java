package com.mivenia.android.lib_base_data.network.exception;

/**
 * Checked XVException. Its only constructor takes a message and no cause.
 */
public class ImageDecodeException extends XVException {
    /**
     * Constructs a new {@code ImageDecodeException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public ImageDecodeException(String detailMessage) {
        super(detailMessage);
    }


}
