/*
 * Callbacks for back, select, enter and the four D-pad directions, plus raw key events, which may
 * be null.
 */
package app.keys

import android.view.KeyEvent

interface KeyEventListener {

    fun onBack()

    fun onButtonSelect()

    fun onDPadUp()
    fun onDPadDown()
    fun onDPadLeft()
    fun onDPadRight()

    fun onEnter()

    fun onDispatchKeyEvent(event: KeyEvent?)

}
