package app.action

import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.model.ActionTypeData

/**
 * Builds the action an interactive ad's event names. Returns null without data, and for an id
 * that starts no action of its own.
 */
class ActionBuilder {
    fun build(actionTypeData: ActionTypeData?): InteractiveAction? {
        if (actionTypeData == null) return null
        return when (actionTypeData.id) {
            Action.ActionId.DOWNLOAD_IMAGE_FILE -> DownloadImageAction(actionTypeData)
            else -> null
        }
    }
}
