/*
 * Advert provider singleton that supplies companion display adverts but never audio ones.
 * Assigning config replaces the shared configuration and calls onInitialised on every registered
 * listener. Companion views combine that shared config's player with the request's metadata, so a
 * player should be set before views are requested.
 */
package com.renvolia.framework.adverts.obleno

import android.content.Context
import app.advert.Advert
import app.advert.AdvertConfig
import app.advert.AdvertProviderBinder
import app.advert.AdvertProviderListener
import app.advert.AdvertType
import app.advert.AdvertView
import com.renvolia.framework.adverts.obleno.view.AIMObleNoCompanionAdView
import java.util.concurrent.CopyOnWriteArrayList
import rk.PlaybackService

object AdProviderObleNoManager : AdvertProviderBinder<ObleNoConfig>() {

    /**
     * The copy-on-write list lets the config setter iterate while listeners are added or removed.
     */
    private val listeners = CopyOnWriteArrayList<AdvertProviderListener>()

    override var config: ObleNoConfig = ObleNoConfig.defaultConfig
        set(value) {
            field = value
            listeners.forEach {
                it.onInitialised()
            }
        }

    enum class ObleNoAdvertType : AdvertType {
        AD_COMPANION
    }

    const val KEY_AD_COMPANION_CONTEXT = "ctx"
    const val KEY_AD_COMPANION_START = "start"
    const val KEY_AD_COMPANION_DURATION = "duration"
    const val KEY_AD_SERVER_HOST = "ad_server_host"
    const val KEY_AD_DISPLAY_ZONE = "display_zone"

    const val AD_COMPANION_META_DATA_ID = "ad_companion_metadata_id"

    /**
     * Always returns false without invoking callback.
     */
    override fun getAudioAdvertFor(
        config: AdvertConfig,
        service: PlaybackService,
        callback: (Advert) -> Unit
    ) = false

    /**
     * With a null player, init is skipped and an uninitialised view is still returned; otherwise
     * metadata must hold a String host and an Int zone, or the casts throw.
     */
    private fun createCompanionView(context: Context, config: AdvertConfig): AdvertView? =
        AIMObleNoCompanionAdView(context).apply {
            AdProviderObleNoManager.config.player?.let {
                init(
                    config.metadata[KEY_AD_SERVER_HOST] as String,
                    ((config.metadata[KEY_AD_DISPLAY_ZONE]) as Int),
                    it
                )
            }
        }

    override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? {
        return when (config.advertType) {
            ObleNoAdvertType.AD_COMPANION -> createCompanionView(context, config)
            else -> null
        }
    }

    override fun addAdvertProviderListener(listener: AdvertProviderListener) {
        // This check means each listener is notified at most once per config change.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeAdvertProviderListener(listener: AdvertProviderListener) {
        listeners.remove(listener)
    }

    override fun clearDown() {}
}
