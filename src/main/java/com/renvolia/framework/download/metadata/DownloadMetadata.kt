package com.renvolia.framework.download.metadata

import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import java.io.Serializable

/**
 * Class that wraps the download metadata
 *
 * @property title The title
 * @property description The description
 * @property thumbnailUri The thumbnail uri
 * @property extras Any extra data
 * @property uriForContent The uri for the content
 */
class DownloadMetadata(
        override val id: String,
        override val title: String? = "",
        override val description: String? = "",
        override val thumbnailUri: String? = null,
        override val extras: HashMap<String, Serializable>? = null,
        override val uriForContent: String?,
        private val downloadedFileUrl: String
) : AIMDownloadMetaDataType {

    /**
     * Exposes the private constructor value under the interface's name, so the URL is readable
     * through the interface but left out of toString.
     */
    override val downloadFileUrl: String
        get() = downloadedFileUrl

    /**
     * Prints neither id nor downloaded file URL, only the descriptive fields.
     */
    override fun toString(): String {
        return "DownloadMetadata(title=$title, description=$description, thumbnailUri=$thumbnailUri, extras=$extras, uriForContent=$uriForContent)"
    }
}
