/*
 * Turns one startup advert entry and a list position into an AdvertConfig for a banner. The config
 * targets Google Ad Manager or AdMob, depending on the entry's source. init builds the config, and
 * the view then reads advertConfig. advertListener keeps the Disposer it is handed and asks for an
 * advert as soon as a controller arrives. onViewCleared releases that Disposer, so cleanup depends
 * on acquire having run first.
 */
package com.renvolia.templateapp.viewmodel.view.advert

import base.BaseViewModel
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.templateapp.core.applyCurrentAreaParams
import com.renvolia.templateapp.core.startup.Startup
import advert2.AdvertController
import advert2.AdvertListener
import app.advert.AdvertConfig
import app.resource.Disposable as Disposer

class MPUAdvertVM: BaseViewModel<Any?>() {

    /**
     * Only advertListener.acquire sets this, and only onViewCleared disposes and clears it.
     */
    private var disposer: Disposer? = null

    /**
     * Stays null until init runs with a DFP or ADMOB source; any other source leaves the previous
     * value in place.
     */
    var advertConfig: AdvertConfig? = null

    /**
     * A later acquire call overwrites the stored disposer.
     */
    var advertListener: AdvertListener = object : AdvertListener {
        override fun acquire(disposer: Disposer) {
            this@MPUAdvertVM.disposer = disposer
        }

        override fun setController(controller: AdvertController?) {
            // A null controller is ignored; otherwise loading starts at once, with no waiting for
            // a further signal.
            controller?.loadAdvert()
        }

        // Advert events are received but deliberately ignored.
        override fun onAdvertEvent(event: AIMAdEvent) = Unit
    }

    /**
     * listAdIndex is position divided by the placement interval using integer division. For
     * example, interval 5 and position 12 give 12 / 5 = 2. An interval of zero or below falls back
     * to 1.
     */
    fun init(advert: Startup.Advert, position: Int) {

        // find the current "list ad" index
        val listAdIndex: Int =  if(advert.placementIntervalAsInt() > 0) ((position / advert.placementIntervalAsInt())) else 1

        // Sources other than DFP and ADMOB build nothing and leave advertConfig untouched.
        when (advert.source) {
            Startup.AdvertSource.DFP -> {

                // the type of the advert
                val adType: AdProviderGoogleAdManager.GoogleAdvertType =
                    AdProviderGoogleAdManager.GoogleAdvertType.BANNER

                // the allowed ad sizes
                val adSizes = listOf(
                    AdProviderGoogleAdManager.AdManagerAdvertSize.BANNER,
                    AdProviderGoogleAdManager.AdManagerAdvertSize.MEDIUM_RECTANGLE,
                    AdProviderGoogleAdManager.AdManagerAdvertSize.LARGE_BANNER,
                    AdManagerSize300x600(),
                    AdManagerSize300x250()
                )

                // the options to load an advert by
                val options = hashMapOf<String, Any?>()
                // The ad unit id comes straight from publisherId.
                options["ad_unit_id"] =
                    advert.publisherId
                // A null customParameters list becomes an empty list, and a null key or value
                // becomes an empty string. Each "#LIST_AD_INDEX#" in a value is replaced before
                // applyCurrentAreaParams runs. For example, "slot#LIST_AD_INDEX#" with index 2
                // becomes "slot2" before area parameters are applied.
                options["ad_params"] =
                    (advert.customParameters ?: listOf()).map {
                        AdProviderGoogleAdManager.AdManagerCustomParam(
                            it.key ?: "", (it.value ?: "").replace("#LIST_AD_INDEX#", "$listAdIndex")
                                .applyCurrentAreaParams()
                        )
                    }

                // advert config
                advertConfig = AdvertConfig(
                    AdProviderGoogleAdManager,
                    adType,
                    adSizes,
                    options
                )
            }
            // Mirrors the DFP branch step for step, using AdMob's type, sizes, custom param class
            // and provider.
            Startup.AdvertSource.ADMOB -> {

                // the type of the advert
                val adType: AdProviderGoogleAdMob.GoogleAdvertType =
                    AdProviderGoogleAdMob.GoogleAdvertType.BANNER

                // the allowed ad sizes
                val adSizes = listOf(
                    AdProviderGoogleAdMob.AdMobAdvertSize.BANNER,
                    AdProviderGoogleAdMob.AdMobAdvertSize.MEDIUM_RECTANGLE,
                    AdProviderGoogleAdMob.AdMobAdvertSize.LARGE_BANNER,
                    AdMobSize300x600(),
                    AdMobSize300x250()
                )

                // the options to load an advert by
                val options = hashMapOf<String, Any?>()
                options["ad_unit_id"] = advert.publisherId
                // Applies the same null handling and the same placeholder-then-area-params order
                // as the DFP branch.
                options["ad_params"] =
                    (advert.customParameters ?: listOf()).map {
                        AdProviderGoogleAdMob.AdMobCustomParam(
                            it.key ?: "",
                            (it.value ?: "").replace(
                                "#LIST_AD_INDEX#",
                                "$listAdIndex"
                            ).applyCurrentAreaParams()
                        )
                    }

                // advert config
                advertConfig = AdvertConfig(
                    AdProviderGoogleAdMob,
                    adType,
                    adSizes,
                    options
                )
            }
            else -> Unit
        }

    }

    /**
     * Clearing the field after dispose means a repeated onViewCleared does not dispose twice.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }

}
