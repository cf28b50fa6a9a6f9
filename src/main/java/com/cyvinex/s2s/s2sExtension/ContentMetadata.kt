package com.cyvinex.s2s.s2sExtension

/**
 * What the extension measures: the content id, its custom parameters and, for live streams, the
 * stream start.
 */
class ContentMetadata(
    val contentId: String,
    val customParams: HashMap<String, String>?,
    val streamStart: String?
)
