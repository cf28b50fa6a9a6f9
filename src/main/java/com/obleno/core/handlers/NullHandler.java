package com.obleno.core.handlers;

/**
 * novalue handler
 */
public final class NullHandler extends ParseException2 {

    /**
     * Always passes null to ParseException2.
     */
    public NullHandler() {
        super(null);
    }
}
