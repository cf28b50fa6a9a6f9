package app.resources4

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import app.advert.AdvertConfig
import app.cast.routing.PlaybackRouteManager
import app.feed.http.AdvertRequest
import app.feed.http.HttpFeed
import app.feed3.FeedConfig
import app.lifecycle2.ActivityLifecycleTracker
import app.logging2.AppLogger
import app.resources3.WidgetManager
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.google.admanager.AdManagerConfig
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager
import com.renvolia.framework.adverts.google.admob.AdMobConfig
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.base.wearable.WearableAppInitialiser
import com.renvolia.framework.core.Core
import com.renvolia.framework.core.CoreConfig
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.PlayerConfig
import com.renvolia.framework.player.wearable.WearableController
import com.renvolia.framework.wearable.WearableManager
import com.renvolia.framework.wearable.WearableManagerConfig
import com.renvolia.framework.wearable.android.WearableProviderAndroid
import com.renvolia.templateapp.core.BearerProvider
import com.renvolia.templateapp.core.LoginRepoProvider
import com.renvolia.templateapp.model.startup.StartupHelper
import widget.AppInitialiser

/**
 * Application base of the template app. It builds the core and player configuration, publishes
 * them through [AppManager], tracks the activities and lets the widgets start the app; the
 * start-up itself runs when a screen or service asks [AppManager.AppContextInfo.startup].
 */
abstract class BaseApplication : Application() {

    abstract val loginResolver: LoginRepoProvider

    abstract val playerProviderResolver: BearerProvider

    /**
     * The bundle id that the startup feed is requested for.
     */
    open fun getStartupPackageName(): String = packageName

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(ActivityLifecycleTracker)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker)

        // The config feed is read from config_url, falling back to the bundled android_config.
        val coreConfig = CoreConfig(
            logger = AppLogger,
            configFeedConfig = FeedConfig(
                provider = HttpFeed(
                    AdvertRequest(
                        feedName = "ConfigFeed",
                        url = getString(StringResourceIds.config_url),
                        res = RawIds.android_config
                    )
                )
            )
        )
        val playerConfig = PlayerConfig(
            imageRequestFactory = AppManager.imageRequestFactory,
            analytics = Analytics,
            playerProviderRouter = PlaybackRouteManager(
                ipStreamingPlayerProvider = playerProviderResolver.getIPPlayerProvider(),
                localStreamingPlayerProvider = playerProviderResolver.getLocalPlayerProvider()
            ),
            wearableController = WearableController(WearableManager, Player),
            // The player asks the AIM ad server's feed for a live audio pre-roll before it plays a service.
            advertConfig = AdvertConfig(AdProviderAIM, AdProviderAIM.AIMAdvertType.LIVE_AUDIO_PRE_ROLL),
            lifecycleManager = ActivityLifecycleTracker
        )
        // Google's interstitials load and show on the current activity; AdMob starts with the application context.
        AdProviderGoogleAdManager.config = AdManagerConfig(ActivityLifecycleTracker)
        AdProviderGoogleAdMob.config = AdMobConfig(ActivityLifecycleTracker)
        AdProviderGoogleAdMob.init(this)
        // Video screens make their player views with the same lifecycle tracker as the audio player.
        app.layouts.VideoViewFactory.config = app.layouts.PlayerConfig(lifecycleManager = ActivityLifecycleTracker)
        AppManager.setInstance(
            AppManager.AppContextInfo(this, PreferenceManager.getDefaultSharedPreferences(this), coreConfig, playerConfig)
        )

        // A widget used before any screen has started the app starts it.
        WidgetManager.setAppStateMonitor(object : AppInitialiser() {
            override fun isAppInitialised(): Boolean = AppManager.instance?.isInitialised == true

            override fun initialiseApp() {
                AppManager.instance?.startup(object : StartupHelper.StartupCallback {
                    override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.Status) {
                        if (status != StartupHelper.StartupCallback.Status.STATUS_UNEXPECTED_ERROR) appInitialised()
                    }
                }, Core, Player)
            }
        })

        // The watch's messages arrive through the Android wearable provider; one that comes before any screen has
        // started the app starts it.
        WearableManager.config = WearableManagerConfig(
            wearableProviders = listOf(WearableProviderAndroid),
            appInitHandler = object : WearableAppInitialiser {
                override fun isInitialised(): Boolean = AppManager.instance?.isInitialised == true

                override fun initialise(initialisationComplete: (Boolean) -> Unit) {
                    AppManager.instance?.startup(object : StartupHelper.StartupCallback {
                        override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.Status) {
                            initialisationComplete(status != StartupHelper.StartupCallback.Status.STATUS_UNEXPECTED_ERROR)
                        }
                    }, Core, Player)
                }
            },
            imageRequestFactory = AppManager.imageRequestFactory,
            lifecycleManager = ActivityLifecycleTracker
        )
    }
}
