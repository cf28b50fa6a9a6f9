package app.image

import com.bumptech.glide.load.resource.bitmap.g_2
import app.transform.Transformable

/**
 * Holds a single optional transform; null means none has been set.
 */
class TransformHolder:Transformable<g_2> {
    override var transform: g_2? =null
}
