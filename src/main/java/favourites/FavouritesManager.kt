package favourites

import app.lifecycle2.ActivityLifecycleTracker
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.resources4.AppManager
import com.renvolia.framework.analytics.Analytics
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.Executors
import app.logging3.d
import app.logging3.i
import app.logging3.w

/**
 * Singleton for managing track favourites
 */
object FavouritesManager {

    /**
     * Interface for handling retrieving of persisted favourite data
     */
    interface ReadCallback<in T> {
        /**
         * Called when favourites have been successfully read from disk
         * @param favourites retrieved favourites
         */
        fun onFavouritesRead(favourites: T)

        /**
         * Called if there is an error reading favourites
         */
        fun onReadFailed()
    }

    /**
     * Callback handler to retrieve persisted favourites from the disk
     */
    private class FavouritesReader : ReadCallback<List<FavouriteTrack>> {

        /**
         * Called when persisted favourites have been retrieved successfully
         * @param favourites retrieved list of favourites
         */
        override fun onFavouritesRead(favourites: List<FavouriteTrack>) {
            // Runs on the background read thread, not the main thread.
            i(this, "Track favourites found")

            Handler(Looper.getMainLooper()).post {
                // The listener is detached before the map is swapped, so filling the new map does not
                // trigger a write of what was just read.
                favouriteTracks.removeOnMapChangedCallback(mapChangedCallback)

                val mp = ObservableArrayMap<String, FavouriteTrack>()
                // Keyed by uid, so a later track with the same uid replaces an earlier one.
                favourites.forEach { mp[it.uid] = it }
                // Favourites added before the read finished are kept on top of what was read.
                val hadPending = favouriteTracks.isNotEmpty()
                mp.putAll(favouriteTracks)
                favouriteTracks = mp
                favouriteTracks.addOnMapChangedCallback(mapChangedCallback)

                // setValue is used because this block runs on the main thread.
                favouriteTracksObs.value = favouriteTracks.values.toList()
                if (hadPending) {
                    updatePersistedFavouriteTracks()
                }
            }
        }

        /**
         * Without a saved file the map simply stays as it was, which may be empty.
         */
        override fun onReadFailed() {
        }
    }

    private var readCallback: ReadCallback<List<FavouriteTrack>>? = null

    private val fileExecutor = Executors.newSingleThreadExecutor()

    /**
     * Map of favourite tracks
     */
    var favouriteTracks: ObservableMap<String, FavouriteTrack> = ObservableArrayMap()

    /**
     * Favourite tracks as an observable object
     */
    val favouriteTracksObs = MutableLiveData<List<FavouriteTrack>>()

    /**
     * Handler for when favourite tracks is changed to persist the updated changes to the disk
     */
    val mapChangedCallback = object :
        ObservableMap.OnMapChangedCallback<ObservableMap<String, FavouriteTrack>, String, FavouriteTrack>() {
        // Every single change rewrites the whole file, and the key is not used.
        override fun onMapChanged(sender: ObservableMap<String, FavouriteTrack>, key: String?) {
            updatePersistedFavouriteTracks()
        }
    }

    /**
     * Reads the object of the type T from the file specified by the filePath parameter
     * and passes it to the callback
     *
     * @param filePath - the name of the file to read data from
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> readFromFile(filePath: String, readCallback: ReadCallback<T>?) {
        // A missing file throws an IOException and is reported through onReadFailed. The cast is
        // unchecked, so a wrong element type can surface later rather than here.
        try {
            val fis = AppManager.instance?.context?.openFileInput(filePath)
            fis.use {
                ObjectInputStream(fis).use { ois ->
                    val favourites = ois.readObject() as T
                    // The callback runs before the streams close.
                    readCallback?.onFavouritesRead(favourites)
                }
            }
        } catch (e: IOException) {
            w(this, e, "Favourite read Error")
            readCallback?.onReadFailed()
        } catch (e: ClassNotFoundException) {
            w(this, e, "Favourite read Error")
            readCallback?.onReadFailed()
        } catch (e: ClassCastException) {
            w(this, e, "Favourite read Error")
            readCallback?.onReadFailed()
        }
    }

    /**
     * Writes the given object of the type T to the file specified by the filePath parameter.
     * Note: This overwrites anything written to this file previously
     *
     * @param filePath - the name of the file to write data to
     * @param user - object to be written to the file
     */
    private fun <T> writeToFile(filePath: String, user: T) {
        try {
            // MODE_PRIVATE replaces the file rather than appending to it.
            val fos = AppManager.instance?.context?.openFileOutput(filePath, Context.MODE_PRIVATE)
            fos.use {
                ObjectOutputStream(fos).use { oos -> oos.writeObject(user) }
            }
        } catch (e: IOException) {
            w(this, e, "Favourites write Error")
        }
    }

