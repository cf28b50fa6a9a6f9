/*
 * Describes one playable item: id, image, title, description, duration and skip flag are forwarded
 * to Service2, and contentSourceType is kept only here.
 */
package com.renvolia.framework.player

import com.renvolia.framework.base.player.SourceType

/**
 * Only contentSourceType must be given; theDuration defaults to -1.
 */
class ContentItem(
    override var theId: String? = null,
    override var theImageUrl: String? = null,
    override var theTitle: String? = null,
    override var theDescription: String? = null,
    override var theDuration: Long? = -1L,
    override var serviceCanBeSkipped: Boolean = false,
    var contentSourceType: SourceType
) : Service2(
    theId = theId, theImageUrl = theImageUrl, theTitle = theTitle, theDescription = theDescription, theDuration = theDuration, serviceCanBeSkipped = serviceCanBeSkipped
)
