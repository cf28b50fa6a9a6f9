package com.renvolia.templateapp.authentication.database.prisa.welsazo

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.gson.InterfaceAdapter
import app.database2.DatabaseManager
import app.database2.StringResources
import app.user.DeleteUserCallback
import app.user.User
import app.user.UserDatabase
import app.user.UserListener
import app.user.WriteCallback

/**
 * Stores a single user in private SharedPreferences as one JSON map under one key, so the uid
 * arguments never select a record.
 */
abstract class AuthDBPrisaWelsazoManager<T : User> : UserDatabase<T> {

    companion object {

        /**
         * Open the [SharedPreferences]
         *
         * @return the [SharedPreferences] to read from / write to
         */
        private fun openPreferences(): SharedPreferences? {
            // Returns null until DatabaseManager has a context; every read and write then silently
            // does nothing.
            val c = DatabaseManager.getContext() ?: return null
            return c.getSharedPreferences(c.getString(StringResources.db_pref_file_key), Context.MODE_PRIVATE)
        }

        /**
         * The [user record] key
         */
        private const val user_record = "user_record"

    }

    // region User Database interface/overrides
    // --------------------------------------------------------------------------------------

    /**
     * Lazy load the [SharedPreferences]
     */
    private val preferencesLazy = lazy { openPreferences() }

    /**
     * The [SharedPreferences] to read from / write to
     */
    private val preferences: SharedPreferences?
        get() = preferencesLazy.value

    /**
     * The list of [callbacks] to notify of user updates
     */
    private val callbacks = arrayListOf<UserListener>()

    abstract fun getDataFrom(user: T): Map<String, Any?>

    abstract fun getUserFrom(data: Map<String, Any?>): T

    override fun deleteUser(user: T, onDeleteCallback: DeleteUserCallback?) {

        // get the shared preferences to read/write to
        val p = preferences
        // With no preferences the record stays, yet the callback still reports success.
        if (p != null) {

            // get editor to read/write to
            val e = p.edit()

            // remove
            e.remove(user_record)
            // commit writes synchronously on the calling thread, so the removal is on disk before
            // the callback fires.
            e.commit()

        }

        // notify data change
        onDeleteCallback?.onUserDataDeleted(true)

    }

    /**
     * Listeners are only stored here, never notified by writes or deletes in this class.
     */
    override fun monitorUser(uid: String, callback: UserListener) {

        // add the callback if new
        if (!callbacks.contains(callback)) callbacks.add(callback)

    }

    /**
     * A missing record, or absent preferences, calls onCancelled instead of onDataChange.
     */
    override fun readUser(uid: String, callback: UserListener) {

        // get data
        val timeslot: Map<String, Any?>? = preferences?.getString(user_record, null)?.let { d ->
            val gson = Gson()
            when {
                // Map is always an interface, so this branch always runs and the plain Gson is
                // never used.
                Map::class.java.isInterface -> GsonBuilder().registerTypeAdapter(
                    Map::class.java,
                    InterfaceAdapter<Map<*, *>>()
                ).create()

                else -> gson
            }
                .fromJson<Map<String, Any?>>(d, object : TypeToken<Map<String, Any?>>() {}.type)
        }

        // if no data => notify 'no data'
        if (timeslot == null) {

            // notify 'no data'
            callback.onCancelled()

        } else {

            // get user from data
            val user = getUserFrom(timeslot)

            // notify data change
            callback.onDataChange(user)

        }

    }

    override fun stopMonitoringUser(uid: String, callback: UserListener) {

        // remove the callback if already added
        callbacks.remove(callback)

    }

    /**
     * Subclasses decide the stored fields through getDataFrom, and getUserFrom must read back the
     * same keys.
     */
    override fun writeUser(user: T, callback: WriteCallback) {

        // get the data to write
        val data = getDataFrom(user)

        // get the shared preferences to read/write to
        val p = preferences
        // Success is reported even when preferences are unavailable and nothing is written.
        if (p != null) {

            // get editor to read/write to
            val e = p.edit()

            // save
            when {
                Map::class.java.isInterface -> GsonBuilder().registerTypeAdapter(
                    Map::class.java,
                    InterfaceAdapter<Map<*, *>>()
                ).create()

                else -> GsonBuilder().create()
            }
                .toJson(data, Map::class.java)
                .let {
                    e.putString(user_record, it)
                    // A new write replaces the whole stored record, not single fields.
                    e.commit()
                }

        }

        // notify
        callback.onWriteComplete(true)

    }

    // endregion
}
