/*
 * Collects media, mezzanine, interactive creative and closed caption files in separate lists.
 */
package ad.model

import com.ad.core.adFetcher.model.MediaFile

/**
 * mediaFileList defaults to a new empty mutable list and cannot be null, while the other three
 * lists default to null.
 */
data class MediaFiles @JvmOverloads constructor(
    var mediaFileList: MutableList<MediaFile> = mutableListOf(),
    var mezzanineList: MutableList<Mezzanine>? = null,
    var interactiveCreativeFileList: MutableList<InteractiveCreativeFile>? = null,
    var closedCaptionFileList: MutableList<ClosedCaptionFile>? = null,
    override var xmlString: String? = null
) : XmlSource
