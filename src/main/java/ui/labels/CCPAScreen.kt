/*
 * Holds a screen's title, body entries and link labels, with no defaults, so every field must be
 * passed.
 */
package ui.labels

data class CCPAScreen(
    val title: String,
    val body: List<Any>,
    val deleteDataLinkText: String,
    val accessDataLinkText: String,
    val privacyPolicyLinkText: String,
    val backLabel: String
)
