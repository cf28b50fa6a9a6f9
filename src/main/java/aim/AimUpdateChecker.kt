package aim

import android.content.Context
import app.core.ConfigReader
import appupdate.BaseUpdateChecker

object AimUpdateChecker : BaseUpdateChecker<AimConfig>() {
    // New configs are ignored; the default config is always returned
    override var config: AimConfig = AimConfig.defaultConfig
        set(value) {}

    /**
     * The callback runs at once, with no update check and no use of the arguments.
     */
    override fun beginCheckingForUpdates(context: Context, buildType: String?, config: ConfigReader?, callback: () -> Unit) {
        // Callers waiting on this continue right away.
        callback()
    }

    override fun clearDown() {
    }
}
