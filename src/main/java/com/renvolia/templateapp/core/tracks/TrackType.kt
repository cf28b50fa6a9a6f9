/*
 * Extends the feed Track contract with link, preview, status and image fields, and derives uid
 * from title concatenated with artist, where a null part contributes the text "null".
 */
package com.renvolia.templateapp.core.tracks

import app.feed3.Track

interface TrackType : Track {
    val iTunesTrackUrl: String?
    val uid: String
        get() = hash(title + artist).toString()
    val links: List<Link>?
    val previewUrl: String?
    fun hasPreviewUrl(): Boolean = !previewUrl.isNullOrEmpty()
    val startTimeStr: String?
    val status: TrackStatus?
    val type: String?
    override val title: String?
    override val artist: String?
    override val startTimeMs: Long
    override val endTimeMs: Long
    override val durationMs: Long
    val time: String?
    val imageUrl: String?

    class Link {
        var type: LinkType = LinkType.UNKNOWN
        var url: String? = null
        var description: String? = null
    }

    enum class LinkType {
        WEB,
        TEL,
        SMS,
        EMAIL,
        UNKNOWN
    }

    /**
     * Uses the same 31-multiplier polynomial as String.hashCode, wrapping on Int overflow; "ab"
     * gives 31*97+98 = 3105.
     */
    fun hash(s: String): Int {
        var h = 0
        for (i in 0 until s.length) {
            h = 31 * h + s[i].code
        }
        return h
    }
}
