package com.renvolia.templateapp.core.youtube

import android.net.Uri

import app.logging3.w

/**
 * Returns the last path segment of this YouTube URL, or null if it cannot be parsed.
 */
fun String.extractYouTubeVideoId(): String?
{
    // Any parse failure is logged and turned into null rather than thrown.
    try
    {
        // Takes the last path segment only, so query parameters are ignored.
        return Uri.parse(this)?.lastPathSegment
    } catch (e: Exception)
    {
        w(YouTubeFeedRepo, e, "Could not parse YouTube Url $this")
    }

    return null
}
