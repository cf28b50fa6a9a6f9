/*
 * Switches the app's current area and moves push-notification topic subscriptions from the
 * previous area to the new one. It also decides whether the area picker appears at startup.
 * setAppArea unsubscribes first, then subscribes, then stores the area. The subscribe callback
 * re-initialises topics with whatever area is current when the subscription completes.
 */
package area

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.notification.NotificationRepo

object AreaManager {

    fun clearCurrentArea(silent: Boolean = false) {
        TemplateAppCore.clearCurrentArea(silent)
    }

    fun setAppArea(area: Startup.Area) {

        // Unsubscribe from old Area topic
        val cur = TemplateAppCore.getCurrentArea()
        // The old topic is dropped when the id differs or an area was already chosen; with current
        // id 3, new id 3 and no prior choice, it is kept. A null current area passes the test, but
        // the let below then does nothing.
        if (cur == null || cur.id != area.id || TemplateAppCore.hasAreaBeenChosen()) {
            cur?.let { area ->
                area.firebaseTopicId?.let { topic ->
                    NotificationRepo.unsubscribeFromTopic(topic, true)
                }
            }
        }

        // Subscribe to new Area topic
        area.firebaseTopicId?.let { topic ->
            NotificationRepo.subscribeToTopic(topic, true, object : NotificationRepo.CompletionCallback {
                override fun onComplete(success: Boolean) {
                    // Re-init the notification topics
                    NotificationRepo.initTopics(TemplateAppCore.getCurrentArea(), TemplateAppCore.getAllAppFeatures())
                }
            })
        }
        TemplateAppCore.setCurrentArea(area)
    }

    fun shouldShowAreasPageAtStartup(): Boolean {
        // False when an area was already chosen or the area list is empty, so the picker needs at
        // least one area to offer.
        return !TemplateAppCore.hasAreaBeenChosen() && TemplateAppCore.areas.isNotEmpty()
    }

}
