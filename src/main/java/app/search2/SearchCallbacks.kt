package app.search2

/**
 * Listener for the search bar's buttons.
 */
interface SearchCallbacks {
    /**
     * Called when the left-hand custom button is selected.
     */
    fun onLeftCustomButton()

    fun onRightCustomButton()

    /**
     * Called when a search is requested from the search bar.
     */
    fun onSearch()
}
