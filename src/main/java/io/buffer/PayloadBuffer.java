/*
 * Reusable byte holder exposed as an AudioPacket. Only the first length bytes of data are valid,
 * and data may be longer, so callers must read getLength rather than data.length.
 */
package io.buffer;

import audio.packets.AudioPacket;

public class PayloadBuffer implements AudioPacket {

    public byte[] data;
    public int length;

    public PayloadBuffer(int size) {
        setPayloadSize(size);
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public int getLength() {
        return length;
    }

    /**
     * src must hold at least newLength bytes, or arraycopy throws.
     */
    public void setPayload(byte[] src, int newLength) {
        setPayloadSize(newLength);
        System.arraycopy(src, 0, this.data, 0, newLength);
    }

    // Reuses the current array when it is already large enough
    public void setPayloadSize(int newLength) {
        if (data == null || data.length < newLength) {
            data = new byte[newLength];
        }
        this.length = newLength;
    }

}
