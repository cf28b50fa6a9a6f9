package rk

/**
 * A single media action button shown on the playback notification.
 */
interface NotificationButton {
    fun getName(): String
    fun getAction(): String
    fun getImageResourceId(): Int
}
