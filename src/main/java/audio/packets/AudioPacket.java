/*
 * Exposes a packet's byte array and an int length to readers.
 */
package audio.packets;

public interface AudioPacket {
    byte[] getData();

    int getLength();
}
