package app.image2

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import app.image.PlaylistParserFactory

import app.imagerequest.ImageRequest

/**
 * Builder for [ImageRequest] instances for this image URL.
 *
 * @param factory The factory creating the request.
 * @return A new [ImageRequest] instance.
 * @see ImageRequest
 */
infix fun String.loadImage(factory: PlaylistParserFactory): ImageRequest<BitmapTransformation> {
    // Infix form, e.g. url loadImage factory, equals newImageRequestFor(url, factory).
    return newImageRequestFor(this, factory)
}

/**
 * Builder for [ImageRequest] instances
 *
 * @param imageUrl The image URL to request the image from.
 * @param factory The factory creating the request.
 * @return A new [ImageRequest] instance.
 * @see ImageRequest
 */
fun newImageRequestFor(imageUrl: String, factory: PlaylistParserFactory): ImageRequest<BitmapTransformation> {
    // Each call takes a fresh request from the factory, so requests never share URL state.
    return factory.newInstance().setImageUrl(imageUrl)
}

/**
 * Class-style access to the functions above, as callers write ImageRequests.loadImage(url, factory).
 */
object ImageRequests {
    fun loadImage(imageUrl: String, factory: PlaylistParserFactory): ImageRequest<BitmapTransformation> = imageUrl.loadImage(factory)
}
