package radmodel

/**
 * The podcast's RAD metadata: the fields of its remoteAudioData object (trackingUrls, events and
 * the other top level values).
 */
class RadModel(val parameters: Map<String, Any>)
