/*
 * Plain text labels for the stacks screen's title, buttons and search hint.
 */
package ui.labels

data class StacksScreen(
    val title: String,
    val legalDescriptionTextLabel: String,
    val agreeToAllButton: String,
    val searchBarHint: String,
    val closeLabel: String,
    val backLabel: String
)
