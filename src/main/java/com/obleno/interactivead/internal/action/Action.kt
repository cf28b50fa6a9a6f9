package com.obleno.interactivead.internal.action

/**
 * Kinds of action an interactive ad's event can name; [value] is the id written in the ad's parameters.
 */
interface Action {
    enum class ActionId(val value: String?) {
        NONE(null),
        DOWNLOAD_IMAGE_FILE("downloadImageFile"),
        IN_APP_NOTIFICATION_DISMISS("inAppNotificationDismiss")
    }
}
