/*
 * Returns a new GlideImageLoader on every newInstance call.
 */
package app.image

import app.imagerequest.ImageRequestFactory
import app.image.GlideImageLoader as GlideProvider

class PlaylistParserFactory : ImageRequestFactory {

    override fun newInstance(): GlideProvider {
        return GlideProvider()
    }
}
