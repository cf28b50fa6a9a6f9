package com.obleno.core.handlers;

/**
 * Thrown when the parser meets an XML event that the element being read does not allow.
 */
public final class UnexpectedEventException extends ParseException {

    /**
     * Passes no message to ParseException, so the message is null.
     */
    public UnexpectedEventException() {
        super();
    }
}
