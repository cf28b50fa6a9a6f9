package com.renvolia.framework.player.wearable

import android.os.Bundle
import com.google.gson.ExclusionStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlaybackReporter
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.base.wearable.WearableMessageBase as Message
import com.renvolia.framework.base.wearable.MessageEndpoint
import com.renvolia.framework.base.wearable.MessageIds
import com.renvolia.framework.base.wearable.MessageRequestListener
import com.renvolia.framework.base.wearable.WearableApi
import com.renvolia.framework.base.wearable.player.MessageIdsPlayer
import com.renvolia.framework.base.wearable.player.NowPlayingWearablePayload
import com.renvolia.framework.base.wearable.player.PlayRequest
import com.renvolia.framework.base.wearable.player.PlaybackStatePayload
import com.renvolia.framework.base.wearable.player.WearablePlaylist
import com.renvolia.framework.base.wearable.player.createPlaybackStateWearablePayload
import com.renvolia.framework.base.wearable.player.toNowPlayingWearablePayload
import com.renvolia.framework.base.wearable.player.toPlayerNotificationDetail
import com.renvolia.framework.gson.InterfaceAdapter
import app.adapters2.bearerFileAdapterFactory
import app.adapters2.bearerIPAdapterFactory
import app.adapters2.serializableAdapterFactory
import app.adapters2.serviceAdapterFactory
import app.adapters2.sourceAdapterFactory
import kotlin.math.max
import app.logging3.d
import app.logging3.w
import rk.PlaySource
import rk.PlaybackService
import rk.PlayerEventListener
import com.renvolia.framework.wearable.WearableMessage

/**
 * Manages communication between the player and wearable devices, facilitating
 * the exchange of player events, playback state, and playlist data between
 * them.
 *
 * @param wearableManager Handles communication with wearable devices.
 * @param player The player controller managing media playback.
 * @param exclusionStrategy Optional strategy for excluding specific fields during
 *                          serialization of playlist data.
 */
