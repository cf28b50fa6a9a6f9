/*
 * Holds three nullable translation URLs, each defaulting to an empty string rather than null.
 */
package consent.portal

data class TranslationUrls(
    val common: String? = "",
    val theme: String? = "",
    val all: String? = ""
)
