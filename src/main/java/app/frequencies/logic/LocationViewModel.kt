/*
 * Turns location events and map readiness into LiveData for a bound view. `init` marks the
 * frequencies page in the page indexer, registers this object as a location listener and binds the
 * view. When the map reports ready, the markers are published and the view is asked to run the
 * location request. The events that follow fill either `currentLocation` or the fallback
 * coordinates. `onCleared` removes the listener that `init` added.
 */
package app.frequencies.logic

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.map.FrequenciesRepo
import app.location2.LocationEventListener
import app.location2.AIMLocationRequest
import app.map.MapMarker
import app.map.MapReadyListener
import app.mvvm.ViewBoundViewModel
import app.permission.PermissionRationaleText
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.RequestType
import com.renvolia.framework.location.LocationManager
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.utils.PageIndexer

class LocationViewModel : ViewBoundViewModel<LocationViewModel.LocationView>(), LocationEventListener, MapReadyListener {

    interface LocationView : ViewBoundViewModel.ViewBinderI<LocationViewModel> {
        override fun bindData(viewModel: LocationViewModel)
        fun requestLocation(request: AIMLocationRequest)
    }

    var mapMarkers = MutableLiveData<List<MapMarker>>()
    var currentLocation = MutableLiveData<Location>()
    var fallbackLocationLat = MutableLiveData<Double>()
    var fallbackLocationLon = MutableLiveData<Double>()

    var showCurrentLocation = MutableLiveData<Boolean>()

    /**
     * Built once and reused on every map-ready callback; both minimum-displacement entries are 0,
     * so no distance threshold is set.
     */
    private val locationRequest = AIMLocationRequest(
        RequestType.CURRENT_LOCATION,
        Bundle().apply {
            putFloat("gs_min_displacement_meters", 0f)
            putFloat("android_min_displacement_meters", 0f)
        },
        "Requesting location...",
        PermissionRationaleText(
            "I need location, are you sure",
            "I'm sure",
            "Retry"
        ),
        true,
        1
    )

    fun init(pageIndexer: PageIndexer?) {

        // `first()` throws if the current station has no FREQUENCIES feature, so such a station
        // cannot open this page.
        pageIndexer?.setPageAndNotifyListeners(
            PageIndexer.Page.FREQUENCIES,
            TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.FREQUENCIES).first()
        )

        LocationManager.addLocationListener(this)

        // Binding happens after listener registration, so the view observes LiveData that events
        // can already update.
        withView {
            bindData(this@LocationViewModel)
        }
    }

    override fun locationEventReceived(evt: AIMLocationEvent) {
        when (evt.event) {
            AIMLocationEvent.LocationEventType.UPDATED -> {
                currentLocation.value = evt.location
            }
            // Only a grant turns on the current-location display; a denial leaves it unchanged.
            AIMLocationEvent.LocationEventType.PERMISSION_GRANTED -> {
                showCurrentLocation.value = true
            }
            // Failure and denial both publish the repo's fallback point, and each call re-reads
            // it. Latitude and longitude are set in two steps, so observers of each field see them
            // arrive one at a time.
            AIMLocationEvent.LocationEventType.REQUEST_FAILED,
            AIMLocationEvent.LocationEventType.PERMISSION_DENIED -> {
                fallbackLocationLat.value = FrequenciesRepo.fallbackLocationLat
                fallbackLocationLon.value = FrequenciesRepo.fallbackLocationLon
            }
            else -> Unit
        }
    }

    override fun onCleared() {
        super.onCleared()
        LocationManager.removeLocationListener(this)
    }

    /**
     * The markers are set before the request, so they appear even if location is later denied or
     * fails.
     */
    override fun onMapReady() {
        mapMarkers.value = FrequenciesRepo.mapMarkers
        withView {
            requestLocation(locationRequest)
        }
    }
}
