/*
 * Suspending contract that turns an input string into a nullable Playlist, given quality, MIME
 * type and persistence hints.
 */
package rk

import java.io.Serializable
import kotlinx.coroutines.CoroutineScope

interface MediaUrlParser {
    suspend fun parseFromUrl(isHQ: Boolean, input: String, defaultMimeType: String?, shouldPersistPlaybackPosition: Boolean, extras: HashMap<String, Serializable>, parentScope: CoroutineScope): Playlist?
}
