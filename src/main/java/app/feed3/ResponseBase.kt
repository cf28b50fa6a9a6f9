package app.feed3

/**
 * ResponseBase.kt
 *
 * Base class for all Http Download Responses
 */


open class ResponseBase(open var successful: Boolean? = null,
                        open var responseCode: Int = -1,
                        open var exception: Throwable? = null,
                        open var httpServerOffset: Long = 0,
                        open var httpServerTime: Long? = null,
                        open var responseHeaders: Map<String, String>? = null)
