/*
 * Serves adverts from a remote feed and limits how often each one is shown. Setting a config that
 * has a feed config builds an AdFeed and calls refresh, which stores each successful result in
 * adResponse and notifies every registered listener. View and audio requests take the first advert
 * of the matching unit type and wrap it in a view or an audio advert. A per-advert load history is
 * kept as JSON in shared preferences. recordAdvertLoaded writes that history, and shouldLoadAdvert
 * reads it to enforce the date window, the minimum gap and the daily throttle. Until init runs,
 * the history reads as empty and nothing is saved.
 */
package com.renvolia.framework.adverts.aim

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.adverts.aim.view.AIMBannerAdView
import com.renvolia.framework.adverts.aim.view.AIMPreRollBannerAdView
import com.renvolia.framework.adverts.aim.view.AIMSplashAdView
import com.renvolia.framework.gson.InterfaceAdapter
import adverts.AimAudioAdvert
import ads.AdFeed
import ads.AdLoadRecord
import ads.AdUnits
import ads.Advert
import app.advert.AdvertConfig
import app.advert.AdvertProviderBinder
import app.advert.AdvertProviderListener
import app.advert.AdvertType
import app.advert.AdvertView
import app.advert.Advert as AudioAdvert
import app.comparison.isGreaterThan
import app.comparison.isLessThan
import app.logging3.d
import app.logging3.e
import app.logging3.i
import app.logging3.w
import rk.PlaybackService
import com.google.gson.annotations.SerializedName
import time.fromSeconds
import time.toMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

object AdProviderAIM : AdvertProviderBinder<AIMAdvertConfig>() {

    /**
     * Held weakly so this singleton does not keep the passed context alive.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Null until init runs; every read and write of load records goes through a safe call on it.
     */
    internal var preferences: SharedPreferences? = null

    /**
     * Copy-on-write lets refresh iterate on the main thread while other callers add or remove
     * listeners, without a ConcurrentModificationException.
     */
    internal val listeners: MutableList<AdvertProviderListener> = CopyOnWriteArrayList()

    /**
     * A config without a feed config keeps the previous feed and adResponse; one with a feed
     * config replaces the feed and starts loading at once.
     */
    override var config: AIMAdvertConfig = AIMAdvertConfig.defaultConfig
        set(value) {
            field = value
            value.advertFeedConfig?.also {
                feed = AdFeed(it)
                refresh()
            }
        }

    internal var feed: AdFeed? = null

    override fun addAdvertProviderListener(listener: AdvertProviderListener) {
        // Duplicates are ignored, so each listener gets onInitialised once per feed result.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun clearDown() {

    }

    override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? {
        if (config.advertType == AIMAdvertType.SPLASH) findFirstAdvert(AIMAdvertType.SPLASH)
            ?.also {
                return AIMSplashAdView(context).apply {
                    init(it, this@AdProviderAIM.config.imageRequestFactory)
                }
            }
        else if (config.advertType == AIMAdvertType.BANNER) findFirstAdvert(AIMAdvertType.BANNER)
            ?.also {
                return AIMBannerAdView(context).apply {
                    init(it, this@AdProviderAIM.config.imageRequestFactory)
                }
            }
        else if (config.advertType == AIMAdvertType.LIVE_AUDIO_PRE_ROLL) findFirstAdvert(
            AIMAdvertType.LIVE_AUDIO_PRE_ROLL
        )
            ?.also {
                // Without a player in the provider config, no pre-roll view is made even when a
                // pre-roll advert exists.
                this@AdProviderAIM.config.player?.also { player ->
                    return AIMPreRollBannerAdView(context).apply {
                        init(it, this@AdProviderAIM.config.imageRequestFactory, player)
                    }
                }
            }
        return null
    }

    override fun getAudioAdvertFor(
        config: AdvertConfig,
        service: PlaybackService,
        callback: (AudioAdvert) -> Unit
    ): Boolean {
        // Unlike the view path, this also applies shouldLoadAdvert; true means the callback was
        // already invoked synchronously.
        if (config.advertType == AIMAdvertType.LIVE_AUDIO_PRE_ROLL) findFirstAdvert(
            AIMAdvertType.LIVE_AUDIO_PRE_ROLL
        )
            ?.takeIf { shouldLoadAdvert(it) }
            ?.also {
                callback.invoke(AimAudioAdvert().apply {
                    init(it)
                })
                return true
            }
        return false
    }

