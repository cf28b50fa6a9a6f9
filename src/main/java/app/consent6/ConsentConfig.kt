/*
 * Holds what the consent provider reads: lifecycle access for the current activity, an Application
 * source, and the packageId and pCode passed to the consent UI.
 */
package app.consent6

import android.app.Application
import app.consent.ConsentSettings
import app.lifecycle.AppLifecycleManager

class ConsentConfig(
    val appLifecycleManager: AppLifecycleManager?,
    val applicationProvider: () -> Application?,
    val packageId: String,
    val pCode: String
) : ConsentSettings() {
    companion object {
        var defaultConfig = ConsentConfig(
            appLifecycleManager = null,
            applicationProvider = { null },
            packageId = "",
            pCode = ""
        )
    }
}
