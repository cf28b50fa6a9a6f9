package com.renvolia.framework.base.download

import android.os.Bundle
import download.DownloadRequest2

/**
 * A pub/sub class for reporting download events
 *
 * @property source The object that has broadcast the event
 * @property request The associated [DownloadRequest2] object
 * @property event An enum of type [DownloadEventType]
 * @property metadata The associated [AIMDownloadMetaDataType] object; @nullable
 * @property data A optional Bundle object that may contain meta data about the event; @nullable
 */
class AIMDownloadEvent(val source: Any, val request : DownloadRequest2, val event: DownloadEventType, val metadata: AIMDownloadMetaDataType? = null, val data: Bundle? = null) {

    companion object {
        /**
         * Bundle keys read from data, which may be null, so callers must check for null before
         * reading them.
         */
        const val KEY_PROGRESS = "progress"
        const val KEY_URI_FOR_CONTENT = "uri_for_content"
    }

    /**
     * Various download events
     */
    enum class DownloadEventType(private val state: Int) {
        /**
         * The int is private and never read here; only the enum constant itself carries meaning.
         */
        UNKNOWN(0),
        PENDING(1),
        IN_PROGRESS(2),
        PAUSED(3),
        COMPLETE_SUCCESS(4),
        COMPLETE_FAILED(5),
        CANCELED(6),
        META_DATA_UPDATED(7),
        ALL_REQUESTS_PROCESSED(8),
        DELETED(9)
    }

    /**
     * Reads request.content, so building the string touches the request object.
     */
    override fun toString(): String {
        return "AIMDownloadEvent(content=${request.content.downloadTitle}, " +
                "event=$event, " +
                "data=$data)"

    }
}
