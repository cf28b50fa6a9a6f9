/*
 * Blurs a bitmap for Glide by running RenderScript's intrinsic blur on a mutable copy and writing
 * the result back into that copy. The disk cache key combines the blur radius and the url.
 */
package blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.lang.ref.WeakReference
import java.security.MessageDigest

class BlurTransformation(
        val url: String?,
        val context: WeakReference<Context>,
        val blur: Int = DEFAULT_BLUR
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A mutable ARGB_8888 copy matches the four-byte U8_4 element the blur script uses and can
        // take the copyTo result. outWidth and outHeight are ignored, so the source size is kept.
        val bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        // If the weakly held context has been collected, the block is skipped and the unblurred
        // copy is returned.
        val ctx: Context? = context.get()

        ctx?.apply {
            var inAlloc: Allocation? = null
            var outAlloc: Allocation? = null
            var blurScript: ScriptIntrinsicBlur? = null
            var script: RenderScript? = null

            try {
                script = RenderScript.create(ctx)
                inAlloc = Allocation.createFromBitmap(script, bitmap, Allocation.MipmapControl.MIPMAP_FULL,
                        Allocation.USAGE_SHARED)
                // Uses the same type as the input, so the output has the same size and element
                // layout.
                outAlloc = Allocation.createTyped(script, inAlloc?.type)
                blurScript = ScriptIntrinsicBlur.create(script, Element.U8_4(script))
                blurScript?.apply {
                    setInput(inAlloc)
                    setRadius(blur.toFloat())
                    forEach(outAlloc)
                }
                // Write the blurred pixels back into the copied bitmap
                outAlloc?.apply {
                    copyTo(bitmap)
                }
            } finally {
                // Runs even when a step throws, so these objects are released before the exception
                // propagates.
                inAlloc?.destroy()
                outAlloc?.destroy()
                blurScript?.destroy()
            }
        }
        return bitmap!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The cache key depends on both blur and url, so each blur value for one url has its own
        // cached result.
        messageDigest.update(("blurTransformation$blur:$url").toByteArray())
    }

    companion object {
        const val DEFAULT_BLUR = 10
    }
}
