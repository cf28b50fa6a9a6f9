/*
 * Carries one feed request's outcome: the inherited ResponseBase status fields plus the parsed
 * payload in data. The full constructor defaults to an unset state. The DownloadResult constructor
 * copies a download's status and leaves data null for parsing to fill. clear returns an instance
 * to the same unset state so it can be reused.
 */
package app.feed3

class HandlerResult<DataType> : ResponseBase {
    var data: DataType? = null

    constructor(
        data: DataType? = null,
        successful: Boolean? = null,
        responseCode: Int =
            (-1),
        exception: Throwable? = null,
        httpServerOffset: Long = 0,
        httpServerTime: Long? = null,
        responseHeaders: Map<String, String>? = null
    ) : super() {
        this.data = data
        this.successful = successful
        this.responseCode = responseCode
        this.exception = exception
        this.httpServerOffset = httpServerOffset
        this.httpServerTime = httpServerTime
        this.responseHeaders = responseHeaders
    }

    constructor(result: DownloadResult) : super() {
        data = null
        successful = result.successful
        responseCode = result.responseCode
        httpServerOffset = result.httpServerOffset
        exception = result.exception
        httpServerTime = result.httpServerTime
        responseHeaders = result.responseHeaders
    }

    /**
     * Resets to the primary constructor's defaults: responseCode -1, httpServerOffset 0 and every
     * other field null.
     */
    fun clear() {
        data = null
        successful = null
        responseCode = (-1)
        exception = null
        httpServerOffset = 0
        httpServerTime = null
        responseHeaders = null
    }
}
