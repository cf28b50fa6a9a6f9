/*
 * Runs one location request at a time from a singleton that starts and binds LocationService, asks
 * for location permission and hands the request to the configured providers in list order, moving
 * to the next when one reports it is unsupported. When the service is not yet bound,
 * requestLocation only starts and binds it; LocationService.onBind then marks it bound and calls
 * back into requestLocation, which now asks for permission or goes straight to the provider.
 * Provider events return through locationEventReceived, are forwarded to listeners and drive
 * completion: enough UPDATED events, a failure or a timeout stops and unbinds the service.
 * currentRequest, providerIndex and serviceBound live in the object and carry across requests, and
 * init must run first because contextRef is lateinit.
 */
package com.renvolia.framework.location

import android.Manifest
import android.app.Activity
import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.ServiceCompat
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.AIMLocationEvent.LocationEventType
import com.renvolia.framework.base.location.RequestType
import com.renvolia.framework.location.LocationService.Companion.ACTION_REQUEST_LOCATION
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import app.location2.LocationEventListener
import app.location2.LocationProviderInterface
import app.location2.LocationProviderListener
import app.location2.AIMLocationRequest
import app.location2.LocationServiceBinder
import app.logging3.debug
import app.logging3.error
import app.logging3.info
import app.logging3.warning
import app.permissions2.PermissionRequester
import app.permissions2.fineLocationPermissionExistsInManifest
import app.permissions2.hasBackgroundLocationPermission
import app.permissions2.hasForegroundServiceLocationPermission
import app.permission.PermissionRequest
import app.permission.PermissionRequestCallback

object LocationManager : LocationServiceBinder<LocationConfig>(), ServiceConnection, PermissionRequestCallback, LocationEventListener, LocationProviderListener {

    /**
     * The request being served; stopService does not clear it, so requestLocation() with no
     * arguments can replay it.
     */
    private var currentRequest: AIMLocationRequest? = null
    /**
     * Ticker behind the per-request timeout; startTimeout sets it only for LAST_KNOWN_LOCATION and
     * CURRENT_LOCATION requests.
     */
    private var timeoutChannel: ReceiveChannel<Unit>? = null
    /**
     * Read back when the permission result arrives or the service replays the request.
     */
    private var activityRef: WeakReference<Activity?>? = null
    /**
     * Count of UPDATED events for the current request, compared with numberOfRequests to decide
     * when to stop.
     */
    private var requestsProcessed = 0
    /**
     * Decides whether requestLocation starts the service or goes on to the permission and provider
     * steps.
     */
    private var serviceBound = false
    /**
     * Index into config.locationProviders; advanced on each unsupported provider and reset to 0
     * only by clearDown.
     */
    private var providerIndex = 0
    private var pendingForegroundStart = false
    private var notificationManager: NotificationManager? = null

    private lateinit var contextRef: WeakReference<Context>

    /**
     * Copy-on-write, so a listener may add or remove listeners while an event is being delivered
     * without breaking the iteration.
     */
    private val listeners = CopyOnWriteArrayList<LocationEventListener>()
    private var service: LocationService? = null

    override var config: LocationConfig = LocationConfig.defaultConfig
        set(value) {
            debug(this, "setConfig")
            field = value
        }

    /**
     * Cancelling the ticker also ends the waiting coroutine in startTimeout, so no timeout fires
     * afterwards.
     */
    private fun cancelTimeout() {
        timeoutChannel?.cancel()
    }

    /**
     * Unlike notifyListeners, this also advances the request: UPDATED counts towards completion,
     * and REQUEST_FAILED cancels the timeout and stops the service. Other event types are only
     * forwarded.
     */
    private fun fireLocationEvent(evt: AIMLocationEvent) {
        info(this, "fireLocationEvent $evt")
        notifyListeners(evt)
        if (evt.event == LocationEventType.UPDATED) {
            onLocationRequestResult()
        } else if (evt.event == LocationEventType.REQUEST_FAILED) {
            onRequestFailed()
        }
    }

    private fun getContext(): Context? {
        return contextRef.get()
    }

    /**
     * Returns null when there are no providers or the index has run past the end, e.g. index 2
     * with two providers, which tryNextProvider treats as exhaustion.
     */
    private fun getCurrentProvider(): LocationProviderInterface? {
        return config.locationProviders?.let {
            if (it.isNotEmpty() && providerIndex < it.size) it[providerIndex] else null
        }
    }

