package app.location

import android.app.Activity
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.lifecycle.LifecycleCallbacks
import app.location2.LocationEventListener
import app.location2.LocationProviderBase
import app.location2.LocationProviderListener
import app.location2.AIMLocationRequest
import app.location3.GpsRequiredDialog
import app.location3.deviceHasGPSLocationProvider
import app.location3.isGPSLocationProviderEnabled
import app.logging3.debug
import app.logging3.warning
import app.permissions2.hasCoarseLocationPermission
import app.permissions2.hasFineLocationPermission
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.RequestType

/**
 * Implementation of the [LocationProviderBase] class for accessing and
 * using the Android LocationManager APIs to interact with the devices location
 * services for continual tracking and getting current location.
 */
class LocationProvider(override var config: LocationConfig) :
    LocationProviderBase<LocationConfig>(), LocationListener,
    GpsRequiredDialog.Callback,
    LifecycleCallbacks {

    // ------------------------------------------------------------------------
    // companion object
    // ------------------------------------------------------------------------

    /** Companion object containing constant values. */
    companion object ProviderCompanion {

        const val EXTRA_ANDROID_PARAM_INTERVAL_MS = "android_interval_ms"
        const val EXTRA_ANDROID_PARAM_MIN_DISPLACEMENT_METERS = "android_min_displacement_meters"
        const val DEFAULT_INTERVAL_MS = 30000L
        const val DEFAULT_MIN_DISPLACEMENT_METERS = 1000F

    }

    // ------------------------------------------------------------------------
    // members
    // ------------------------------------------------------------------------

    /** The location manger instance for calling Android specific location requests. */
    private var locationManager: LocationManager? = null

    /** The current request being processed. */
    private var request: AIMLocationRequest? = null

    /** The listener for events related to the availability of the provider. */
    private var locationListener: LocationProviderListener? = null

    /** Count of the number of updates emitted by the location manager. */
    private var updateCount: Long = 0

    /** List of listeners registered with the provider for event callbacks. */
    private val listeners = mutableListOf<LocationEventListener>()

    // ------------------------------------------------------------------------
    // ContextHolder
    // ------------------------------------------------------------------------

    /**
     * Get the application context.
     */
    private fun getAppContext(): Context? {
        // This throws if ContextHolder.init was never called, and returns null once the weakly
        // held context has been collected.
        return (ContextHolder.context.get())
    }

    // ------------------------------------------------------------------------
    // events
    // ------------------------------------------------------------------------

    /** Dispatch a location event. */
    private fun dispatchEvent(evt: AIMLocationEvent) {

        // Listeners are called synchronously in registration order. A snapshot is iterated, so a
        // listener may add or remove listeners during this callback.
        listeners.toList().forEach {
            it.locationEventReceived(evt)
        }

    }

    /** Dispatch a failed location request. */
    private fun notifyRequestFailed(canceled: Boolean, exception: Exception?) {
        val data = Bundle()
        // The extra keys are read by listeners of REQUEST_FAILED. When the exception is null,
        // gs_exception is stored as null.
        data.putBoolean("gs_was_canceled", canceled)
        data.putString("gs_exception", exception?.message)
        dispatchEvent(
            AIMLocationEvent(
            this@LocationProvider,
            AIMLocationEvent.LocationEventType.REQUEST_FAILED,
            data = data
        ))
    }

    /** Dispatch a location request started event. */
    private fun notifyRequestStarted() {
        dispatchEvent(
            AIMLocationEvent(
            this@LocationProvider,
            AIMLocationEvent.LocationEventType.REQUEST_STARTED
        ))
    }

    /** Dispatch a location update. */
    private fun notifyLocationUpdated(result: Location) {
        dispatchEvent(
            AIMLocationEvent(
            this@LocationProvider,
            AIMLocationEvent.LocationEventType.UPDATED,
            location = result
        ))
    }

    // ------------------------------------------------------------------------
    // location requests
    // ------------------------------------------------------------------------

    /**
     * Pass a location request to the Android specific LocationManager to request location information.
     */
    private fun dispatchRequest(context: Context, activity: Activity?, request: AIMLocationRequest) {
        val providers = locationManager?.allProviders
        // An absent manager or a device with no providers ends the request here. It is reported
        // through the provider listener, not as a REQUEST_FAILED event.
        if (providers == null || providers.isEmpty()) {
            resetRequest()
            locationListener?.onProviderNotSupported(this@LocationProvider)
            return
        }

        when (request.type) {
            // The !! cannot fail here because the null case already returned above.
            RequestType.LAST_KNOWN_LOCATION -> requestLastKnownLocation(context, providers!!)
            RequestType.CURRENT_LOCATION -> requestCurrentLocation(context, activity, request)
            RequestType.TRACK_LOCATION -> trackLocation(context, activity, request)
        }
    }

    /**
     * Retrieves the last known location from the given providers of the Android specific LocationManager.
     */
    private fun requestLastKnownLocation(context: Context, providers: List<String>) {

        debug(this@LocationProvider, "getLastKnownLocation")

        // Do we have permission ?
        if ( !context.hasCoarseLocationPermission() ) {
            notifyRequestFailed(false, Exception("App must have at least coarse location permission"))
            return
        }

        // Location request has started
        notifyRequestStarted()

        // This is a one-shot read of cached fixes. It emits either one UPDATED event or one
        // REQUEST_FAILED event, and never leaves updates registered.
        val last: Location? = findLastKnownLocation(providers)
        if (last != null) {
            notifyLocationUpdated(last)
        } else {
            notifyRequestFailed(false, null)
        }
    }

    /**
     * Creates and sends a new single request to receive location updates from the Android specific LocationManager to
     * receive the current location of the device.
     */
    private fun requestCurrentLocation(context: Context, currentActivity: Activity?, request: AIMLocationRequest) {

        debug(this@LocationProvider, "getCurrentLocation")

        // Do we have permission ?
        if ( !context.hasCoarseLocationPermission() ) {
            notifyRequestFailed(false, Exception("App must have at least coarse location permission"))
            return
        }

        // Location criteria
        val criteria = Criteria()

        // Accuracy
        // If this is a fine and coarse permission request, prompt for GPS
        if (request.useFineLocationWhereAvailable && context.hasFineLocationPermission() &&
                context.deviceHasGPSLocationProvider()) {
            // The dialog is shown only when GPS is off and a non-saved AppCompatActivity is
            // available. Without such an activity, the request carries on with whatever provider
            // is enabled.
            if (!context.isGPSLocationProviderEnabled() && currentActivity != null && currentActivity is AppCompatActivity &&
                    !currentActivity.supportFragmentManager.isStateSaved) {
                locationListener?.onPauseRequest()
                // The request is suspended here. It resumes through onGPSEnabled or ends through
                // onGPSRequiredDialogCancel.
                GpsRequiredDialog(this@LocationProvider).show(currentActivity.supportFragmentManager, "GPSRequiredDialog")
                return
            }

            criteria.accuracy = Criteria.ACCURACY_FINE
            criteria.isCostAllowed = false
        } else {
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.isCostAllowed = false
        }

        // Passing true limits the choice to enabled providers. A fine request therefore falls back
        // to coarse below when no fine provider is on.
        var provider : String? = locationManager?.getBestProvider(criteria, true)

        // Try lower accuracy
        if (provider == null && criteria.accuracy == Criteria.ACCURACY_FINE) {
            criteria.accuracy = Criteria.ACCURACY_COARSE
            provider = locationManager?.getBestProvider(criteria, true)
        }

        // A provider is needed to continue
        if (provider == null) {
            notifyRequestFailed(false, Exception("No provider could be found to complete the request"))
            return
        }

        // Request has started
        notifyRequestStarted()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On R and later, the location in this callback can be null if no fix is obtained.
            // A null location fails the request instead of reaching onLocationChanged.
            locationManager?.getCurrentLocation(provider!!, null, ContextCompat.getMainExecutor(context)) { location: Location? ->
                if (location != null) onLocationChanged(location) else notifyRequestFailed(false, null)
            }
        } else {
            // The listener is delivered on the main looper, so onLocationChanged always runs on
            // the main thread in both branches.
            locationManager?.requestSingleUpdate(provider, this@LocationProvider, Looper.getMainLooper())
        }
    }

    /**
     * Creates and sends a repeat request to receive location updates from the Android specific LocationManager to
     * receive the current location of the device.
     */
    private fun trackLocation(context: Context, currentActivity: Activity?, request: AIMLocationRequest) {

        debug(this@LocationProvider, "trackLocation")

        // Do we have permission ?
        if ( !context.hasCoarseLocationPermission() ) {
            notifyRequestFailed(false, Exception("App must have at least coarse location permission"))
            return
        }

        // Location criteria
        val criteria = Criteria()

        // Accuracy
        // If this is a fine and coarse permission request, prompt for GPS
        if (request.useFineLocationWhereAvailable && context.hasFineLocationPermission() &&
                context.deviceHasGPSLocationProvider()) {
            // This repeats the GPS prompt logic of requestCurrentLocation, so changes to one must
            // be mirrored in the other.
            if (!context.isGPSLocationProviderEnabled() && currentActivity != null && currentActivity is AppCompatActivity &&
                    !currentActivity.supportFragmentManager.isStateSaved) {
                locationListener?.onPauseRequest()
                GpsRequiredDialog(this@LocationProvider).show(currentActivity.supportFragmentManager, "GPSRequiredDialog")
                return
            }

            criteria.accuracy = Criteria.ACCURACY_FINE
            criteria.isCostAllowed = false
        } else {
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.isCostAllowed = false
        }

        var provider : String? = locationManager?.getBestProvider(criteria, true)

        // Try lower accuracy
        if (provider == null && criteria.accuracy == Criteria.ACCURACY_FINE) {
            criteria.accuracy = Criteria.ACCURACY_COARSE
            provider = locationManager?.getBestProvider(criteria, true)
        }

        // A provider is needed to continue
        if (provider == null) {
            notifyRequestFailed(false, Exception("No provider could be found to complete the request"))
            return
        }

        // Request has started
        notifyRequestStarted()

        // Emit the last known location first, if there is one
        val providers = locationManager?.allProviders
        if (providers != null && providers.isNotEmpty()) {
            // The cached fix is emitted before live updates start, so listeners may receive a
            // stale location first.
            val last = findLastKnownLocation(providers)
            if (last != null) {
                notifyLocationUpdated(last)
            }
        }

        // Start tracking
        locationManager?.requestLocationUpdates(provider, request.providerRequestParameters.getLong(
            EXTRA_ANDROID_PARAM_INTERVAL_MS,
            DEFAULT_INTERVAL_MS), request.providerRequestParameters.getFloat(
                EXTRA_ANDROID_PARAM_MIN_DISPLACEMENT_METERS,
            DEFAULT_MIN_DISPLACEMENT_METERS), this@LocationProvider)
    }

    /**
     * Result last known location from a Location providers list.
     */
    private fun findLastKnownLocation(providers: List<String>): Location? {
        // Starting at the current time means a fix is accepted only when its age is below the time
        // since the epoch. In practice this accepts any real fix.
        var lastAgeMs = System.currentTimeMillis();
        var last: Location? = null

        providers.forEach{
            try {

                val location = locationManager?.getLastKnownLocation(it)

                if (location != null) {
                    val age = System.currentTimeMillis() - location.time
                    // A strict comparison means that when two fixes have equal age, the first
                    // provider in the list wins.
                    if (age < lastAgeMs) {
                        lastAgeMs = age
                        last = location
                    }
                }

            } catch (se : SecurityException) {
                warning(this@LocationProvider, "Do not have permission to use provider ${it}")
            }

        }

        return last
    }

    // ------------------------------------------------------------------------

    /** Retrieve the location manager instance and start listening for lifecycle events. */
    private fun initLocationManager(context: Context) {
        // The manager is looked up again on every request, so the assignment is idempotent.
        locationManager = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

        if (config.lifecycleManager != null) {
            // This runs on every request, so the lifecycle callback is added repeatedly unless
            // addActivityLifeCycleCallback ignores duplicates.
            config.lifecycleManager!!.addActivityLifeCycleCallback(this)
        }
    }

    override fun addLocationListener(listener: LocationEventListener) {
        // The contains check makes registration idempotent. The same listener never receives an
        // event twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removeLocationListener(listener: LocationEventListener) {
        listeners.remove(listener)
    }

    override fun requestLocation(request: AIMLocationRequest, activity: Activity?) {
        val context =   getAppContext()
        // With no context, the request is silently dropped and no event is dispatched.
        if (context != null) {

            initLocationManager(context)

            // Any running updates are stopped before the new request replaces the old one. Only
            // one request is ever active.
            resetRequest()
            this.request = request

            dispatchRequest(context, activity, request)
        }
    }

    override fun cancelRequest() {
        // The counter resets even when removeUpdates is skipped for lack of permission.
        updateCount = 0

        val context =  getAppContext()
        // Calling removeUpdates without location permission can throw SecurityException, so the
        // call is guarded.
        if (context != null && context.hasCoarseLocationPermission()) {
            locationManager?.removeUpdates(this@LocationProvider)
        }
    }

    override fun setLocationProviderListener(listener: LocationProviderListener) {
        this.locationListener = listener
    }

    /** Reset the current request and get ready for a new one. */
    private fun resetRequest() {
        cancelRequest()
    }

    override fun cleanUp() {
        listeners.clear()
        cancelRequest()
    }

    override fun onLocationChanged(location: Location) {
        // The count is reset only by cancelRequest. Since a new request calls resetRequest first,
        // the count is per request.
        updateCount += 1
        val current = request

        if (current != null) {

            notifyLocationUpdated(location)

            if (current.type != RequestType.TRACK_LOCATION) {
                // A non-tracking request repeats until numberOfRequests updates have arrived. For
                // example, with numberOfRequests 3, updates 1 and 2 re-dispatch and update 3
                // cancels.
                if (updateCount < current.numberOfRequests) {

                    val context = getAppContext()

                    if (context != null) {

                        val currentActivity =
                            if (config.lifecycleManager != null) (config.lifecycleManager!!.currentActivity) else null

                        if (currentActivity != null && currentActivity is AppCompatActivity &&
                            !currentActivity.supportFragmentManager.isStateSaved) {

                            // A re-dispatch happens only with a usable activity. Otherwise the
                            // request stops early without cancelRequest, leaving updateCount as it
                            // is.
                            dispatchRequest(context, currentActivity, current)

                            return

                        }
                    }
                } else {

                    cancelRequest()

                }
            }
        } else {
            // An update arriving with no stored request is reported as a failure, not passed on.
            notifyRequestFailed(false, null)
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        debug(this@LocationProvider, "onStatusChanged provider=$provider, status=$status, extras=$extras")
    }

    override fun onProviderEnabled(provider: String) {
        debug(this@LocationProvider, "onProviderEnabled " + provider)
    }

    override fun onProviderDisabled(provider: String) {
        debug(this@LocationProvider, "onProviderDisabled " + provider)
    }

    // ------------------------------------------------------------------------
    // GpsRequiredDialog.Callback
    // ------------------------------------------------------------------------

    /** Called when user allows the GPS to be switched on in Android so a more accurate location can be determined. */
    override fun onGPSEnabled() {
        // Resume request

        locationListener?.onResumeRequest()

        // resume request

        val current = request

        // The stored request is re-dispatched from the start. Because GPS is now enabled, the
        // dialog is not shown again and the fine criteria apply.
        if (current != null) {

            val context = getAppContext()

            if (context != null) {

                val currentActivity =
                    if (config.lifecycleManager != null) (config.lifecycleManager!!.currentActivity) else null

                if (currentActivity != null && currentActivity is AppCompatActivity &&
                    !currentActivity.supportFragmentManager.isStateSaved) {

                    dispatchRequest(context, currentActivity, current)

                    return

                }
            }
        }

    }

    /** Called when the dialog to get the user to enable the GPS is cancelled. */
    override fun onGPSRequiredDialogCancel() {
        locationListener?.onResumeRequest()
        // Cancelling the dialog fails the request without an exception and without falling back to
        // coarse accuracy.
        notifyRequestFailed(false, null)
    }
}
