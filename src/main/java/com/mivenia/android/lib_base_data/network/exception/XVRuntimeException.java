package com.mivenia.android.lib_base_data.network.exception;

/**
 * Base class providing more details on the execption, so that better steps can be taken within the system to report.
 *
 * Attributes of the class:
 * - Support generic concepts like exception name, class name etc
 */
public class XVRuntimeException extends RuntimeException implements ExceptionDetailsInterface {

    /**
     * Private, unlike the protected field in XVException, so subclasses reach it only through
     * getExceptionDetails and setExceptionDetails. It is null until that setter is called.
     */
    private ExceptionDetail exceptionDetail;
    /**
     * Constructs a new {@code XVRuntimeException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public XVRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code XVRuntimeException} with the current stack trace,
     * the specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable     the cause of this exception.
     */
    public XVRuntimeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Constructs a new {@code XVRuntimeException} with the current stack trace and the
     * specified cause.
     *
     * @param throwable the cause of this exception.
     */
    public XVRuntimeException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Appends ":<class>:<error message>" only when a detail and its error message are both
     * non-null. getClass gives the runtime subclass, e.g. message "x" and detail message "y" in
     * XVRuntimeIOException give "...XVRuntimeIOException: x:class ...XVRuntimeIOException:y".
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
     * Returns the stored object itself, not a copy.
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
