package websocket

import io.ktor.util.encodeBase64
import io.ktor.util.sha1

/**
 * Calculates server accept part for [nonce] by appending standard UID, calculating SHA1 and encoding it as Base64.
 */
fun websocketServerAccept(nonce: String): String {
    // The fixed GUID must match the handshake standard exactly, or clients reject the accept
    // value. trim() drops whitespace around the header value. ISO-8859-1 encodes each character as
    // one byte.
    val s = nonce.trim() + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
    val bytes = s.toByteArray(Charsets.ISO_8859_1)

    return sha1(bytes).encodeBase64()
}
