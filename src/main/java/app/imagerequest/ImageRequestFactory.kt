/*
 * Yields an image request whose transform type stays unspecified to callers.
 */
package app.imagerequest

interface ImageRequestFactory
{
    fun newInstance(): ImageRequest<*>
}
