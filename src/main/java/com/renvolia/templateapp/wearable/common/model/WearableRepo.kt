/*
 * Relays station-change start and completion events over a WearableApi. init stores the manager
 * and registers this singleton for both message ids. The send methods turn a payload into JSON
 * with Gson and pass it to sendMessage. onReceive routes incoming messages by id to handlers that
 * parse the JSON and notify each registered StationChangeListener. clearDown unregisters both ids
 * and empties the listener list, but keeps the manager reference.
 */
package com.renvolia.templateapp.wearable.common.model

import app.logging3.debug
import app.logging3.error
import app.logging3.warning
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.base.wearable.MessageEndpoint
import com.renvolia.framework.base.wearable.MessageId
import com.renvolia.framework.base.wearable.MessageRequestListener
import com.renvolia.framework.base.wearable.WearableApi
import com.renvolia.framework.base.wearable.WearableMessageBase
import com.renvolia.framework.gson.InterfaceAdapter
import java.util.concurrent.CopyOnWriteArrayList

object WearableRepo : MessageRequestListener {

    /**
     * sendMessage sends these ids and onReceive matches incoming messageId against them, so the
     * two numbers must stay distinct.
     */
    enum class MessageIds : MessageId {
        CHANGE_STATION_STARTED {
            override val id: Int
                get() = 3
        },
        CHANGE_STATION_COMPLETE {
            override val id: Int
                get() = 4
        }
    }

    interface StationChangeListener {
        fun onChangeStationStarted(stationId: String)
        fun onChangeStationComplete(stationId: String, success: Boolean)
    }

    /**
     * Stays null until init; while it is null the send methods do nothing and clearDown
     * unregisters nothing.
     */
    var wearableManager: WearableApi? = null

    /**
     * Copy-on-write, so a listener may add or remove listeners during a notify loop; the loop
     * keeps iterating the list as it was when it started.
     */
    private val stationChangeListeners: MutableList<StationChangeListener> = CopyOnWriteArrayList()

    /**
     * Returns true only when data parsed to a payload and every listener ran without throwing. Any
     * exception, including one from a listener, is logged as a warning and yields false.
     */
    private fun handleChangeStationComplete(data: String): Boolean {
        var handled = false
        debug("handleChangeStationComplete $data")
        // Empty data returns false without logging anything beyond the debug line.
        if (data.isNotEmpty()) {
            try {
                val gson = Gson()
                // Interface types need an adapter to be deserialised
                val payload = (if (ChangeStationCompletePayload::class.java.isInterface) {
                    GsonBuilder().registerTypeAdapter(ChangeStationCompletePayload::class.java,
                            InterfaceAdapter<ChangeStationCompletePayload>()).create()
                            .fromJson<Any>(data, object : TypeToken<ChangeStationCompletePayload>() {}.type)
                } else {
                    // For data {"stationId":"s1","success":true}, listeners get ("s1", true). Data
                    // "null" parses to null, the cast below throws, and the method returns false.
                    gson.fromJson<Any>(data, object : TypeToken<ChangeStationCompletePayload>() {}.type)
                }
                        ) as ChangeStationCompletePayload

                notifyChangeStationComplete(payload)
                handled = true
            } catch (e: Exception) {
                warning(e)
            }
        }
        return handled
    }

    /**
     * Follows the same steps as handleChangeStationComplete for the started message, passing only
     * stationId.
     */
    private fun handleChangeStationStarted(data: String): Boolean {
        var handled = false
        debug("handleChangeStationStarted $data")
        if (data.isNotEmpty()) {
            try {
                val gson = Gson()
                // Interface types need an adapter to be deserialised
                val payload = (if (ChangeStationStartedPayload::class.java.isInterface) {
                    GsonBuilder().registerTypeAdapter(ChangeStationStartedPayload::class.java,
                            InterfaceAdapter<ChangeStationStartedPayload>()).create()
                            .fromJson<Any>(data, object : TypeToken<ChangeStationStartedPayload>() {}.type)
                } else {
                    gson.fromJson<Any>(data, object : TypeToken<ChangeStationStartedPayload>() {}.type)
                }
                        ) as ChangeStationStartedPayload

                notifyChangeStationStarted(payload)
                handled = true
            } catch (e: Exception) {
                warning(e)
            }
        }
        return handled
    }