    /**
     * Only the first advert of the first unit of that type is considered. The result is null when
     * there is no response yet, no matching unit, or an empty advert list.
     */
    private fun findFirstAdvert(type: AIMAdvertType) =
        adResponse?.adUnits?.find { it.type == type }?.adverts?.firstOrNull()

    fun init(context: Context) {
        contextRef = WeakReference(context)
        // Every load record lives in this private file, under one key per advert id.
        preferences = context.getSharedPreferences("aim_advert_settings", Context.MODE_PRIVATE)
    }

    internal var adResponse: AdUnits? = null

    internal fun recordAdvertLoaded(advert: Advert) {
        // The stored record is reused so earlier load times accumulate; a missing key or null
        // preferences starts a fresh AdLoadRecord.
        val adLoadRecord =
            preferences?.getString("aim_ad_id_${advert.id}", null)?.let {
                val gson = Gson()
                val storedRecord: AdLoadRecord? =
                    if (AdLoadRecord::class.java.isInterface) {
                        GsonBuilder()
                            .registerTypeAdapter(AdLoadRecord::class.java, InterfaceAdapter<AdLoadRecord>())
                            .create()
                            .fromJson(it, object : TypeToken<AdLoadRecord>() {}.type)
                    } else {
                        gson.fromJson(it, object : TypeToken<AdLoadRecord>() {}.type)
                    }
                storedRecord
            }
                ?: AdLoadRecord()

        // The record is updated on the calling thread before being serialised. Separate
        // currentTimeMillis calls mean lastLoaded and the appended time can differ slightly.
        with(adLoadRecord) {
            id = advert.id
            lastLoaded = System.currentTimeMillis()
            previousLoadTimes =
                previousLoadTimes?.apply { add(System.currentTimeMillis()) }
                    ?: arrayListOf(System.currentTimeMillis())
        }

        // Serialising and the synchronous commit run on the IO dispatcher, so the save can land
        // after this returns. A shouldLoadAdvert call made straight afterwards may still see the
        // old record.
        CoroutineScope(Dispatchers.IO).launch {
            val adLoadRecordJson =
                if (AdLoadRecord::class.java.isInterface) {
                    GsonBuilder()
                        .registerTypeAdapter(AdLoadRecord::class.java, InterfaceAdapter<AdLoadRecord>())
                        .create()
                        .toJson(adLoadRecord, AdLoadRecord::class.java)
                } else {
                    GsonBuilder().create().toJson(adLoadRecord, AdLoadRecord::class.java)
                }
            preferences?.edit(commit = true) {
                putString("aim_ad_id_${advert.id}", adLoadRecordJson)
            }
        }
    }

    internal fun shouldLoadAdvert(advert: Advert): Boolean {
        // An advert with no end date is rejected; the end must be after now.
        advert.endDateMs?.takeIf { it.isGreaterThan(System.currentTimeMillis()) }
            ?: return false.also {
                advert.d("Current date/time is outside of valid window for advert ${
                    advert.id
                }, ${
                    advert.startDate
                } - ${advert.endDate}")
            }

        // Likewise, an advert needs a start date that is before now.
        advert.startDateMs?.takeIf { it.isLessThan(System.currentTimeMillis()) }
            ?: return false.also {
                advert.d("Current date/time is outside of valid window for advert ${
                    advert.id
                }, ${
                    advert.startDate
                } - ${advert.endDate}")
            }

        // A null gap counts as 0. With a gap of 30 seconds, the time since the last load must
        // exceed 30 seconds, or the advert is rejected.
        if (!(advert.minimumAdGap ?: 0).fromSeconds().toMillis().isLessThan(getTimeSinceLastAd(advert)))
            return false.also {
                advert.d("Advert ${
                    advert.id
                } has been shown more recently than the minimum ad gap of ${
                    advert.minimumAdGap
                } seconds")
            }

        // A null throttle becomes Long.MAX_VALUE, which is effectively unlimited. With a throttle
        // of 3, two loads today pass and three are rejected.
        if (!(advert.dailyThrottle ?: Long.MAX_VALUE).isGreaterThan(getNumOfAdLoadsToday(advert)))
            return false.also {
                advert.d("Advert ${
                    advert.id
                } has been shown more times than the daily max ${
                    advert.dailyThrottle
                }")
            }

        return true
    }

