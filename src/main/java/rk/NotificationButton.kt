/*
 * Read-only description of a notification button: its name, an optional action and an image
 * resource.
 */
package rk

interface NotificationButton {
    val name: String
    val action: String?
    val imageResourceId: Int
}
