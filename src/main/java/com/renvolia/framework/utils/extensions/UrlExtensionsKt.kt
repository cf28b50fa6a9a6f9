/*
 * Checks whether a URL's path ends with a given suffix, ignoring query and fragment, and returns
 * false when the URL cannot be turned into a URI.
 */
package com.renvolia.framework.utils.extensions

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

/**
 * URL Extensions Kt
 *
 * Extensions for URL
 *
 */

fun URL.hasExtension(ext: String): Boolean = urlHasExtension(this, ext)

fun urlHasExtension(url: URL, extension: String): Boolean {
    try {
        // The multi-argument URI constructor quotes illegal characters such as spaces, so such
        // URLs still parse, and uri.path returns the decoded path.
        val uri = URI(url.protocol, url.userInfo, url.host, url.port, url.path, url.query, url.ref)
        val extensionFromUri = uri.path
        if (extensionFromUri != null && extensionFromUri.isNotEmpty()) {
            // This is a plain case-sensitive suffix test, so "mp3" also matches "/foomp3" and does
            // not match ".MP3".
            return extensionFromUri.endsWith(extension)
        }
    } catch (ure: URISyntaxException) {
        ure.printStackTrace()
    } catch (mue: MalformedURLException) {
        mue.printStackTrace()
    }

    return false
}
