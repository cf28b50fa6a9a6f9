package app.image

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.util.SparseArray
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.graphics.applyAlpha
import app.graphics.color
import app.imagerequest.ImageLoadListener
import app.imagerequest.ImageRequest
import app.imagerequest.TransformHolder
import app.logging3.debug
import app.logging3.error
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.renvolia.framework.utils.androidauto.asImageContentURI
import com.renvolia.framework.utils.connectivity.isConnected
import com.renvolia.framework.utils.extensions.isValidUrl
import ui.window.isDestroyedActivity
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target

/**
 * Implementation of [ImageRequest]
 * This uses an
 * android library Class: [com.bumptech.glide.RequestBuilder] to request a drawable
 *
 * @param imageUrl the image to download and display
 * @param resource a drawable resource
 * @param errorImageUrl an error image to download and display
 * @param errorImageRes a resource to fallback to when all else fails
 * @param imageWidth the requested width of the image
 * @param imageHeight the requested height of the image
 */
@Suppress("UNUSED")
class GlideImageLoader(
        override var imageUrl: String? = null,
        override var resource: Int? = null,
        override var errorImageUrl: String? = null,
        override var errorImageRes: Int? = null,
        override var imageWidth: Int? = null,
        override var imageHeight: Int? = null

) : ImageRequest<BitmapTransformation> {

    companion object {

        /**
         * Duration of the transition used when delivering a loaded drawable
         */
        const val TRANSITION_DURATION_IN_MS = 500

        /**
         * The latest target started for each image view
         */
        private val viewTargets = WeakHashMap<ImageView, WeakReference<CustomTarget<Drawable>>>()

    }

    /**
     * Transformation that gets applied before any cropping happens
     */
    private var transform: BitmapTransformation? = null

    /**
     * Transformation that gets applied to the error image
     */
    private var errorTransform: BitmapTransformation? = null

    /**
     * Default color to apply to the drawable after loading
     */
    private var imageColor: Int? = null

    /**
     * Color state states and their values to apply instead of the default
     */
    private var imageStateValues: SparseArray<Int>? = null

    /**
     * Alpha value to apply to the drawable after loading
     */
    private var imageAlpha: Float? = null

    /**
     * Circle crop transform that gets applied after the regular transformations
     */
    private var circleCrop: Boolean = false

    /**
     * Rounded corners radius
     */
    private var roundedCorners: Int? = null

    /**
     * Implementation of [ImageRequest.load]
     */
    override fun load(imgVw: ImageView) {

        val res = resource
        if (imageUrl == null && res != null && res > 0) {
            showErrorResource(resId = res, imageColor = imageColor, imgVw = imgVw)
            return
        }

        loadImage(
                imageUrl = imageUrl,
                errorUrl = errorImageUrl,
                errorRes = errorImageRes,
                imgTint = imageColor,
                imgVw = imgVw,
                imgWidth = imageWidth,
                imgHeight = imageHeight
        )

    }

    /**
     * Implementation of [ImageRequest.load]
     *
     * @param target the image load callback for the caller to receive the image
     */
    override fun load(context: Context, target: ImageLoadListener) {

        if (!loadIntoTarget(
                        ctx = context,
                        url = imageUrl,
                        imgTransform = transform,
                        reqListener = ErrorUrlRetryListener(
                                context = context,
                                loader = this,
                                aimTarget = target
                        ),
                        imgWidth = imageWidth,
                        imgHeight = imageHeight
                )) {
            loadWithCallback(
                    ctx = context,
                    errorUrl = errorImageUrl,
                    aimTarget = target,
                    imgWidth = imageWidth,
                    imgHeight = imageHeight
            )
        }

    }

    /**
     * Implementation of [ImageRequest.loadBlocking]
     */
    override fun loadBlocking(context: Context, imageUrl: String): Uri? {

        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        errorImageRes?.also { res ->

            if (res > 0) {

                // set the fallback value
                options.fallback(res)

            }

        }

        return try {

            Glide.with(context)
                    .applyDefaultRequestOptions(options)
                    .downloadOnly().load(imageUrl)
                    .submit(
                            imageWidth ?: 0,
                            imageHeight ?: 0
                    )
                    .get()
                    .asImageContentURI(context)

        } catch (e: Exception) {

            error(this, e, "Failed to load image $imageUrl")
            null

        }

    }

    /**
     * Implementation of [ImageRequest.setResource]
     *
     * @param resId set the drawable resource id
     * @return the [ImageRequest]
     */
    override fun setResource(resId: Int): ImageRequest<BitmapTransformation> {

        resource = resId
        return this

    }

    /**
     * Implementation of [ImageRequest.setImageUrl]
     *
     * @param url the url to set
     * @return the [ImageRequest]
     */
    override fun setImageUrl(url: String): ImageRequest<BitmapTransformation> {

        assignImageUrl(url = url)
        return this

    }

    /**
     * Implementation of [ImageRequest.setErrorImageUrl]
     *
     * @param url the image fallback url to set
     * @return the [ImageRequest]
     */
    override fun setErrorImageUrl(url: String): ImageRequest<BitmapTransformation> {

        assignErrorImageUrl(url = url)
        return this
    }

    /**
     * Implementation of [ImageRequest.setErrorImageRes]
     *
     * @param resId set the drawable resource id
     * @return the [ImageRequest]
     */
    override fun setErrorImageRes(resId: Int): ImageRequest<BitmapTransformation> {

        errorImageRes = resId
        return this

    }

    /**
     * Implementation of [ImageRequest.assignImageUrl]
     * used for instances constructor
     *
     * @param url the url to set
     */
    override fun assignImageUrl(url: String) {

        imageUrl = url

    }

    /**
     * Implementation of [ImageRequest.assignErrorImageUrl]
     * used for instances constructor
     *
     * @param url the error url to set
     */
    override fun assignErrorImageUrl(url: String) {

        errorImageUrl = url

    }

    /**
     * Implementation of [ImageRequest.setMaxWidth]
     *
     * @param maxWidth the max width of the image
     * @return the [ImageRequest]
     */
    override fun setMaxWidth(maxWidth: Int): ImageRequest<BitmapTransformation> {

        imageWidth = maxWidth
        return this

    }

    /**
     * Implementation of [ImageRequest.setMaxHeight]
     *
     * @param maxHeight the max height of the image
     * @return the [ImageRequest]
     */
    override fun setMaxHeight(maxHeight: Int): ImageRequest<BitmapTransformation> {

        imageHeight = maxHeight
        return this

    }

    /**
     * Implementation of [ImageRequest.setImageColor]
     *
     * @param color the color to apply after loading
     * @return the [ImageRequest]
     */
    override fun setImageColor(@ColorInt color: Int): ImageRequest<BitmapTransformation> {

        imageColor = color
        return this

    }

    /**
     * Implementation of [ImageRequest.setImageColor]
     *
     * @param defaultColor the color to apply after loading
     * @param colorStates state values for selected images
     * @return the [ImageRequest]
     */
    override fun setImageColor(@ColorInt defaultColor: Int,
                               colorStates: SparseArray<Int>): ImageRequest<BitmapTransformation> {

        setImageColor(color = defaultColor)
        imageStateValues = colorStates
        return this

    }

    /**
     * Implementation of [ImageRequest.setImageAlpha]
     *
     * @param alpha the alpha value to apply after loading
     * @return the [ImageRequest]
     */
    override fun setImageAlpha(alpha: Float): ImageRequest<BitmapTransformation> {

        imageAlpha = alpha
        return this

    }

    /**
     * Implementation of [ImageRequest.setTransform]
     *
     * @param transform the transform to apply
     * @return the [ImageRequest]
     */
    override fun setTransform(transform: TransformHolder<BitmapTransformation>): ImageRequest<BitmapTransformation> {

        this.transform = transform.transform
        return this

    }

    /**
     *  Implementation of [ImageRequest.setErrorTransform]
     *
     * @param transform the transform to apply to an error image
     * @return the [ImageRequest]
     */
    override fun setErrorTransform(transform: TransformHolder<BitmapTransformation>): ImageRequest<BitmapTransformation> {

        this.errorTransform = transform.transform
        return this

    }

    /**
     *  Implementation of [ImageRequest.setCircleCrop]
     *
     * @param circleCrop if set to true, the image is cropped into a circle
     * @return the [ImageRequest]
     */
    override fun setCircleCrop(circleCrop: Boolean): ImageRequest<BitmapTransformation> {

        this.circleCrop = circleCrop
        return this

    }

    /**
     * Implementation of [ImageRequest.setRoundedCorners]
     *
     * @param radius the rounded corners for the image
     * @return the [ImageRequest]
     */
    override fun setRoundedCorners(radius: Int): ImageRequest<BitmapTransformation> {

        roundedCorners = radius
        return this

    }

    /****************************** Methods ******************************************************/

    /**
     * Method to load the image into the receiving ImageView object
     *
     * @param imageUrl the image url to load
     * @param errorUrl the error url to attempt loading in the event the main url fails
     * @param errorRes the resource id of the fallback drawable
     * @param imgTint the color to apply to the image
     * @param imgVw the image view to load into
     * @param imgWidth the width to load
     * @param imgHeight the height to load
     */
    private fun loadImage(imageUrl: String?,
                          errorUrl: String?,
                          @DrawableRes errorRes: Int?,
                          @ColorInt imgTint: Int?,
                          imgVw: ImageView,
                          imgWidth: Int?,
                          imgHeight: Int?) {

        val context = imgVw.context

        if (!loadIntoView(
                        ctx = context,
                        url = imageUrl,
                        imgTransform = transform,
                        reqListener = ImageViewRetryListener(
                                context = context,
                                loader = this,
                                errorUrl = errorUrl,
                                errorRes = errorRes,
                                imageColor = imgTint,
                                imgVw = imgVw,
                                imageWidth = imgWidth,
                                imageHeight = imgHeight
                        ),
                        imageVw = imgVw,
                        imgWidth = imgWidth,
                        imgHeight = imgHeight
                )) {

            loadWithErrorFallback(
                    ctx = context,
                    errorUrl = errorUrl,
                    errorRes = errorRes,
                    imgTint = imgTint,
                    imgVw = imgVw,
                    imgWidth = imgWidth,
                    imgHeight = imgHeight
            )

        }

    }

    private fun loadWithErrorFallback(ctx: Context,
                                      errorUrl: String?,
                                      @DrawableRes errorRes: Int?,
                                      imgTint: Int?,
                                      imgVw: ImageView,
                                      imgWidth: Int?,
                                      imgHeight: Int?) {

        // Try the error url first, then the error resource
        val errorLoaded = loadIntoView(
                ctx = ctx,
                url = errorUrl,
                imgTransform = errorTransform,
                reqListener = FallbackListener(
                        errorRes = errorRes,
                        loader = this,
                        imageColor = imgTint,
                        imgVw = imgVw
                ),
                imageVw = imgVw,
                imgWidth = imgWidth,
                imgHeight = imgHeight
        )

        if (!errorLoaded) {

            if (errorRes != null && errorRes > 0) {

                showErrorResource(
                        resId = errorRes,
                        imageColor = imgTint,
                        imgVw = imgVw
                )

            }

        }

    }

    private fun loadWithCallback(ctx: Context,
                                 errorUrl: String?,
                                 aimTarget: ImageLoadListener,
                                 imgWidth: Int?,
                                 imgHeight: Int?) {

        if (!loadIntoTarget(
                ctx = ctx,
                url = errorUrl,
                imgTransform = errorTransform,
                reqListener = TargetCallbackListener(aimTarget = aimTarget),
                imgWidth = imgWidth,
                imgHeight = imgHeight
        )) {
            aimTarget.onException(e = GlideException("No valid image url to load"))
        }

    }

    /**
     * Show a resource file as the fallback image with the correct color and alpha
     */
    private fun showErrorResource(@DrawableRes resId: Int,
                                  @ColorInt imageColor: Int?,
                                  imgVw: ImageView?) {

        imgVw?.also { view ->

            try {

                // Use this to load it now
                view.setImageResource(resId)

            } catch (nf: Resources.NotFoundException) {

                nf.printStackTrace()
                return

            }

            val image = view.drawable

            imageColor?.also { color ->

                // Apply the color to this new image
                image!!.color(color = color)

            }

            imageAlpha?.also { alpha ->

                // Apply alpha to this new image
                image?.applyAlpha(alpha = alpha)

            }

        }

    }

    /**
     * Method to load the image into the receiving ImageView object
     *
     * @param ctx the context to use for loading image into image view
     * @param url the image url to load
     * @param imgTransform the transformation to apply
     * @param reqListener the standard Glide listener attached to this load request
     * @param imageVw the image view to load into
     * @param imgWidth the width to load
     * @param imgHeight the height to load
     */
    private fun loadIntoView(ctx: Context,
                             url: String?,
                             imgTransform: BitmapTransformation?,
                             reqListener: RequestListener<Drawable>,
                             imageVw: ImageView,
                             imgWidth: Int?,
                             imgHeight: Int?): Boolean {

        // -1 when no size was requested
        val width = imgWidth ?: -1
        val height = imgHeight ?: -1

        if (url == null || !url.isValidUrl()) {

            // No point in attempting to load a null or malformed url
            return false

        }

        // Initialize the options for this load request
        var options = RequestOptions()

            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        if (width >= 0 && height >= 0) {

            // Only resize when both dimensions are known
            options = options.override(width, height)

        }

        imgTransform?.also { upscale ->

            options = options.transform(upscale)

        }

        // Only use the cache when there's no network connection
        val onlyLoadFromCache = !ctx.isConnected()

        options = options.onlyRetrieveFromCache(onlyLoadFromCache)

        if (!imageVw.adjustViewBounds) {

            imageVw.drawable?.also { image ->

                // Copy the current drawable to use it as the placeholder
                options = options.placeholder(
                        BitmapDrawableCopier.copyDrawable(
                                context = imageVw.context,
                                drawable = image
                        )
                )

            }

        }

        if (circleCrop) {

            options = options.circleCrop()

        } else {

            roundedCorners?.also { rounding ->

                options = options.transform(
                        com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        RoundedCorners(rounding)
                )

            }

        }

        val imgLoader = Glide.with(ctx)
        imgLoader.clear(imageVw)
        viewTargets[imageVw]?.get()?.also { previous -> imgLoader.clear(previous) }

        val viewTarget = ViewTarget(
                url = url,
                context = ctx,
                options = options,
                imgVw = imageVw
        )
        viewTargets[imageVw] = WeakReference(viewTarget)

        imgLoader
                .asDrawable()
                .load(url)
                .listener(reqListener)
                .into(viewTarget)

        return true

    }

    /**
     * Method to load the image into the an object
     *
     * @param ctx the context to use for loading image into object
     * @param url the image url to load
     * @param imgTransform the transformation to apply
     * @param reqListener the standard Glide listener attached to this load request
     * @param imgWidth the width to load
     * @param imgHeight the height to load
     */
    private fun loadIntoTarget(ctx: Context?,
                               url: String?,
                               imgTransform: BitmapTransformation?,
                               reqListener: RequestListener<Drawable>,
                               imgWidth: Int?,
                               imgHeight: Int?): Boolean {

        var width = imgWidth ?: -1
        var height = imgHeight ?: -1

        if (ctx == null) {

            // Can't attempt a load
            return false

        }

        if (url == null || !url.isValidUrl()) {

            // No point in attempting to load a null or malformed url
            return false

        }

        // Initialize the options for this load request
        var options = RequestOptions()

            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        // Negative sizes mean the original size
        if (height < 0) {

            height = Int.MIN_VALUE

        }

        if (width < 0) {

            width = Int.MIN_VALUE

        }

        imgTransform?.also { upscale ->

            options = options.transform(upscale)

        }

        // Only use the cache when there's no network connection
        options = options.onlyRetrieveFromCache(!ctx.isConnected())

        Glide.with(ctx)
                .load(url)
                .listener(reqListener)
                .into(DrawableTarget(
                        context = ctx,
                        width = width,
                        height = height,
                        url = url,
                        options = options
                ))

        return true

    }

    /**
     * Method to deliver the resource to the receiving target
     */
    private fun deliverResource(target: Target<Drawable>, resource: Drawable) {

        var draw = resource

        imageColor?.also { c ->

            val states = imageStateValues

            if (states != null) {

                // Use color with state set instead
                draw = draw.color(color = c, states = states) ?: draw

            } else {

                draw.color(color = c)

            }

        }

        imageAlpha?.also { a ->

            draw.applyAlpha(alpha = a)

        }

        target.onResourceReady(draw, com.bumptech.glide.request.transition.DrawableCrossFadeTransition(TRANSITION_DURATION_IN_MS, false))

    }

    /**
     * A target that loads the received drawable into the [ImageView] with the request options
     */
    private class ViewTarget(private val url: String,
                             private val context: Context,
                             private val options: RequestOptions,
                             private val imgVw: ImageView) : CustomTarget<Drawable>() {

        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {

            debug(this, "GlideProvider: onResourceReady.. loading to imageview... image url : $url")

            Glide.with(context)
                    .load(resource)
                    .apply(options.onlyRetrieveFromCache(false))
                    .into(imgVw)

        }

    }

    /**
     * A [RequestListener] for handling fallback URL loading
     */
    private class FallbackListener(@DrawableRes private val errorRes: Int?,
                                   private val loader: GlideImageLoader,
                                   @ColorInt private val imageColor: Int?,
                                   private val imgVw: ImageView) : RequestListener<Drawable> {

        override fun onLoadFailed(e: GlideException?,
                                  model: Any?,
                                  target: Target<Drawable>,
                                  isFirstResource: Boolean): Boolean {

            errorRes?.also { res ->

                if (res > 0) {

                    loader.showErrorResource(
                            resId = res,
                            imageColor = imageColor,
                            imgVw = imgVw
                    )

                }

            }

            // Returning true stops Glide from calling target.onLoadFailed(...)
            return true

        }

        override fun onResourceReady(resource: Drawable,
                                     model: Any,
                                     target: Target<Drawable>,
                                     dataSource: DataSource,
                                     isFirstResource: Boolean): Boolean {

            loader.deliverResource(
                    target = target,
                    resource = resource
            )

            // The resource was delivered above, so Glide must not deliver it again
            return true

        }

    }

    /**
     * A [RequestListener] that receives the completion callbacks of a request that is associated
     * with an [ImageView]. Falls back to the error url or resource after a failure.
     */
    private class ImageViewRetryListener(private val context: Context?,
                                         private val loader: GlideImageLoader,
                                         private val errorUrl: String?,
                                         @DrawableRes private val errorRes: Int?,
                                         @ColorInt private val imageColor: Int?,
                                         private val imgVw: ImageView,
                                         private val imageWidth: Int?,
                                         private val imageHeight: Int?) : RequestListener<Drawable> {

        override fun onLoadFailed(e: GlideException?,
                                  model: Any?,
                                  target: Target<Drawable>,
                                  isFirstResource: Boolean): Boolean {

            context?.also { ctx ->

                // Load the fallback on the main thread
                Handler(ctx.mainLooper).post {

                    retryLoadImage(
                            context = ctx,
                            ctx = ctx,
                            loader = loader,
                            errorUrl = errorUrl,
                            errorRes = errorRes,
                            imageColor = imageColor,
                            imgVw = imgVw,
                            imageWidth = imageWidth,
                            imageHeight = imageHeight
                    )

                }

            }

            // Returning true stops Glide from calling target.onLoadFailed(...)
            return true

        }

        override fun onResourceReady(resource: Drawable,
                                     model: Any,
                                     target: Target<Drawable>,
                                     dataSource: DataSource,
                                     isFirstResource: Boolean): Boolean {

            loader.deliverResource(
                    target = target,
                    resource = resource
            )

            return true

        }

        companion object {

            /**
             * Checks whether the context is still valid and if so
             * loads the error url or resource
             */
            private fun retryLoadImage(context: Context,
                                       ctx: Context,
                                       loader: GlideImageLoader,
                                       errorUrl: String?,
                                       @DrawableRes errorRes: Int?,
                                       @ColorInt imageColor: Int?,
                                       imgVw: ImageView,
                                       imageWidth: Int?,
                                       imageHeight: Int?) {

                if (context.isDestroyedActivity()) {

                    // Too late, the activity is gone
                    return

                }

                // Fall back to the error image
                loader.loadWithErrorFallback(
                        ctx = ctx,
                        errorUrl = errorUrl,
                        errorRes = errorRes,
                        imgTint = imageColor,
                        imgVw = imgVw,
                        imgWidth = imageWidth,
                        imgHeight = imageHeight
                )

            }

        }

    }

    /**
     * A [RequestListener] that loads the error image URL once the
     * first attempt fails
     */
    private class ErrorUrlRetryListener(private val context: Context,
                                        private val loader: GlideImageLoader,
                                        private val aimTarget: ImageLoadListener) : RequestListener<Drawable> {

        override fun onLoadFailed(e: GlideException?,
                                  model: Any?,
                                  t: Target<Drawable>,
                                  isFirstResource: Boolean): Boolean {
            val ctx = context
            val ldr = loader
            val target = aimTarget

            // Load the error image url on the main thread
            Handler(ctx.mainLooper).post { retryLoadTarget(context, ldr, ctx, target) }

            return true

        }

        override fun onResourceReady(resource: Drawable,
                                     model: Any,
                                     t: Target<Drawable>,
                                     dataSource: DataSource,
                                     isFirstResource: Boolean): Boolean {

            return aimTarget.onResourceReady(drawable = resource)

        }

        companion object {

            private fun retryLoadTarget(context: Context,
                                        loader: GlideImageLoader,
                                        ctx: Context,
                                        aimTarget: ImageLoadListener) {

                if (context.isDestroyedActivity()) {

                    // Too late, the activity is gone
                    return

                }

                // Fall back to the error image url
                loader.loadWithCallback(
                        ctx = ctx,
                        errorUrl = loader.errorImageUrl,
                        aimTarget = aimTarget,
                        imgWidth = loader.imageWidth,
                        imgHeight = loader.imageHeight
                )

            }

        }

    }

    /**
     * A [RequestListener] that passes failures and resources back to
     * the wrapped aimTarget [ImageLoadListener]
     */
    private class TargetCallbackListener(private val aimTarget: ImageLoadListener) : RequestListener<Drawable> {

        override fun onLoadFailed(e: GlideException?,
                                  model: Any?,
                                  target: Target<Drawable>,
                                  isFirstResource: Boolean): Boolean {

            return if (target != null) {

                if (e != null) {

                    // Notify the request initiator
                    aimTarget.onException(e = e)

                } else {

                    false

                }

            } else {

                true

            }

        }

        override fun onResourceReady(resource: Drawable,
                                     model: Any,
                                     target: Target<Drawable>,
                                     dataSource: DataSource,
                                     isFirstResource: Boolean): Boolean {

            return aimTarget.onResourceReady(drawable = resource)

        }

    }

}
