/*
 * Mutable list of notification buttons, plus the indexes of the buttons chosen for the compact
 * view.
 */
package rk

interface NotificationButtonConfig {
    fun addButton(name: String, action: String, imageResourceId: Int, layoutId: Int): Unit
    fun clearButtons(): Unit
    val buttons: ArrayList<NotificationButton>
    fun getCompactViewButtonIndexes(): IntArray
}
