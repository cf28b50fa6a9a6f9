package com.renvolia.framework.player

import app.advert.Advert
import com.renvolia.framework.base.player.SourceType

/**
 * The service that plays a pre-roll [advert]; it cannot be skipped.
 */
class AdvertService(
    val advert: Advert,
    theId: String?,
    theImageUrl: String?,
    theTitle: String?,
    theDescription: String?,
    theDuration: Long,
    sourceType: SourceType
) : Service2(theId, theImageUrl, null, null, theTitle, theDescription, theDuration, false) {

    init {
        val stream = Source.BasicStream(advert.mediaUri?.toString(), advert.mimeType)
        // The advert has one stream: it is the source's stream on any network, high or low quality.
        addSource(if (sourceType == SourceType.IP_OD) OnDemandSource(stream, stream) else Source(stream, stream))
        advert.setAdvertLoaded()
    }
}
