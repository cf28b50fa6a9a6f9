package ccpa

/**
 * The listener's CCPA consent, sent as an IAB US Privacy string; "1---" (the default) says CCPA
 * does not apply.
 */
class CcpaConfig {
    fun stringValue(): String = "1---"
}
