/*
 * Passed to LoginWebCallback.setControls so the callback can start login.
 */
package app.login5

interface LoginControls {
    fun startLoginProcess()
}
