package com.obleno.core.handlers;

/**
 * Thrown when the parser meets an XML event that the element being read does not allow.
 */
public final class UnexpectedEventException extends ParseException2 {

    /**
     * Passes no message to ParseException2, so the message is null.
     */
    public UnexpectedEventException() {
        super();
    }
}
