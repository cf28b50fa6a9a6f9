/*
 * Makes a separate BitmapDrawable holding a copy of the source drawable's bitmap. For a
 * TransitionDrawable, the layer at index 1 is copied. A null input, a drawable that is not a
 * bitmap, or a bitmap without a config gives null.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

internal object BitmapDrawableCopier {
    fun copyDrawable(context: Context, drawable: Drawable?): Drawable? {
        var theDrawable : Drawable? = drawable
        if (drawable is TransitionDrawable) {
            theDrawable = drawable.getDrawable(1)
        }
        val originalBitmap : Bitmap? = if (theDrawable is BitmapDrawable) {
            theDrawable.bitmap
        } else {
            null
        }

        if (null != originalBitmap) {
            val config : Bitmap.Config = originalBitmap.config ?: return null
            // The copy keeps the source bitmap's mutability flag.
            val copyBitmap : Bitmap = originalBitmap.copy(config, originalBitmap.isMutable)
            return BitmapDrawable(context.resources, copyBitmap)
        }

        return null
    }
}
