/*
 * Fetches device location through the Google Play services fused location client and reports each
 * outcome to registered listeners as REQUEST_STARTED, UPDATED or REQUEST_FAILED events.
 * requestLocation checks that Play services is available, creates the client lazily, stops
 * whatever request was running and remembers the new one. It then either checks device location
 * settings first, when an activity is given, or dispatches straight away. Dispatch picks a
 * one-shot current fix, the last known fix, or continuous updates through one shared callback. A
 * settings dialog pauses the request through the provider listener, and onActivityResult resumes
 * it by redispatching the remembered request.
 */
package com.renvolia.framework.location.googleservices

import app.location2.AIMLocationRequest
import app.location2.LocationEventListener
import app.location2.LocationProviderListener
import app.location2.LocationProviderBase
import app.location.LocationConfig
import app.location.ContextHolder
import app.permissions2.hasCoarseLocationPermission
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.os.Looper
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
import com.google.android.gms.tasks.CancellationTokenSource
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.RequestType
import com.google.android.gms.common.GoogleApiAvailability
import app.logging3.Logger
import app.lifecycle.LifecycleCallbacks

@Suppress("unused")
class LocationProviderGS(override var config: LocationConfig) : LocationProviderBase<LocationConfig>(),
    LifecycleCallbacks {

    /**
     * Receives pause, resume and not-supported signals, which are kept apart from the location
     * events sent to the listeners list.
     */
    private var locationProviderListener: LocationProviderListener? = null
    /**
     * Created on the first request that finds Play services available and reused after that.
     * cleanUp sets it to null. While it is null, the request methods below do nothing and report
     * nothing.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * addLocationListener skips a listener that is already present, so each listener gets one call
     * per event.
     */
    private val listeners = mutableListOf<LocationEventListener>()
    /**
     * Holds the source for the one-shot getCurrentLocation task that is in flight. Each such
     * request replaces it, and stopLocationUpdates cancels it and drops it.
     */
    private var cancellationTokenSource: CancellationTokenSource? = null
    /**
     * One callback instance serves every continuous request, so removeLocationUpdates with this
     * same instance stops whichever request is active.
     */
    private val locationCallback = LocationCallbackImpl()
    /**
     * Kept so that onActivityResult can run the request again after the settings dialog closes.
     */
    private var lastRequest: AIMLocationRequest? = null

    /**
     * If no app context is available, the call returns without notifying anyone.
     */
    override fun requestLocation(request: AIMLocationRequest, activity: Activity?) {
        getAppContext()?.let {
            val avail = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it)
            if (avail != ConnectionResult.SUCCESS) {
                // Only some failure codes produce an event or a provider-listener call. Other
                // non-success codes are dropped silently.
                handlePlayServicesResult(avail)
            } else {
                initLocationClient(it)
                // Stopping before storing the new request cancels the previous one-shot task, so
                // its completion listener returns early and cannot report a stale result.
                stopLocationUpdates()
                lastRequest = request
                // With an activity, current and tracking requests first pass the settings check.
                // Without one, the request goes straight to dispatch.
                if (activity != null) dispatchRequestWithActivity(it, request, activity)
                else dispatchRequest(it, request)
            }
        }
    }

    /**
     * Only the settings-resolution request code is handled. onResumeRequest pairs with the
     * onPauseRequest call made just before the dialog was shown.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            locationProviderListener?.onResumeRequest()
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Logger.d(this, "settings request successful")
                }
                Activity.RESULT_CANCELED -> {
                    Logger.i(this, "User settings change request canceled")
                }
            }
            // The request runs again whatever the result code, so a cancelled dialog can still end
            // in a fix or in a failure event. No activity is passed, so the settings check is not
            // repeated and the dialog cannot loop.
            lastRequest?.let {
                getAppContext()?.let { context -> dispatchRequest(context, it) }
            }
        }
    }

    override fun addLocationListener(listener: LocationEventListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun cancelRequest() {
        stopLocationUpdates()
    }

    /**
     * Listeners are cleared before cancelling, and cancelling happens while the client still
     * exists. If the client were set to null first, removeLocationUpdates would be skipped.
     */
    override fun cleanUp() {
        listeners.clear()
        cancelRequest()
        fusedLocationClient = null
    }

    override fun removeLocationListener(listener: LocationEventListener) {
        listeners.remove(listener)
    }

    override fun setLocationProviderListener(listener: LocationProviderListener) {
        locationProviderListener = listener
    }

    /**
     * If createLocationRequest returns null, nothing is checked and nothing is reported.
     */
    private fun checkSettingsAndGetCurrentLocation(request: AIMLocationRequest, activity: Activity) {
        Logger.d(this, "checkSettingsAndGetCurrentLocation request :$request")
        createLocationRequest(request)?.let {
            val client = LocationServices.getSettingsClient(activity)
            val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
                .addLocationRequest(it)

            client.checkLocationSettings(builder.build())
                .addOnSuccessListener(
                    {

                        // Settings are satisfied, so the request is dispatched without an
                        // activity.
                        getAppContext()?.let { context -> dispatchRequest(context, request) }
                    }
                )
                .addOnFailureListener(
                    { exception: Exception ->
                        if (exception is ResolvableApiException) {
                            try {
                                // The caller is told to pause before the resolution dialog starts.
                                // The matching resume arrives in onActivityResult.
                                locationProviderListener?.onPauseRequest()
                                exception.startResolutionForResult(
                                    activity,
                                    REQUEST_CHECK_SETTINGS
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                Logger.e(it, e, "Could not resolve location settings issue")
                                notifyFailure(false, Exception("Could not resolve location settings issue"))
                            }
                        } else {
                            // Failures that cannot be resolved are reported at once, with
                            // wasCanceled false.
                            notifyFailure(false, exception)
                        }
                    }
                )
        }
    }

    /**
     * Each value is read from providerRequestParameters by its EXTRA_GS key, with a default when
     * the key is missing. With no keys set you get interval 30000 ms, fastest 10000 ms, balanced
     * priority, no expiration (-1 fails the > 0 test) and a 1000 m minimum displacement.
     */
    private fun createLocationRequest(request: AIMLocationRequest): LocationRequest? {
        val expiryDurationMs =
            request.providerRequestParameters.getLong(
                EXTRA_GS_PARAM_EXPIRY_DURATION_MS,
                DEFAULT_EXPIRY_DURATION_MS
            )
        val updates = request.numberOfRequests
        return LocationRequest.create()?.apply {
            interval = request.providerRequestParameters.getLong(
                EXTRA_GS_PARAM_INTERVAL_MS,
                DEFAULT_INTERVAL_MS
            )
            fastestInterval = request.providerRequestParameters.getLong(
                EXTRA_GS_PARAM_FASTEST_INTERVAL_MS,
                DEFAULT_FASTEST_INTERVAL_MS
            )
            priority = request.providerRequestParameters.getInt(
                EXTRA_GS_PARAM_PRIORITY,
                DEFAULT_PRIORITY
            )
            if (expiryDurationMs > 0L) setExpirationDuration(expiryDurationMs)
            // For example, CURRENT_LOCATION with numberOfRequests 3 stops after 3 updates.
            // TRACK_LOCATION with 3 ignores the count and keeps updating until it is stopped.
            if (updates > 0 && request.type != RequestType.TRACK_LOCATION) numUpdates = updates
            smallestDisplacement = request.providerRequestParameters.getFloat(
                EXTRA_GS_PARAM_MIN_DISPLACEMENT_METERS,
                DEFAULT_MIN_DISPLACEMENT_METERS
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun dispatchRequestWithActivity(
        context: Context,
        request: AIMLocationRequest,
        activity: Activity
    ) {
        // On this path, LAST_KNOWN_LOCATION skips both the settings check and the REQUEST_STARTED
        // event that dispatchRequest sends.
        when (request.type) {
            RequestType.CURRENT_LOCATION -> checkSettingsAndGetCurrentLocation(request, activity)
            RequestType.LAST_KNOWN_LOCATION -> requestLastKnownLocation(context)
            RequestType.TRACK_LOCATION -> checkSettingsAndGetCurrentLocation(request, activity)
            else -> notifyFailure(false, Exception("Unsupported request"))
        }
    }

    @SuppressLint("MissingPermission")
    private fun dispatchRequest(
        context: Context,
        request: AIMLocationRequest
    ) {
        // The started event is sent before the type is checked, so an unsupported type gets
        // REQUEST_STARTED and then REQUEST_FAILED.
        notifyRequestStarted()
        when (request.type) {
            RequestType.CURRENT_LOCATION -> {
                createLocationRequest(request)?.let {
                    // Exactly 1 uses the one-shot call, which takes only the priority from the
                    // built request. 0 or more than 1 uses continuous updates, and 0 sets no
                    // numUpdates, so those updates run until stopped.
                    if (request.numberOfRequests == 1) requestCurrentLocation(it, context)
                    else requestLocationUpdates(context, it)
                }
            }
            RequestType.LAST_KNOWN_LOCATION -> requestLastKnownLocation(context)
            RequestType.TRACK_LOCATION -> {
                createLocationRequest(request)?.let {
                    requestLocationUpdates(context, it)
                }
            }
            // not supported
            else -> notifyFailure(false, Exception("Unsupported request"))
        }
    }

    /**
     * A null result makes requestLocation and onActivityResult skip their work without notifying
     * anyone.
     */
    private fun getAppContext(): Context? = ContextHolder.context.get()

    @SuppressLint("MissingPermission")
    private fun requestCurrentLocation(request: LocationRequest, context: Context) {
        // we must have some permissions
        Logger.d(this, "getCurrentLocation")
        if (context.hasCoarseLocationPermission()) {
            // A new source is made for each one-shot call. requestLocation has already cancelled
            // the previous source through stopLocationUpdates.
            cancellationTokenSource = CancellationTokenSource()
            cancellationTokenSource?.let { bounded ->
                val btoken = bounded.token
                if (btoken != null) {
                    fusedLocationClient?.let { client ->
                        client.getCurrentLocation(request.priority, btoken)?.addOnCompleteListener {
                            // A task cancelled by stopLocationUpdates belongs to a request that was
                            // replaced or cancelled, so it reports nothing.
                            if (it.isCanceled) return@addOnCompleteListener
                            val result = try {
                                // A failed task is treated as a null result without
                                // reading it, so it ends in notifyFailure rather than propagating.
                                if (it.isSuccessful) it.getResult(ApiException::class.java) else null
                            } catch (e: ApiException) {
                                Logger.w(this, e, "API error occurred performing getCurrentLocation")
                                null
                            }
                            // Cancelled tasks have already returned, so the failure branch always
                            // passes wasCanceled false. A successful task with no fix passes a
                            // null exception, so gs_exception is null.
                            if (it.isSuccessful && result != null) {
                                notifyLocationUpdated(result)
                            }
                            else {
                                notifyFailure(it.isCanceled, it.exception)
                            }
                        }
                    }
                } else {
                    notifyFailure(false, Exception("Cancellation token is null"))
                }
            }
        } else {
            notifyFailure(false, Exception("App must have at least coarse location permission"))
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLastKnownLocation(context: Context) {
        Logger.d(this, "getLastKnownLocation")
        // we must have some permissions
        if (context.hasCoarseLocationPermission()) {
            fusedLocationClient?.let{ client ->
                client.lastLocation?.addOnCompleteListener {
                    // A successful task can still hold no cached fix. That case is reported as a
                    // failure with a null exception message.
                    if (it.isSuccessful && it.result != null) {
                        notifyLocationUpdated(it.result)
                    }
                    else {
                        notifyFailure(it.isCanceled, it.exception)
                    }
                }
            }
        } else {
            notifyFailure(false, Exception("App must have at least coarse location permission"))
        }
    }

    private fun handlePlayServicesResult(avail: Int) {
        when (avail) {
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> notifyFailure(false, Exception("Google services out of date"))
            ConnectionResult.SERVICE_DISABLED, ConnectionResult.SERVICE_MISSING, ConnectionResult.SERVICE_INVALID -> locationProviderListener?.onProviderNotSupported(this)
        }
    }

    private fun initLocationClient(it: Context) {
        // The existing client is kept if there is one. The provider registers itself with the
        // lifecycle manager so that onActivityResult receives the settings dialog result.
        fusedLocationClient = fusedLocationClient ?: LocationServices.getFusedLocationProviderClient(it)
        config.lifecycleManager?.addActivityLifeCycleCallback(this)
    }

    private fun notifyListeners(evt: AIMLocationEvent) {
        // Iterating over a copy lets a listener add or remove listeners inside its callback
        // without changing the list being walked.
        listeners.toList().forEach {
            it.locationEventReceived(evt)
        }
    }

    private fun notifyFailure(wasCanceled: Boolean, ex: Exception?) {
        // Failure events carry no location. The bundle holds gs_was_canceled and gs_exception, and
        // the second may be null.
        notifyListeners(AIMLocationEvent(this, AIMLocationEvent.LocationEventType.REQUEST_FAILED, null, Bundle().apply {
            putBoolean("gs_was_canceled", wasCanceled)
            putString("gs_exception", ex?.message)
        }))
    }

    private fun notifyRequestStarted() {
        notifyListeners(AIMLocationEvent(this, AIMLocationEvent.LocationEventType.REQUEST_STARTED))
    }

    private fun notifyLocationUpdated(currentLocation: Location?) {
        notifyListeners(AIMLocationEvent(this, AIMLocationEvent.LocationEventType.UPDATED, currentLocation))
    }

    /**
     * Removing the shared callback ends continuous updates, and cancelling the token ends a
     * pending one-shot fix. This covers both kinds of request.
     */
    private fun stopLocationUpdates() {
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        cancellationTokenSource?.let {
            // cancel() is called unless cancellation was already requested. Either way, the
            // source is then discarded.
            if (it.token?.isCancellationRequested != true) it.cancel()
        }
        // The source is dropped so that a later request always creates a new one.
        cancellationTokenSource = null
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(context: Context, request: LocationRequest) {
        Logger.d(this, "getCurrentLocation request :$request")
        // we must have some permissions
        if (context.hasCoarseLocationPermission()) {
            try {
                // Removing the shared callback before registering it again ensures only this
                // request drives it.
                fusedLocationClient?.removeLocationUpdates(locationCallback)
                // Passing the main looper means the callback methods run on the main thread.
                fusedLocationClient?.requestLocationUpdates(
                    request,
                    locationCallback,
                    Looper.getMainLooper()
                )
            } catch (iae: IllegalStateException) {
                // Only IllegalStateException is turned into a failure event here.
                notifyFailure(false, iae)
            }
        } else {
            notifyFailure(false, Exception("App must have at least coarse location permission"))
        }
    }

    inner class LocationCallbackImpl : LocationCallback() {
        override fun onLocationAvailability(availability: LocationAvailability) {
            Logger.d(this, "Location available :- ${availability.isLocationAvailable}")
        }

        /**
         * Only the batch's lastLocation is reported. A batch without one becomes a failure event
         * with wasCanceled false.
         */
        override fun onLocationResult(result: LocationResult) {
            Logger.d(this, "locations :- ${result.locations}")
            result.lastLocation?.let {
                notifyLocationUpdated(it)
            }
                ?: run { notifyFailure(false, Exception("Location returned is null")) }
        }
    }

    companion object {
        const val DEFAULT_INTERVAL_MS = 30000L
        const val DEFAULT_FASTEST_INTERVAL_MS = 10000L
        /**
         * Any value that is not positive means createLocationRequest sets no expiration.
         */
        const val DEFAULT_EXPIRY_DURATION_MS = -1L
        const val DEFAULT_PRIORITY = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        const val DEFAULT_MIN_DISPLACEMENT_METERS = 1000F
        /**
         * The same code is passed to startResolutionForResult and matched in onActivityResult.
         */
        const val REQUEST_CHECK_SETTINGS = 456

        // dynamic paremeter key for the default location provider reqest params
        const val EXTRA_GS_PARAM_INTERVAL_MS = "gs_interval_ms"
        /**
         * These keys are looked up in the request's providerRequestParameters by
         * createLocationRequest.
         */
        const val EXTRA_GS_PARAM_FASTEST_INTERVAL_MS = "gs_fastest_interval_ms"
        const val EXTRA_GS_PARAM_EXPIRY_DURATION_MS = "gs_expiry_duration_ms"
        const val EXTRA_GS_PARAM_PRIORITY = "gs_priority"
        const val EXTRA_GS_PARAM_MIN_DISPLACEMENT_METERS = "gs_min_displacement_meters"
    }
}