    private fun onLocationRequestResult() {
        currentRequest?.let {

            //track location does not have a defined number of requests so do not force it to stop
            if (it.type == RequestType.TRACK_LOCATION) return

            // Example: with numberOfRequests 3, the first and second updates reset the timeout and
            // the third stops the service.
            requestsProcessed++

            debug(it, "locationRequestResultsReceived $requestsProcessed")
            // If the limit resolves to null it counts as 0, so the first update ends the request.
            if (requestsProcessed >= currentRequest?.numberOfRequests ?: 0) {
                info(it, "All requests have been processed")
                cancelTimeout()
                stopService()
            } else {
                //reset the clock for the next location request result
                resetTimeout(it.type, it.timeoutSeconds)
            }
        }
    }

    /**
     * Restarts the whole requestLocation flow with the next provider, or fails the request once
     * the list is exhausted.
     */
    private fun tryNextProvider() {
        cancelTimeout()
        incrementProviderIndex()
        if (getCurrentProvider() != null) {
            currentRequest?.let { request ->
                requestLocation(request, config.lifecycleManager?.currentActivity)
            }
        } else {
            debug(this, "No supported providers can be found to complete the request")
            notifyListeners(AIMLocationEvent(this, LocationEventType.REQUEST_FAILED))
            stopService()
        }
    }

    private fun onRequestFailed() {
        cancelTimeout()
        stopService()
    }

    /**
     * Below API 29 no runtime background permission exists, so this returns true; API 29 to 33
     * needs background location; API 34 and above also needs the foreground-service location
     * permission. A null context gives false.
     */
    private fun hasBackgroundPermissions(context: Context?): Boolean {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> true
            Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                context?.let {
                    it.hasBackgroundLocationPermission()
                } ?: false
            }

