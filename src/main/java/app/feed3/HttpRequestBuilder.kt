package app.feed3

/**
 * HttpRequestBuilder.kt
 *
 * Base class for an Http Request Builder to set up basics for the various Http requests
 */

abstract class HttpRequestBuilder(
    open var userAgent: String? = System.getProperty("http.agent"),
    open var basicAuthUsername: String? = null,
    open var basicAuthPassword: String? = null,
    open var contentType: String? = null
) {
    /**
     * Keys are normalised unless normaliseHeader is false, so callers can keep a header's exact
     * spelling.
     */
    abstract fun addHeader(key: String, value: String, normaliseHeader: Boolean = true)
    abstract fun removeHeader(key: String, normaliseHeader: Boolean = true)
    /**
     * Returns the header map, or null when the builder produces no headers.
     */
    abstract fun build(): HashMap<String, String>?
}
