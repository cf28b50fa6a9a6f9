/*
 * A singleton advert provider that can build only banner views. For a banner config it returns a
 * `TritonBannerView`, sized from the first configured size and bound to the player held in
 * `config`. It refuses every audio advert request. Listeners are kept at most once each, and
 * `init` keeps only a weak reference to the context.
 */
package com.renvolia.framework.adverts.triton

import android.content.Context
import advert.TritonBannerView
import app.advert.AdvertConfig
import app.advert.AdvertProviderBinder
import app.advert.AdvertProviderListener
import app.advert.AdvertSize
import app.advert.AdvertType
import app.advert.AdvertView
import app.advert.Advert
import rk.PlaybackService
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object AdProviderTriton : AdvertProviderBinder<TritonAdvertConfig>() {

    /**
     * Held weakly so this singleton does not keep the Context alive.
     */
    private var contextRef: WeakReference<Context?>? = null

    override var config: TritonAdvertConfig = TritonAdvertConfig.defaultConfig

    private val listeners = CopyOnWriteArrayList<AdvertProviderListener>()

    const val CUE_POINT_META_DATA_ID = "triton_cue_point"

    /**
     * The view is returned even when `init` is skipped, which happens when the first size is not a
     * `TritonAdvertSize` or the provider's config has no player.
     */
    private fun createBannerView(context: Context, config: AdvertConfig) : AdvertView? {
        return TritonBannerView(context).also { view ->
            // Only the first configured size is used
            (config.advertSizes.firstOrNull() as? TritonAdvertSize)?.let { adSize ->
                this@AdProviderTriton.config.player?.let { player ->
                    view.init(adSize.x, adSize.y, player)
                }
            }
        }
    }

    override fun getAdvertViewFor(context: Context, config: AdvertConfig) : AdvertView? {
        // Only `BANNER` yields a view; any other type gives null, which `AIMAdView.setConfig`
        // reports as a FAILED event.
        val advertView : AdvertView? = when (config.advertType) {
            TritonAdvertType.BANNER -> { createBannerView(context, config) }
            else -> null
        }

        return advertView
    }

    /**
     * Answers false and never invokes `callback`.
     */
    override fun getAudioAdvertFor(config: AdvertConfig, service: PlaybackService, callback: (Advert) -> Unit) = false

    override fun addAdvertProviderListener(listener: AdvertProviderListener) {
        // The contains check keeps each listener in the list at most once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeAdvertProviderListener(listener: AdvertProviderListener) { listeners.remove(listener) }

    override fun clearDown() {

    }

    enum class TritonAdvertType: AdvertType {
        BANNER
    }

    /**
     * Sizes default to 0 by 0 but are `var`, so the banner is initialised with whatever x and y
     * hold when it is created.
     */
    enum class TritonAdvertSize(override var x: Int = 0, override var y: Int = 0): AdvertSize {
        BANNER
    }

    internal fun init(context: Context) {
        contextRef = WeakReference(context)
    }

}
