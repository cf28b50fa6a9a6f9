/*
 * Colors an AIMExpandablePlayBar background through data binding. A fixed color string is applied
 * immediately. Otherwise the image at imageUrl is loaded, and if it arrives as a bitmap, a Palette
 * is generated for it. The palette's dominant color, layered under the playbar overlay color, is
 * then crossfaded over the current background. JvmName gives Java callers a PlayBarBindings class.
 */
@file:JvmName("PlayBarBindings")

package app.resources4

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.palette.graphics.Palette
import app.image.PlaylistParserFactory
import app.image2.loadImage
import app.imagerequest.ImageLoadListener
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.R

/**
 * With requireAll false, any subset of the four attributes may be bound, and the unbound ones
 * arrive as null.
 */
@BindingAdapter(requireAll = false,
    value = ["imageUrl", "errorImageUrl", "errorImageRes", "fixedBgColor"])
fun AIMExpandablePlayBar.setBackgroundColor(imageUrl: String?,
                                            errorImageUrl: String?,
                                            errorImageRes: Int?,
                                            fixedBgColor: String?) {
    // A fixed color takes precedence, so no image is loaded at all.
    if (fixedBgColor != null) {
        background = ColorDrawable(fixedBgColor.toColor())
        return
    }
    // With neither a fixed color nor a URL, the existing background is left unchanged.
    if (imageUrl == null) return
    imageUrl.loadImage(PlaylistParserFactory()).apply {
        // The error fallbacks are set only when provided.
        errorImageUrl?.let { this.setErrorImageUrl(it) }
        errorImageRes?.let { this.setErrorImageRes(it) }
    }.load(context,
           object : ImageLoadListener {

               private fun applyPalette(bar: AIMExpandablePlayBar, palette: Palette?) {
                   // If the palette has no dominant swatch, the background stays as it was.
                   val swatch = palette?.dominantSwatch
                   if (swatch != null) {
                       val colorDrawable = ColorDrawable(swatch.rgb)

                       // The bottom layer is the dominant color, and the overlay color is drawn on
                       // top of it.
                       val layerDrawable =
                           LayerDrawable(arrayOf(colorDrawable,
                                                 ColorDrawable(ContextCompat.getColor(
                                                     bar.context,
                                                     R.color.playbar_overlay))))

                       // With no existing background there is nothing to fade from, so the new
                       // colour is applied directly.
                       if (bar.background != null) {
                           // crossfade transition to new color

                           bar.background = TransitionDrawable(arrayOf(bar.background.current, layerDrawable))
                           // Fades over 500 ms from a snapshot of the old background's current
                           // frame. The cast holds because the background was just replaced by a
                           // TransitionDrawable.
                           bar.background?.run { (this as TransitionDrawable).startTransition(500) }
                       } else {
                           bar.background = layerDrawable
                       }
                   }
               }

               override fun onResourceReady(drawable: Drawable): Boolean {
                   // Only bitmap drawables feed a Palette, so any other drawable type leaves the
                   // background unchanged.
                   if (drawable is BitmapDrawable) drawable.apply {
                       // generate with a callback builds the palette asynchronously, so the color
                       // changes after onResourceReady has already returned.
                       Palette.from(bitmap)
                           .generate {
                               applyPalette(this@setBackgroundColor, it)
                           }
                   }
                   return true
               }

               // A failed load leaves the current background in place.
               override fun onException(e: Exception): Boolean {
                   return true
               }

           })
}
