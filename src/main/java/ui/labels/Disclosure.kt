/*
 * Holds one disclosure entry: identifier, type, maximum age in seconds, domain and purpose list.
 */
package ui.labels

data class Disclosure(
    val identifier: String,
    val type: String,
    val maxAgeSeconds: Int,
    val domain: String,
    val purposes: ArrayList<String>,
)
