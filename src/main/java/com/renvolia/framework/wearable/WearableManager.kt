/*
 * Routes messages between this app and wearable nodes through the configured providers, and moves
 * the bound service to the foreground while it works. Outgoing messages are wrapped as
 * ProviderMessage instances and kept in pendingMessages until a provider reports sent or error;
 * then the request listener for that message id is told. Incoming messages are unwrapped. Image
 * requests are answered here with a PNG, and other ids go to the listener registered for them,
 * deferred through the app init handler while the app is not initialised. Node changes are stored
 * per provider and broadcast to node listeners on the main thread. init must run before anything
 * reads the context.
 */
package com.renvolia.framework.wearable

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.util.Base64
import androidx.annotation.RequiresApi
import com.renvolia.framework.base.wearable.MessageEndpoint
import com.renvolia.framework.base.wearable.MessageIds.IMAGE_REQ
import com.renvolia.framework.base.wearable.MessageIds.IMAGE_RESPONSE
import com.renvolia.framework.base.wearable.MessageId
import com.renvolia.framework.base.wearable.MessageRequestListener
import com.renvolia.framework.base.wearable.ProviderMessageBase
import com.renvolia.framework.base.wearable.WearableBinder
import com.renvolia.framework.base.wearable.WearableMessageBase
import com.renvolia.framework.base.wearable.WearableNode
import com.renvolia.framework.base.wearable.WearableNodesListener
import com.renvolia.framework.base.wearable.WearableProvider
import device.isWearDevice
import app.imagerequest.ImageLoadListener
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging3.debug
import org.json.JSONObject

object WearableManager : WearableBinder<WearableManagerConfig>(), ServiceConnection {
    /**
     * Held weakly so the singleton does not keep the Context alive; being lateinit, any getContext
     * call before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: WeakReference<Context>

    private var serviceBound: Boolean = false
    private var service: WearableService? = null
    private var notificationManager: NotificationManager? = null

    /**
     * Keyed by the ProviderMessage instance itself, so a provider must report onSent or onError
     * with the very object it was given for the lookup to match.
     */
    private val pendingMessages = ConcurrentHashMap<ProviderMessageBase, WearableMessageBase>()
    /**
     * One listener per message id; registering an id again replaces its listener.
     */
    private var requestListeners = ConcurrentHashMap<Int, MessageRequestListener>()

    override var config: WearableManagerConfig = WearableManagerConfig.defaultConfig
        set(value) {
            field = value
            // Assigning a config is what wires the manager in: each provider in it gets this
            // object as its callback listener.
            value.wearableProviders.forEach { provider ->
                provider.setListener(this)
            }
        }

    internal var listeners = CopyOnWriteArrayList<WearableNodesListener>()

    /**
     * Latest node list reported by each provider; isNodeConnected and the node listeners read this
     * map.
     */
    internal var connectedNodes = ConcurrentHashMap<WearableProvider<*>, List<WearableNode>>()

    override fun addListener(listener: WearableNodesListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun clearDown() {
        requestListeners.clear()
        listeners.clear()
    }

    /**
     * Needs API 26 because it builds a NotificationChannel; returns null once the context has been
     * collected.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getNotification(): Notification? {
        getContext()?.let { it ->
            val notificationId: String = run {
                it.getString(StringResourceIds.app_name)
            }
            // The app name serves as channel id, channel name and description.
            val notificationChannel =
                NotificationChannel(
                    notificationId,
                    notificationId,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationChannel.description = notificationId
            notificationChannel.setShowBadge(false)
            notificationChannel.setSound(null, null)
            // If init never set a NotificationManager, no channel is created here, but the
            // notification is still built against that channel id.
            notificationManager?.createNotificationChannel(notificationChannel)
            return Notification.Builder(it, notificationId)
                .setContentTitle(
                    it.getString(StringResourceIds.app_name)
                )
                .setContentText(
                    it.getString(StringResourceIds.wearable_communicating_with_wearable_app)
                )
                .setSmallIcon(DrawableIds.wearable_request_small_notification_icon)
                .build()
        }
        return null
    }

    /**
     * Sets the context that notifications, wear detection and image loading depend on, so it must
     * run before the manager is used.
     */
    fun init(context: Context) {
        debug("init")
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        this.context = WeakReference(context)
    }

    /**
     * True as soon as any provider has at least one node; an empty map gives false.
     */
    override fun isNodeConnected(): Boolean {
        connectedNodes.forEach { entry ->
            if (entry.value.isNotEmpty()) return true
        }
        return false
    }

    override fun isWearDevice(): Boolean =
        getContext()?.let { it.isWearDevice() } ?: false


    /**
     * Called from WearableService.onBind, so the service is captured and foregrounded as soon as a
     * client binds.
     */
    fun onServiceBound(wearableService: WearableService) {
        debug("onServiceBound")
        service = wearableService
        serviceBound = true
        pushToForeground()
    }

    /**
     * Only marks the service as bound; the service reference itself arrives through
     * onServiceBound.
     */
    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        debug("onServiceConnected")
        serviceBound = true
    }

