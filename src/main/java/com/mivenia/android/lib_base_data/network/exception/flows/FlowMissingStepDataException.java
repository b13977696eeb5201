/*
 * A FlowException subtype adding no state; its three constructors take a message, a message with a
 * cause, or only a cause, and pass them on.
 */
package com.mivenia.android.lib_base_data.network.exception.flows;

public class FlowMissingStepDataException extends FlowException {
    public FlowMissingStepDataException(String s) {
        super(s);
    }

    public FlowMissingStepDataException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public FlowMissingStepDataException(Throwable throwable) {
        super(throwable);
    }
}
