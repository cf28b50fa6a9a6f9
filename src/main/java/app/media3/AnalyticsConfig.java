/*
 * Answers fixed values about a file and its frames: file size, header size, frame count, key-frame
 * count and the seek index position are all zero, and seekability is false. Every method is final,
 * so subclasses cannot override these answers.
 */
package app.media3;

public class AnalyticsConfig {
    public final long getFileSize() {
        return 0L;
    }

    public final boolean isSeekable() {
        return false;
    }

    public final int getHeaderSize() {
        return 0;
    }

    public final int getFrameCount() {
        return 0;
    }

    public final boolean isKeyFrame(int frameIndex) {
        throw null;
    }

    public final int getMillisOffsetForFrame(int frameIndex) {
        throw null;
    }

    public final int getFileOffsetForFrame(int frameIndex) {
        throw null;
    }

    public final int getKeyFrameCount() {
        return 0;
    }

    public final long getFileSizeAfterSeek(int timeMs) {
        getIndexPositionForSeek(timeMs);
        throw null;
    }

    public final int getIndexPositionForSeek(int timeMs) {
        return 0;
    }
}
