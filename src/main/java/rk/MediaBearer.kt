/*
 * Describes a playable item by a nullable URI and MIME type, with an exists check.
 */
package rk

import android.net.Uri

interface MediaBearer : PlaybackBearer2 {
    val mediaUri: Uri?
    val mimeType: String?

    fun exists(): Boolean
}
