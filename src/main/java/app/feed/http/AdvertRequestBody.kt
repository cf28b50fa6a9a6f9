/*
 * Collects HTTP headers in a map. On build, it adds a User-Agent, an optional basic Authorization
 * and a Content-Type taken from its properties. Headers added earlier stay in the map and are
 * returned with these. Build reads AppContext.context, so AppContext.init must have run first or
 * the lateinit access throws.
 */
package app.feed.http

import app.feed3.HttpRequestBuilder
import app.util.PackageInfoHelper
import okhttp3.Credentials
import java.net.URLEncoder

class AdvertRequestBody(
    override var userAgent: String? = System.getProperty("http.agent"),
    override var basicAuthUsername: String? = null,
    override var basicAuthPassword: String? = null,
    override var contentType: String? = null,
) : HttpRequestBuilder(
    userAgent,
    basicAuthUsername,
    basicAuthPassword,
    contentType
) {
    /**
     * Build returns this same map, so later addHeader calls change what an earlier caller
     * received.
     */
    private val headers = HashMap<String, String>()

    // Normalising strips every non-ASCII character from the header
    override fun addHeader(key: String, value: String, normaliseHeader: Boolean) {
        headers[
                if (normaliseHeader) key.replace("[^\\x00-\\x7F]".toRegex(), "") else key
        ] = if (normaliseHeader) value.replace("[^\\x00-\\x7F]".toRegex(), "") else value
    }

    /**
     * Removal must normalise the same way the add did, or the stored key will not match.
     */
    override fun removeHeader(key: String, normaliseHeader: Boolean) {
        headers.remove(if (normaliseHeader) key.replace("[^\\x00-\\x7F]".toRegex(), "") else key)
    }


    override fun build(): HashMap<String, String> {
        val context = AppContext.context.get()
        val appName = (if (context != null) PackageInfoHelper.getAppName(context) else null)?.let {
            URLEncoder.encode(it, Charsets.UTF_8.name())
        }
        val appVersion =
            if (context != null) PackageInfoHelper.getVersionName(context) else null
        val buildVersion = if (context != null) PackageInfoHelper.getVersionCode(context) else null
        // For example, app name "My App", version 2.1, code 40 and agent Dalvik/2.1.0 give
        // "My+App/2.1/40 Dalvik/2.1.0".
        val newUA: String =
            appName + "/" + appVersion + "/" + buildVersion + " " + userAgent
        headers["User-Agent"] = newUA
        // Authorization is set only when both username and password exist; otherwise any earlier
        // value stays in the map.
        if (basicAuthPassword != null && basicAuthUsername != null) {
            headers["Authorization"] =
                Credentials.basic(
                    basicAuthUsername ?: "",
                    basicAuthPassword ?: ""
                )
        }
        if (contentType != null) {
            headers["Content-Type"] = contentType ?: ""
        }
        return headers
    }


}