    /**
     * Asynchronously read from the file specified by the filePath parameter
     *
     * @param filePath - the name of the file to read data from
     */
    private fun <T> readInBackground(filePath: String, readCallback: ReadCallback<T>?) {
        // Reads share the single file thread with writes, so they run in queued order; the
        // result arrives through the callback on that thread.
        fileExecutor.execute { readFavouritesSync(filePath, readCallback) }
    }

    /**
     * Read from the file specified by the filePath parameter
     *
     * @param filePath - the name of the file to read data from
     */
    private fun <T> readFavouritesSync(filePath: String, readCallback: ReadCallback<T>?) {
        readOrWrite(filePath, null, readCallback, false)
    }

    /**
     * Perform either a read or write
     *
     * @param filePath the path to the file we want to write to
     * @param favorites the favourites we want to write
     */
    @Synchronized
    private fun <T> readOrWrite(
        filePath: String,
        favorites: T?,
        readCallback: ReadCallback<T>?,
        write: Boolean
    ) {
        // @Synchronized means reads and writes take turns on the object lock, so a write can never
        // overlap a read.
        if (write) {
            writeToFile(filePath, favorites)
        } else {
            readFromFile(filePath, readCallback)
        }
    }

    /**
     * Perform an asynchronous write on the passed in favorite data object.
     *
     * @param filePath - the name of the file to write data to
     * @param favorites - object to be written to the file
     */
    private fun <T> writeInBackground(filePath: String, favorites: T) {
        // Each change is queued on the single file thread, so writes run in the order they were
        // made.
        fileExecutor.execute { writeSync(filePath, favorites) }
    }

    /**
     * Perform a synchronous write on the passed in favourites
     *
     * @param filePath the path to the file we want to write to
     * @param favorites the favourites we want to write
     */
    private fun writeSync(filePath: String, favorites: Any?) {
        readOrWrite(filePath, favorites, null, true)
    }

    /**
     * Clean-up and release resources
     */
    fun cleanUp() {
        // Unlike init, this leaves the map contents and observers in place.
        favouriteTracks.removeOnMapChangedCallback(mapChangedCallback)
        readCallback = null
    }

    /**
     * Method to initialise the Favourite Manager
     * Retrieves persisted favourites from the disk, and initiates observing of favourite changes
     */
    fun init() {
        // The listener is attached before loading, so edits made before the read finishes are
        // persisted; the read then merges them into the map.
        favouriteTracks.addOnMapChangedCallback(mapChangedCallback)

        val r = FavouritesReader()
        readCallback = r

        i(r, "Attempting to retrieve track favourites")
        // The file name must match the one in updatePersistedFavouriteTracks.
        readInBackground("favourite_tracks", r)
    }

    /**
     * Returns whether or not the given track is currently favourited
     * @param track track to check favourite status for
     */
    fun isTrackFavourited(track: TrackType): Boolean {
        // Membership depends only on uid.
        return favouriteTracks.containsKey(track.uid)
    }

    /**
     * Start observing the favourite track changes
     * @param observer observer object/behavior to call when favourite tracks change
     */
    fun startObservingFavouriteTracks(observer: Observer<List<FavouriteTrack>>) {
        // observeForever ignores lifecycle, so every observer must be removed through
        // stopObservingFavouriteTracks.
        favouriteTracksObs.observeForever(observer)
    }

