package com.mivenia.android.lib_base_data.network.exception;

/**
 * Base class providing more details on the execption, so that better steps can be taken within the system to report.
 *
 * Attributes of the class:
 * - Support generic concepts like exception name, class name etc
 */
public class XVException extends Exception implements ExceptionDetailsInterface {

    /**
     * Null until setExceptionDetails is called, so toString and callers of getExceptionDetails
     * must allow for null. Subclasses may read it directly.
     */
    protected ExceptionDetail exceptionDetail;
    /**
     * Constructs a new {@code XVException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public XVException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code XVException} with the current stack trace,
     * the specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable     the cause of this exception.
     */
    public XVException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Constructs a new {@code XVException} with the current stack trace and the
     * specified cause.
     *
     * @param throwable the cause of this exception.
     */
    public XVException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Appends ":<class>:<error message>" only when a detail with a non-null error message is set.
     * Example: message "x" and detail message "y" give
     * "com.mivenia.android.lib_base_data.network.exception.XVException: x:class
     * com.mivenia.android.lib_base_data.network.exception.XVException:y".
     */
    @Override
    public String toString() {
        StringBuilder toString = new StringBuilder(super.toString());
        if (exceptionDetail != null && exceptionDetail.getErrorMessage() != null){
            toString.append(":").append(getClass()).append(":").append(exceptionDetail.getErrorMessage());
        }

        return toString.toString();
    }

    /**
     * Returns the stored object itself, so changes made through it show up in later toString
     * output.
     */
    @Override
    public ExceptionDetail getExceptionDetails() {
        return this.exceptionDetail;
    }

    /**
     * Set the detail for this exception
     */
    @Override
    public void setExceptionDetails(ExceptionDetail exceptionDetail) {
        this.exceptionDetail = exceptionDetail;
    }
}
