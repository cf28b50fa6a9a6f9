package afr

/** The integrator's AFR settings: the companion zone used for detected ad breaks when the break names none. */
data class AfrConfig(val companionZone: String? = null)
