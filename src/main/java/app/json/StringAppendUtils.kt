/*
 * Copies a string through a StringBuilder presized to the given capacity, failing on null.
 */
package app.json

internal fun appendWithCapacity(capacity: Int, string: String, expression: String): String {
    val result: String? = StringBuilder(capacity)
        .append(string)
        .toString()
    return result ?: throw NullPointerException("$expression must not be null")
}
