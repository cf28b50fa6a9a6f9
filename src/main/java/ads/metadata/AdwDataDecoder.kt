package ads.metadata

import android.net.Uri
import android.util.Patterns
import androidx.annotation.VisibleForTesting
import app.ads2.AdDetails
import com.ad.core.utils.common.extension.decodeB64
import com.ad.core.utils.common.extension.decodeB64ToByte
import com.ad.core.utils.common.extension.unGzip
import com.obleno.common.AdPlayer

/**
 * This class is in charge of decoding incoming metadata.
 * If the metadata does not contain ad data, decodeString returns null and decode does not call its completion block
 *
 */
class AdwDataDecoder(val automaticallySecureConnectionForAdURL: Boolean) {

    companion object {
        const val KEY_OBLENO_ADW_DATA_PREFIX = "adwData="
        const val KEY_OBLENO_DURATION = "duration="
        const val KEY_OBLENO_COMPANION_ZONE_ID = "czid="
        const val KEY_OBLENO_ID = "adId="
        const val KEY_OBLENO_CONTEXT = "ctx="
        const val KEY_OBLENO_CONTEXT_SEPARATOR = "^"
        const val KEY_OBLENO_INTERACTIVE_TAG = "|i:"
        const val KEY_OBLENO_CONTEXT_GZIP_PREFIX = "gzip_"
        const val KEY_OBLENO_INTERACTIVE_SEPARATOR = ","
    }

    fun decode(metadataList: List<AdPlayer.MetadataItem>, completionBlock: (AdDetails) -> Unit) {

        // Entries are scanned in order. Only the first one holding the prefix is decoded, then
        // decode returns. If none holds it, the block is never called.
        for (meta in metadataList) {

            var adWDataPrefixIndex = -1;
            if (meta.value.isNotEmpty()) {
                // The last occurrence of the prefix wins, so earlier prefix text in the same value
                // is ignored.
                adWDataPrefixIndex =
                    meta.value.lastIndexOf(KEY_OBLENO_ADW_DATA_PREFIX);
            }

            if (adWDataPrefixIndex >= 0) {
                // The payload after the prefix is comma-separated base64 fields. Empty fields and
                // fields that fail to decode are dropped.
                val adDetence =
                    meta.value.substring(adWDataPrefixIndex + KEY_OBLENO_ADW_DATA_PREFIX.length)
                        .split(KEY_OBLENO_INTERACTIVE_SEPARATOR).filterNot { it.isEmpty() }
                        .mapNotNull { it.decodeB64() }

                var duration = 0.0
                var znid: String? = null
                var zoneId: String? = null
                var adData : String? = null
                var hasNonInteractiveUrl = false
                var url: String? = null

                for (data in adDetence) {
                    // Only the first matching key applies to a field. Each value is read from just
                    // past the key's length, so the key is expected at the start of the field.
                    when {
                        data.contains(KEY_OBLENO_DURATION) ->
                            duration = ((data.substring(KEY_OBLENO_DURATION.length)).toIntOrNull() ?: 0) / 1000.0
                        data.contains(KEY_OBLENO_COMPANION_ZONE_ID) -> znid = data.substring(KEY_OBLENO_COMPANION_ZONE_ID.length)
                        data.contains(KEY_OBLENO_ID) -> zoneId = data.substring(KEY_OBLENO_ID.length)
                        data.contains(KEY_OBLENO_CONTEXT) -> {
                            val urlsResult = getUrlFromEncodedAdContext(data)
                            url = urlsResult.first
                            hasNonInteractiveUrl = urlsResult.second
                            // oblenoContext keeps the still-encoded context, while url and the flag
                            // come from decoding it.
                            adData = data.substring(KEY_OBLENO_CONTEXT.length)
                        }
                    }
                }

                // Fields absent from the payload keep their defaults: 0.0 duration, null strings
                // and false.
                completionBlock.invoke(
                    AdDetails(
                        duration = duration,
                        adId = zoneId,
                        czId = znid,
                        oblenoContext = adData,
                        interactiveUrl = url,
                        hasCompanion = hasNonInteractiveUrl
                    )
                )


                return
            }
        }
    }

