/*
 * Wraps a list of disclosure entries of any type, which is empty by default.
 */
package ui.labels

data class CookieDisclosure (
    val disclosures: List<Any> = ArrayList()
)
