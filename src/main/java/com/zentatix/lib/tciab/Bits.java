package com.zentatix.lib.tciab;

import java.util.Date;

/**
 * A bit buffer over a byte array, most significant bit first, used to write TCF consent strings.
 */
public class Bits {
    private static final byte[] MASKS = {(byte) 0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01};

    private final byte[] bytes;

    public Bits(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean getBit(int index) {
        return (bytes[index / 8] & MASKS[index % 8]) != 0;
    }

    public void setBit(int index) {
        bytes[index / 8] |= MASKS[index % 8];
    }

    public void unsetBit(int index) {
        bytes[index / 8] &= (byte) ~MASKS[index % 8];
    }

    /**
     * Writes the low {@code size} bits of {@code value} from {@code startInclusive}; returns the offset after them.
     */
    public int setInt(int startInclusive, int size, int value) {
        return setLong(startInclusive, size, value);
    }

    public int setLong(int startInclusive, int size, long value) {
        if (size < 64 && value >= (1L << size)) {
            throw new IllegalArgumentException("can't fit " + value + " in " + size + " bits");
        }
        for (int i = size - 1; i >= 0; i--) {
            int index = startInclusive + size - 1 - i;
            if (((value >> i) & 1L) == 1L) {
                setBit(index);
            } else {
                unsetBit(index);
            }
        }
        return startInclusive + size;
    }

    /**
     * Writes the date as deciseconds since the epoch.
     */
    public void setDateToEpochDeciseconds(int startInclusive, int size, Date date) {
        setLong(startInclusive, size, date.getTime() / 100);
    }

    /**
     * Writes each letter A-Z as 6 bits (A = 0); {@code size} is the total bit count.
     */
    public void setSixBitString(int startInclusive, int size, String to) {
        if (size % 6 != 0 || to.length() * 6 != size) {
            throw new IllegalArgumentException("string length " + to.length() + " does not fit " + size + " bits");
        }
        for (int i = 0; i < to.length(); i++) {
            int charCode = to.charAt(i) - 'A';
            if (charCode < 0 || charCode > 25) {
                throw new IllegalArgumentException("unencodable character " + to.charAt(i));
            }
            setInt(startInclusive + i * 6, 6, charCode);
        }
    }

    public String getBinaryString() {
        StringBuilder sb = new StringBuilder(bytes.length * 8);
        for (int i = 0; i < bytes.length * 8; i++) {
            sb.append(getBit(i) ? '1' : '0');
        }
        return sb.toString();
    }

    public byte[] toByteArray() {
        return bytes;
    }
}
