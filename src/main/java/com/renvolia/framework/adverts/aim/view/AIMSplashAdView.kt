/*
 * Shows a splash advert as either an image or a video and reports its lifecycle to registered
 * AdvertListeners as FAILED, LOADED, CLICKED or CLOSED events. Callers must call init before
 * loadAdvert, and loadAdvert renders only when AdProviderAIM.shouldLoadAdvert allows it. Once
 * content is ready, onAdvertLoaded starts a ticker that closes the advert after its display time.
 * The close button and video completion also close it, through separate listener objects that hold
 * a back-reference which cleanUp clears. clearDown detaches every callback, releases the media
 * player and removes the inflated children.
 */
package com.renvolia.framework.adverts.aim.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.VideoView
import app.advert.AdvertListener
import app.advert.AdvertView
import ads.Advert
import app.logging3.w
import com.renvolia.framework.adverts.aim.AdLayoutIds
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.aim.AdViewIds
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AimButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import app.imagerequest.ImageLoadListener
import app.imagerequest.ImageRequestFactory
import time.fromSeconds
import time.toMillis
import java.util.concurrent.CopyOnWriteArrayList

internal class AIMSplashAdView : AdvertView, View.OnClickListener {

    /**
     * Set only by init; while it is null, loadAdvert and onClick do nothing.
     */
    private var advert: Advert? = null
    private var imageRequestFactory: ImageRequestFactory? = null

    private var mediaListener: SplashAdMediaListener? = null
    private var clickListener: SplashAdClickListener? = null

    /**
     * Copy-on-write, so a listener can add or remove listeners from inside an event callback
     * without breaking the forEach that is dispatching the event.
     */
    private val advertListeners: MutableList<AdvertListener> = CopyOnWriteArrayList()

    /**
     * Drives the auto-close. onAdvertLoaded cancels and replaces it, and closeAdvert and clearDown
     * cancel it.
     */
    private var ticker: ReceiveChannel<Unit>? = null

    /**
     * Supplied by SplashAdMediaListener.onPrepared and stays null for image adverts, so closing an
     * image advert stops no playback.
     */
    private var mediaPlayer: MediaPlayer? = null

    private var imageView: AIMImageView? = null
    private var videoView: VideoView? = null
    private var closeButton: AimButton? = null

