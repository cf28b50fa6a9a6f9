/*
 * Builds one WifiLock and one WakeLock at construction from a weakly held context. Every DualLock
 * returned by create() gets that same pair, so all of them share the locks. Each lock's tag is the
 * app name string, a colon and the given name.
 */
package app.power

import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager
import app.resources.StringRes
import java.lang.ref.WeakReference

class DualLockFactory(
    contextWr: WeakReference<Context>,
    private val wifiLockName: String,
    private val wakeLockName: String
) : DualLockProvider {

    private var wifiLock: WifiManager.WifiLock? = null
    private var wakeLock: PowerManager.WakeLock? = null

    init {
        // If the context was already collected, both locks stay null and every created DualLock
        // does nothing.
        contextWr.get()?.let { c ->
            wifiLock =
                (c.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.createWifiLock(
                    WifiManager.WIFI_MODE_FULL_HIGH_PERF, "${c.getString(StringRes.app_name)}:$wifiLockName"
                )
            // Not reference counted, so one release frees the WifiLock however many times it was
            // acquired.
            wifiLock?.setReferenceCounted(false)
            wakeLock =
                (c.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, "${c.getString(StringRes.app_name)}:$wakeLockName"
                )
        }
    }

    override fun create(): DualLock =
        DualLock(wifiLock, wakeLock, wifiLockName, wakeLockName)
}
