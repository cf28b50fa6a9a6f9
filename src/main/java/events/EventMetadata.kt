package events

/**
 * An event meta data class for tracking
 *
 * @property sessionId The sessionId for the event
 * @property timestamp The timestamp for the event
 * @property additionalCustomKeys Any additional custom keys for the event
 */
data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String> = mapOf()
)
