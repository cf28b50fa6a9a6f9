/*
 * Holds the Service used as context and an optional, replaceable AppLifecycleManager.
 */
package download.notification

import android.app.Service
import app.lifecycle.AppLifecycleManager

class ServiceLifecycleMonitor(
    val context: Service,
    var lifecycleManager: AppLifecycleManager?
)
