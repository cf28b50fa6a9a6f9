/*
 * Holds an action's icon, title, type and an optional callback.
 */
package app.actionsheet

class BannerAction(
    val iconRes: Int,
    val actionTitle: String,
    val actionType: BannerActionType,
    var function: (() -> Unit)? = null
) {

    interface BannerActionType

    fun execute() {
        function?.invoke()
        // Cleared after running, so repeat calls do nothing until function is set again.
        function = null
    }
}
