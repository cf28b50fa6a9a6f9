package app.imagerequest

import android.content.Context
import android.net.Uri
import android.util.SparseArray
import android.widget.ImageView

/**
 * T is the transform type held by TransformHolder, so a request only takes transforms of its own
 * type.
 */
interface ImageRequest<T>
{
    /** Loads the image into the specified ImageView */
    fun load(imgVw: ImageView)

    /** Loads the image and reports the result to the specified target */
    fun load(context: Context, target: ImageLoadListener)

    /**
     * Loads the requested image and returns the Uri to the loaded content.
     * This is a synchronous "blocking" operation thus should only be called outside of the UI thread.
     */
    fun loadBlocking(context: Context, imageUrl: String): Uri?

    var imageWidth: Int?
    var imageHeight: Int?
    var resource: Int?
    var errorImageRes: Int?
    val imageUrl: String?
    val errorImageUrl: String?

    /** Sets the URL to the source image location */
    fun setImageUrl(url: String): ImageRequest<T>

    /** assign a URL for the image */
    fun assignImageUrl(url: String)

    /** Sets the URL of the error image */
    fun setErrorImageUrl(url: String): ImageRequest<T>

    /** assign a URL for the error image */
    fun assignErrorImageUrl(url: String)

    /** Sets the resource id of the local image to use */
    fun setResource(resId: Int): ImageRequest<T>

    /** Sets the resource id of the local error image */
    fun setErrorImageRes(resId: Int): ImageRequest<T>

    /** Sets the transform to apply to the loaded image */
    fun setTransform(transform: TransformHolder<T>): ImageRequest<T>

    /** Sets the transform to apply to the error image */
    fun setErrorTransform(transform: TransformHolder<T>): ImageRequest<T>

    /** Sets the max width of the loaded image */
    fun setMaxWidth(maxWidth: Int): ImageRequest<T>

    /** Sets the max height of the loaded image */
    fun setMaxHeight(maxHeight: Int): ImageRequest<T>

    /** Sets the loaded image to be circle cropped */
    fun setCircleCrop(circleCrop: Boolean): ImageRequest<T>

    /** Sets the rounded corners radius for all corners */
    fun setRoundedCorners(radius: Int): ImageRequest<T>

    /** Sets the alpha transparency level for the image */
    fun setImageAlpha(alpha: Float): ImageRequest<T>

    /** Sets the color mask for the image */
    fun setImageColor(color: Int): ImageRequest<T>

    /** Sets the color state changes for the image */
    fun setImageColor(defaultColor: Int, colorStates: SparseArray<Int>): ImageRequest<T>
}
