package app.graphics

import app.imagerequest.ImageRequest
import app.imagerequest.ImageRequestFactory

/**
 * Starts an image request for a URL with the app's image request factory.
 */
object ImageLoader {
    fun loadImage(imageUrl: String, imageRequestFactory: ImageRequestFactory): ImageRequest<*> =
        imageRequestFactory.newInstance().setImageUrl(imageUrl)
}