    override fun onServiceDisconnected(className: ComponentName?) {
        debug("onServiceDisconnected")
    }

    private fun pushToForeground() {
        debug("pushServiceToForeground")
        // Move the Service to the Foreground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // When no notification can be built, the service is not moved to the foreground.
            getNotification()?.let {
                service?.startForeground(777, it)
            }
        }
    }

    override fun newMessage(request: MessageId, data: String): WearableMessageBase =
        WearableMessage(request.id, data)

    /**
     * Sends through every provider. Each provider gets its own ProviderMessage and pending entry,
     * so with two providers the listener's onSent fires twice for one message.
     */
    override fun sendMessage(messageId: MessageId, data: String) {
        val message = WearableMessage(messageId.id, data)
        config.wearableProviders.forEach { provider ->
            val providerMessage = ProviderMessage.from(message)
            pendingMessages[providerMessage] = message
            provider.sendMessage(providerMessage)
        }
    }

    /**
     * Finds the original message to notify the listener for its id, then drops the entry even when
     * no listener is registered.
     */
    override fun onSent(message: ProviderMessageBase) {
        pendingMessages[message]?.let {
            requestListeners[it.messageId]?.onSent(it)
        }
        pendingMessages.remove(message)
    }

    override fun onConnectedNodesChanged(
        provider: WearableProvider<*>,
        nodes: List<WearableNode>
    ) {
        // Replaces only this provider's list, then on the main thread passes the whole shared map,
        // not a copy, to each node listener.
        connectedNodes[provider] = nodes
        CoroutineScope(Dispatchers.Main).launch {
            listeners.forEach {
                it.onConnectedNodesChanged(connectedNodes)
            }
        }
    }

    /**
     * Same lookup as onSent but reports failure; the pending entry is removed either way.
     */
    override fun onError(message: ProviderMessageBase) {
        pendingMessages[message]?.let {
            requestListeners[it.messageId]?.onError(it)
        }
        pendingMessages.remove(message)
    }

    /**
     * Returns true when the message is handled here or deferred. Returns false when it could not
     * be unwrapped or no listener is registered for its id.
     */
    override fun onReceive(response: ProviderMessageBase, from: MessageEndpoint): Boolean {
        // A null result gives a null messageId, which falls through to false in the initialised
        // branch.
        val wearableResponse = WearableMessage.from(response)
        val messageId = wearableResponse?.messageId
        // Until the app is initialised, handling is deferred to the init callback
        return if (!config.appInitHandler.isInitialised()) {
            (config.appInitHandler.initialise { initialised ->
                dispatchReceived(messageId, wearableResponse, from, initialised)
            })
            // True is returned before initialisation finishes, since the callback may run later;
            // with UninitialisedAppInitHandler it runs at once with false and the message is
            // dropped.
            true
        } else {
            when (messageId) {
                IMAGE_REQ.id -> {
                    handleImageRequest(wearableResponse!!, from)
                    return true
                }
                else -> {
                    messageId?.let { id ->
                        requestListeners[id]?.let { listener ->
                            return listener.onReceive(wearableResponse, from)
                        }
                    }
                }
            }
            false
        }
    }

    /**
     * Binds one listener to several ids at once, overwriting any listener already held for each
     * id.
     */
    override fun registerForRequests(
        listener: MessageRequestListener,
        vararg requests: MessageId
    ) {
        requests.forEach {
            requestListeners[it.id] = listener
        }
    }

    override fun removeListener(listener: WearableNodesListener) {
        listeners.remove(listener)
    }

    /**
     * Goes only through the provider that owns the endpoint, unlike the broadcast overload above.
     */
    override fun sendMessage(message: WearableMessageBase, to: MessageEndpoint) {
        val providerMessage = ProviderMessage.from(message)
        pendingMessages[providerMessage] = message
        to.provider.sendMessage(providerMessage, to)
    }

    /**
     * Removes the ids whichever listener owned them.
     */
    override fun unRegisterForRequests(vararg requests: MessageId) {
        requests.forEach {
            requestListeners.remove(it.id)
        }
    }

    private fun getContext(): Context? = context.get()

    /**
     * The request data must be JSON with an imageUrl key; otherwise getString throws
     * JSONException.
     */
    private fun handleImageRequest(wearableResponse: WearableMessage, from: MessageEndpoint) {
        val imageReq = JSONObject(wearableResponse.data)
        val imageUrl = imageReq.getString("imageUrl")
        val context = getContext()
        if (imageUrl != null && context != null) {
            // The image is loaded at no more than 100 by 100. If the factory or any builder step
            // yields null, the chain stops and the method returns without sending a reply.
            config.imageRequestFactory
                ?.newInstance()
                ?.setMaxWidth(100)?.setMaxHeight(100)
                ?.setImageUrl(
                    imageUrl
                )
                ?.load(
                    context,
                    object : ImageLoadListener {
                        override fun onException(e: Exception): Boolean {
                            // On failure the reply keeps the url but carries an empty image
                            // string.
                            CoroutineScope(Dispatchers.Main).launch {
                                sendMessage(WearableMessage(IMAGE_RESPONSE.id, toImageJson(imageUrl, "")), from)
                            }
                            return true
                        }

                        override fun onResourceReady(drawable: Drawable): Boolean {
                            val baos = ByteArrayOutputStream()
                            // Any Drawable other than BitmapDrawable throws ClassCastException
                            // here. The bitmap is PNG-encoded at quality 100, then Base64-encoded
                            // for the JSON reply.
                            val bitmap = (drawable as BitmapDrawable).bitmap
                            bitmap.compress(
                                Bitmap.CompressFormat.PNG, 100, baos)
                            val base64Image = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                            CoroutineScope(Dispatchers.Main).launch {
                                sendMessage(WearableMessage(IMAGE_RESPONSE.id, toImageJson(imageUrl, base64Image)), from)
                            }

                            return true
                        }
                    })
            return
        }
        // Without a context the reply carries empty data rather than JSON.
        sendMessage(WearableMessage(IMAGE_RESPONSE.id, ""), from)
    }

    private fun toImageJson(imageUrl: String, data: String): String {
        val imageMsg = JSONObject()
        imageMsg.put("imageUrl", imageUrl)
        imageMsg.put("image", data)
        return imageMsg.toString()
    }

    /**
     * Deferred counterpart of onReceive: if initialisation failed the message is dropped, and the
     * listener's return value is ignored.
     */
    private fun dispatchReceived(
        messageId: Int?,
        wearableResponse: WearableMessage?,
        from: MessageEndpoint,
        initialised: Boolean
    ) {
        if (initialised) {
            messageId?.let {
                when (messageId) {
                    IMAGE_REQ.id -> {
                        handleImageRequest(wearableResponse!!, from)
                    }
                    else -> {
                        requestListeners[messageId]?.onReceive(wearableResponse!!, from)
                    }
                }
            }
        }
    }
}
