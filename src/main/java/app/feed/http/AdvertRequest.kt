/*
 * Holds the settings for one feed HTTP request. Name, URL, method, header builder and post data go
 * up to ProviderConfig, while timeouts, interceptors, caching and host type are kept here. The
 * companion holds a mutable instance built from all defaults, shared process-wide.
 */
package app.feed.http

import app.feed3.HttpRequestBuilder
import app.feed3.ProviderConfig
import com.renvolia.framework.base.feed.HttpMethod
import okhttp3.Interceptor

/**
 * Each timeout defaults to 10 * 1000 = 10,000 ms.
 */
class AdvertRequest(
    override var feedName: String = "Unknown Feed",
    override var url: String = "",
    override var res: Int = -1,
    override var headerBuilder: HttpRequestBuilder = AdvertRequestBody(),
    override var method: HttpMethod = HttpMethod.GET,
    var timeoutConnectMs: Long = 10 * 1000,
    var timeoutWriteMs: Long = 10 * 1000,
    var timeoutReadMs: Long = 10 * 1000,
    var timeoutLoadMs: Long = 10 * 1000,
    var interceptors: List<Interceptor>? = null,
    override var version: Int = 0,
    var useIfModifiedSinceHeader: Boolean = true,
    var cache: Boolean = true,
    override var postData: String? = null,
    var hostType: String? = null,
) : ProviderConfig(
    feedName, version, url, res, headerBuilder, method, postData
) {
    companion object {
        var defaultConfig: AdvertRequest = AdvertRequest()
    }
}
