/*
 * Drives the splash screen. init formats a version label and takes the current station's first
 * splash-screen advert. It builds an AdvertConfig for that advert's source, or sends the view
 * onward when there is no advert or the source is unmatched. advertListener stores the controller
 * it is given and starts loading at once. It also keeps the disposer for onCleared. Ad events are
 * mapped so that loaded shows the advert, while failed or closed moves the view to the next page.
 */
package app.splash

import androidx.lifecycle.MutableLiveData
import app.resource.Disposable
import app.advert.AdvertConfig
import advert2.AdvertController
import advert2.AdvertListener
import app.mvvm.ViewBoundViewModel
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.applyCurrentAreaParams
import com.renvolia.templateapp.core.startup.Startup

class SplashAdViewModel : ViewBoundViewModel<SplashAdViewModel.SplashAdView>() {
    interface SplashAdView : ViewBinderI<SplashAdViewModel> {
        fun proceedToNextPage()
    }

    /**
     * Supplied through acquire and released in onCleared.
     */
    private var disposer: Disposable? = null
    private var controller: AdvertController? = null

    var advertConfig: AdvertConfig? = null

    val version = MutableLiveData<String>()
    var showAdvert = MutableLiveData<Boolean>()

    var advertListener: AdvertListener = object : AdvertListener {
        override fun acquire(disposer: Disposable) {
            this@SplashAdViewModel.disposer = disposer
        }

        override fun onAdvertEvent(event: AIMAdEvent) {
            // Event types other than these three are ignored.
            when (event.event) {
                AIMAdEvent.AdvertEventType.FAILED -> view?.proceedToNextPage()
                AIMAdEvent.AdvertEventType.CLOSED -> view?.proceedToNextPage()
                // showAdvert is only ever set to true here, never back to false.
                AIMAdEvent.AdvertEventType.LOADED -> showAdvert.value = true
                else -> {}
            }
        }

        override fun setController(controller: AdvertController?) {
            this@SplashAdViewModel.controller = controller
            // A null controller is stored without loading anything.
            controller?.loadAdvert()
        }
    }

    fun init(versionName: String, versionCode: Long) {
        // For example, versionName "1.2" and versionCode 34 give "v 1.2 : 34".
        version.value = "v $versionName : $versionCode"

        // Only the first advert is used. An empty list gives null, which reaches the else branch.
        val advert = TemplateAppCore.getCurrentStationAdvertByType(Startup.AdvertType.SPLASH_SCREEN).firstOrNull()

        when (advert?.source) {
            Startup.AdvertSource.DFP -> {
                advertConfig = AdvertConfig(
                    AdProviderGoogleAdManager,
                    AdProviderGoogleAdManager.GoogleAdvertType.INTERSTITIAL,
                    emptyList(),
                    hashMapOf<String, Any?>().apply {
                        // publisherId goes under "ad_unit_id". With null customParameters,
                        // "ad_params" is an empty list.
                        put("ad_unit_id", advert.publisherId)
                        put("ad_params", ArrayList<AdProviderGoogleAdManager.AdManagerCustomParam>().apply {
                            advert.customParameters?.forEach {
                                add(
                                    AdProviderGoogleAdManager.AdManagerCustomParam(
                                        it.key.orEmpty(), it.value.orEmpty().applyCurrentAreaParams()
                                    )
                                )
                            }
                        })
                    }
                )
            }

            Startup.AdvertSource.ADMOB -> {
                advertConfig = AdvertConfig(
                    AdProviderGoogleAdMob,
                    AdProviderGoogleAdMob.GoogleAdvertType.INTERSTITIAL,
                    emptyList(),
                    hashMapOf<String, Any?>().apply {
                        put("ad_unit_id", advert.publisherId)
                        put("ad_params", ArrayList<AdProviderGoogleAdMob.AdMobCustomParam>().apply {
                            advert.customParameters?.forEach {
                                add(
                                    AdProviderGoogleAdMob.AdMobCustomParam(
                                        it.key.orEmpty(),
                                        it.value.orEmpty().applyCurrentAreaParams()
                                    )
                                )
                            }
                        })
                    }
                )
            }

            Startup.AdvertSource.AIM_AD_SERVER -> {
                advertConfig = AdvertConfig(
                    AdProviderAIM,
                    AdProviderAIM.AIMAdvertType.SPLASH
                )
            }

            else -> {
                // advertConfig is left unchanged here, and execution still continues to bindData
                // below.
                view?.proceedToNextPage()
            }
        }

        // Runs for every source, including the branch that has already asked the view to proceed.
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Nothing is disposed if acquire was never called.
        disposer?.dispose()
        disposer = null
    }
}
