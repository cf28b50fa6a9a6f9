package app.image

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation as g_2
import app.imagerequest.TransformHolder as Transformable

/**
 * Holds a single optional transform; null means none has been set.
 */
class TransformHolder:Transformable<g_2> {
    override lateinit var transform: g_2
}
