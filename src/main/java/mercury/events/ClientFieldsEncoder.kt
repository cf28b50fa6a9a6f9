package mercury.events

/**
 * Client fields travel from the host app as Base64 text (NO_WRAP) of the ClientFieldsEvent bytes.
 */
internal class ClientFieldsEncoder {
    fun decode(encodedPayload: String): ByteArray? = mercury.events.decode(encodedPayload)
}
