/*
 * Builds and edits URL query strings. addUriParameter rebuilds an Android Uri's query to set one
 * parameter, and appendQueryParams joins a raw query fragment using the right separator. The
 * java.net.URI helpers split a query into a map, or into ordered pairs that use getOrEmpty for
 * missing parts.
 */
package com.ad.core.utils.common.extension

import android.net.Uri
import androidx.annotation.Keep
import java.net.URI
import java.net.URL

@Keep
fun Uri.addUriParameter(key: String, newValue: String): Uri {
    if (key.isEmpty() || newValue.isEmpty()) return this
    val params = this.queryParameterNames
    // Clearing and re-adding each name keeps the order but collapses repeated names to their first
    // value, since getQueryParameter returns only the first one.
    val newUri = this.buildUpon().clearQuery()
    var isContainParam = false
    params.forEach {
        newUri.appendQueryParameter(it, if (it == key) newValue else this.getQueryParameter(it))
        if (it == key) isContainParam = true
    }
    // For example, "?x=1&y=2" with y=3 becomes "?x=1&y=3", and with z=3 it becomes "?x=1&y=2&z=3".
    if (!isContainParam) {
        newUri.appendQueryParameter(key, newValue)
    }
    return newUri.build()
}

@Keep
fun appendQueryParams(urlString: String, queryParams: String): String {
    var newUrlString = ""
    if (urlString.isNotEmpty() && queryParams.isNotEmpty()) {
        try {
            val url = URL(urlString)
            val currentQuery = url.query
            var token = "?"
            if (!currentQuery.isNullOrEmpty()) {
                val lastChar = urlString.substring(urlString.length - 1)
                if (!lastChar.equals("&", ignoreCase = true)) {
                    token = "&"
                } else {
                    token = ""
                }
            } else {
                val lastChar = urlString.substring(urlString.length - 1)
                if (lastChar.equals("?", ignoreCase = true)) {
                    token = ""
                }
            }
            newUrlString = urlString + token + queryParams
            return newUrlString
        } catch (ignore: Exception) {
        }
    }
    // Empty inputs, or a MalformedURLException thrown by URL, leave the string unchanged.
    newUrlString = urlString
    return newUrlString
}

@Keep
fun Uri.appendString(customString: String): Uri {
    if (customString.isEmpty()) return this
    return try {
        Uri.parse(this.toString() + customString)
    } catch (e: Exception) {
        this
    }
}

/**
 * Extracts the query parameters from a URI and returns them as a Map<String, String>.
 */
@Keep
fun URI.extractQueryParams(): Map<String, String> {
    val queryParams = mutableMapOf<String, String>()
    // Segments without exactly one = are skipped, and a repeated key keeps its last value, so
    // "a=1&b&a=2" gives {a=2}.
    this.query?.split("&")
        ?.map { it.trim() }
        ?.forEach { pair ->
            val parts = pair
                .split("=")
                .map { it.trim() }
            if (parts.size == 2) {
                queryParams[parts[0]] = parts[1]
            }
        }
    return queryParams
}

/**
 * Splits the raw, undecoded query of this URI into key/value pairs.
 */
@Keep
fun URI.getListOfQueryParams(): List<Pair<String, String>> {
    val query = this.query ?: return arrayListOf()
    // Trailing empty segments left by a final & are dropped, and a missing value becomes "", so
    // "a=1&b" gives (a,1),(b,""). Text after a second = is discarded.
    return query
        .split("&")
        .dropLastWhile { it.isEmpty() }
        .map { it.split('=') }
        .map { it.getOrEmpty(0) to it.getOrEmpty(1) }
}

@Keep
fun List<String>.getOrEmpty(index: Int): String {
    // Any index outside the list, negative ones included, gives an empty string.
    return if(index in 0..this.lastIndex) this[index] else ""
}