    /**
     * Listeners run in registration order on the calling thread; one that throws stops the rest,
     * and the handler catches the exception.
     */
    private fun notifyChangeStationComplete(payload: ChangeStationCompletePayload) {
        stationChangeListeners.forEach {
            it.onChangeStationComplete(payload.stationId, payload.success)
        }
    }

    private fun notifyChangeStationStarted(payload: ChangeStationStartedPayload) {
        stationChangeListeners.forEach {
            it.onChangeStationStarted(payload.stationId)
        }
    }

    /**
     * Skips a listener already present by equals, so each listener is notified once per event.
     */
    fun addStationChangeListener(stationChangeListener: StationChangeListener) {
        if (stationChangeListeners.contains(stationChangeListener)) return
        stationChangeListeners.add(stationChangeListener)
    }

    /**
     * Unregisters before clearing; wearableManager stays set, so sends after clearDown still go
     * out.
     */
    fun clearDown() {
        wearableManager?.unRegisterForRequests(MessageIds.CHANGE_STATION_STARTED, MessageIds.CHANGE_STATION_COMPLETE)
        stationChangeListeners.clear()
    }

    /**
     * A second call replaces the stored manager and registers with the new one; nothing here
     * unregisters from the previous one.
     */
    fun init(wearableManager: WearableApi) {
        this.wearableManager = wearableManager
        wearableManager.registerForRequests(this, MessageIds.CHANGE_STATION_STARTED, MessageIds.CHANGE_STATION_COMPLETE)
    }

    override fun onError(message: WearableMessageBase) {
        error("Message could not be sent : $message")
    }

    /**
     * Returns the handler's result for ids 3 and 4, and false for any other id.
     */
    override fun onReceive(response: WearableMessageBase, from: MessageEndpoint) =
            when (response.messageId) {
                MessageIds.CHANGE_STATION_STARTED.id -> handleChangeStationStarted(response.data)
                MessageIds.CHANGE_STATION_COMPLETE.id -> handleChangeStationComplete(response.data)
                else -> false
            }

    override fun onSent(message: WearableMessageBase) {}

    /**
     * Removing a listener that is not registered leaves the list unchanged.
     */
    fun removeStationChangeListener(stationChangeListener: StationChangeListener) {
        stationChangeListeners.remove(stationChangeListener)
    }

    /**
     * Does nothing before init. Failures in serialising or in sendMessage are logged through error
     * and not rethrown, so the caller cannot see that a send failed. For ("s1", true), the JSON
     * carries stationId and success fields under id 4.
     */
    fun sendChangeStationComplete(stationId: String, success: Boolean) {
        try {
            wearableManager?.let { manager ->
                val payload = ChangeStationCompletePayload(stationId, success)
                val json = if (ChangeStationCompletePayload::class.java.isInterface) {
                    GsonBuilder().registerTypeAdapter(ChangeStationCompletePayload::class.java,
                            InterfaceAdapter<ChangeStationCompletePayload>()).create()
                            .toJson(payload, ChangeStationCompletePayload::class.java)
                } else {
                    GsonBuilder().create().toJson(payload, ChangeStationCompletePayload::class.java)
                }
                manager.sendMessage(MessageIds.CHANGE_STATION_COMPLETE, json)
            }
        } catch (e: Exception) {
            error(e)
        }
    }

    /**
     * Sends only stationId, under id 3, with the same null-manager and error handling as
     * sendChangeStationComplete.
     */
    fun sendChangeStationStarted(stationId: String) {
        try {
            wearableManager?.let { manager ->
                val payload = ChangeStationStartedPayload(stationId)
                val json = if (ChangeStationStartedPayload::class.java.isInterface) {
                    GsonBuilder().registerTypeAdapter(ChangeStationStartedPayload::class.java,
                            InterfaceAdapter<ChangeStationStartedPayload>()).create()
                            .toJson(payload, ChangeStationStartedPayload::class.java)
                } else {
                    GsonBuilder().create().toJson(payload, ChangeStationStartedPayload::class.java)
                }
                manager.sendMessage(MessageIds.CHANGE_STATION_STARTED, json)
            }
        } catch (e: Exception) {
            error(e)
        }
    }

}
