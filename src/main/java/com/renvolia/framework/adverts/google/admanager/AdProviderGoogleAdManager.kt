/*
 * Builds Google Ad Manager banner and interstitial views from an AdvertConfig and keeps the
 * listeners that are told when the provider is ready. getAdvertViewFor picks a builder by advert
 * type. Interstitials receive the lifecycle manager from the current config, and banners have
 * their requested sizes mapped to AdSize values. Assigning config is the only place that calls
 * onInitialised, so a listener added after that assignment hears nothing until config is set
 * again. Audio adverts are never offered.
 */
package com.renvolia.framework.adverts.google.admanager

import android.content.Context
import advert.view.BannerAdView
import advert.view.InterstitialAdView
import app.advert.Advert
import app.advert.AdvertConfig
import app.advert.AdvertProviderBinder
import app.advert.AdvertProviderListener
import app.advert.AdvertSize
import app.advert.AdvertType
import app.advert.AdvertView
import com.google.android.gms.ads.AdSize
import rk.PlaybackService
import java.util.concurrent.CopyOnWriteArrayList

internal object AdProviderGoogleAdManager : AdvertProviderBinder<AdManagerConfig>() {

    override var config: AdManagerConfig = AdManagerConfig.defaultConfig
        set(value) {
            field = value
            listeners.onEach { it.onInitialised() }
        }
    /**
     * Iteration walks a snapshot, so a listener may add or remove listeners while being notified
     * without a ConcurrentModificationException.
     */
    private val listeners: MutableList<AdvertProviderListener> = CopyOnWriteArrayList(mutableListOf<AdvertProviderListener>())

    const val DEFAULT_NETWORK_TIMEMOUT_MS = 10000
    const val KEY_AD_UNIT_ID = "ad_unit_id"
    const val KEY_AD_PARAMS = "ad_params"
    const val KEY_AD_PUBLISHER_PROVIDED_ID = "ad_publisher_provided_id"


    override fun addAdvertProviderListener(listener: AdvertProviderListener) {
        // Skips duplicates, so each listener is notified once per config assignment.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeAdvertProviderListener(listener: AdvertProviderListener) {
        listeners.remove(listener)
    }

    override fun clearDown() {

    }

    /**
     * Enum equality is by instance, so a different AdvertType with the same names, such as another
     * provider's BANNER, falls to the else branch and returns null.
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
        return InterstitialAdView(context).apply {
            // The qualifier is needed because inside apply, config resolves to the AdvertConfig
            // parameter rather than this object's AdManagerConfig.
            init(config, this@AdProviderGoogleAdManager.config.lifecycleManager)
        }
    }

    private fun createBannerAdvert(
        context: Context,
        config: AdvertConfig
    ): AdvertView? {
        // An empty size list yields null rather than a banner with no sizes.
        if (config.advertSizes.isNotEmpty()) {

            return BannerAdView(context).apply {

                // this app allows multiple advert sizes for banner ads - translate to provider classes
                val providerSizes = arrayListOf<AdSize>()

                // Named constants map to the matching AdSize. Any other AdvertSize becomes a
                // custom AdSize built from its x and y, so x=320 and y=50 gives AdSize(320, 50).
                // Input order is kept.
                config.advertSizes.onEach { advertSize ->
                    if (advertSize == AdManagerAdvertSize.BANNER)
                        providerSizes.add(AdSize.BANNER)
                    else if (advertSize == AdManagerAdvertSize.FULL_BANNER)
                        providerSizes.add(AdSize.FULL_BANNER)
                    else if (advertSize == AdManagerAdvertSize.LARGE_BANNER)
                        providerSizes.add(AdSize.LARGE_BANNER)
                    else if (advertSize == AdManagerAdvertSize.LEADERBOARD)
                        providerSizes.add(AdSize.LEADERBOARD)
                    else if (advertSize == AdManagerAdvertSize.MEDIUM_RECTANGLE)
                        providerSizes.add(AdSize.MEDIUM_RECTANGLE)
                    else if (advertSize == AdManagerAdvertSize.WIDE_SKYSCRAPER)
                        providerSizes.add(AdSize.WIDE_SKYSCRAPER)
                    else if (advertSize == AdManagerAdvertSize.SMART_BANNER)
                        providerSizes.add(AdSize.SMART_BANNER)
                    else if (advertSize == AdManagerAdvertSize.FLUID)
                        providerSizes.add(AdSize.FLUID)
                    else if (advertSize == AdManagerAdvertSize.SEARCH)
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

        // ad manager does not have audio ads
        return false
    }

    enum class GoogleAdvertType : AdvertType { BANNER, INTERSTITIAL }
    /**
     * The named sizes leave x and y at 0. createBannerAdvert matches them by identity, so their x
     * and y are not read there.
     */
    enum class AdManagerAdvertSize(override var x: Int = 0, override var y: Int = 0) : AdvertSize {
        BANNER, FULL_BANNER, LARGE_BANNER, LEADERBOARD, MEDIUM_RECTANGLE, WIDE_SKYSCRAPER, SMART_BANNER, FLUID, SEARCH
    }

    /**
     * Replaces the data-class toString with a CustomParam label; equals and hashCode still come
     * from key and value.
     */
    data class AdManagerCustomParam(val key: String, val value: String) {
        override fun toString(): String {
            return "CustomParam(key=$key, value=$value)"
        }
    }
}
