/*
 * Hands out a session id of the form millis.random and decides when to replace it from
 * sessionLifetime, which is loaded from shared preferences on first access. A lifetime of 0 keeps
 * one id in memory until it is cleared. A lifetime of -1 keeps one persisted id indefinitely. A
 * positive lifetime, in seconds, rotates the id once that much time has passed since it was
 * created. updateSessionRefreshInterval changes the lifetime and forces a new id on the next call.
 */
package obleno.core

import lorveno.AdSdk
import raltetor.AdLogger
import android.content.Context
import com.obleno.common.Utils
import kotlin.math.abs
import kotlin.random.Random

/** In-memory session store backed by shared preferences. */
internal object SessionManager {
    private var currentSessionId: String? = null
    private var sessionTimestamp: Long? = null
    /**
     * Seconds; values below -1 are coerced to 0.
     */
    private var sessionLifetime: Long = 0
    const val prefFilename = "session.pref"

    private fun saveSession(sessionId: String, time: String) {
        AdSdk.applicationContext?.getSharedPreferences(prefFilename, Context.MODE_PRIVATE)
            ?.edit()
            ?.also {
                it.putString("sessionId", sessionId)
                it.putString("sessionTime", time)
                // commit writes synchronously, so the values are stored before sessionId returns.
                it.commit()
            } ?: AdLogger.logCritical("Adwizz SDK should be initialized when creating session id")
    }

    init {
        AdSdk.applicationContext?.getSharedPreferences(prefFilename, Context.MODE_PRIVATE)
            ?.also {
                it.getString("sessionId", null)?.let { savedSessionId ->
                    currentSessionId = savedSessionId
                }
                it.getString("sessionIdLifetime", null)?.let { lifetime ->
                    sessionLifetime = lifetime.toLongOrNull() ?: 0L
                }
                it.getString("sessionTime", null)?.let { savedSessionTime ->
                    sessionTimestamp = try {
                        savedSessionTime.toLong()
                    } catch (e: Exception) {
                        println("sessionTime exception...")
                        null
                    }
                }
                if (sessionLifetime < -1) {
                    sessionLifetime = 0L
                }
                // A lifetime of 0, whether saved or coerced, drops the loaded id and time, so that
                // mode starts a fresh id after each process start.
                if (sessionLifetime == 0L) {
                    currentSessionId = null
                    sessionTimestamp = null
                }
                // sessionLifetime = -1 means session never ends
            } ?: AdLogger.logCritical("Adwizz SDK should be initialized when creating session id")
    }

    /**
     * Switches to mode 0 without touching shared preferences, so the stored lifetime is read again
     * after a restart.
     */
    fun clearSessionId() {
        sessionTimestamp = null
        currentSessionId = null
        sessionLifetime = 0L
    }

    fun sessionId(): String {
        val timeStamp = Utils.getCurrentTimeMillis()
        // Built on every call, even when an existing id is returned. For example, time 5000 and a
        // remainder of 42 give "5000.42", and the remainder always lies between 0 and 999998.
        var sessionId = "${timeStamp}.${abs(Random.nextLong() % 999999)}"
        if (sessionLifetime == 0L) {
            return currentSessionId ?: run {
                currentSessionId = sessionId
                sessionTimestamp = timeStamp
                sessionId
            }
        } else if (sessionLifetime == -1L) {
            return currentSessionId ?: let {
                saveSession(sessionId, timeStamp.toString())
                currentSessionId = sessionId
                sessionTimestamp = timeStamp
                sessionId
            }
        } else {
            // With no stored timestamp, elapsed is the raw current time in milliseconds.
            val elapsed =
                sessionTimestamp?.let { timeStamp - it } ?: timeStamp

            currentSessionId?.let { existingSession ->
                if ((elapsed > sessionLifetime * 1000) || elapsed < 0) {
                    currentSessionId = sessionId
                    sessionTimestamp = timeStamp
                    saveSession(sessionId, timeStamp.toString())
                } else {
                    sessionId = existingSession
                }
            } ?: run {
                currentSessionId = sessionId
                sessionTimestamp = timeStamp
                saveSession(sessionId, timeStamp.toString())
            }
        }
        return sessionId
    }

    fun updateSessionRefreshInterval(refreshInterval: Double) {
        val lifetime = refreshInterval.toLong()
        // toLong truncates, so 1800.9 and 1800.0 both count as 1800; an unchanged value keeps the
        // current session.
        if (lifetime == sessionLifetime) return

        sessionLifetime = lifetime
        if (sessionLifetime < -1) {
            sessionLifetime = 0L
        }

        AdSdk.applicationContext?.getSharedPreferences(prefFilename, Context.MODE_PRIVATE)
            ?.edit()
            ?.also {
                // The uncoerced value is stored, so a value below -1 is saved as is and is turned
                // into 0 again when init reads it.
                it.putString("sessionIdLifetime", lifetime.toString())
                it.commit()
            }
        // clear the current session id so the next call starts a new one
        currentSessionId = null
        sessionTimestamp = null
    }
}
