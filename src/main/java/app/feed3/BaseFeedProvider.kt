/*
 * Holds a provider's configuration and shares string keys that provider implementations use for
 * HTTP headers and for stored cache-validator preferences.
 */
package app.feed3

abstract class BaseFeedProvider<PConfig : ProviderConfig>(open var feedConfig: PConfig) :
    FeedProvider<PConfig> {
    companion object {
        /**
         * Constants for the provider
         */
        const val SYS_PROP_USER_AGENT = "http.agent"
        /**
         * Preference names for stored ETag and last-modified values, which FeedHandler reads and
         * writes keyed by an md5Url.
         */
        const val ETAGS_PREF = "eTags"
        const val MODIFIED_DATES_PREF = "ModifiedDates"

        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_APP_VERSION_NAME = "AIM-App-Version-Name"
        const val HEADER_APP_VERSION_CODE = "AIM-App-Version-Code"
        const val HEADER_APP_PLATFORM = "AIM-App-Platform"
        const val HEADER_APP_NAME = "AIM-App-Name"

        /**
         * Standard HTTP conditional-request headers that carry a stored Last-Modified date or ETag
         * back to the server.
         */
        const val HEADER_IF_MODIFIED_SINCE = "If-Modified-Since"
        const val HEADER_IF_NONE_MATCH = "If-None-Match"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val HEADER_CONTENT_TYPE_DEFAULT = "text/plain"
    }
}
