package com.renvolia.framework.base.player

import android.os.Bundle

/**
 * A pub/sub class for PlayerEvents
 *
 * @property source The object that has broadcast the event
 * @property event An enum of type [PlayerEvent]
 * @property playbackState An enum of type [PlaybackState]
 * @property sourceType An enum of type [SourceType]
 * @property data A optional Bundle object that may contain meta data about the playback; @nullable
 */
class AIMPlayerEvent(
    val source: Any,
    val event: PlayerEvent = PlayerEvent.UNKNOWN,
    val playbackState: PlaybackState = PlaybackState.UNKNOWN,
    val sourceType: SourceType = SourceType.UNKNOWN,
    val data: Bundle? = null
) {

    companion object {
        /**
         * Bundle keys for data, which is null by default; a listener should read only the keys
         * that match the event type.
         */
        const val KEY_PROGRESS = "progress"
        const val KEY_BUFFER_PROGRESS = "buffer_progress"
        const val KEY_META_DATA = "metadata"
        const val KEY_META_DATA_URL = "metadata_url"
        const val KEY_META_DATA_LANGUAGE = "metadata_language"
        const val KEY_META_DATA_COMMENT_FRAME_ID = "metadata_comment_frame_id"
        const val KEY_META_DATA_TEXT = "metadata_text"
        const val KEY_META_DATA_TITLE = "metadata_title"
        const val KEY_META_DATA_DESCRIPTION = "metadata_description"
        const val KEY_META_DATA_VALUE = "metadata_value"
        const val KEY_META_DATA_ID = "metadata_id"
        /**
         * Its string value is spelled "metatdata_type", and readers must use this constant rather
         * than a retyped literal.
         */
        const val KEY_META_DATA_TYPE = "metatdata_type"
        const val KEY_ERROR_MESSAGE = "error_message"
        const val KEY_ERROR_DETAILED_MESSAGE = "error_detailed_message"
        const val KEY_ERROR_CODE = "error_code"
        /**
         * This key is paired with the NEW_AUDIO_SESSION_ID event.
         */
        const val KEY_AUDIO_SESSION_ID = "audio_session_id"
    }

    /**
     * Various pieces of metadata for audio streaming
     */
    @Suppress("unused")
    enum class MetaDataType(private val type: Int) {
        UNKNOWN(-1),
        PLAIN_TEXT(0),
        ICY(1),
        ID3(2),
        BUNDLE(3)
    }

    /**
     * Various playback states
     *
     * @property state as an Int
     */
    @Suppress("unused")
    enum class PlaybackState(val state: Int) {
        /**
         * UNKNOWN is -1, so valid states run 0 to 3; STOPPED through PLAYING rise as playback gets
         * more active.
         */
        UNKNOWN(-1),
        STOPPED(0),
        PAUSED(1),
        BUFFERING(2),
        PLAYING(3)
    }

    /**
     * Various Player events
     */
    @Suppress("unused")
    enum class PlayerEvent(private val event: Int) {
        /**
         * These numbers are private and run from -1 to 30 with no gaps; a new event should take
         * the next free number.
         */
        UNKNOWN(-1),
        PLAYBACK(0),
        ERROR(1),
        NEXT(2),
        PROGRESS(3),
        /**
         * Quartile events line up with the QUARTILE percents in AIMPlayer: FIRST is 25, SECOND 50
         * and THIRD 75.
         */
        FIRST_QUARTILE(4),
        SECOND_QUARTILE(5),
        THIRD_QUARTILE(6),
        COMPLETE(7),
        PRE_ROLL_LOADING(8),
        PRE_ROLL_STARTED(9),
        PRE_ROLL_PLAYING(10),
        PRE_ROLL_PAUSED(11),
        PRE_ROLL_RESUMED(12),
        PRE_ROLL_STOPPED(13),
        PRE_ROLL_COMPLETE(14),
        PRE_ROLL_NO_FILL(15),
        PREVIOUS(16),
        METADATA(17),
        UNMUTE(18),
        MUTE(19),
        CHROMECAST_HIJACK(20),
        CAST_DEVICES_PRESENT(21),
        NO_CAST_DEVICES_PRESENT(22),
        CAST_DEVICE_CONNECTED(23),
        CAST_DEVICE_DISCONNECTED(24),
        NEW_AUDIO_SESSION_ID(25),
        AD_STARTED(26),
        AD_COMPLETE(27),
        TERMINAL_ERROR(28),
        WEARABLE_NOW_PLAYING_UPDATED(29),
        SEEK(30)
    }

    /**
     * The current playback [SourceType]
     */
    var type: SourceType = sourceType

    /**
     * A string value of the event
     */
    override fun toString(): String {
        // Prints type, which is mutable and may differ from the sourceType the event was built
        // with.
        return "AudioEvent : ${event.name}, SourceType : ${type.name}, PlaybackState $playbackState, Data : $data"
    }
}
