package com.renvolia.framework.androidauto

object MediaIDHelper {
    private val TAG = MediaIDHelper::class.java.simpleName

    /**
     * The ID of the root
     */
    const val MEDIA_ID_ROOT = "__ROOT__"

    /**
     * The ID of the what is now playing
     */
    const val MEDIA_ID_NOW_PLAYING = "__NOW_PLAYING__"

    /**
     * The ID of the suggested
     */
    const val MEDIA_ID_SUGGESTED = "__SUGGESTED__"

    /**
     * Create our media ID for a browse category
     *
     * @param categoryType  The type of the category
     * @param categoryValue The value of the category
     * @return Our media ID
     */
    fun createBrowseCategoryMediaID(categoryType: String, categoryValue: String): String {
        // For example type "genre" and value "rock" give "genre/rock".
        return categoryType + "/" + categoryValue
    }

    /**
     * Create our media ID for a track
     *
     * @param categoryType  The type of the category
     * @param mediaId       The value of the category
     * @return Our media ID
     */
    fun createTrackMediaID(categoryType: String, mediaId: String): String {
        // A track ID keeps the category and ends it with "/|", e.g. "genre" and "42" give
        // "genre/|42", which the extract methods split on '|'.
        return categoryType + "/" + "|" + mediaId
    }

    /**
     * Extract our browse category from a Media ID
     *
     * @param mediaID The Media ID to parse
     * @return An array representing the Media Id
     * [0] will be the category type
     * [1] will be the rest of the Media Id
     */
    fun extractBrowseCategoryFromMediaID(mediaID: String): Array<String> {
        // If we are the root category ..
        if (mediaID.indexOf('/') == 0) {
            // An ID that begins with '/' comes back whole as a single element, not as a pair.
            return arrayOf(mediaID)
        }
        var split: Array<String>? = null
        if (mediaID.indexOf('|') >= 0)
            // Trailing empty pieces are dropped, so "genre/|" yields just ["genre/"] and falls
            // through to the '/' split below.
            split = mediaID.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (split != null && split.size == 2) {
            if (split[0].length > 0) {
                val lastIndex = split[0].lastIndexOf("/")
                if (lastIndex != -1) {
                    // Strips the trailing "/" left by createTrackMediaID, e.g. "genre/|42" becomes
                    // ["genre", "42"].
                    split[0] = split[0].substring(0, lastIndex)
                }
            }
            return split
        }
        // Splits at the first '/' only, so "a/b/c" gives ["a", "b/c"]; an ID with no '/' gives one
        // element.
        return mediaID.split("/".toRegex(), 2).toTypedArray()
    }

    /**
     * Extract Music ID from a Media ID
     */
    fun extractMusicIDFromMediaID(musicID: String): String? {
        val split =
            musicID.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return when {
            // With more than one piece the second to last is returned, e.g. "genre/|42|OD" gives
            // "42"; a plain track ID gives its category part.
            split.size > 1 -> return split[split.size - 2] // Track Id
            else -> null
        }
    }

    /**
     * Extract Music Type from a Media ID
     */
    fun extractMusicTypeFromMediaID(musicID: String): String? {
        val split =
            musicID.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return when {
            // The last piece is returned, e.g. "genre/|42|OD" gives "OD"; an ID with no '|' gives
            // null.
            split.size > 1 -> return split[split.size - 1] // Track Type
            else -> null
        }
    }
}
