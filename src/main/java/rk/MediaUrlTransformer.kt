/*
 * Rewrites a media URL string for a given bearer and returns the new string.
 */
package rk

interface MediaUrlTransformer {
    fun transformMediaURL(inputMediaURL: String, bearer: PlaybackBearer2): String
}
