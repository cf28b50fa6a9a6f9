package com.renvolia.framework.androidauto

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

/**
 * Utility class to help on queue-related information.
 */
object QueueHelper {
    private val TAG = QueueHelper::class.java.simpleName

    fun convertToQueue(
        tracks: Iterable<MediaMetadataCompat>
    ): ArrayList<MediaSessionCompat.QueueItem> {
        val queue = arrayListOf<MediaSessionCompat.QueueItem>()
        var count = 0
        for (track in tracks) {
            // Queue IDs are given in order from 0, e.g. three tracks get IDs 0, 1 and 2.
            queue.add(MediaSessionCompat.QueueItem(track.description, count++.toLong()))
        }
        return queue
    }

    /**
     * Gets the queue index of the item with the given media ID.
     *
     * @param queue the queue
     * @param mediaId the ID of currently playing music
     * @return the index of the currently playing item according to the music ID
     */
    fun getMusicIndexOnQueue(
        queue: Iterable<MediaSessionCompat.QueueItem>,
        mediaId: String
    ): Int {
        var index = 0
        for (item in queue) {
            // Matches the description media ID exactly; a category-prefixed ID from
            // createTrackMediaID will not match a bare ID.
            if (mediaId == item.description.mediaId) {
                return index
            }
            index++
        }
        // Returns -1 when nothing matches, also for an empty queue.
        return -1
    }

    /**
     * Gets the queue index of the item with the given queue ID.
     *
     * @param queue the queue
     * @param queueId the ID of currently playing music
     * @return the index of the currently playing item according to the music ID
     */
    fun getMusicIndexOnQueue(queue: Iterable<MediaSessionCompat.QueueItem>, queueId: Long): Int {
        var index = 0
        for (item in queue) {
            // Queue IDs from convertToQueue equal positions, but this still scans in case the
            // queue was built in another way.
            if (queueId == item.queueId) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Determine if the index lies within the queue.
     *
     * @param queue the queue
     * @param index the position of item in the queue
     */
    fun isIndexPlayable(index: Int, queue: List<MediaSessionCompat.QueueItem>?): Boolean {
        // A null queue is never playable, and the upper bound is exclusive.
        return queue != null && index >= 0 && index < queue.size
    }

    /**
     * Create queue.
     *
     * @return New queue
     */
    fun convertToQueue(
        tracks: Iterable<MediaMetadataCompat>,
        category: String
    ): List<MediaSessionCompat.QueueItem> {
        // The category is not used; IDs start at 0 just like the other overload.
        val queue = arrayListOf<MediaSessionCompat.QueueItem>()
        var count = 0
        for (track in tracks) {
            // Copy the metadata to use a new builder
            var metadata = MediaMetadataCompat.Builder(track).build()
            queue.add(
                MediaSessionCompat.QueueItem(
                    metadata.description,
                    count++.toLong()
                )
            )
        }
        return queue
    }

    /**
     * Holder of Queue State.
     */
    class QueueState {
        var mediaId: String? = null
        var playingQueue: List<MediaSessionCompat.QueueItem>? = null

        /**
         * The empty constructor leaves both the media ID and the queue null.
         */
        constructor()

        constructor(mediaId: String, mPlayingQueue: ArrayList<MediaSessionCompat.QueueItem>) {
            this.mediaId = mediaId
            playingQueue = mPlayingQueue
        }
    }
}
