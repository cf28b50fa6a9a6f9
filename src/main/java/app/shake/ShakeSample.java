package app.shake;

/**
 * A single sample of accelerometer data: when it was taken, whether the device was
 * accelerating, and the next sample in the chain.
 */
public final class ShakeSample {
    /**
     * Time the sample was taken; its unit is whatever the producer of the sample uses.
     */
    public long timestamp;
    public boolean accelerating;
    /**
     * Links samples into a singly linked chain; null marks the end of the chain.
     */
    public ShakeSample next;

    public final ShakeSample getNext() {
        return this.next;
    }

    public final void setNext(ShakeSample next) {
        this.next = next;
    }

    public final boolean getAccelerating() {
        return this.accelerating;
    }

    public final void setAccelerating(boolean accelerating) {
        this.accelerating = accelerating;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
