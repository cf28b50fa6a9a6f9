package app.feed3

import java.io.InputStream

/**
 * DownloadResult.kt
 *
 * Provides the result of a Http Download within a (http) downloader instance
 */

class DownloadResult(var inputStream: InputStream? = null,
                     override var successful: Boolean? = false,
                     override var responseCode: Int = -1,
                     override var exception: Throwable? = null,
                     override var httpServerOffset: Long = 0,
                     override var httpServerTime: Long? = null,
                     override var responseHeaders: Map<String, String>? = null) :
    ResponseBase(successful, responseCode, exception, httpServerOffset, httpServerTime, responseHeaders)
