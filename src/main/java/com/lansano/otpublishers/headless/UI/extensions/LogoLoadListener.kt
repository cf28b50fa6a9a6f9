/*
 * Loads a logo image into an ImageView with Glide and logs the outcome. LogoLoader starts the
 * request at the original width and a fixed height, and attaches a LogoLoadListener built from the
 * same URL. The listener logs success or failure. On failure it posts a new LogoLoader request for
 * the fallback URL to the main thread, but only when that URL differs from the one that failed.
 * Both callbacks return false, so Glide still handles the result itself.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

internal class LogoLoadListener(
    private val logoWidth: Int,
    private val logoHeight: Int,
    private val imageView: ImageView,
    private val navigatedFrom: String,
    private val url: String,
    private val fallbackUrl: String?
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        OTLogger.log(
            "ConsentKit",
            "Logo shown for $navigatedFrom failed for url $url"
        )

        // The retry is posted to the main looper because Glide requests must start on the main
        // thread, and comparing the two URLs keeps a failing fallback from retrying itself.
        if (url != fallbackUrl) {
            Handler(Looper.getMainLooper()).post {
                retryLoadLogo(
                    imageView,
                    fallbackUrl,
                    logoWidth,
                    logoHeight,
                    navigatedFrom
                )
            }
        }

        return false // Allow Glide to finalize the failed state
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        // Returning false lets Glide set the drawable on the ImageView as usual; the listener only
        // logs.
        return resource.let { drawable: Drawable ->
            logLogoShown()
            false
        }
    }

    private fun logLogoShown() {
        OTLogger.log(
            "ConsentKit",
            "Logo shown for $navigatedFrom for url $url"
        )
    }

    companion object {
        /**
         * The retry goes through LogoLoader, so it gets a fresh listener whose URL and fallback
         * are both the fallback URL, and a further failure posts no second retry.
         */
        private fun retryLoadLogo(
            imageView: ImageView,
            fallbackUrl: String?,
            logoWidth: Int,
            logoHeight: Int,
            navigatedFrom: String
        ) {
            LogoLoader.loadLogo(
                imageView,
                fallbackUrl,
                logoHeight,
                navigatedFrom
            )
        }
    }

}

/**
 * Loads a logo into an ImageView at the given height, logging the result through LogoLoadListener.
 */
internal object LogoLoader {
    fun loadLogo(imageView: ImageView, url: String?, logoHeight: Int, navigatedFrom: String) {
        Glide.with(imageView)
            .load(url)
            .override(Target.SIZE_ORIGINAL, logoHeight)
            .listener(LogoLoadListener(Target.SIZE_ORIGINAL, logoHeight, imageView, navigatedFrom, url.orEmpty(), url.orEmpty()))
            .into(imageView)
    }
}