    /**
     * Stop observing the favourite track changes
     * @param observer observer object/behavior to stop calling when favourite tracks change
     */
    fun stopObservingFavouriteTracks(observer: Observer<List<FavouriteTrack>>) {
        favouriteTracksObs.removeObserver(observer)
    }

    /**
     * Toggle favourite status of the given track
     * @param activity activity used to display feedback messages
     * @param track track to favourite/unfavourite
     * @param callback boolean handler for stating whether favouriting/unfavouriting was successful
     */
    fun toggleFavouriteTrack(
        activity: Activity,
        track: TrackType,
        callback: ((success: Boolean) -> Unit)? = null
    ) {
        val strings = LanguagesFeedRepo.strings
        // Removing asks for confirmation first, while adding happens at once.
        if (isTrackFavourited(track)) {
            i(this, "Track is favourited, do you want to remove?")
            AlertDialog.Builder(activity)
                .setTitle(strings.remove_favourite)
                .setMessage(strings.are_you_sure)
                .setPositiveButton(strings.ok) { _, _ ->
                    onRemoveConfirmed(activity, strings, track, callback)
                }
                .setNegativeButton(strings.cancel) { _, _ ->
                    i(this, "Track remove canceled")
                    // Cancelling reports false; the OK path reports true.
                    callback?.invoke(false)
                }
                .create()
                .show()
        } else {
            i(this, "Track is not currently favourited, favouriting...")
            Toast.makeText(
                activity.applicationContext,
                strings.track_added_to_favourites,
                Toast.LENGTH_SHORT
            )
                .show()

            // Adding to the map triggers mapChangedCallback, which persists the change.
            favouriteTracks[track.uid] = FavouriteTrack(track)
            // setValue is used here, so this must run on the main thread.
            favouriteTracksObs.value = favouriteTracks.values.toList()
            // Analytics
            val event = Analytics.newEvent(
                AnalyticsRepo.TemplateAppEventType.TRACK_FAVOURITE_ADDED,
                ActivityLifecycleTracker.currentFragment?.javaClass
            )
            // A missing title or artist is sent as an empty string.
            event.values[AnalyticsRepo.TemplateAppPlaceHolderType.TRACK_TITLE] = track.title ?: ""
            event.values[AnalyticsRepo.TemplateAppPlaceHolderType.TRACK_ARTIST] = track.artist ?: ""
            AnalyticsRepo.sendAnalyticEvent(event)
            callback?.invoke(true)
        }
    }

    /**
     * When removal of favourited track is confirmed, finalise removal of track
     */
    private fun onRemoveConfirmed(activity: Activity,strings: Languages.Language.Strings, track: TrackType, callback: ((success: Boolean) -> Unit)?) {
        i(this, "Removing track...")
        Toast.makeText(
            activity,
            strings.track_removed_from_favourites,
            Toast.LENGTH_SHORT
        )
            .show()

        // Removing an absent uid sends no change, so nothing is written.
        favouriteTracks.remove(track.uid)
        favouriteTracksObs.value = favouriteTracks.values.toList()
        // Analytics
        val event = Analytics.newEvent(
            AnalyticsRepo.TemplateAppEventType.TRACK_FAVOURITE_REMOVED,
            ActivityLifecycleTracker.currentFragment?.javaClass
        )
        event.values[AnalyticsRepo.TemplateAppPlaceHolderType.TRACK_TITLE] = track.title ?: ""
        event.values[AnalyticsRepo.TemplateAppPlaceHolderType.TRACK_ARTIST] = track.artist ?: ""
        AnalyticsRepo.sendAnalyticEvent(event)
        callback?.invoke(true)
    }

    /**
     * Persist changes to favourite tracks
     */
    fun updatePersistedFavouriteTracks() {
        d(this, "updatePersistedFavouriteTracks")
        // A snapshot copy is written, so later edits cannot change what this thread saves.
        writeInBackground("favourite_tracks", ArrayList(favouriteTracks.values))
    }
}
