/*
 * Gathers every section of the portal configuration into one object. Each object section defaults
 * to a default-constructed instance, while the theme defaults to null and the timestamp to 0.
 */
package consent.portal

import ui.labels.CoreUiLabels
import ui.labels.MobileUiLabels
import ui.labels.PremiumUiLabels

/**
 * Six of the eight fields are var, so those sections can be swapped after construction;
 * mobileUiLabels and theme cannot.
 */
internal data class PortalConfig(
    var premiumProperties: PremiumProperties = PremiumProperties(),
    var coreConfig: CmpConfig = CmpConfig(),
    var nonIabVendorsInfo: NonIabVendorsInfo = NonIabVendorsInfo(),
    var coreUiLabels: CoreUiLabels = CoreUiLabels(),
    val mobileUiLabels: MobileUiLabels = MobileUiLabels(),
    var premiumUiLabels: PremiumUiLabels = PremiumUiLabels(),
    val theme: ThemeConfig? = null,
    var currentTimeStamp: Long = 0L
)
