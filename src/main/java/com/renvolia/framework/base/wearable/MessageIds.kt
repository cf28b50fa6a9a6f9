package com.renvolia.framework.base.wearable

enum class MessageIds : MessageId {
    /*
        MessageIds are based on MessageId, have id's and can be used for identification
     */

    IMAGE_REQ {override val id: Int get() = 0}, // request for an image
    /**
     * Ids must stay unique across entries, since typeFor returns the first match.
     */
    IMAGE_RESPONSE {override val id: Int get() = 1},
    PLAYER {override val id: Int get() = 2},
    ;

    companion object MessageIdsCompanion {
        /**
         * Throws NoSuchElementException when no entry has this id, including for a null value; it
         * never returns null.
         */
        fun typeFor(value: Int?): MessageIds = values().first { it.id == value }
    }
}