    /**
     * Makes closeAdvert report CLOSED at most once per render; each successful render sets it back
     * to false.
     */
    private var closed = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * An advert with both a non-empty imageUrl and a non-empty videoUrl shows only the image. If
     * neither is set, nothing is inflated and no LOADED or FAILED event is sent.
     */
    private fun renderAdvert(advert: Advert) {

        if (advert.imageUrl?.isNotEmpty() == true) {

            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also {
                // Inflates with this view as the parent, so the layout's children are attached
                // here and the findViewById calls below can reach them.
                it.inflate(AdLayoutIds.splash_image_ad_view, this)
            }

            closeButton = findViewById(AdViewIds.btnCloseAdvert)

            // If the image view or the request factory is missing, no load starts, and listeners
            // hear neither LOADED nor FAILED.
            imageView = findViewById<AIMImageView?>(AdViewIds.imgVwAdvert)?.also { imgVw ->
                advert.imageUrl?.let { imgUrl ->
                    imageRequestFactory?.newInstance()?.setImageUrl(imgUrl)?.also { imgReq ->
                        imgReq.load(imgVw.context, object : ImageLoadListener {
                            // A failed load is reported to every listener as FAILED; the view
                            // itself is left in place until clearDown.
                            override fun onException(e: Exception): Boolean {
                                w(
                                    this,
                                    e,
                                    "There was a problem loading the advert image"
                                )
                                advertListeners.forEach { it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED)) }
                                return true
                            }

                            // On success the drawable is shown first, then onAdvertLoaded records
                            // the load and starts the display timer.
                            override fun onResourceReady(drawable: Drawable): Boolean {
                                imageView?.setImageDrawable(drawable)
                                onAdvertLoaded()
                                return true
                            }
                        })
                    }
                    closed = false
                }
            }
        } else if (advert.videoUrl?.isNotEmpty() == true) {

            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also {
                it.inflate(AdLayoutIds.splash_video_ad_view, this)
            }

            closeButton = findViewById(AdViewIds.btnCloseAdvert)

            // The previous listener's back-reference is cleared first, so callbacks from an
            // earlier video can no longer reach this view.
            mediaListener?.cleanUp()
            mediaListener = SplashAdMediaListener(this)

            videoView = findViewById<VideoView?>(AdViewIds.videoViewAdvert)?.also { vidVw ->

                vidVw.setOnCompletionListener(mediaListener)

                vidVw.setOnPreparedListener(mediaListener)

                vidVw.setOnErrorListener(mediaListener)

                // Setting the path starts preparation; playback and the LOADED event both wait for
                // SplashAdMediaListener.onPrepared.
                vidVw.setVideoPath(advert.videoUrl)
            }

            closed = false
        }

        // Wired only when the layout supplied a close button; any earlier click listener is
        // detached before a new one is created.
        closeButton?.also {
            clickListener?.cleanUp()
            SplashAdClickListener(this).also { clickLstn ->
                clickListener = clickLstn
                it.setOnClickListener(clickLstn)
            }
        }

        // Taps anywhere else on the splash view go to onClick, which opens the advert link.
        setOnClickListener(this)
    }

    override fun addAdvertListener(listener: AdvertListener) {
        // Duplicate registrations are ignored, so each listener gets each event once.
        if (advertListeners.contains(listener)) return
        advertListeners.add(listener)
    }

    /**
     * Media callbacks are detached before the player is stopped, so a late prepare or completion
     * cannot reach this view during teardown.
     */
    override fun clearDown() {
        mediaListener?.cleanUp()
        mediaListener = null

        ticker?.cancel()

        videoView?.setOnCompletionListener(null)
        videoView?.setOnPreparedListener(null)
        videoView?.setOnErrorListener(null)

        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
        } catch (e: Exception) {
            // Errors from stop or release are logged rather than thrown, so the click and view
            // teardown below still runs.
            w(this, e)
        }

        closeButton?.setOnClickListener(null)

        clickListener?.cleanUp()

        setOnClickListener(null)

        removeAllViews()
    }

    /**
     * Only the first call after a render has any effect: it sends CLOSED, cancels the timer and
     * stops playback. Views and the player are left for clearDown.
     */
    internal fun closeAdvert() {
        if (closed) return

        advertListeners.forEach { it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLOSED)) }

        ticker?.cancel()

        mediaPlayer?.also {
            it.stop()
        }

        closed = true
    }

    /**
     * Returns the live list, not a copy, so SplashAdMediaListener sends FAILED to the same
     * listeners.
     */
    internal fun getListeners(): MutableList<AdvertListener> = advertListeners

    /**
     * Must be called before loadAdvert; imageRequestFactory may be null, in which case image
     * adverts never load.
     */
    fun init(advert: Advert, imageRequestFactory: ImageRequestFactory?) {
        this.advert = advert
        this.imageRequestFactory = imageRequestFactory
    }

    override fun loadAdvert() {
        advert?.also {
            // When the provider declines the advert, FAILED is sent and nothing is inflated.
            if (AdProviderAIM.shouldLoadAdvert(it)) renderAdvert(it)
            else advertListeners.forEach { it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED)) }
        }
    }

    override fun onClick(v: View?) {
        advert?.also { adv ->
            if (adv.linkUrl?.isNotEmpty() == true) {
                advertListeners.forEach { it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLICKED)) }
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adv.linkUrl)))
                } catch (e: ActivityNotFoundException) {
                    w(this, e, "No app found to open the advert link")
                }
            }
        }
    }

    /**
     * Reached from the image success callback and from video preparation; each call records the
     * load with the provider and restarts the timer.
     */
    internal fun onAdvertLoaded() {

        advert?.also { adv ->

            AdProviderAIM.recordAdvertLoaded(adv)

            advertListeners.forEach { it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED)) }

            // Close the advert once its display time has elapsed.
            adv.displayTime?.fromSeconds()?.toMillis()?.also { delayMs ->
                ticker?.cancel()
                ticker = ticker(delayMs, delayMs).also { chan ->
                    CoroutineScope(Dispatchers.Main).launch {
                        for (event in chan) closeAdvert()
                    }
                }
            }
        }
    }

    override fun removeAdvertListener(listener: AdvertListener) {
        advertListeners.remove(listener)
    }

    /**
     * Lets closeAdvert and clearDown stop the player that the VideoView prepared.
     */
    internal fun setMediaPlayer(mediaPlayer: MediaPlayer) {
        this.mediaPlayer = mediaPlayer
    }
}
