/*
 * Switches a WifiLock and a WakeLock on or off as a pair through the one public lock(state) call.
 * Each step checks the lock's isHeld first, so acquiring skips a lock already held and releasing
 * skips one not held. A null lock is skipped in both directions. The two names appear only in
 * debug messages.
 */
package app.power

import android.net.wifi.WifiManager
import android.os.PowerManager
import app.logging3.debug

/** Holds a WifiLock and a WakeLock and acquires or releases both together. */
class DualLock(
    private var wifiLock: WifiManager.WifiLock? = null,
    private var wakeLock: PowerManager.WakeLock? = null,
    private val wifiLockName: String,
    private val wakeLockName: String
) {

    /**
     * Synchronized, so the isHeld check and the acquire or release that follows it are not
     * interleaved with another thread calling lock on this instance. Repeated lock(true) calls
     * therefore acquire each lock once at most.
     */
    @Synchronized
    fun lock(state: Boolean) {
        debug(this, "lock($state)")
        if (state) {
            acquireWifiLock(wifiLock)
            acquireWakeLock(wakeLock)
        } else {
            releaseWifiLock(wifiLock)
            releaseWakeLock(wakeLock)
        }
    }

    private fun acquireWifiLock(wifiLock: WifiManager.WifiLock?) {
        if (canAcquireWifiLock(wifiLock)) {
            debug(this, "Acquire WifiLock $wifiLockName")
            wifiLock?.acquire()
        }
    }

    private fun acquireWakeLock(wakeLock: PowerManager.WakeLock?) {
        if (canAcquireWakeLock(wakeLock)) {
            debug(this, "Acquire WakeLock $wakeLockName")
            wakeLock?.acquire()
        }
    }

    private fun canAcquireWifiLock(wifiLock: WifiManager.WifiLock?): Boolean {
        return wifiLock != null && !wifiLock.isHeld
    }

    private fun canAcquireWakeLock(wakeLock: PowerManager.WakeLock?): Boolean {
        return wakeLock != null && !wakeLock.isHeld
    }

    private fun isWifiLockHeld(wifiLock: WifiManager.WifiLock?): Boolean {
        return wifiLock != null && wifiLock.isHeld
    }

    private fun isWakeLockHeld(wakeLock: PowerManager.WakeLock?): Boolean {
        return wakeLock != null && wakeLock.isHeld
    }

    /**
     * Checking isHeld first avoids calling release on a lock that this path never acquired or
     * already released.
     */
    private fun releaseWifiLock(wifiLock: WifiManager.WifiLock?) {
        if (isWifiLockHeld(wifiLock)) {
            debug(this, "Release WifiLock $wifiLockName")
            wifiLock?.release()
        }
    }

    private fun releaseWakeLock(wakeLock: PowerManager.WakeLock?) {
        if (isWakeLockHeld(wakeLock)) {
            debug(this, "Release WakeLock $wakeLockName")
            wakeLock?.release()
        }
    }
}
