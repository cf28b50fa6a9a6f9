/*
 * Binds up to ten layout attributes into one image request, sets error fallbacks, blur, size,
 * tint, alpha and crop on it, then loads it into the view. Because requireAll is false, an
 * attribute left out of the layout arrives as null (circleCrop as false), and its step below is
 * skipped.
 */
@file:JvmName("ImageBindings")

package app.binding.images

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.comparison.isGreaterThan
import app.image.PlaylistParserFactory
import app.image.TransformHolder
import app.image2.ImageRequests
import blur.BlurTransformation
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

@BindingAdapter(value = ["imageUrl", "errorImageUrl", "errorImageRes", "blurRadius", "imageWidth", "imageHeight", "imageTintColor", "imageAlpha", "circleCrop", "roundedCorners"], requireAll = false)
fun ImageView.setImageUrl(
    url: String? = null,
    errorUrl: String? = null,
    errorRes: Int? = null,
    blurRadius: Int? = null,
    imageWidth: Float? = null,
    imageHeight: Float? = null,
    imageTintColor: Int? = null,
    imageAlpha: Float? = null,
    circleCrop: Boolean? = false,
    roundedCorners: Int? = null
) {
    // A null url becomes an empty string, so loadImage always receives a non-null value.
    ImageRequests
        .loadImage(url ?: "", PlaylistParserFactory())
        .apply {
            errorRes?.let { errorImageRes = errorRes }
            errorUrl?.let { assignErrorImageUrl(it) }
            // A radius of 0 still installs a blur transform; only a null or negative radius skips
            // it.
            if (blurRadius != null && blurRadius >= 0) {
                setTransform(TransformHolder().apply {
                    transform = BlurTransformation(
                        url,
                        WeakReference(this@setImageUrl.context),
                        blurRadius
                    )
                })
            }
            // The same radius blurs the error image, built from errorUrl, which may be null.
            if (blurRadius != null && blurRadius >= 0) {
                setErrorTransform(TransformHolder().apply {
                    transform = BlurTransformation(
                        errorUrl,
                        WeakReference(this@setImageUrl.context),
                        blurRadius
                    )
                })
            }
            // Size is set only when both dimensions are present and non-negative; 120.5f rounds to
            // 121.
            if (imageWidth != null && imageHeight != null && imageWidth >= 0F && imageHeight >= 0F) {
                this.imageHeight = imageHeight.roundToInt()
                this.imageWidth = imageWidth.roundToInt()
            }
            imageTintColor?.let { setImageColor(imageTintColor) }
            imageAlpha?.let { setImageAlpha(imageAlpha) }
            // Rounded corners take precedence over a circle crop
            if (roundedCorners != null && roundedCorners isGreaterThan 0) {
                setRoundedCorners(roundedCorners)
            } else {
                // Reached when roundedCorners is null or at most 0; a null circleCrop counts as
                // false.
                setCircleCrop(circleCrop ?: false)
            }
        }
        .load(this)
}
