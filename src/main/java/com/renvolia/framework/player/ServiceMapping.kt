/*
 * Turns an Advert into a ContentItem that plays its media without seeking.
 */
package com.renvolia.framework.player

import app.advert.Advert
import com.renvolia.framework.base.player.SourceType

/**
 * Metadata comes from the arguments; only mediaUri and mimeType are read from the Advert, and
 * serviceCanBeSkipped keeps its false default.
 */
fun Advert.toService(
    id: String?, imageUrl: String?, title: String?, description: String?, duration: Long,
    contentSourceType: SourceType
): ContentItem {
    val item = ContentItem(
        theId = id, theImageUrl = imageUrl, theTitle = title, theDescription = description,
        theDuration = duration, contentSourceType = contentSourceType
    )
    // Both streams are identical; a null mediaUri gives a null media URL.
    val source = Service2.OnDemandSource(
        Service2.OnDemandSource.OnDemandStream(theMediaUrl = mediaUri?.toString(), theMimeType = mimeType),
        Service2.OnDemandSource.OnDemandStream(theMediaUrl = mediaUri?.toString(), theMimeType = mimeType)
    )
    source.apply {
        setCanSeek(false)
        item.addSource(this)
    }
    return item
}
