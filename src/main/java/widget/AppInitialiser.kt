/*
 * Subclasses check and perform setup; appInitialised stops the widget service, then triggers
 * updates.
 */
package widget

import app.resources3.WidgetManager

abstract class AppInitialiser {

    abstract fun isAppInitialised(): Boolean
    abstract fun initialiseApp()
    fun appInitialised() {
        WidgetManager.stopService()
        WidgetManager.triggerUpdateAll()
    }
}
