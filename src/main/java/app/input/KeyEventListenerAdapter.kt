/*
 * Implements every key callback as a no-op, so an open subclass overrides only the ones it needs.
 */
package app.input

import android.view.KeyEvent
import app.keys.KeyEventListener

open class KeyEventListenerAdapter : KeyEventListener {
    override fun onDispatchKeyEvent(event: KeyEvent?) {}
    override fun onButtonSelect() {}
    override fun onDPadUp() {}
    override fun onDPadLeft() {}
    override fun onDPadDown() {}
    override fun onDPadRight() {}
    override fun onEnter() {}
    override fun onBack() {}
}
