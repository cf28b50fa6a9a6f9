/*
 * Hands out stream position callbacks: the live one is a method reference to the collector's
 * getTimeWithOffset, and the on-demand one wraps a caller's callback and parses its result as a
 * whole number.
 */
package com.cyvinex.s2s.streamPositionManager;

import com.cyvinex.s2s.collector.Collector;
import com.cyvinex.s2s.s2sagent.StreamPositionCallback;

public class StreamPositionManager {

    private Collector collector;

    public StreamPositionManager(Collector collector) {
        this.collector = collector;
    }

    public IStreamPositionCallback getExtendedStreamPositionCallbackLive() {
        return collector::getTimeWithOffset;
    }

    public IStreamPositionCallback getExtendedStreamPositionCallbackOnDemand(StreamPositionCallback streamPositionCallback) {
        return () -> StreamPositionManager.parsePosition(streamPositionCallback);
    }

    private static long parsePosition(StreamPositionCallback streamPositionCallback) {
        // String.valueOf turns the callback result into text, and Long.parseLong throws
        // NumberFormatException unless that text is a base-10 integer.
        String value = String.valueOf(streamPositionCallback.onCallback());

        // positions below 1000 are reported as 0
        long seconds = Long.parseLong(value);
        // Example: 999 returns 0, while 1000 returns 1000.
        if (seconds < 1000) {
            return 0;
        }

        return seconds;
    }
}
