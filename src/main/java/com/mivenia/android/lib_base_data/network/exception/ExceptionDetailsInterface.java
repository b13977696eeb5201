package com.mivenia.android.lib_base_data.network.exception;

/**
 * toString is declared again so implementers fold the detail's error message into the printable
 * form.
 */
public interface ExceptionDetailsInterface {

    /**
     * Return more details on the Exception
     */
    ExceptionDetail getExceptionDetails();

    /**
     * Set the detail for this exception
     */
    void setExceptionDetails(ExceptionDetail detail);

    /**
     * Get printable string
     */
    String toString();
}
