/*
 * Carries one Glide bitmap transformation, which must be assigned before it is read.
 */
package app.image

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import app.imagerequest.TransformHolder as Transformable

class TransformHolder:Transformable<BitmapTransformation> {
    override lateinit var transform: BitmapTransformation
}
