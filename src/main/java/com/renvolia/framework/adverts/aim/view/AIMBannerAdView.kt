/*
 * Shows one banner advert image and reports its lifecycle to registered listeners as AIM advert
 * events. init must supply the advert and image factory before loadAdvert, which asks
 * AdProviderAIM whether to show it and then loads the image asynchronously. A successful load
 * records the advert, emits LOADED and may start a main-thread timer that closes the banner.
 * Clicks emit CLICKED and open the advert link, and clearDown drops the listeners and the timer.
 */
package com.renvolia.framework.adverts.aim.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.advert.AdvertListener
import app.advert.AdvertView
import app.imagerequest.ImageLoadListener
import app.imagerequest.ImageRequestFactory
import ads.Advert
import com.renvolia.framework.adverts.aim.AdLayoutIds
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.aim.AdViewIds
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.framework.mvvvm.view.AIMImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import app.logging3.w
import time.fromSeconds
import time.toMillis
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A custom [AdvertView] which shows a banner advert image loaded using the
 * provided [ImageRequestFactory].
 */
internal class AIMBannerAdView : AdvertView, View.OnClickListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var displayTimer: ReceiveChannel<Unit>? = null
    private var imageRequestFactory: ImageRequestFactory? = null
    private var advert: Advert? = null
    private var imageView: AIMImageView? = null

    /**
     * Copy-on-write list, so listeners can add or remove themselves during an event loop without
     * breaking the iteration.
     */
    internal val listeners: MutableList<AdvertListener> = CopyOnWriteArrayList(ArrayList())

    override fun addAdvertListener(listener: AdvertListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun clearDown() {
        listeners.clear()
        displayTimer?.cancel()
        displayTimer = null
    }

    /**
     * With no advert set by init this does nothing; otherwise a refused advert yields FAILED and
     * no image request is made.
     */
    override fun loadAdvert() {
        advert?.let { advert ->
            if (!AdProviderAIM.shouldLoadAdvert(advert = advert)) {
                listeners.forEach {
                    it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
                }
                return
            }

            loadImage(advert = advert)
        }
    }

    override fun onClick(v: View?) {
        // Clicks only act when the advert has a non-empty link, and CLICKED is sent before the
        // intent is launched.
        advert?.let { advert ->
            advert.linkUrl?.takeIf { it.isNotEmpty() }?.let { linkUrl ->
                listeners.forEach {
                    it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLICKED))
                }

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
                // Starting an activity from a non-Activity context, such as the application
                // context, requires the new task flag.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    w(this, e, "No app found to open the advert link")
                }
            }
        }
    }

    override fun removeAdvertListener(listener: AdvertListener) {
        listeners.remove(listener)
    }

    /**
     * Initialise the [AIMBannerAdView] with an advert.
     * @param advert - the [Advert] for the banner.
     */
    fun init(advert: Advert, imageRequestFactory: ImageRequestFactory?) {
        this.advert = advert
        this.imageRequestFactory = imageRequestFactory
    }

    /**
     * Close the banner ad view and inform all listeners.
     */
    internal fun close() {
        // CLOSED is sent on every call, whether it comes from the display timer or from another
        // internal caller.
        listeners.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLOSED))
        }
        // Cancelling the ticker also ends the loop in onAdvertLoaded, so the timer closes the
        // banner once.
        displayTimer?.let { ticker ->
            ticker.cancel()
        }
    }

    /**
     * Called when the advert is loaded and begins displaying
     */
    private fun onAdvertLoaded() {
        advert?.let { advert ->
            // Record the advert loaded
            AdProviderAIM.recordAdvertLoaded(advert = advert)

            // Inform listeners the advert has loaded
            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED))
            }

            // Without a display time, or if fromSeconds gives null, no timer starts and the banner
            // stays until close is called.
            advert.displayTime?.let { displayTimeSeconds ->
                displayTimeSeconds.fromSeconds()?.let { displayTime ->
                    val displayTimeMS = displayTime.toMillis()
                    // Any earlier timer is cancelled first, so a reload never leaves two timers
                    // closing the same banner.
                    displayTimer?.cancel()
                    // The first tick arrives after one full display time; if the converted time is
                    // 5000 ms, close runs 5000 ms after LOADED.
                    val ticker = ticker(delayMillis = displayTimeMS, initialDelayMillis = displayTimeMS)
                    displayTimer = ticker
                    // Collected on the main dispatcher, so close and the listener callbacks run on
                    // the UI thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        for (time in ticker) {
                            close()
                        }
                    }
                }
            }
        }
    }

    /**
     * Load the image into the view from the provided URL.
     * @param advert - the advert with the image URL in it.
     */
    private fun loadImage(advert: Advert) {
        // A null or empty image URL leaves the view empty, sends no event and registers no click
        // handler.
        advert.imageUrl?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflates into this view once; later loadAdvert calls reuse the existing image view.
            if (imageView == null) {
                // Inflating with this as root attaches the layout directly to the banner.
                inflater.inflate(AdLayoutIds.banner_image_ad_view, this)
                imageView = findViewById(AdViewIds.imgVwAdvert)
            }
            imageView?.let { imgVw ->
                // Create the image request
                imageRequestFactory?.newInstance()
                    ?.setImageUrl(imageUrl)
                    ?.load(context = imgVw.context, target = object : ImageLoadListener {
                        override fun onResourceReady(drawable: Drawable): Boolean {
                            imageView?.setImageDrawable(drawable)
                            // LOADED is only sent after the drawable is set, so the display time
                            // counts from when the image is shown.
                            onAdvertLoaded() // advert has loaded
                            return true
                        }

                        override fun onException(e: Exception): Boolean {
                            w(this, e, "There was a problem loading the advert image")
                            // Load errors are logged and reported as FAILED, and no retry is
                            // attempted.
                            listeners.forEach {
                                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
                            }
                            return true
                        }
                    })
            }
            setOnClickListener(this)
        }
    }
}
