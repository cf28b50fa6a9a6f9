package com.cyvinex.s2s.s2sagent

import android.content.Context
import com.cyvinex.s2s.builder.request.RequestCommon
import com.cyvinex.s2s.transmitter.ExpBackoffTransmitter
import com.cyvinex.s2s.transmitter.ITransmitter
import com.cyvinex.s2s.utils.IDGen

/**
 * Measures one media item: each call becomes a request posted to the tracking url (retried with
 * back-off by the transmitter). Requests carry the media id, a session id and, for on-demand
 * items, the position from the stream position callback.
 */
class S2SAgent @JvmOverloads constructor(
    private val url: String,
    private val mediaId: String,
    private val optin: Boolean?,
    private val extID: String?,
    context: Context,
    private var streamPositionCallback: StreamPositionCallback? = null,
) {

    constructor(url: String, mediaId: String, context: Context) : this(url, mediaId, true, null, context)

    constructor(url: String, mediaId: String, streamPositionCallback: StreamPositionCallback, context: Context) :
            this(url, mediaId, true, null, context, streamPositionCallback)

    internal var transmitter: ITransmitter = ExpBackoffTransmitter(url)
    private val sessionId: String = IDGen.generateID()
    private var playing = false
    private var extensionVersion: String? = null

    /**
     * The version of the extension driving this agent, sent with each request.
     */
    fun setExtensionVersion(version: String) {
        extensionVersion = version
    }

    fun setStreamPositionCallback(streamPositionCallback: StreamPositionCallback?) {
        this.streamPositionCallback = streamPositionCallback
    }

    fun playStreamLive(
        contentId: String,
        streamStart: String,
        streamOffset: Int,
        streamId: String,
        options: Map<String, String>,
        customParams: Map<String, String>,
    ) {
        playing = true
        send(request("playLive", contentId, streamId, options, customParams)
            .put("streamStart", streamStart)
            .put("streamOffset", streamOffset.toString()))
    }

    fun playStreamOnDemand(
        contentId: String,
        streamId: String,
        options: Map<String, String>,
        customParams: Map<String, String>,
    ) {
        playing = true
        send(request("playOnDemand", contentId, streamId, options, customParams))
    }

    /**
     * Sends stop only while something plays; the position given wins over the callback's.
     */
    @JvmOverloads
    fun stop(streamPosition: Long? = null) {
        if (!playing) return
        playing = false
        send(base("stop").put("position", (streamPosition ?: position())?.toString()))
    }

    fun impression(contentId: String, customParams: Map<String, String> = emptyMap()) {
        send(request("impression", contentId, null, emptyMap(), customParams))
    }

    fun volume(volume: String) {
        send(base("volume").put("volume", volume))
    }

    /**
     * Requests are sent as they are made, so nothing is held back to flush.
     */
    fun flushEventStorage() {
    }

    private fun position(): Long? = streamPositionCallback?.onCallback()?.toLong()

    private fun base(type: String): RequestCommon =
        RequestCommon(type)
            .put("mediaId", mediaId)
            .put("sessionId", sessionId)
            .put("optin", optin?.toString())
            .put("extId", extID)
            .put("extensionVersion", extensionVersion)

    private fun request(
        type: String,
        contentId: String,
        streamId: String?,
        options: Map<String, String>,
        customParams: Map<String, String>,
    ): RequestCommon =
        base(type).put("contentId", contentId).put("streamId", streamId).put("position", position()?.toString()).also { r ->
            options.forEach { (k, v) -> r.put(k, v) }
            customParams.forEach { (k, v) -> r.put("cp.$k", v) }
        }

    private fun send(request: RequestCommon) {
        if (url.isEmpty()) return
        transmitter.sendRequest(request)
    }
}
