/*
 * Stateless helpers that map a player's status to an error event type, read a creative's skip
 * offset, check the app's debuggable flag and run suspend blocks synchronously. runIfOnMainThread
 * relies on isDebuggable to choose between throwing and logging when it is called off the main
 * thread.
 */
package obleno.core

import android.content.pm.ApplicationInfo
import android.os.Looper
import ad.model.Creative
import lorveno.AdSdk
import raltetor.AdLogger
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.utils.common.extension.toTimeInSeconds
import com.obleno.common.AdPlayer
import com.obleno.common.log.LogType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object AdUtils {
    /**
     * A null player, or any status other than FAILED, maps to AdErrorEvent.
     */
    fun getErrorEventTypeFromPlayer(adPlayer: AdPlayer?): AdEvent.AdEventType {
        return if (adPlayer?.status() == AdPlayer.Status.FAILED) {
            AdEvent.AdEventType.PlaybackStateEvent.PlaybackErrorEvent
        } else {
            AdEvent.AdEventType.AdLifecycleEvent.AdErrorEvent
        }
    }

    fun getSkipOffsetFromStr(creative: Creative?, duration: Double?): Double? {
        // The offset is parsed on its own first; only when that gives null is it parsed again
        // against duration.
        return (creative?.linear?.skipoffset.toTimeInSeconds() ?: creative?.linear?.skipoffset.toTimeInSeconds(duration))
    }

    // region ScopedRunner

    fun isDebuggable(): Boolean {
        val context = AdSdk.applicationContext ?: return false
        // With no application context, or a null applicationInfo read as flags 0, the app counts
        // as not debuggable.
        return ((context.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    fun <T> runIfOnMainThread(block: suspend CoroutineScope.() -> T): T {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // runBlocking here blocks the main thread until the block finishes.
            return runBlocking { block() }
        }

        // Off the main thread: fail in debug builds, otherwise log and run the block anyway
        val exception = RuntimeException("This method should be called on the main thread")
        if (isDebuggable()) {
            throw exception
        }

        AdLogger.log(
            LogType.e,
            "Utils",
            "This method should be called on the main thread: $exception "
        )

        // In non-debuggable builds, the block still runs on the calling thread after the error is
        // logged.
        return runBlocking { block() }
    }

    fun <T> runOnMainThread(block: suspend CoroutineScope.() -> T): T? {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return runBlocking { block() }
        }

        // The caller's thread blocks while the block runs on Dispatchers.Main. The main-thread
        // case above runs inline because a blocked main thread could not service that dispatch.
        return runBlocking { withContext(Dispatchers.Main) { block() } }
    }

    // end region
}
