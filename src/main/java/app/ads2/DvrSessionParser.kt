/*
 * Decodes a JSON string into a DvrSession with Moshi, returning null instead of throwing when
 * parsing fails.
 */
package app.ads2

import com.obleno.core.streaming.internal.model.DvrSession
import com.squareup.moshi.Moshi

internal class DvrSessionParser {
    fun fromJson(json: String): DvrSession? {
        return try {
            Moshi.Builder().build().adapter(DvrSession::class.java).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }
}
