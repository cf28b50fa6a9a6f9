package app.login6

/**
 * Implemented by a parent fragment that wants to hear of a successful login.
 */
interface LoginResultListener {
    /**
     * Called when login was successful
     */
    fun loginSuccess()
}
