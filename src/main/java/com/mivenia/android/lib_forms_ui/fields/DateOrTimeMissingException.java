/*
 * Unchecked exception that only carries a message, created within this package.
 */
package com.mivenia.android.lib_forms_ui.fields;

public class DateOrTimeMissingException extends RuntimeException {
    DateOrTimeMissingException(String message) {
        super(message);
    }
}
