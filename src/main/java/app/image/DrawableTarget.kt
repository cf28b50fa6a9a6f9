/*
 * Runs a two-stage Glide load: the outer target receives the first result and passes that drawable
 * into a second Glide request. The second request applies the stored options and loads into an
 * anonymous target of width by height, whose callbacks ignore the result.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import app.logging3.debug
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget

/**
 * Target that loads the received drawable again with the request options
 * into a target of the requested size
 */
class DrawableTarget(private val context: Context?,
                     private val width: Int,
                     private val height: Int,
                     private val url: String,
                     private val options: RequestOptions) : CustomTarget<Drawable>() {

    override fun onLoadCleared(placeholder: Drawable?) {

        // Do nothing

    }

    override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {

        debug(this, "GlideProvider: onResourceReady.. loading to imageview... image url : $url")

        // Load the newly received image
        context?.also { ctx ->

            Glide.with(ctx)
                    .load(resource)
                    .apply(options)
                    .into(object : CustomTarget<Drawable>(width, height) {

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {}

                    })

        }


    }
}
