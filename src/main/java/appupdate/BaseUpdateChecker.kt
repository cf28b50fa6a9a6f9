/*
 * Base update checker that adds a typed config property, leaving both UpdateChecker methods
 * abstract for subclasses.
 */
package appupdate

import android.content.Context
import app.core.ConfigReader

abstract class BaseUpdateChecker<updaterConfig: UpdaterConfig>: UpdateChecker {

    abstract var config: updaterConfig

    override abstract fun beginCheckingForUpdates(context: Context, buildType: String?, config: ConfigReader?, callback: () -> Unit)
    override abstract fun clearDown()

}
