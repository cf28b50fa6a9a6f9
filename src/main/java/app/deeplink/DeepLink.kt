/*
 * Parses a URI's first two path segments into a content type and an action type, and reads its
 * query parameters; each type stays null when its segment is absent or unrecognised.
 */
package app.deeplink

import android.net.Uri
import app.logging3.debug
import app.logging3.warning
import com.renvolia.templateapp.model.deeplink.DeepLinkActionType
import com.renvolia.templateapp.model.deeplink.DeepLinkContentType

class DeepLink(private val uri: Uri) {

    var contentType: DeepLinkContentType? = null
    var actionType: DeepLinkActionType? = null

    var internal: Boolean = false

    init {
        // A leading slash leaves components[0] empty, so "/STATION/PLAY" splits to ["", "STATION",
        // "PLAY"]. A segment that matches no enum constant name is logged and leaves its field
        // null.
        uri.encodedPath?.also { path ->
            val components = path.split(Regex("/"))
            if (components.size > 1) {
                debug(this, "path 1: ${components[1]}")
                try {
                    contentType = DeepLinkContentType.valueOf(components[1])
                } catch (ex: IllegalArgumentException) {
                    warning(this, ex, "Problem parsing deep link uri")
                }
            }
            if (components.size > 2) {
                debug(this, "path 2: ${components[2]}")
                try {
                    actionType = DeepLinkActionType.valueOf(components[2])
                } catch (ex: IllegalArgumentException) {
                    warning(this, ex, "Problem parsing deep link uri")
                }
            }
        }
    }

    fun getQueryValueFor(key: String?) = key?.let { uri.getQueryParameter(it) }

}
