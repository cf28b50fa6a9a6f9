/*
 * A publisher link, made of a display label and its target link.
 */
package ui.labels

data class PublisherCustomLink(
    val label: String,
    val link: String
)
