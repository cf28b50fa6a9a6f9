/*
 * Groups the five UI label sets for translations, each defaulting to its own no-argument instance.
 */
package ui.labels

data class TranslationsText(
    val coreUiLabels: CoreUiLabels =  CoreUiLabels(),
    val premiumUiLabels: PremiumUiLabels = PremiumUiLabels(),
    val mobileUiLabels: MobileUiLabels = MobileUiLabels(),
    val consentOrPay: ConsentOrPayUILabels = ConsentOrPayUILabels(),
    val advanced: AdvancedUILabels = AdvancedUILabels()
)
