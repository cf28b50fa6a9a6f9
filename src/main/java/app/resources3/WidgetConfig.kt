/*
 * A ServiceConfig subclass whose shared default instance seeds WidgetManager's config.
 */
package app.resources3

import app.auth.config.ServiceConfig

@SuppressWarnings("unused")
class WidgetConfig : ServiceConfig() {

    @SuppressWarnings("WeakerAccess")
    companion object {
        val defaultConfig = WidgetConfig()
    }
}
