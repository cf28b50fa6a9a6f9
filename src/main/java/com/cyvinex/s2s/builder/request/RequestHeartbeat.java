package com.cyvinex.s2s.builder.request;

/**
 * Heartbeat request; only the most recent one is resent after a failure.
 */
public class RequestHeartbeat extends RequestCommon {

    public boolean isMostRecent = true;

    public RequestHeartbeat() {
        super("HB");
    }
}
