package inappnotification

/**
 * Receives the button clicks of an in-app notification: an action button by its id, or the dismiss button.
 */
internal interface InAppNotificationListener {
    fun onButtonClick(buttonIndex: Int)

    fun onDismissButtonClick()
}
