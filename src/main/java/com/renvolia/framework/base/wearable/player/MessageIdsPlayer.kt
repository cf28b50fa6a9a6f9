package com.renvolia.framework.base.wearable.player

enum class MessageIdsPlayer: AnalyticsFeed {

    PLAY {
        override fun getId() = 0
    },
    STOP {
        override fun getId() = 1
    },
    PAUSE {
        override fun getId() = 2
    },
    SEEK {
        override fun getId() = 3
    },
    NOW_PLAYING_REQ {
        override fun getId() = 4
    },
    NOW_PLAYING {
        override fun getId() = 5
    },
    PLAYBACK_STATE_REQ {
        override fun getId() = 6
    },
    PLAYBACK_STATE {
        override fun getId() = 7
    },
    PLAYLIST_REQ {
        override fun getId() = 8
    },
    PLAYLIST {
        override fun getId() = 9
    };

    /**
     * Each entry's id goes over the wire, so ids must stay unique and unchanged, or wearable and
     * phone will disagree.
     */
    override abstract fun getId(): Int
    companion object {
        /**
         * Throws NoSuchElementException when value is null or matches no id, so an unknown message
         * id must be caught by the caller.
         */
        fun typeFor(value: Int?) = MessageIdsPlayer.values().first {
            val id = it.getId()
            value != null && id == value
        }
    }
}
