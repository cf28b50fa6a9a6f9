/*
 * Builds MediaMetadataCompat records for tracks and wraps them as playable MediaBrowserCompat
 * items for browsing. The overloads that take a Uri store its string form under the album-art key.
 * The overloads that take a URL string either store it as given or, off the main thread, pass it
 * through AndroidAutoManager.getArtUri and rebuild through another createMediaMetaData overload.
 * createPlayableItem and createPlayableItemsList copy a record's description into an item whose
 * media ID comes from MediaIDHelper.createTrackMediaID, so each ID carries both the category and
 * the track's own media ID. The only state is two mutable music-type labels.
 */
package com.renvolia.framework.androidauto

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.renvolia.framework.utils.extensions.isMain

/**
 * Simple data provider for the Android Auto media content
 */
object MediaMetadataFactory {
    /**
     * Music-type labels are declared var, so any caller can reassign them for every user of this
     * object.
     */
    var MUSIC_TYPE_OD = "OD"
    var MUSIC_TYPE_LIVE = "LIVE"

    /**
     * Writes media ID, duration, art and title; a null imageUri becomes a null string under the
     * album-art key, and no album is written.
     */
    fun createMediaMetaData(
        id: String,
        duration: Long,
        imageUri: Uri?,
        title: String?
    ): MediaMetadataCompat {
        return MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            .putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                imageUri?.let { "$it" })
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .build()
    }

    /**
     * Same as the overload above, but also writes the album, which may be null.
     */
    fun createMediaMetaData(
        id: String,
        album: String?,
        duration: Long,
        imageUri: Uri?,
        title: String?
    ): MediaMetadataCompat {
        return MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            .putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                imageUri?.let { "$it" })
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .build()
    }

    /**
     * Unlike the other String-URL overloads, this never checks the thread or calls getArtUri. The
     * imageUrl is stored verbatim, and the album must be non-null.
     */
    fun createNowPlayingMediaMetaData(
        id: String,
        album: String,
        duration: Long,
        imageUrl: String?,
        title: String?
    ): MediaMetadataCompat {
        return MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            .putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                imageUrl
            )
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .build()
    }

    /**
     * Chooses between storing imageUrl directly and resolving it through
     * AndroidAutoManager.getArtUri, based on the calling thread and forceBackgroundImageLoad.
     */
    @SuppressLint("CheckResult")
    fun createMediaMetaData(
        id: String,
        duration: Long,
        imageUrl: String?,
        title: String?,
        forceBackgroundImageLoad: Boolean = false
    ): MediaMetadataCompat {
        // The thread is read at call time, so identical arguments can yield different album-art
        // values depending on where the call runs.
        val thread = Thread.currentThread()
        // Example: on a worker thread with forceBackgroundImageLoad false, the condition is false,
        // so the URL goes through getArtUri. On the main thread, or with the flag true, it is
        // stored unchanged.
        if (thread.isMain() || forceBackgroundImageLoad) {
            return MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(
                    MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                    imageUrl
                )
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .build()
        } else return createMediaMetaData(id, duration, imageUrl?.let {
            // A null imageUrl skips getArtUri, and null is passed as the art argument.
            AndroidAutoManager.getArtUri(it)
        }, title)
    }

    /**
     * Album-carrying twin of the overload above, with the same thread rule; it adds the album key
     * in both branches.
     */
    @SuppressLint("CheckResult")
    fun createMediaMetaData(
        id: String,
        album: String?,
        duration: Long,
        imageUrl: String?,
        title: String?,
        forceBackgroundImageLoad: Boolean = false
    ): MediaMetadataCompat {
        val thread = Thread.currentThread()
        if (thread.isMain() || forceBackgroundImageLoad) {
            return MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(
                    MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                    imageUrl
                )
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .build()
        } else return createMediaMetaData(id, album, duration, imageUrl?.let {
            // As in the overload above, a null imageUrl bypasses getArtUri.
            AndroidAutoManager.getArtUri(it)
        }, title)
    }

    /**
     * Returns null for null metadata. Otherwise it returns a playable, not browsable, item whose
     * media ID is category + "/|" + the metadata's media ID. For example, category "songs" and ID
     * "42" give "songs/|42".
     */
    fun createPlayableItem(
        metadata: MediaMetadataCompat?,
        category: String,
        extras: Bundle? = null
    ): MediaBrowserCompat.MediaItem? {
        if (metadata == null) return null
        // Title, subtitle, description, icon URI, media URI and icon bitmap come from the
        // metadata's own description, and the caller's extras bundle is set on the new
        // description.
        return MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder()
                // to make things easier for *searching*
                // which uses the mediaId we formulate
                // the searchable MediaID must contain
                // searchable category name and specific
                // desired mediaId
                .setMediaId(
                    MediaIDHelper.createTrackMediaID(
                        category,
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                    )
                )
                .setTitle(metadata.description.title)
                .setSubtitle(metadata.description.subtitle)
                .setDescription(metadata.description.description)
                .setIconUri(metadata.description.iconUri)
                .setMediaUri(metadata.description.mediaUri)
                .setIconBitmap(metadata.description.iconBitmap)
                .setExtras(extras)
                .build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
        )
    }

    /**
     * Builds one playable item per map value and ignores the keys. Item order follows HashMap
     * iteration order, not insertion order, and the same extras instance is set on every item.
     */
    fun createPlayableItemsList(
        metadata: HashMap<String, MediaMetadataCompat>,
        category: String,
        extras: Bundle? = null
    ): List<MediaBrowserCompat.MediaItem> {
        val mediaItems = mutableListOf<MediaBrowserCompat.MediaItem>()
        // An empty map yields an empty list.
        metadata.forEach { (_, mediaMetadata) ->
            mediaMetadata.let {
                // This is the same description mapping as createPlayableItem, but the values here
                // are non-null, so no entry is skipped.
                mediaItems.add(
                    MediaBrowserCompat.MediaItem(
                        MediaDescriptionCompat.Builder()
                            .setMediaId(
                                MediaIDHelper.createTrackMediaID(
                                    category,
                                    it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                                )
                            )
                            .setTitle(it.description.title)
                            .setSubtitle(it.description.subtitle)
                            .setDescription(it.description.description)
                            .setIconUri(it.description.iconUri)
                            .setMediaUri(it.description.mediaUri)
                            .setIconBitmap(it.description.iconBitmap)
                            .setExtras(extras)
                            .build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
                    )
                )
            }
        }
        // The list size always equals the map size.
        return mediaItems
    }
}