    // An advert with no readable load record counts as loaded long ago.
    private fun getTimeSinceLastAd(advert: Advert) =
        preferences?.getString("aim_ad_id_${advert.id}", null)?.let {
            // A parse failure is logged and gives the same result as a missing record.
            try {
                val gson = Gson()
                val adLoadRecord: AdLoadRecord =
                    if (AdLoadRecord::class.java.isInterface) {
                        GsonBuilder()
                            .registerTypeAdapter(AdLoadRecord::class.java, InterfaceAdapter<AdLoadRecord>())
                            .create()
                            .fromJson(it, object : TypeToken<AdLoadRecord>() {}.type)
                    } else {
                        gson.fromJson(it, object : TypeToken<AdLoadRecord>() {}.type)
                    }
                // A record without lastLoaded gives 0 elapsed. That fails the gap check even when
                // the gap is 0, because 0 is not less than 0.
                System.currentTimeMillis() - (adLoadRecord.lastLoaded
                    ?: System.currentTimeMillis())
            } catch (e: Exception) {
                w(e)
                System.currentTimeMillis()
            }
        } ?: System.currentTimeMillis()

    /**
     * Local midnight in the default time zone, from the current time's calendar fields.
     */
    private fun getStartOfToday(): Long {
        val todayCalendar = Calendar.getInstance()
        todayCalendar[Calendar.HOUR_OF_DAY] = 0
        todayCalendar[Calendar.MINUTE] = 0
        todayCalendar[Calendar.SECOND] = 0
        todayCalendar[Calendar.MILLISECOND] = 0
        return todayCalendar.timeInMillis
    }

    /**
     * Adds one calendar day to local midnight.
     */
    private fun getStartOfTomorrow(): Long = Calendar.getInstance().apply { timeInMillis = getStartOfToday(); add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis

    /**
     * A missing key, null preferences or a parse failure all give 0, so the throttle check then
     * passes.
     */
    private fun getNumOfAdLoadsToday(advert: Advert): Long {
        val adLoadRecordJson =
            preferences?.getString("aim_ad_id_${advert.id}", null) ?: return 0L

        return try {
            val tMin = getStartOfToday()
            val tMax = getStartOfTomorrow()
            val gson = Gson()
            val adLoadRecord: AdLoadRecord =
                if (AdLoadRecord::class.java.isInterface) {
                    GsonBuilder()
                        .registerTypeAdapter(AdLoadRecord::class.java, InterfaceAdapter<AdLoadRecord>())
                        .create()
                        .fromJson(adLoadRecordJson, object : TypeToken<AdLoadRecord>() {}.type)
                } else {
                    gson.fromJson(adLoadRecordJson, object : TypeToken<AdLoadRecord>() {}.type)
                }
            adLoadRecord
                .previousLoadTimes
                ?.count { loadTime ->
                    tMin <= loadTime && loadTime < tMax
                }?.toLong()
                ?: 0L
        } catch (e: Exception) {
            w(e)
            0L
        }
    }

    fun refresh() {
        // Results are collected on Main, so adResponse is written on the main thread. A failed
        // result keeps the previous adResponse.
        CoroutineScope(Dispatchers.Main).launch {
            feed
                ?.startFeedAsync(this)
                ?.collect { results ->
                    if (results.successful == true) {
                        i("AIM Adverts loaded successfully")
                        adResponse = results.data
                    } else results.exception?.run {
                        e(this, "Problem loading AIM Adverts")
                    } ?: e("Problem loading AIM Adverts")
                    // Listeners are notified after every emission, failed ones included, so
                    // onInitialised does not imply that adverts are available.
                    listeners.forEach { it.onInitialised() }
                }
        }
    }

    override fun removeAdvertProviderListener(listener: AdvertProviderListener) {
        listeners.remove(listener)
    }

    /**
     * The SerializedName values match the type strings in the feed.
     */
    enum class AIMAdvertType : AdvertType {
        @SerializedName("splashscreen")
        SPLASH,

        @SerializedName("banner")
        BANNER,

        @SerializedName("audiopreroll")
        LIVE_AUDIO_PRE_ROLL
    }
}
