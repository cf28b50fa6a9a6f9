package privacy

/**
 * Config to initialize the SDK.
 */
data class OblenoSDKConfig(
    var installationId: String,
    var playerId: String
)
