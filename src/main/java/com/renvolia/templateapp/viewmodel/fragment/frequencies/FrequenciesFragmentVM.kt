/*
 * Backs a frequencies map screen. init marks the page in the PageIndexer, registers this object
 * with LocationManager and binds the view. When the map is ready, it publishes the markers from
 * FrequenciesRepo and asks the view to run a single location request. The location events that
 * follow fill the LiveData fields, and onCleared removes the listener that init added.
 */
package com.renvolia.templateapp.viewmodel.fragment.frequencies

import base.BaseViewModel
import app.location2.AIMLocationRequest
import app.map.MapReadyListener
import app.permission.PermissionRationaleText
import app.map.FrequenciesRepo
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.RequestType
import com.renvolia.framework.location.LocationManager
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.utils.PageIndexer
import app.location2.LocationEventListener
import app.map.MapMarker

class FrequenciesFragmentVM : BaseViewModel<FrequenciesFragmentVM.FrequenciesView>(), MapReadyListener, LocationEventListener {

    var mapMarkers: MutableLiveData<List<MapMarker>> = MutableLiveData()
    var currentLocation: MutableLiveData<Location> = MutableLiveData()

    /**
     * Latitude and longitude are separate LiveData, so observers see two updates for one fallback.
     */
    var fallbackLocationLat: MutableLiveData<Double> = MutableLiveData()
    var fallbackLocationLon: MutableLiveData<Double> = MutableLiveData()

    /**
     * Set only to true, when permission is granted.
     */
    var showCurrentLocation: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Asks for one current-location fix, using fine location where it is available.
     */
    private val locationRequest = AIMLocationRequest(
        type = RequestType.CURRENT_LOCATION,
        providerRequestParameters = Bundle().apply {
            // Both minimum-displacement parameters are zero, so no amount of movement is required.
            putFloat("gs_min_displacement_meters", 0.0f)
            putFloat("android_min_displacement_meters", 0.0f)
        },
        useFineLocationWhereAvailable = true,
        notificationMessageText = "Requesting location...",
        numberOfRequests = 1,
        permissionRationalText = PermissionRationaleText(
            "I need location, are you sure",
            "I'm sure",
            "Retry"
        )
    )


    fun init(pageIndexer: PageIndexer?) {

        // first() needs at least one FREQUENCIES feature for the current station; an empty list
        // throws.
        pageIndexer?.setPageAndNotifyListeners(
            PageIndexer.Page.FREQUENCIES,
            TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.FREQUENCIES).first()
        )

        LocationManager.addLocationListener(this)

        // If no view is attached, binding is skipped.
        view?.bindData(this)
    }

    override fun locationEventReceived(evt: AIMLocationEvent) {
        when (evt.event) {
            // Each update replaces the previous location.
            AIMLocationEvent.LocationEventType.UPDATED -> currentLocation.value = evt.location
            AIMLocationEvent.LocationEventType.PERMISSION_DENIED,
            AIMLocationEvent.LocationEventType.REQUEST_FAILED -> {
                // Permission denial and a failed request both fall back to the fixed coordinates
                // from FrequenciesRepo, so the map still has a position to show when no fix arrives.
                fallbackLocationLat.value = FrequenciesRepo.fallbackLocationLat
                fallbackLocationLon.value = FrequenciesRepo.fallbackLocationLon
            }
            AIMLocationEvent.LocationEventType.PERMISSION_GRANTED -> showCurrentLocation.value = true
            else -> {}
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the registration from init.
        LocationManager.removeLocationListener(this)
    }

    //Map populated with markers
    override fun onMapReady() {
        mapMarkers.value = FrequenciesRepo.mapMarkers
        // The request is made only after the markers are published, so it follows map readiness.
        view?.requestLocation(locationRequest)
    }


    interface FrequenciesView :
        BaseViewModel.BaseViewI<FrequenciesFragmentVM> {
        override fun bindData(viewModel: FrequenciesFragmentVM)

        fun requestLocation(request: AIMLocationRequest)
    }
}
