package com.cyvinex.s2s.s2sagent

/**
 * S2S credentials and environment: the tracking url, the media id, the opt-in and the external id
 * the agents are created with.
 */
class S2SConfig(val url: String, val mediaId: String, val optin: Boolean?, val extID: String?)
