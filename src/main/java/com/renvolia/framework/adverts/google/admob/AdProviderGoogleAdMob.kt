/*
 * Builds AdMob banner and interstitial views from an AdvertConfig and reports SDK readiness to
 * registered listeners. init must supply a context before initialise runs, because initialise does
 * nothing when no context is held or the weakly held one has been collected. initialise starts
 * MobileAds, and its callback notifies listeners only if every adapter reports READY.
 * getAdvertViewFor picks a builder by advert type. Interstitials take the lifecycle manager from
 * config, and banners map their requested sizes to AdSize values. Audio adverts are never offered.
 */
package com.renvolia.framework.adverts.google.admob

import android.content.Context
import adverts.admob.BannerAdvert
import adverts.admob.InterstitialAdvert
import app.advert.Advert
import app.advert.AdvertConfig
import app.advert.AdvertProviderBinder
import app.advert.AdvertProviderListener
import app.advert.AdvertSize
import app.advert.AdvertType
import app.advert.AdvertView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import rk.PlaybackService
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object AdProviderGoogleAdMob : AdvertProviderBinder<AdMobConfig>() {

    /**
     * Assigning config here notifies no listeners; readiness is reported only through initialise.
     */
    override var config: AdMobConfig = AdMobConfig.defaultConfig
    /**
     * Iteration walks a snapshot, so listeners may register or unregister during notification.
     */
    private val listeners: MutableList<AdvertProviderListener> = CopyOnWriteArrayList(mutableListOf<AdvertProviderListener>())

    const val DEFAULT_NETWORK_TIMEMOUT_MS = 10000
    const val KEY_AD_UNIT_ID = "ad_unit_id"
    const val KEY_AD_PARAMS = "ad_params"

    /**
     * Held weakly so this long-lived object does not keep the context alive; getContext returns
     * null once it is collected.
     */
    private var contextRef: WeakReference<Context>? = null
    private fun getContext() = contextRef?.get()
    private fun notifyListenersIfReady(initialisationStatus: InitializationStatus) {
        // listeners are notified only when every adapter in the map is ready
        var isReady = true
        // Every adapter must be ready for isReady to stay true. An empty map
        // leaves it true and listeners are notified.
        isReady = initialisationStatus.adapterStatusMap.values.all { it.initializationState == AdapterStatus.State.READY }
        // When any adapter is not READY, nothing is sent, and no record of the attempt is kept
        // here.
        if (isReady) listeners.onEach { it.onInitialised() }
    }

    override fun addAdvertProviderListener(listener: AdvertProviderListener) {
        // Skips duplicates, so each listener receives one onInitialised per ready callback.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeAdvertProviderListener(listener: AdvertProviderListener) {
        listeners.remove(listener)
    }

    /**
     * Must run before initialise. A later call replaces the held context.
     */
    internal fun init(context: Context) {
        contextRef = WeakReference(context)
    }

    override fun clearDown() {

    }

    /**
     * Enum equality is by instance, so only this object's GoogleAdvertType values build a view;
     * any other type returns null.
     */
    override fun getAdvertViewFor(
        context: Context,
        config: AdvertConfig
    ): AdvertView? =
        when (config.advertType) {
            GoogleAdvertType.INTERSTITIAL -> createInterstitialAdvert(context, config)
            GoogleAdvertType.BANNER -> createBannerAdvert(context, config)
            else -> null
        }

    private fun createInterstitialAdvert(context: Context, config: AdvertConfig): AdvertView {
        return InterstitialAdvert(context).apply {
            // The qualifier reaches this object's AdMobConfig, because inside apply, config
            // resolves to the AdvertConfig parameter.
            init(config, this@AdProviderGoogleAdMob.config.lifecycleManager)
        }
    }

    private fun createBannerAdvert(
        context: Context,
        config: AdvertConfig
    ): AdvertView? {
        // An empty size list yields null rather than a banner with no sizes.
        if (config.advertSizes.isNotEmpty()) {

            return BannerAdvert(context).apply {

                // this app allows multiple advert sizes for banner ads - translate to provider classes
                val providerSizes = arrayListOf<AdSize>()

                // Named constants map to the matching AdSize. Any other AdvertSize becomes a
                // custom AdSize from its x and y, so x=300 and y=250 gives AdSize(300, 250). Input
                // order is kept.
                config.advertSizes.onEach { advertSize ->
                    if (advertSize == AdMobAdvertSize.BANNER)
                        providerSizes.add(AdSize.BANNER)
                    else if (advertSize == AdMobAdvertSize.FULL_BANNER)
                        providerSizes.add(AdSize.FULL_BANNER)
                    else if (advertSize == AdMobAdvertSize.LARGE_BANNER)
                        providerSizes.add(AdSize.LARGE_BANNER)
                    else if (advertSize == AdMobAdvertSize.LEADERBOARD)
                        providerSizes.add(AdSize.LEADERBOARD)
                    else if (advertSize == AdMobAdvertSize.MEDIUM_RECTANGLE)
                        providerSizes.add(AdSize.MEDIUM_RECTANGLE)
                    else if (advertSize == AdMobAdvertSize.WIDE_SKYSCRAPER)
                        providerSizes.add(AdSize.WIDE_SKYSCRAPER)
                    else if (advertSize == AdMobAdvertSize.SMART_BANNER)
                        providerSizes.add(AdSize.SMART_BANNER)
                    else if (advertSize == AdMobAdvertSize.FLUID)
                        providerSizes.add(AdSize.FLUID)
                    else if (advertSize == AdMobAdvertSize.SEARCH)
                        providerSizes.add(AdSize.SEARCH)
                    else
                        providerSizes.add(AdSize(advertSize.x, advertSize.y))
                }

                // Passes the mapped sizes in the same order as config.advertSizes.
                init(config, providerSizes)
            }
        }

        return null
    }

    override fun getAudioAdvertFor(
        config: AdvertConfig,
        service: PlaybackService,
        callback: (Advert) -> Unit
    ): Boolean {

        // AdMob does not have audio ads
        return false
    }

    fun initialise() {
        val context = getContext()
        // Without a held context the SDK is not initialised and listeners are never notified.
        // Otherwise the callback passes the status to notifyListenersIfReady, which filters by
        // adapter state.
        context?.also { c ->

            MobileAds.initialize(c) { status -> notifyListenersIfReady(status) }
        }
    }

    enum class GoogleAdvertType : AdvertType { BANNER, INTERSTITIAL }
    /**
     * The named sizes leave x and y at 0. createBannerAdvert matches them by identity, so their x
     * and y are not read there.
     */
    enum class AdMobAdvertSize(override var x: Int = 0, override var y: Int = 0) : AdvertSize {
        BANNER, FULL_BANNER, LARGE_BANNER, LEADERBOARD, MEDIUM_RECTANGLE, WIDE_SKYSCRAPER, SMART_BANNER, FLUID, SEARCH
    }

    /**
     * Replaces the data-class toString with a CustomParam label; equals and hashCode still come
     * from key and value.
     */
    data class AdMobCustomParam(val key: String, val value: String) {
        override fun toString(): String {
            return "CustomParam(key=$key, value=$value)"
        }
    }
}
