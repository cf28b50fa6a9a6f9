package com.renvolia.framework.feed.tracks;

/**
 * A stream whose tracks feed is read with a delay, and which may sync tracks on the stream's own
 * metadata.
 */
public interface StreamTrackBearer {
    long getStreamTrackFeedDelay();

    boolean syncOnStreamMetaData();
}
