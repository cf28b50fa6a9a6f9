/*
 * Forwards each bitmap, or null, to the holder and blocks the caller until posting finishes.
 */
package app.overlay.image

import android.graphics.Bitmap
import app.overlay.ui.BitmapHolder
import kotlinx.coroutines.runBlocking

class BitmapCallback(
    private val holder: BitmapHolder
) : (Bitmap?) -> Unit {
    override fun invoke(bmp: Bitmap?) {
        runBlocking { holder.postBitmap(bmp) }
    }
}
