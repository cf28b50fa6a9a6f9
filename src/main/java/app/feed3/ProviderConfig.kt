/*
 * Abstract request description for a provider: the target URL, HTTP method, optional POST body,
 * header builder and whether app metadata headers are added.
 */
package app.feed3

import com.renvolia.framework.base.feed.HttpMethod

abstract class ProviderConfig(
    open var feedName: String = DEFAULT_FEED_NAME,
    open var version: Int = 0,
    open var url: String,
    open var res: Int,
    open var headerBuilder: HttpRequestBuilder,
    open var method: HttpMethod,
    open var postData: String?,
    open var includeAppMetaDataInHeader: Boolean = true
) {
    companion object {
        const val DEFAULT_FEED_NAME = "Unknown Feed"
    }
}
