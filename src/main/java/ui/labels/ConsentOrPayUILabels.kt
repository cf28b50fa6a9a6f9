/*
 * Holds screen strings, two action labels and footer link entries; each field defaults to empty,
 * so any can be omitted.
 */
package ui.labels

data class ConsentOrPayUILabels (
    val initScreenSettingsButton: String = "",
    val action1Label: String = "",
    val action2Label: String = "",
    val privacyBody: String = "",
    val privacyHeader: String = "",
    val customFooterLink: List<Any> = ArrayList()
)
