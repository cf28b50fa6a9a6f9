/*
 * Serves location requests through the fused location client and reports the outcomes as events to
 * registered listeners. requestLocation checks that Google Play services are available, creates
 * the client, stops any earlier request and remembers the new one. It then dispatches by request
 * type: a last-known fix, a one-shot current fix, or a stream of updates through a shared
 * callback. When an activity is supplied, current and tracking requests first pass a location
 * settings check, which may show a resolution dialog. onActivityResult then replays the remembered
 * request. A single active request is kept because every new request first calls stopUpdates.
 */
package app.config2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.os.Looper
import app.lifecycle.LifecycleCallbacks
import app.location2.LocationEventListener
import app.location2.LocationProviderBase
import app.location2.LocationProviderListener
import app.location2.AIMLocationRequest
import app.logging3.debug
import app.logging3.error
import app.logging3.info
import app.logging3.warning
import app.permissions2.hasCoarseLocationPermission
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.RequestType

/*
    Google location provider
*/
class LocationProvider(config: AppConfig) : LocationProviderBase<AppConfig>(),
    LifecycleCallbacks {

    companion object {
        /**
         * These defaults apply when the request's parameter bundle lacks the matching key; empty
         * parameters give a 30 s interval, a 10 s fastest interval, balanced power priority and a
         * 1000 m smallest displacement.
         */
        const val DEFAULT_INTERVAL_MS = 30000L
        const val DEFAULT_FASTEST_INTERVAL_MS = 10000L
        const val DEFAULT_PRIORITY = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        const val DEFAULT_MIN_DISPLACEMENT_METERS = 1000.0f
        /**
         * A negative value means no expiration is set, since buildLocationRequest applies only
         * positive timeouts.
         */
        const val DEFAULT_EXPIRY_DURATION_MS = -1L

        /**
         * Keys read from request.providerRequestParameters by buildLocationRequest.
         */
        const val EXTRA_GS_PARAM_INTERVAL_MS = "gs_interval_ms"
        const val EXTRA_GS_PARAM_FASTEST_INTERVAL_MS = "gs_fastest_interval_ms"
        const val EXTRA_GS_PARAM_PRIORITY = "gs_priority"
        const val EXTRA_GS_PARAM_MIN_DISPLACEMENT_METERS = "gs_min_displacement_meters"
        const val EXTRA_GS_PARAM_EXPIRY_DURATION_MS = "gs_expiry_duration_ms"

        /**
         * Request code passed to startResolutionForResult and matched again in onActivityResult.
         */
        const val REQUEST_CHECK_SETTINGS = 456
    }

    /**
     * Supplies the lifecycleManager that ensureFusedClient registers with.
     */
    override var config: AppConfig = config

    /**
     * Kept free of duplicates by addLocationListener.
     */
    private val listeners: MutableList<LocationEventListener> = ArrayList()

    /**
     * Replayed by onActivityResult once the settings dialog closes.
     */
    private var lastRequest: AIMLocationRequest? = null

    /*
     *   notify failure
     */
    private fun notifyFailure(canceled: Boolean, exception: Exception?) {
        // Listeners read the bundle keys gs_was_canceled and gs_exception; the message is null
        // when no exception is given.
        val data: Bundle = Bundle()
        data.putBoolean("gs_was_canceled", canceled)
        data.putString("gs_exception", exception?.message)
        notifyListeners(
            AIMLocationEvent(
                this,
                AIMLocationEvent.LocationEventType.REQUEST_FAILED,
                null, data
            )
        )
    }

    /*
    *   notify started
     */
    private fun notifyStarted() {
        notifyListeners(
            AIMLocationEvent(
                this,
                AIMLocationEvent.LocationEventType.REQUEST_STARTED
            )
        )
    }

    /*
     *   notify updated
     */
    private fun notifyUpdated(location: Location) {
        notifyListeners(
            AIMLocationEvent(
                this,
                AIMLocationEvent.LocationEventType.UPDATED, location
            )
        )
    }

    /*
     *   notify listeners
     */
    private fun notifyListeners(evt: AIMLocationEvent) {
        // Iterates a snapshot, so a listener may add or remove listeners from inside its
        // callback.
        for (listener: LocationEventListener in listeners.toList()) {
            listener.locationEventReceived(evt)
        }
    }

    /*
     *   Get context
     */
    private fun getContext(): Context? {
        // Returns null once the context has been collected; AppContext.init must have run before
        // this call.
        return AppContext.context.get()
    }

    /*
     * fused location provider client
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Set only for one-shot current-location requests, so stopUpdates can cancel a fix that is
     * still pending.
     */
    private var cancellationTokenSource: CancellationTokenSource? = null

    /*
     *   Dispatch location request
     */
    private fun dispatchRequest(context: Context, request: AIMLocationRequest) {
        // The started event is sent before the type is checked, so an unsupported type gets a
        // started event followed at once by a failure.
        notifyStarted()
        when (request.type) {
            RequestType.LAST_KNOWN_LOCATION -> {
                requestLastKnownLocation(context)
            }

            // For example, numberOfRequests 1 asks for a single fix; 3 starts updates that
            // setNumUpdates stops after three; 0 or less starts an unbounded stream.
            RequestType.CURRENT_LOCATION -> buildLocationRequest(request)?.let {
                // limit to 1 update
                if (request.numberOfRequests == 1) requestCurrentLocation(it, context) else startLocationUpdates(
                    context,
                    it
                )
            }

            RequestType.TRACK_LOCATION -> buildLocationRequest(request)?.let {
                startLocationUpdates(context, it)
            }

            else -> {
                notifyFailure(false, Exception("Unsupported request"))
                return
            }
        }
    }

    /*
     *   Dispatch location request
     */
    private fun dispatchRequestWithActivity(
        context: Context,
        request: AIMLocationRequest,
        activity: Activity
    ) {
        // Last-known requests skip the settings check, and no started event is sent for them on
        // this path; the other types emit it through dispatchRequest once the settings pass.
        when (request.type) {
            RequestType.LAST_KNOWN_LOCATION -> {
                requestLastKnownLocation(context)
            }

            RequestType.CURRENT_LOCATION -> {
                checkSettingsAndRequestLocation(request, activity)
            }

            RequestType.TRACK_LOCATION -> {
                checkSettingsAndRequestLocation(request, activity)
            }

            else -> {
                notifyFailure(false, Exception("Unsupported request"))
                return
            }
        }
    }

    /*
     *   Request current Location
     */
    private fun requestCurrentLocation(locationRequest: LocationRequest, context: Context) {
        debug(this, "getCurrentLocation")
        if (context.hasCoarseLocationPermission()) {
            // A new source is made for each call and stored, so a later request or cleanUp can
            // cancel this fix.
            cancellationTokenSource = CancellationTokenSource()
            val token = cancellationTokenSource?.token
            if (token != null) {
                // Only the priority of the built request reaches getCurrentLocation; the interval,
                // displacement and expiry are not passed.
                fusedLocationClient?.getCurrentLocation(locationRequest.priority, token)
                    ?.addOnCompleteListener { task: Task<Location> ->
                        var curLocation: Location? = null
                        try {
                            // The result is read only after a successful task, and an ApiException
                            // there is logged and treated as no location.
                            if (task.isSuccessful) curLocation = task.getResult(ApiException::class.java)
                        } catch (e: ApiException) {
                            warning(this, e, "API error occurred performing getCurrentLocation")
                        }
                        // A successful task with a null location still becomes a failure event,
                        // with canceled false and a null exception.
                        if (task.isSuccessful && curLocation != null) {
                            notifyUpdated(curLocation)
                        } else {
                            notifyFailure(task.isCanceled, task.exception)
                        }
                    }
            } else {
                notifyFailure(false, Exception("Cancellation token is null"))
            }
        } else {
            notifyFailure(false, Exception("App must have at least coarse location permission"))
        }
    }

    /*
     *   Request last known location
     */
    private fun requestLastKnownLocation(context: Context) {
        debug(this, "getLastKnownLocation")
        if (context.hasCoarseLocationPermission()) {
            // The task can succeed with a null result when no cached fix exists; that case becomes
            // a failure event with a null exception.
            fusedLocationClient?.lastLocation?.addOnCompleteListener { task: Task<Location?> ->
                val lastLocation: Location? = if (task.isSuccessful) task.result else null
                if (lastLocation != null) {
                    notifyUpdated(lastLocation)
                } else {
                    notifyFailure(task.isCanceled, task.exception)
                }
            }
        } else {
            notifyFailure(false, Exception("App must have at least coarse location permission"))
        }
    }

    /*
     *   Stop ongoing locations services request
     */
    private fun stopUpdates() {
        // The shared callback instance identifies which registration to remove.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        cancellationTokenSource?.let {
            // The source is cancelled only if no cancellation was requested yet, then dropped.
            if (!it.token.isCancellationRequested) it.cancel()
        }
        cancellationTokenSource = null
    }

    /*
     *   Location Call back listener
     */
    inner class LocationCallbackListener : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            // Do work with location availability information.
            debug(this, "Location available :- " + locationAvailability.isLocationAvailable)
        }

        override fun onLocationResult(locationResult: LocationResult) {
            // Do work with the results of the location computation.
            debug(this, "locations :- " + locationResult.locations)
            // Only the newest location of a batch is reported to listeners.
            val lastLocation: Location? = locationResult.lastLocation
            if (lastLocation != null) {
                notifyUpdated(lastLocation)
            } else {
                notifyFailure(false, Exception("Location returned is null"))
            }
        }
    }

    /*
     * get Location call back listener
     */
    private val locationCallback = LocationCallbackListener()

    /*
     *   Request continuous or ongoing location updates
     */
    private fun startLocationUpdates(context: Context, locationRequest: LocationRequest) {
        debug(this, "getCurrentLocation request :" + locationRequest)
        if (context.hasCoarseLocationPermission()) {
            try {
                // The callback is removed first, so registering it again does not duplicate the
                // registration.
                fusedLocationClient?.removeLocationUpdates(locationCallback)

                // Callbacks run on the main thread's looper.
                fusedLocationClient?.requestLocationUpdates(
                    locationRequest, locationCallback,
                    Looper.getMainLooper()
                )
            } catch (unlikely: IllegalStateException) {
                notifyFailure(false, unlikely)
            }
        } else {
            notifyFailure(false, Exception("App must have at least coarse location permission"))
        }
    }

    /*
     *   Create a location request
     */
    private fun buildLocationRequest(request: AIMLocationRequest): LocationRequest? {
        // Worked example: with no gs_expiry_duration_ms key, timeOut is -1 and no expiration is
        // set; with 60000, the request expires after 60 s.
        val timeOut: Long = request.providerRequestParameters.getLong(
            EXTRA_GS_PARAM_EXPIRY_DURATION_MS,
            DEFAULT_EXPIRY_DURATION_MS
        )
        // The count becomes setNumUpdates only when it is positive and the type is not
        // TRACK_LOCATION, so tracking ignores it.
        val numberOfRequests = request.numberOfRequests

        // create a request
        val locationRequest: LocationRequest = LocationRequest.create()

        // set the request params
        locationRequest.setInterval(
            request.providerRequestParameters.getLong(
                EXTRA_GS_PARAM_INTERVAL_MS,
                DEFAULT_INTERVAL_MS
            )
        )
        locationRequest.setFastestInterval(
            request.providerRequestParameters.getLong(
                EXTRA_GS_PARAM_FASTEST_INTERVAL_MS,
                DEFAULT_FASTEST_INTERVAL_MS
            )
        )
        locationRequest.setPriority(
            request.providerRequestParameters.getInt(
                EXTRA_GS_PARAM_PRIORITY,
                DEFAULT_PRIORITY
            )
        )

        // sets the time estimate for how long this request will last.
        if (timeOut > 0) locationRequest.setExpirationDuration(timeOut)

        // set number of updates
        if (numberOfRequests > 0 && request.type != RequestType.TRACK_LOCATION) {
            locationRequest.setNumUpdates(numberOfRequests)
        }

        // set min displacement meters
        locationRequest.setSmallestDisplacement(
            request.providerRequestParameters
                .getFloat(
                    EXTRA_GS_PARAM_MIN_DISPLACEMENT_METERS,
                    DEFAULT_MIN_DISPLACEMENT_METERS
                )
        )

        // The result is never null here, so the ?.let branches in callers always run.
        return locationRequest
    }

    /*
     *   Add location event listener
     *
     */
    override fun addLocationListener(listener: LocationEventListener) {
        // Adding the same listener twice has no effect, so each event reaches it once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /*
     *   Clean up location provider
     */
    override fun cleanUp() {
        // Listeners are cleared before the cancel, so no event from the cancelled request is
        // delivered; the next requestLocation recreates the client.
        listeners.clear()
        cancelRequest()
        fusedLocationClient = null
    }

    /*
     *   Cancel request
     */
    override fun cancelRequest() {
        stopUpdates()
    }

    /*
     *   Remove location event listener
     */
    override fun removeLocationListener(listener: LocationEventListener) {
        listeners.remove(listener)
    }

    /*
     * location provider listener
     */
    private var providerListener: LocationProviderListener? = null

    /*
     *   Set provider listener
     */
    override fun setLocationProviderListener(listener: LocationProviderListener) {
        providerListener = listener
    }

    /*
     * Create the fused client if needed and register for lifecycle callbacks
     */
    private fun ensureFusedClient(context: Context) {
        // The client is created once and reused until cleanUp clears it.
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        }
        // This registration runs on every request that passes the availability check; it is how
        // onActivityResult reaches this provider.
        config.lifecycleManager?.addActivityLifeCycleCallback(this)
    }

    /*
     *   Handle google play error
     */
    private fun handleGooglePlayError(result: Int) {
        // Missing, invalid or disabled services tell the provider listener that this provider is
        // unsupported and send no failure event; other non-success codes produce no event at all.
        when (result) {
            ConnectionResult.SERVICE_MISSING, ConnectionResult.SERVICE_INVALID, ConnectionResult.SERVICE_DISABLED -> {
                providerListener?.onProviderNotSupported(this)
            }

            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                notifyFailure(false, Exception("Google services out of date"))
            }
        }
    }

    /*
     *   Request location with the following request params
     */
    override fun requestLocation(request: AIMLocationRequest, activity: Activity?) {
        // When no context is available, the request is dropped without any event.
        getContext()?.let { context ->

            // check google play services available
            val isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            if (isAvailable != ConnectionResult.SUCCESS) {
                // handle the error
                handleGooglePlayError(isAvailable)
                return
            }

            // create fused client if not
            ensureFusedClient(context)

            // stop any updates
            stopUpdates()

            // set the last request
            lastRequest = request

            // Only the activity path runs the settings check and its resolution dialog.
            if (activity != null) dispatchRequestWithActivity(
                context,
                request,
                activity
            ) else dispatchRequest(context, request)
        }
    }

    // ----------------------- settings ---------------------------

    /*
     *   On settings check success
     */
    private fun onSettingsSuccess(request: AIMLocationRequest, locationSettingsResponse: LocationSettingsResponse) {
        // Dispatching through the path without an activity prevents a second settings check; the
        // context comes from AppContext, not from the activity.
        getContext()?.let { context: Context ->
            dispatchRequest(context, request)
        }
    }

    /*
     *   On settings check failure
     */
    private fun onSettingsFailure(
        activity: Activity,
        locationRequest: LocationRequest,
        error: Exception
    ) {
        // Errors that cannot be resolved are reported to listeners as a failure event.
        if (error is ResolvableApiException) {
            // The provider listener is paused before the dialog opens; onActivityResult resumes it
            // when the dialog returns.
            try {
                // notify location listener of request pause
                providerListener?.onPauseRequest()

                // Show the dialog by calling startResolutionForResult(),
                // and check the result in onActivityResult().
                error.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
            } catch (sendEx: IntentSender.SendIntentException) {
                error(locationRequest, sendEx, "Could not resolve location settings issue")
                // The failure is first logged, then reported to listeners as a generic message.
                notifyFailure(false, Exception("Could not resolve location settings issue"))
            }
        } else {
            // Errors that are not resolvable pass to listeners unchanged.
            notifyFailure(false, error)
        }
    }

    /*
     *   Check location settings with given request
     */
    private fun checkSettingsAndRequestLocation(
        locationRequest: AIMLocationRequest,
        activity: Activity
    ) {
        // The LocationRequest built here serves only the settings check; dispatchRequest builds it
        // again when the check succeeds.
        debug(this, "checkSettingsAndGetCurrentLocation request :" + locationRequest)
        // the location request
        buildLocationRequest(locationRequest)?.let { lr: LocationRequest ->
            // the builder
            val builder: LocationSettingsRequest.Builder =
                LocationSettingsRequest.Builder().addLocationRequest(lr)
            // The client
            val client: SettingsClient =
                LocationServices.getSettingsClient(activity)

            // the settings request
            val task: Task<LocationSettingsResponse> =
                client.checkLocationSettings(builder.build())
            // settings success
            task.addOnSuccessListener { s: LocationSettingsResponse ->
                onSettingsSuccess(
                    locationRequest,
                    s
                )
            }
            // settings failure
            task.addOnFailureListener { e: Exception ->
                onSettingsFailure(
                    activity,
                    lr,
                    e
                )
            }
        }
    }

    // ---------------------- settings end ------------------------

    /**
     *
     * On activity result
     *
     */
    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Other request codes are ignored. After REQUEST_CHECK_SETTINGS, the last request is
        // replayed whether the user accepted or cancelled, through dispatchRequest, so no new
        // settings dialog can open.
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                // notify location listener resume
                providerListener?.onResumeRequest()

                when (resultCode) {
                    Activity.RESULT_OK -> {
                        debug(this, "settings request successful")
                    }

                    Activity.RESULT_CANCELED -> {
                        // user doesn't want to change the settings.
                        info(this, "User settings change request canceled")
                    }
                }

                // try and make the request again
                lastRequest?.let { lastRequest ->
                    getContext()?.let { context ->
                        dispatchRequest(context, lastRequest)
                    }
                }
            }
        }
    }
}
