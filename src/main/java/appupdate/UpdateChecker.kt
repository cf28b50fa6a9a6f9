/*
 * Contract to start an update check that reports back through a callback, and to clear down
 * afterwards.
 */
package appupdate

import android.content.Context
import app.core.ConfigReader

interface UpdateChecker {

    fun beginCheckingForUpdates(context: Context, buildType: String?, config: ConfigReader?, callback: () -> Unit)
    fun clearDown()

}
