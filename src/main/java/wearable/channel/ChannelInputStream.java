/*
 * Wraps an InputStream read from a channel so that an early close of the channel shows up as an
 * error instead of a quiet end of stream. Every read variant sends its result through
 * checkReadResult. setCloseReason, which may be called from another thread, stores why the channel
 * closed. The other methods pass straight through to the wrapped stream.
 */
package wearable.channel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.ChannelIOException;

import java.io.IOException;
import java.io.InputStream;

public final class ChannelInputStream extends InputStream {
    /**
     * Volatile, so a reason set by the close callback on another thread is seen by the next read
     * without extra locking.
     */
    private volatile ChannelCloseInfo closeReason;
    private final InputStream stream;

    public ChannelInputStream(InputStream inputStream) {
        this.stream = Preconditions.checkNotNull(inputStream);
    }

    /**
     * Any result other than -1, including 0 or a byte count, is returned as is. For -1, if no
     * close reason was stored, it is treated as a normal end of stream. If a reason was stored,
     * for example a close reported before the last bytes arrived, the read throws
     * ChannelIOException carrying that reason and error code.
     */
    private final int checkReadResult(int result) throws ChannelIOException {
        if (result != -1) {
            return result;
        }
        ChannelCloseInfo info = this.closeReason;
        if (info == null) {
            return -1;
        }
        throw new ChannelIOException("Channel closed unexpectedly before stream was finished", info.reason, info.errorCode);
    }

    final void setCloseReason(ChannelCloseInfo info) {
        // A null info is rejected here, so a stored reason is never null once set.
        this.closeReason = Preconditions.checkNotNull(info);
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.stream.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override // java.io.InputStream
    public final void mark(int readLimit) {
        this.stream.mark(readLimit);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        return checkReadResult(this.stream.read());
    }

    @Override // java.io.InputStream
    public final void reset() throws IOException {
        this.stream.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long count) throws IOException {
        // skip and available are not checked against the close reason; only the read methods
        // report an early close.
        return this.stream.skip(count);
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        return checkReadResult(this.stream.read(buffer));
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return checkReadResult(this.stream.read(buffer, offset, length));
    }
}
