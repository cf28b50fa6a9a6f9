package app.graphics

import app.imagerequest.ImageRequest
import app.imagerequest.ImageRequestFactory

fun String.loadImage(factory : ImageRequestFactory) : ImageRequest<*> = newImageRequestFor(this, factory)


/**
 * Each call builds a new request from the factory with the given URL set.
 */
fun newImageRequestFor(imageUrl: String, factory : ImageRequestFactory): ImageRequest<*> =
        factory.newInstance().setImageUrl(imageUrl)
