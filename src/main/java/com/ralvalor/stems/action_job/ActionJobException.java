// A failed action job: why it failed and the message. The five-argument form is the one with the cause left to its default when bit 4 of the mask is set.
package com.ralvalor.stems.action_job;

import unnamed.ActionJobError;

public class ActionJobException extends Exception {
    public final ActionJobError error;
    public ActionJobException(ActionJobError error, String message, Throwable cause) {
        super(message, cause);
        this.error = error;
    }
    public ActionJobException(ActionJobError error, String message, Throwable cause, int defaultsMask, Object marker) {
        this(error, message, (defaultsMask & 4) != 0 ? null : cause);
    }
    public ActionJobError getType() {
        return error;
    }
}
