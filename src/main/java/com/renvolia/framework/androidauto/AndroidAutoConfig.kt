package com.renvolia.framework.androidauto

import com.renvolia.framework.androidauto.view.activity.androidautolockscreen.AndroidAutoLockScreenActivity
import com.renvolia.framework.base.analytics.AnalyticsTracker
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.PlayerMediaSession
import app.imagerequest.ImageRequestFactory
import app.lifecycle.AppLifecycleManager
import app.player2.PlayerConfig

/**
 * Represents the configuration for Android Auto
 */
class AndroidAutoConfig(
    _player: AIMPlayer<*>?,
    _mediaSessionHandler: PlayerMediaSession?,
    _imageRequestFactory: ImageRequestFactory?,
    _analytics: AnalyticsTracker? = null,
    _lifecycleManager: AppLifecycleManager?,
    _lockAppWhenRunning: Boolean = true,
    _lockscreenActivityClass: Class<*> = AndroidAutoLockScreenActivity::class.java
) :
    PlayerConfig(
        _player,
        _mediaSessionHandler,
        _imageRequestFactory,
        _analytics,
        _lifecycleManager,
        _lockAppWhenRunning,
        _lockscreenActivityClass) {
    /**
     * The player for supporting Android Auto
     */
    private val _player2 = _player

    /**
     * Our media session handler for supporting Android Auto lock screen skip buttons
     */
    private val _mediaSessionHandler2 = _mediaSessionHandler

    /**
     * Our image request factory for supporting Android Auto icons, images and artwork
     */
    private var _imageRequestFactory2 = _imageRequestFactory

    /**
     * Our analytics tracker for supporting Android Auto analytics
     */
    private var _analytics2 = _analytics

    /**
     * Our lifecycle manager for supporting Android Auto controlling lifecycles
     */
    private val _lifecycleManager2 = _lifecycleManager

    /**
     * Are we locking the app when it is being displayed?
     */
    private val _lockAppWhenRunning2 = _lockAppWhenRunning

    /**
     * The Android Activity class to lock with
     */
    private val _lockscreenActivityClass2 = _lockscreenActivityClass

    /**
     * Overrides hand back the constructor values held in this class rather than those passed to
     * the parent constructor.
     */
    override val player: AIMPlayer<*>?
        get() = _player2

    override val mediaSessionHandler: PlayerMediaSession?
        get() = _mediaSessionHandler2

    /**
     * Only the image factory and analytics can be replaced after construction; every other setting
     * is fixed.
     */
    override var imageRequestFactory: ImageRequestFactory?
        get() = _imageRequestFactory2
        set(value) {
            _imageRequestFactory2 = value
        }

    override var analytics: AnalyticsTracker?
        get() = _analytics2
        set(value) {
            _analytics2 = value
        }

    override val lifecycleManager: AppLifecycleManager?
        get() = _lifecycleManager2

    override val lockAppWhenRunning: Boolean
        get() = _lockAppWhenRunning2

    override val lockscreenActivityClass: Class<*>
        get() = _lockscreenActivityClass2

    companion object {
        /**
         * Shared fallback with no player, session, images, analytics or lifecycle; the app lock
         * defaults to on with the stock lock screen activity.
         */
        val defaultConfig = AndroidAutoConfig(null, null, null, null, null)
    }
}
