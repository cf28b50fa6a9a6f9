package text

/**
 * Byte to hex string
 */
object ByteToHex : (Byte) -> String {
    /**
     * A negative byte gives two digits: (byte) -1 -> "ff", 10 -> "0a".
     */
    override fun invoke(byte: Byte): String = String.format("%02x", byte)
}
