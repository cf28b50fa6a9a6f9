package app.shake.config

/**
 * Settings of the shake detector, built by app.shake.DetectorConfigBuilder. Window sizes are in seconds.
 */
data class ShakeDetectorSettings(
    val accelerationThreshold: Double,
    val maxWindowSize: Double,
    val minWindowSize: Double,
    val minQueueSize: Int,
    val accelerometerFrequency: Double
)
