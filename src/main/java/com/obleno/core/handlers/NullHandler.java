package com.obleno.core.handlers;

/**
 * novalue handler
 */
public final class NullHandler extends ParseException2 {

    /**
     * Passes no message to ParseException2, so the message is null.
     */
    public NullHandler() {
        super();
    }
}
