/*
 * Adds an optional lifecycle manager and tester provider to the base update settings, with a
 * shared empty default.
 */
package aim

import app.lifecycle.AppLifecycleManager
import appupdate.BaseUpdateConfig
import config2.AimTesterProvider

class AimConfig(
    var lifecycleManager: AppLifecycleManager?,
    var aimDebug: AimTesterProvider?
): BaseUpdateConfig() {
    companion object {
        var defaultConfig = AimConfig(null, null)
    }
}
