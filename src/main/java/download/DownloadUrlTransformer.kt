/*
 * Rewrites a download URL, with the request available as context.
 */
package download

interface DownloadUrlTransformer {
    fun transformDownloadURL(inputDownloadURL: String, request: DownloadRequest2): String
}
