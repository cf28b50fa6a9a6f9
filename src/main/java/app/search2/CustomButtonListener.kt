package app.search2

/**
 * Listener that gets notified when the user selects one of the optional custom buttons on the
 * side of the search bar.
 */
interface CustomButtonListener{
    /**
     * Called when the right-hand custom button is selected.
     */
    fun onRightCustomButton()

    fun onLeftCustomButton()
}
