package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import app.logging3.debug
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions as h_2
import kotlin.jvm.internal.Ref
import com.bumptech.glide.request.target.CustomTarget as c_2

/**
 * Holds options and size as shared Ref cells, so values set on them after construction are still
 * the ones used when the resource arrives.
 */
internal class DrawableTarget(
    private val url: String,
    private val context: Context,
    private val options: Ref.ObjectRef<h_2>,
    private val width: Ref.IntRef,
    private val height: Ref.IntRef
) : c_2<Drawable>() {

    override fun onLoadCleared(placeholder: Drawable?) = Unit

    /**
     * The first load only signals readiness; the same url is loaded again with the current options
     * into a target sized from width and height.
     */
    override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        debug(this, "GlideProvider: onResourceReady.. loading to custom target... image url : $url")
        Glide.with(context)
            .load(url)
            .apply(options.element)
            .into(SizedDrawableTarget(width, height))
    }
}
