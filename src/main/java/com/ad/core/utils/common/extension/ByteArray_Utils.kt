/*
 * Decompresses a gzip byte array into UTF-8 text. It returns null for empty input, or when
 * decompression or reading throws.
 */
package com.ad.core.utils.common.extension

import androidx.annotation.Keep
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream

@Keep
internal fun ByteArray.unGzip(): String? {
    if (this.isEmpty()) return null
    return try {
        // The use block closes the reader and the gzip stream, and the gzip buffer is sized to the
        // input length.
        val inputStream = GZIPInputStream(ByteArrayInputStream(this), this.size)
            .bufferedReader(Charsets.UTF_8)
            .use {
                it.readText()
            }
        inputStream
    } catch (ex: Exception) {
        // Data that is not valid gzip ends up here
        null
    }
}
