/*
 * Gives each player message type a fixed integer id from 0 to 9, and lets a received numeric id be
 * mapped back to its constant.
 */
package com.renvolia.framework.base.wearable.player

import com.renvolia.framework.base.wearable.MessageId

enum class MessageIdsPlayer: MessageId {

    PLAY {
        override val id = 0
    },
    STOP {
        override val id = 1
    },
    PAUSE {
        override val id = 2
    },
    SEEK {
        override val id = 3
    },
    NOW_PLAYING_REQ {
        override val id = 4
    },
    NOW_PLAYING {
        override val id = 5
    },
    PLAYBACK_STATE_REQ {
        override val id = 6
    },
    PLAYBACK_STATE {
        override val id = 7
    },
    PLAYLIST_REQ {
        override val id = 8
    },
    PLAYLIST {
        override val id = 9
    };

    abstract override val id: Int
    companion object {
        /**
         * Returns the first constant whose id equals value, so typeFor(4) gives NOW_PLAYING_REQ; a
         * null or unknown value matches nothing and first throws NoSuchElementException.
         */
        fun typeFor(value: Int?) = MessageIdsPlayer.values().first {
            val id = it.id
            value != null && id == value
        }
    }
}