class WearableController(
    private val wearableManager: WearableApi,
    private val player: PlayerController,
    private val exclusionStrategy: ExclusionStrategy? = null
) : PlaybackReporter, MessageRequestListener {

    // A list of registered listeners for player events.
    private var eventListeners: MutableList<PlayerEventListener> = ArrayList()

    /**
     * Sends a player event to all registered listeners.
     *
     * @param event The player event to be sent.
     * @param playbackState The playback state associated with the event.
     * @param data Optional data providing additional context for the event.
     */
    private fun sendPlayerEvent(
        event: AIMPlayerEvent.PlayerEvent,
        playbackState: AIMPlayerEvent.PlaybackState,
        data: Bundle?
    ) {
        // A missing current source is reported as UNKNOWN so listeners always receive a non-null
        // source type.
        val sourceType = player.currentSource?.sourceType ?: SourceType.UNKNOWN
        val playerEvent = AIMPlayerEvent(this, event, playbackState, sourceType, data)
        // Listeners are called synchronously in registration order, so a listener that throws
        // stops delivery to the ones after it.
        eventListeners.forEach { it.playerEventReceived(playerEvent) }
    }

    /**
     * Helper function to find the index of a service within a playlist.
     *
     * @param service The service to find the index for.
     * @param serviceList The list of services to search through.
     * @return The index of the service, or -1 if not found.
     */
    private fun indexOfService(
        service: PlaybackService,
        serviceList: List<PlaybackService>
    ): Int {
        // Services are matched by id, not by equality, so a service decoded from JSON still
        // matches the player's own instance.
        serviceList.forEachIndexed { i, s ->
            if (s.id == service.id) {
                return i
            }
        }
        return -1
    }

    /**
     * Handles the "Now Playing" message by updating the player's notification
     * and sending a player event.
     *
     * @param data The data received from the wearable.
     * @return true if the message was successfully handled, false otherwise.
     */
    private fun handleNowPlaying(data: String?): Boolean {
        // Null and empty payloads are rejected up front and reported as unhandled without logging.
        if (data?.isNotEmpty() == true) {
            try {
                val gson = Gson()
                // When the payload type is an interface, Gson cannot instantiate it directly, so
                // InterfaceAdapter is registered to supply the concrete type.
                val parsed: NowPlayingWearablePayload? = if (NowPlayingWearablePayload::class.java.isInterface) {
                    GsonBuilder()
                        .registerTypeAdapter(
                            NowPlayingWearablePayload::class.java,
                            InterfaceAdapter<NowPlayingWearablePayload>()
                        )
                        .create()
                        .fromJson(data, object : TypeToken<NowPlayingWearablePayload>() {}.type)
                } else gson.fromJson(data, object : TypeToken<NowPlayingWearablePayload>() {}.type)
                // The cast fails if Gson returns null for a JSON "null" body; the resulting
                // exception is logged and the message reported as unhandled.
                val nowPlaying = parsed as NowPlayingWearablePayload
                // The notification is updated before listeners are told, so a listener reading the
                // player sees the new details.
                player.updateNotification(nowPlaying.toPlayerNotificationDetail())
                sendPlayerEvent(
                    AIMPlayerEvent.PlayerEvent.WEARABLE_NOW_PLAYING_UPDATED,
                    AIMPlayerEvent.PlaybackState.UNKNOWN,
                    null
                )
                return true
            } catch (e: Exception) {
                w(this, e)
            }
        }
        return false
    }

    /**
     * Handles a request to send the current "Now Playing" data to the wearable.
     * If the player has a notification detail, it creates a
     * NowPlayingWearablePayload and sends it to the requesting wearable endpoint.
     *
     * @param from The MessageEndpoint representing the wearable device that
     * requested the Now Playing data.
     * @return true if the Now Playing data was sent, false otherwise.
     */
    private fun handleNowPlayingRequest(from: MessageEndpoint): Boolean {
        // With no notification detail nothing is sent, and the request is reported as unhandled.
        player.notificationDetail?.let { notificationDetail ->
            sendPlayerMessageTo(
                MessageIdsPlayer.NOW_PLAYING,
                notificationDetail.toNowPlayingWearablePayload().let {
                    val gson = if (NowPlayingWearablePayload::class.java.isInterface) {
                        GsonBuilder()
                            .registerTypeAdapter(
                                NowPlayingWearablePayload::class.java,
                                InterfaceAdapter<NowPlayingWearablePayload>()
                            )
                            .create()
                    } else GsonBuilder().create()
                    // An empty string is sent if serialisation yields null, since the message data
                    // must be non-null.
                    gson.toJson(it, NowPlayingWearablePayload::class.java)
                        ?: ""
                },
                from
            )
            return true
        }
        return false
    }

    /**
     * Handles a request to pause the player.
     *
     * @return Always returns true, indicating the request was handled.
     */
    private fun handlePause(): Boolean {
        player.pause()
        return true
    }

    /**
     * Handles a play request from the wearable, attempting to start streaming
     * the requested service.
     *
     * @param data Optional JSON data containing the details of the service
     * to be streamed. If null or empty, the player is asked to play without a
     * specific service.
     * @return true if the play request was successfully handled, false otherwise.
     */
    private fun handlePlay(data: String?): Boolean {
        if (data?.isNotEmpty() == true) {
            // Parse or playback failures are logged and reported as unhandled rather than
            // propagated to the wearable layer.
            return try {
                // The adapter factories let Gson rebuild the polymorphic service, source and
                // bearer types inside the request.
                val gson = GsonBuilder()
                    .apply {
                        arrayOf(
                            serviceAdapterFactory,
                            sourceAdapterFactory,
                            bearerIPAdapterFactory,
                            bearerFileAdapterFactory
                        ).forEach { registerTypeAdapterFactory(it) }
                    }
                    .create()
                val playRequest: PlayRequest = gson.fromJson(data, object : TypeToken<PlayRequest>() {}.type)
                val serviceList = player.serviceList ?: emptyList()
                // A service found in the current list is played by index so the player keeps its
                // playlist and next/previous navigation; otherwise it is played on its own.
                val serviceIdx = if (serviceList.isNotEmpty()) {
                    indexOfService(playRequest.service, serviceList)
                } else -1
                if (serviceIdx >= 0) {
                    player.play(serviceList, serviceIdx)
                } else player.play(playRequest.service)
                true
            } catch (e: Exception) {
                w(this, e)
                false
            }
        } else {
            // An empty or missing payload means "resume": play is called with no service and
            // always reports handled.
            player.play()
            return true
        }
    }

    /**
     * Handles a received playback state update from the wearable and sends a
     * corresponding PLAYBACK event to the player's listeners.
     *
     * @param data JSON data containing the current playback state of the wearable.
     * @return true if the playback state update was handled successfully, false
     * otherwise (including when the data is null or empty).
     */
    private fun handlePlaybackState(data: String?): Boolean {
        if (data?.isNotEmpty() == true) {
            try {
                val gson = Gson()
                val parsed: PlaybackStatePayload? = if (PlaybackStatePayload::class.java.isInterface) {
                    GsonBuilder()
                        .registerTypeAdapter(
                            PlaybackStatePayload::class.java,
                            InterfaceAdapter<PlaybackStatePayload>()
                        )
                        .create()
                        .fromJson(data, object : TypeToken<PlaybackStatePayload>() {}.type)
                } else gson.fromJson(data, object : TypeToken<PlaybackStatePayload>() {}.type)
                // The wearable's state is forwarded to listeners as a PLAYBACK event; nothing on
                // the player itself changes.
                val playbackState = parsed as PlaybackStatePayload
                sendPlayerEvent(
                    AIMPlayerEvent.PlayerEvent.PLAYBACK,
                    playbackState.playbackState,
                    null
                )
                return true
            } catch (e: Exception) {
                w(this, e)
            }
        }
        return false
    }

    /**
     * Handles a request to send the current playback state to the wearable.
     * It creates a PlaybackStatePayload from the player and sends it to the
     * requesting wearable endpoint.
     *
     * @param from The MessageEndpoint representing the wearable device that
     * requested the playback state.
     * @return Always returns true, indicating the request was handled.
     */
    private fun handlePlaybackStateRequest(from: MessageEndpoint): Boolean {
        // The reply goes only to the requesting endpoint, not to every connected node.
        sendPlayerMessageTo(
            MessageIdsPlayer.PLAYBACK_STATE,
            player.createPlaybackStateWearablePayload().let {
                val gson = if (PlaybackStatePayload::class.java.isInterface) {
                    GsonBuilder()
                        .registerTypeAdapter(
                            PlaybackStatePayload::class.java,
                            InterfaceAdapter<PlaybackStatePayload>()
                        )
                        .create()
                } else GsonBuilder().create()
                gson.toJson(it, PlaybackStatePayload::class.java)
            },
            from
        )
        return true
    }

    /**
     * Handles an incoming player message from the wearable, routing it to the
     * appropriate handler based on its message type.
     *
     * @param response The received Message object containing the player message
     *                 data and ID.
     * @param from The MessageEndpoint representing the wearable device that sent
     *             the message.
     * @return true if the player message was handled successfully, false otherwise.
     */
    private fun handlePlayerMessage(
        response: Message,
        from: MessageEndpoint
    ): Boolean {
        // The outer message data is itself JSON for a WearableMessage, whose own data field holds
        // the per-type payload.
        val data = response.data
        try {
            val gson = Gson()
            val parsed: WearableMessage? = if (WearableMessage::class.java.isInterface) {
                GsonBuilder()
                    .registerTypeAdapter(
                        WearableMessage::class.java,
                        InterfaceAdapter<WearableMessage>()
                    )
                    .create()
                    .fromJson(data, object : TypeToken<WearableMessage>() {}.type)
            } else gson.fromJson(data, object : TypeToken<WearableMessage>() {}.type)
            val wearableMessage = parsed as WearableMessage
            // Unknown or unsupported message ids fall through to false, so the caller can treat
            // them as unhandled.
            return when (MessageIdsPlayer.typeFor(wearableMessage.messageId)) {
                // Play, stop or pause the player
                MessageIdsPlayer.PLAY -> handlePlay(wearableMessage.data)
                MessageIdsPlayer.STOP -> handleStop()
                MessageIdsPlayer.PAUSE -> handlePause()

                // Now playing, playback state and playlist
                MessageIdsPlayer.NOW_PLAYING -> handleNowPlaying(wearableMessage.data)
                MessageIdsPlayer.NOW_PLAYING_REQ -> handleNowPlayingRequest(from)

                MessageIdsPlayer.PLAYBACK_STATE -> handlePlaybackState(wearableMessage.data)
                MessageIdsPlayer.PLAYBACK_STATE_REQ -> handlePlaybackStateRequest(from)

                MessageIdsPlayer.PLAYLIST_REQ -> handlePlaylistRequest(from)
                MessageIdsPlayer.PLAYLIST -> handlePlaylist(wearableMessage.data)
                else -> false
            }
        } catch (e: Exception) {
            // Decoding failures of the envelope are logged and reported as unhandled.
            w(this, e)
        }
        return false
    }

    /**
     * Handles a received playlist message from the wearable, initialising the
     * player with the received playlist.
     *
     * @param data The JSON data representing the received playlist.
     * @return true if the playlist was handled successfully, false otherwise.
     */
    private fun handlePlaylist(data: String?): Boolean {
        if (data?.isNotEmpty() == true) {
            try {
                val gson = GsonBuilder()
                    .apply {
                        // Unlike play requests, playlist decoding also registers
                        // serializableAdapterFactory for the serializable fields a playlist
                        // carries.
                        arrayOf(
                            serviceAdapterFactory,
                            sourceAdapterFactory,
                            bearerIPAdapterFactory,
                            bearerFileAdapterFactory,
                            serializableAdapterFactory
                        ).forEach { registerTypeAdapterFactory(it) }
                    }
                    .create()
                val playlist: WearablePlaylist = gson.fromJson(data, object : TypeToken<WearablePlaylist>() {}.type)
                // A playlist without a current service is ignored and reported as unhandled.
                playlist.currentService?.let {
                    // A missing list falls back to a one-item list holding the current service.
                    val services = playlist.playlist ?: listOf(it)
                    // A negative index, such as the -1 sent when the current service is not in the
                    // list, is clamped to 0.
                    val idx = max(playlist.currentServiceIdx, 0)
                    player.init(services, idx)
                    return true
                }
            } catch (e: Exception) {
                w(this, e)
            }
        }
        return false
    }

    /**
     * Handles a request for the current playlist information from the wearable.
     * Retrieves the current service and playlist from the player, constructs a
     * WearablePlaylist object, serializes it to JSON, and sends it to the
     * requesting wearable endpoint.
     *
     * @param from The MessageEndpoint of the wearable device that requested the playlist.
     * @return true indicating the request was handled successfully.
     */
    private fun handlePlaylistRequest(from: MessageEndpoint): Boolean {
        val currentService = player.currentService
        val serviceList = player.serviceList
        sendPlayerMessageTo(
            MessageIdsPlayer.PLAYLIST,
            WearablePlaylist(
                serviceList,
                serviceList?.indexOf(currentService) ?: -1,
                currentService
            ).let { wearablePlaylist ->
                val adapters = arrayOf(
                    serviceAdapterFactory,
                    sourceAdapterFactory,
                    bearerIPAdapterFactory,
                    bearerFileAdapterFactory
                )
                val gsonBuilder = GsonBuilder()
                adapters.forEach { gsonBuilder.registerTypeAdapterFactory(it) }
                // The optional exclusion strategy trims fields from outgoing playlists only;
                // incoming playlists are decoded without it.
                exclusionStrategy?.let { gsonBuilder.setExclusionStrategies(it) }
                gsonBuilder.create().toJson(wearablePlaylist, WearablePlaylist::class.java)
            },
            from
        )
        return true
    }

    /**
     * Handles a stop request from the wearable. Stops the player's playback.
     *
     * @return true indicating the request was handled successfully.
     */
    private fun handleStop(): Boolean {
        player.stop()
        return true
    }

    /**
     * Sends a player message to the wearable using the specified MessageIdsPlayer.
     *
     * @param message The MessageIdsPlayer to send.
     * @param data The data to include in the message payload.
     */
    private fun sendPlayerMessage(
        message: MessageIdsPlayer,
        data: String
    ) {
        // Broadcast variant: no endpoint is given, so delivery is left to the wearable manager.
        val gson = if (WearableMessage::class.java.isInterface) {
            GsonBuilder()
                .registerTypeAdapter(
                    WearableMessage::class.java,
                    InterfaceAdapter<WearableMessage>()
                )
                .create()
        } else GsonBuilder().create()
        wearableManager.sendMessage(
            MessageIds.PLAYER,
            gson.toJson(
                WearableMessage(message.id, data),
                WearableMessage::class.java
            )
        )
    }

    /**
     * Sends a player message to a specific wearable endpoint.
     *
     * @param message The MessageIdsPlayer to send.
     * @param data The data to include in the message payload.
     * @param to The MessageEndpoint of the wearable device to send the message to.
     */
    private fun sendPlayerMessageTo(
        message: MessageIdsPlayer,
        data: String,
        to: MessageEndpoint
    ) {
        val gson = if (WearableMessage::class.java.isInterface) {
            GsonBuilder()
                .registerTypeAdapter(
                    WearableMessage::class.java,
                    InterfaceAdapter<WearableMessage>()
                )
                .create()
        } else GsonBuilder().create()
        wearableManager.sendMessage(
            wearableManager.newMessage(
                MessageIds.PLAYER,
                gson.toJson(
                    WearableMessage(message.id, data),
                    WearableMessage::class.java
                )
            ),
            to
        )
    }

    /**
     * Adds a PlayerEventListener to the list of listeners.
     *
     * @param listener The listener to add.
     */
    override fun addPlayerEventListener(listener: PlayerEventListener) {
        // Duplicate registrations are ignored so a listener is notified once per event.
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener)
        }
    }

    /**
     * Initializes the WearableController by registering for player messages
     * from the wearable device.
     */
    override fun init() {
        // Only PLAYER messages are routed here; onReceive also filters by that id.
        wearableManager.registerForRequests(
            this,
            MessageIds.PLAYER
        )
    }

    /**
     * Removes a PlayerEventListener from the list of listeners.
     *
     * @param listener The listener to remove.
     */
    override fun removePlayerEventListener(listener: PlayerEventListener) {
        // Removing a listener that was never added has no effect.
        eventListeners.remove(listener)
    }

    /**
     * Sends the provided NotificationDetail to the wearable device, updating the
     * "Now Playing" information.
     *
     * @param detail The NotificationDetail to send.
     */
    override fun setMetaData(detail: NotificationDetail) {
        sendPlayerMessage(
            MessageIdsPlayer.NOW_PLAYING,
            detail.toNowPlayingWearablePayload().let {
                val gson = if (NowPlayingWearablePayload::class.java.isInterface) {
                    GsonBuilder()
                        .registerTypeAdapter(
                            NowPlayingWearablePayload::class.java,
                            InterfaceAdapter<NowPlayingWearablePayload>()
                        )
                        .create()
                } else GsonBuilder().create()
                gson.toJson(it, NowPlayingWearablePayload::class.java)
            }
        )
    }

    /**
     * Sends the current playback state to the wearable device.
     *
     * @param playbackState The current playback state.
     * @param positionMs The current playback position in milliseconds.
     * @param playbackSpeed The current playback speed.
     * @param hasNext Whether there is a next service available.
     * @param hasPrevious Whether there is a previous service available.
     * @param source The current PlaySource.
     */
    override fun setPlaybackState(
        playbackState: AIMPlayerEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        source: PlaySource?
    ) {
        // Updates are dropped when no wearable node is connected, avoiding serialisation and sends
        // nobody will receive.
        if (!wearableManager.isNodeConnected()) return

        sendPlayerMessage(
            MessageIdsPlayer.PLAYBACK_STATE,
            PlaybackStatePayload(
                playbackState,
                positionMs,
                playbackSpeed,
                hasNext,
                hasPrevious,
                source?.canPause() ?: false
            ).let { payload ->
                val gson = if (PlaybackStatePayload::class.java.isInterface) {
                    GsonBuilder()
                        .registerTypeAdapter(
                            PlaybackStatePayload::class.java,
                            InterfaceAdapter<PlaybackStatePayload>()
                        )
                        .create()
                } else GsonBuilder().create()
                gson.toJson(payload, PlaybackStatePayload::class.java)
            }
        )
    }

    /**
     * Sends the current playlist to the wearable device.
     *
     * @param playlist The list of PlaybackServices.
     * @param currentServiceIdx The index of the current service in the playlist.
     * @param currentService The current PlaybackService.
     */
    override fun setPlaylist(
        playlist: List<PlaybackService>,
        currentServiceIdx: Int,
        currentService: PlaybackService?
    ) {
        // As with playback state, playlists are not sent while no wearable node is connected.
        if (!wearableManager.isNodeConnected()) return

        sendPlayerMessage(
            MessageIdsPlayer.PLAYLIST,
            WearablePlaylist(playlist, currentServiceIdx, currentService).let { wearablePlaylist ->
                val adapters = arrayOf(
                    serviceAdapterFactory,
                    sourceAdapterFactory,
                    bearerIPAdapterFactory,
                    bearerFileAdapterFactory
                )
                val gsonBuilder = GsonBuilder()
                adapters.forEach { gsonBuilder.registerTypeAdapterFactory(it) }
                exclusionStrategy?.let { gsonBuilder.setExclusionStrategies(it) }
                gsonBuilder.create().toJson(wearablePlaylist, WearablePlaylist::class.java)
            }
        )
    }

    /**
     * Handles an error that occurred while sending a message to the wearable.
     *
     * @param message The message that failed to send.
     */
    override fun onError(message: Message) {
        d(
            this,
            "Error sending message" +
                " : requestId ${message.messageId}" +
                " : data ${message.data}"
        )
    }

    /**
     * Handles an incoming message from the wearable, routing it to the
     * appropriate handler based on the message ID.
     *
     * @param response The received message.
     * @param from The endpoint that sent the message.
     * @return true if the message was handled, false otherwise.
     */
    override fun onReceive(response: Message, from: MessageEndpoint): Boolean {
        d(
            this,
            "On message received" +
                " : requestId ${response.messageId}" +
                " : data ${response.data}"
        )
        return when (response.messageId) {
            // Any message id other than PLAYER is left unhandled for other listeners.
            MessageIds.PLAYER.id -> handlePlayerMessage(response, from)
            else -> false
        }
    }

    /**
     * Handles the successful sending of a message to the wearable.
     *
     * @param message The message that was sent.
     */
    override fun onSent(message: Message) {
        d(
            this,
            "Message sent successfully" +
                " : requestId ${message.messageId}" +
                " : data ${message.data}"
        )
    }

    companion object
}