    fun decodeString(str: String): AdDetails? {
        // Parses the same way as decode, but returns null when the prefix is absent instead of
        // skipping a callback.
        val adWDataPrefixIndex = str.lastIndexOf(KEY_OBLENO_ADW_DATA_PREFIX);

        if (adWDataPrefixIndex >= 0) {
            val adDetence =
                str.substring(adWDataPrefixIndex + KEY_OBLENO_ADW_DATA_PREFIX.length)
                    .split(KEY_OBLENO_INTERACTIVE_SEPARATOR).filterNot { it.isEmpty() }
                    .mapNotNull { it.decodeB64() }

            var duration = 0.0
            var znid: String? = null
            var zoneId: String? = null
            var adData : String? = null
            var hasNonInteractiveUrl = false
            var url: String? = null

            for (data in adDetence) {
                when {
                    data.contains(KEY_OBLENO_DURATION) ->
                        duration = ((data.substring(KEY_OBLENO_DURATION.length)).toIntOrNull() ?: 0) / 1000.0
                    data.contains(KEY_OBLENO_COMPANION_ZONE_ID) -> znid = data.substring(KEY_OBLENO_COMPANION_ZONE_ID.length)
                    data.contains(KEY_OBLENO_ID) -> zoneId = data.substring(KEY_OBLENO_ID.length)
                    data.contains(KEY_OBLENO_CONTEXT) -> {
                        val urlsResult = getUrlFromEncodedAdContext(data)
                        url = urlsResult.first
                        hasNonInteractiveUrl = urlsResult.second
                        adData = data.substring(KEY_OBLENO_CONTEXT.length)
                    }
                }
            }

            return AdDetails(duration = duration, adId = zoneId, czId = znid, oblenoContext = adData, interactiveUrl = url, hasCompanion = hasNonInteractiveUrl)



        } else {
          return null
        }
    }


// region Context URL
    /**
     * Switches the given URL to https when automatic secure connection is enabled
     * and the value is a web URL whose scheme is not already https.
     */
    @VisibleForTesting
    internal fun getSecuredAdUrl(value: String?): String? {
        var securedUrl: String? = value
        value?.let {
            // A null value, a value that is not a web URL, or any value while the option is off
            // comes back unchanged.
            if(automaticallySecureConnectionForAdURL && Patterns.WEB_URL.matcher(value).matches()){
                Uri.parse(value)?.let { url ->
                    if(!url.scheme.orEmpty().trim().startsWith("https", true)){
                        securedUrl = url.buildUpon().scheme("https").build().toString()
                    }
                }
            }
        }

        return securedUrl
    }


    /**
     * Extracts the URL from the ctx part of the metadata.
     * The value returned is a pair of an optional string and a boolean:
     * the first contains the url and the second indicates if there is a non interactive url in the context.
     * Content is base 64 encoded; content starting with "gzip_" is gzip encoded, then encoded in base 64 twice.
     */
    internal fun getUrlFromEncodedAdContext(value: String): Pair<String?, Boolean> {
        val adContext = value.substring(KEY_OBLENO_CONTEXT.length)
        // The gzip path decodes base64 to text, decodes that text again to bytes, then unzips. A
        // failure at any step yields (null, false).
        return if (adContext.startsWith(KEY_OBLENO_CONTEXT_GZIP_PREFIX)) {

            (adContext.substring(KEY_OBLENO_CONTEXT_GZIP_PREFIX.length)
                .decodeB64()?.decodeB64ToByte())?.unGzip()?.let {
                parseContext(it)
            } ?: run {
                Pair(null, false)
            }

        } else {
            adContext.decodeB64()?.let{
                parseContext(it)
            } ?: run {
                Pair(null, false)
            }
        }

    }

    /**
     * At that point, a context can be either a non-interactive URI, or a list of interactive and non-interactive URIs to the creative
     * the format is the following:
     * interactive_url ^ interactive_url ^ ... ^ interactive_url ^ non_interactive_url
     * The first one that contains "|i:" is decoded (gzip encoded when it starts with "gzip_") and secured.
     * Finally, the stream manager should know if the context contained a non-interactive creative.
     */
    private fun parseContext(context: String): Pair<String?, Boolean> {
        // Example: "A^|i:B" gives B, decoded and secured, as the URL, plus true because A has no
        // interactive tag.
        val urls = context.split(KEY_OBLENO_CONTEXT_SEPARATOR).filterNot { it.isEmpty() }

        // Filter the available interactive links to the creative.
        val interactiveUrls =  urls.filter { it.contains(KEY_OBLENO_INTERACTIVE_TAG) }.toList()
        val hasAtLeastSimpleUrl =  urls.filter { !it.contains(KEY_OBLENO_INTERACTIVE_TAG) }.toList().isNotEmpty()

        val url = if (interactiveUrls.isNotEmpty()) {
            // Only the first interactive entry is used, and the tag is taken to start that entry.
            val interactiveContext = interactiveUrls[0].substring(KEY_OBLENO_INTERACTIVE_TAG.length)
            val decodedUrl = if (interactiveContext.startsWith(KEY_OBLENO_CONTEXT_GZIP_PREFIX)) {
                interactiveContext.substring(KEY_OBLENO_CONTEXT_GZIP_PREFIX.length)
                    .decodeB64()?.decodeB64ToByte()?.unGzip()
            } else {
                interactiveContext.decodeB64()
            }
            getSecuredAdUrl(decodedUrl)
        } else {
            null
        }
        return Pair(url, hasAtLeastSimpleUrl)
    }

    // endregion
}
