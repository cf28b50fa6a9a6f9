/*
 * Groups screen strings and footer link entries; every field defaults to empty, so callers can
 * pass any subset.
 */
package ui.labels

data class AdvancedUILabels(
    val initScreenSettingsButton: String = "",
    val initScreenRejectButton: String = "",
    val privacyBody: String = "",
    val privacyHeader: String = "",
    val customFooterLink: List<Any> = ArrayList()
)
