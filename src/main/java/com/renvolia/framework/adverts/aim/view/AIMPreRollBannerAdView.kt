package com.renvolia.framework.adverts.aim.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ads.Advert
import app.advert.AdvertListener
import app.advert.AdvertView
import app.imagerequest.ImageLoadListener
import app.imagerequest.ImageRequestFactory
import app.logging3.w
import rk.PlayerEventListener
import com.renvolia.framework.adverts.aim.AdLayoutIds
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.aim.AdViewIds
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.mvvvm.view.AIMImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import time.fromSeconds
import time.toMillis
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A custom [AdvertView] which shows a banner advert image during a pre roll, loaded using the
 * provided [ImageRequestFactory].
 */
internal class AIMPreRollBannerAdView : AdvertView, View.OnClickListener, PlayerEventListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var player: PlayerController? = null

    private var displayTimer: ReceiveChannel<Unit>? = null
    private var closed = false
    private var imageRequestFactory: ImageRequestFactory? = null
    private var advert: Advert? = null
    private var imageView: AIMImageView? = null

    /**
     * Copy-on-write list allows listeners to change the list during event dispatch.
     */
    internal val listeners: MutableList<AdvertListener> = CopyOnWriteArrayList(ArrayList())

    override fun addAdvertListener(listener: AdvertListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun clearDown() {
        // Clears the inflated views and detaches from the player so no later pre-roll event
        // reloads this advert.
        removeAllViews()
        listeners.clear()
        // Unregistering before nulling keeps the player from holding a reference to this view.
        player?.removePlayerEventListener(this)
        player = null
    }

    override fun loadAdvert() {
        // We don't have an advert set yet
        advert ?: return

        // Inflate the advert layout
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Layout is inflated up front and only once; later loadAdvert calls reuse the existing
        // image view. The image only loads when the player reports PRE_ROLL_STARTED.
        if (imageView == null) {
            inflater.inflate(AdLayoutIds.banner_image_ad_view, this)
            imageView = findViewById(AdViewIds.imgVwAdvert)
        }

        // Add listener for player events
        player?.addPlayerEventListener(this)

        // Listen for a click on the advert
        setOnClickListener(this)
    }

    /**
     * Called when a click on the item view occurs.
     */
    override fun onClick(v: View?) {
        advert?.let { advert ->
            advert.linkUrl?.takeIf { it.isNotEmpty() }?.let { linkUrl ->
                listeners.forEach {
                    it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLICKED))
                }

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    w(this, e, "No app found to open the advert link")
                }
            }
        }
    }

    override fun playerEventReceived(evt: AIMPlayerEvent) {
        when (evt.event) {
            // The image is requested on each PRE_ROLL_STARTED, so a repeated event loads it again.
            AIMPlayerEvent.PlayerEvent.PRE_ROLL_STARTED -> {
                advert?.let { advert ->
                    loadImage(advert = advert)
                }
            }

            // Pre-roll end closes the banner even if its display time has not elapsed.
            AIMPlayerEvent.PlayerEvent.PRE_ROLL_COMPLETE -> {
                // We're complete with the pre roll views so close and cleanup
                close()
            }

            else -> {}
        }
    }

    override fun removeAdvertListener(listener: AdvertListener) {
        listeners.remove(listener)
    }

    /**
     * Initialise the [AIMPreRollBannerAdView] with an advert.
     * @param advert - the [Advert] for the banner.
     */
    fun init(
        advert: Advert,
        imageRequestFactory: ImageRequestFactory?,
        player: PlayerController
    ) {
        // The player is kept so loadAdvert can register for pre-roll events; init must precede
        // loadAdvert.
        this.advert = advert
        this.player = player
        this.imageRequestFactory = imageRequestFactory
    }

    /**
     * Close the banner ad view and inform all listeners.
     */
    internal fun close() {
        val firstClose = !closed
        closed = true
        if (firstClose) listeners.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLOSED))
        }
        // close() leaves the player listener attached; only clearDown() detaches it.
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
            // A new display of the advert can be closed again.
            closed = false

            // Inform listeners the advert has loaded
            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED))
            }

            advert.displayTime?.let { displayTimeSeconds ->
                displayTimeSeconds.fromSeconds()?.let { displayTime ->
                    val displayTimeMS = displayTime.toMillis()
                    // Same schedule as the plain banner: first tick after displayTimeMS, e.g. 5
                    // seconds gives 5000 ms, then ticking at that interval until cancelled.
                    displayTimer?.cancel()
                    val ticker = ticker(delayMillis = displayTimeMS, initialDelayMillis = displayTimeMS)
                    displayTimer = ticker
                    CoroutineScope(Dispatchers.Main).launch {
                        // Repeats close() on each tick until close() cancels this ticker; either
                        // pre-roll end or the timer can close first.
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
        advert.imageUrl?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
            imageView = findViewById(AdViewIds.imgVwAdvert)
            imageView?.let { imgVw ->
                // Create the image request
                imageRequestFactory?.newInstance()
                    ?.setImageUrl(imageUrl)
                    ?.load(context = imgVw.context, target = object : ImageLoadListener {
                        override fun onResourceReady(drawable: Drawable): Boolean {
                            imageView?.setImageDrawable(drawable)
                            // Recording and LOADED happen only after the image is shown.
                            onAdvertLoaded() // advert has loaded
                            return true
                        }

                        override fun onException(e: Exception): Boolean {
                            w(this, e, "There was a problem loading the advert image")
                            listeners.forEach {
                                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
                            }
                            return true
                        }
                    })
            }
        }
    }
}
