/*
 * Bundles title, body, button and link strings with nested consent-or-pay and advanced label
 * groups; data-class equality compares every field.
 */
package ui.labels

data class InitScreen(
    val title: String,
    val body: String,
    val settings: String,
    val accept: String,
    val reject: String,
    val consentLink: String,
    val privacyPolicyLink: String,
    val privacyPolicyLinkText: String,
    val consentOrPayUILabels : ConsentOrPayUILabels,
    val advancedUILabels: AdvancedUILabels,
)