            else -> {
                context?.let {
                    it.hasBackgroundLocationPermission()
                            && it.hasForegroundServiceLocationPermission()
                } ?: false
            }
        }
    }

    private fun incrementProviderIndex() {
        providerIndex++
    }

    private fun notifyListeners(evt: AIMLocationEvent) {
        listeners.forEach {
            it.locationEventReceived(evt)
        }
    }

    /**
     * Runs from the ticker coroutine on the main thread. It stops the service first, and the
     * REQUEST_FAILED event then runs onRequestFailed, whose second stopService finds nothing bound
     * and only logs.
     */
    internal fun handleRequestTimeout() {
        info(this, "onRequestTimeout")
        stopService()

        val bundle = Bundle().apply {
            // Listeners can read the failure reason from the event data under this key.
            putString("gs_exception", "Location request timed out")
        }
        fireLocationEvent(AIMLocationEvent(this, LocationEventType.REQUEST_FAILED, data = bundle))
    }

    /**
     * Promotes the service to a foreground service of location type, which needs a built
     * notification and background permissions; without the permissions, listeners get
     * PERMISSION_DENIED and nothing is stopped.
     */
    private fun pushServiceToForeground() {
        debug(this, "pushServiceToForeground")

        try {
            //only API 26+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (hasBackgroundPermissions(getContext())) {
                    getNotification()?.let { notification ->
                        service?.let {
                            // Runs only once a service instance has been stored by onServiceBound.
                            ServiceCompat.startForeground(
                                it,
                                111, notification,
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                            )
                        }
                        pendingForegroundStart = false
                    }
                } else {
                    error(
                        this,
                        "ACCESS_BACKGROUND_LOCATION and FOREGROUND_SERVICE_LOCATION are required to access location when the app is in background"
                    )
                    notifyListeners(
                        AIMLocationEvent(
                            this,
                            LocationEventType.PERMISSION_DENIED
                        )
                    )
                }
            }
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
                warning(this, "Cannot start foreground service whilst app is in the background API 31+")
            } else {
                error(this, e)
            }
            // Failures are reported through notifyListeners only, so the timeout and the binding
            // stay as they are.
            notifyListeners(AIMLocationEvent(this, LocationEventType.REQUEST_FAILED))
        }
    }

    private fun removeServiceFromForeground() {
        debug(this, "removeServiceFromForeground")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service?.let {
                // STOP_FOREGROUND_REMOVE also dismisses the notification posted by
                // pushServiceToForeground.
                ServiceCompat.stopForeground(it, ServiceCompat.STOP_FOREGROUND_REMOVE)
            }
        }
    }

    private fun startProviderRequest(
        request: AIMLocationRequest,
        activity: Activity?
    ) {
        // The timeout starts and the count is zeroed before the provider is asked, so an update
        // delivered during the provider call still counts against a fresh request.
        resetTimeout(request.type, request.timeoutSeconds)
        requestsProcessed = 0
        // Nothing is asked when getCurrentProvider is null; otherwise this object receives both
        // location events and unsupported-provider callbacks.
        getCurrentProvider()?.apply {
            addLocationListener(this@LocationManager)
            setLocationProviderListener(this@LocationManager)
            requestLocation(request, activity)
        }
    }

    /**
     * Each step gets the full timeout again, not the remainder, e.g. 30 seconds after every update
     * of a multi-update request.
     */
    private fun resetTimeout(type: RequestType, timeoutSeconds: Int) {
        cancelTimeout()
        startTimeout(type, timeoutSeconds)
    }

    private fun setActivity(activity: Activity?) {
        activityRef = WeakReference(activity)
    }

    private fun setCurrentRequest(request: AIMLocationRequest) {
        currentRequest = request
    }

    private fun startTimeout(type: RequestType, timeoutSeconds: Int) {
        // TRACK_LOCATION and any other type get no timeout and run until cancelled or stopped.
        when (type) {
            RequestType.LAST_KNOWN_LOCATION,
            RequestType.CURRENT_LOCATION -> {
                val channel =
                    ticker(delayMillis = 1L * timeoutSeconds * 1000, initialDelayMillis = 0)
                timeoutChannel = channel
                CoroutineScope(Dispatchers.Main).launch {
                    channel.apply {
                        // the first tick arrives immediately, the next one marks the timeout
                        receive()
                        for (event in this) {
                            handleRequestTimeout()
                            // Cancelling after the first timeout means it fires only once.
                            cancel()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The action goes only on the bind intent; LocationService.onBind reads it and replays the
     * pending request through requestLocation().
     */
    private fun startLocationService(action: String) {
        debug(this, "startService")

        getContext()?.let { context ->
            try {
                val lifecycleManager = config.lifecycleManager
                // API 26+ does not allow startService while the app is in the background, so that
                // case uses the foreground promotion instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && lifecycleManager != null && lifecycleManager.isAppInBackground) {
                    pushServiceToForeground()
                } else {
                    context.startService(Intent(context, LocationService::class.java))
                }

                Intent(context, LocationService::class.java).apply {
                    this.action = action
                    // BIND_AUTO_CREATE creates the service if needed, and the connection callbacks
                    // come back to this object.
                    context.bindService(this, this@LocationManager, Context.BIND_AUTO_CREATE)
                }
            } catch (e: Exception) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
                    warning(context, "Cannot start foreground service whilst app is in the background API 31+")
                } else {
                    error(context, e)
                }
                notifyListeners(AIMLocationEvent(context, LocationEventType.REQUEST_FAILED))
            }
        }
    }

    /**
     * Unbinds, stops the service, drops the instance and cleans up every provider; currentRequest,
     * listeners and providerIndex are left unchanged.
     */
    private fun stopService() {
        debug(this, "stopService")

        if (serviceBound) {
            try {
                getContext()?.let {
                    it.unbindService(this)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                debug(this, "Service was already unbound by the system")
            } finally {
                serviceBound = false
            }
        } else {
            debug(this, "Service not bound")
        }

        try {
            service?.stopSelf()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        service = null
        pendingForegroundStart = false
        // Includes providers that were passed over during fallback, not just the current one.
        config.locationProviders?.forEach {
            it.cleanUp()
        }
    }

    override fun addLocationListener(listener: LocationEventListener) {
        // Duplicates are ignored, so each listener receives each event once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun appEnteredBackground() {
        // Only a bound service can be promoted; when binding finishes later, onServiceBound
        // handles the background case.
        if (serviceBound) pushServiceToForeground()
    }

    override fun appEnteredForeground() {
        removeServiceFromForeground()
    }

    override fun cancelRequest() {
        info(this, "cancelRequest")
        cancelTimeout()
        stopService()
    }

    /**
     * Unlike cancelRequest, this also zeroes the provider index and the counters and drops all
     * listeners.
     */
    override fun clearDown() {
        providerIndex = 0
        requestsProcessed = 0
        pendingForegroundStart = false
        cancelTimeout()
        stopService()
        listeners.clear()
    }

    /**
     * The app name serves as both channel id and channel name. The channel is not created when
     * init has not set notificationManager, and null is returned when the context is gone.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getNotification(): Notification? {
        var notification: Notification? = null
        getContext()?.let { context ->
            context.getString(R.string.app_name).let { channelId ->

                //create channel for oreo
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                NotificationChannel(channelId, channelId, importance).let { channel ->
                    channel.description = channelId
                    channel.setShowBadge(false)
                    channel.setSound(null, null)
                    notificationManager?.createNotificationChannel(channel)
                }

                //create notification
                val builder: Notification.Builder = Notification.Builder(context, channelId)
                builder.setContentTitle(context.getString(R.string.app_name))
                // Request-specific text takes priority over the generic string.
                builder.setContentText(
                    currentRequest?.notificationMessageText
                        ?: context.getString(R.string.generic_location_request_notification_text)
                )
                builder.setSmallIcon(R.drawable.location_request_notification_small_icon)
                notification = builder.build()
            }
        }
        return notification
    }

    /**
     * Must run before any request: contextRef is lateinit and throws if read first, and the
     * notification manager is needed to create the channel.
     */
    fun init(context: Context) {
        debug(this, "init")
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        contextRef = WeakReference(context)
    }

    override fun locationEventReceived(evt: AIMLocationEvent) {
        fireLocationEvent(evt)
    }

    /**
     * Pausing only stops the clock; onResumeRequest starts a fresh full timeout if the service is
     * still bound.
     */
    override fun onPauseRequest() {
        cancelTimeout()
    }

    /**
     * A grant sends PERMISSION_GRANTED and starts the provider with the stored request and
     * activity. A denial sends PERMISSION_DENIED, then REQUEST_FAILED with a reason, then stops
     * the service.
     */
    override fun onPermissionRequestComplete(granted: Boolean) {
        info(this, "onPermissionRequestComplete granted : $granted")
        if (granted) {
            fireLocationEvent(AIMLocationEvent(this, LocationEventType.PERMISSION_GRANTED))
            currentRequest?.let { request ->
                startProviderRequest(request, activityRef?.get())
            }
        } else {
            fireLocationEvent(
                AIMLocationEvent(
                    this,
                    LocationEventType.PERMISSION_DENIED
                )
            )
            val bundle = Bundle().apply {
                putString(
                    "gs_exception",
                    "Do not have permission to request location"
                )
            }
            fireLocationEvent(AIMLocationEvent(this, LocationEventType.REQUEST_FAILED, data = bundle))
            stopService()
        }
    }

    override fun onProviderNotSupported(provider: LocationProviderInterface) {
        debug(this, "Provider not supported fallback to next provider")
        tryNextProvider()
    }

    override fun onResumeRequest() {
        currentRequest?.let {
            if (serviceBound) resetTimeout(it.type, it.timeoutSeconds)
        }
    }

    /**
     * LocationService.onBind calls this before it handles the bind intent, so serviceBound is
     * already true when requestLocation() replays the request.
     */
    fun onServiceBound(locationService: LocationService) {
        debug(this, "onServiceBound")
        service = locationService
        // Repeats the foreground promotion now that a service instance exists for startForeground.
        if (config.lifecycleManager?.isAppInBackground == true || pendingForegroundStart) {
            pushServiceToForeground()
        }
        serviceBound = true
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        debug(this, "onServiceConnected")
        // Bound state is also set here; the binder argument is not used.
        serviceBound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        debug(this, "onServiceDisconnected")
        serviceBound = false
    }

    override fun removeLocationListener(listener: LocationEventListener) {
        listeners.remove(listener)
    }

    /**
     * When the service is not bound this runs twice per request: first to start and bind it, then
     * again through LocationService once bound. Each call replaces the stored request and
     * activity.
     */
    override fun requestLocation(request: AIMLocationRequest, activity: Activity?) {
        info(this, "requestLocation $request")
        val lifecycleManager = config.lifecycleManager

        lifecycleManager?.addActivityLifeCycleCallback(this)

        setCurrentRequest(request)
        setActivity(activity)

        if (serviceBound) {
            // With an activity, the permission prompt runs first and the provider starts from
            // onPermissionRequestComplete; without one, the provider is asked directly.
            if (activity != null) {
                config.lifecycleManager?.let { lifecycleManager ->
                    PermissionRequester.requestPermission(
                        activity,
                        PermissionRequest(
                            appLifecycleManager = lifecycleManager,
                            permissions = if (request.useFineLocationWhereAvailable && activity.fineLocationPermissionExistsInManifest(
                                )
                            ) {
                                listOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            } else {
                                listOf(Manifest.permission.ACCESS_COARSE_LOCATION)
                            },
                            permissionsRational = request.permissionRationalText,
                            callback = this
                        )
                    )
                }
            } else {
                startProviderRequest(request, activity)
            }
        } else {
            // The action is the service class name plus ACTION_REQUEST_LOCATION, the same value
            // LocationService.handleIntent matches.
            startLocationService("${LocationService::class.java.name}$ACTION_REQUEST_LOCATION")
        }
    }

    /**
     * Replays the stored request with the stored activity, and does nothing if no request has been
     * made.
     */
    override fun requestLocation() {
        info(this, "requestLocation")
        currentRequest?.let { request ->
            requestLocation(request, activityRef?.get())
        }
    }
}
