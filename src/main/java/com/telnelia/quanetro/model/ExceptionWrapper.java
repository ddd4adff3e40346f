package com.telnelia.quanetro.model;

/**
 * Carries the exception of a failed result; the no-argument constructor leaves it null.
 */
public class ExceptionWrapper {
    private Exception exception;

    public ExceptionWrapper() {
    }

    public ExceptionWrapper(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }

    public boolean hasException() {
        return null != exception;
    }
}
