/*
 * Recycles packet objects through two bounded queues of 1024 each: getFreePacket reuses a pooled
 * packet or makes one, enqueuePacket and getPacket pass packets through the pending queue, and
 * addFreePacketToPool returns them for reuse. Every blocking call waits at most 10 seconds. stop
 * moves any pending packets back into the pool, and subclasses supply packet creation and the
 * decoder callbacks.
 */
package audio.packets;

import com.tritondigital.net.streaming.proxy.decoder.AudioConfig;

import com.tritondigital.net.streaming.proxy.decoder.AudioDecoder;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class AudioPacketQueue implements AudioDecoder.OnAudioDecodedListener {
    public final ArrayBlockingQueue<AudioPacket> mFreePacketsPool;
    public final ArrayBlockingQueue<AudioPacket> mPacketsQueue;

    public AudioPacketQueue() {
        int iQueueSize = 1024;
        this.mPacketsQueue = new ArrayBlockingQueue<>(iQueueSize);
        this.mFreePacketsPool = new ArrayBlockingQueue<>(iQueueSize);
    }

    public void addFreePacketToPool(AudioPacket audioPacket) {
        if (audioPacket != null) {
            try {
                // If the pool stays full for 10 seconds, offer returns false and the packet is
                // simply not kept.
                this.mFreePacketsPool.offer(audioPacket, 10L, TimeUnit.SECONDS);
            } catch (InterruptedException interruptedException) {
                // Interrupted while waiting: the packet is not pooled.
                Thread.currentThread().interrupt();
            }
        }
    }

    public void clearInternalBuffer() {
        // A null from poll, if another thread empties the queue between the check and the poll, is
        // ignored by addFreePacketToPool.
        while(!this.mPacketsQueue.isEmpty()) {
            AudioPacket audioPacket = this.mPacketsQueue.poll();
            addFreePacketToPool(audioPacket);
        }
    }

    public void enqueuePacket(AudioPacket audioPacket) {
        try {
            this.mPacketsQueue.offer(audioPacket, 10L, TimeUnit.SECONDS);
        } catch (InterruptedException interruptedException) {
            // Interrupted while waiting: the packet is dropped.
            Thread.currentThread().interrupt();
        }
    }

    public abstract AudioPacket createEmptyPacket();

    public AudioPacket getFreePacket() {
        AudioPacket audioPacket = this.mFreePacketsPool.poll();
        // An empty pool never blocks; the subclass makes a fresh packet instead.
        return audioPacket == null ? createEmptyPacket() : audioPacket;
    }

    public AudioPacket getPacket() {
        try {
            // Null means no packet arrived within 10 seconds or the wait was interrupted.
            return this.mPacketsQueue.poll(10L, TimeUnit.SECONDS);
        } catch (InterruptedException interruptedException) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    public abstract void onAudioConfigDecoded(AudioConfig audioConfig);

    @Override
    public abstract void onAudioDataDecoded(byte[] data, int offset, int length);

    public void stop() {
        clearInternalBuffer();
    }
}
