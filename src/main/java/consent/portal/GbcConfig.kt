/*
 * Holds GBC settings; by default it is disabled and has no locations or applicable purposes.
 */
package consent.portal

internal data class GbcConfig(
    val enabled: Boolean = false,
    val locations: List<String> = emptyList(),
    val applicablePurposes: List<GbcApplicablePurpose> = emptyList()
)
