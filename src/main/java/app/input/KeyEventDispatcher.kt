/*
 * Sends Android key events out to registered listeners. Every event goes raw to
 * onDispatchKeyEvent, and key-up events for select, D-pad, enter and back also trigger the
 * matching named callback. The list is copy-on-write, so listeners may register or unregister
 * during dispatch, and the change applies from the next iteration.
 */
package app.input

import android.view.KeyEvent
import app.keys.KeyEventListener
import app.keys.KeyEventSource
import app.logging3.debug
import java.util.concurrent.CopyOnWriteArrayList

object KeyEventDispatcher : KeyEventSource {
    private val listeners = CopyOnWriteArrayList<KeyEventListener>()

    override fun addKeyEventListener(listener: KeyEventListener) {
        // Duplicates are ignored, so a listener gets each callback once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeKeyEventListener(listener: KeyEventListener) {
        listeners.remove(listener)
    }

    fun dispatchKeyEvent(event: KeyEvent) {
        debug("dispatchKeyEvent $event")
        listeners.forEach {
            it.onDispatchKeyEvent(event)
        }
        // Example: one DPAD_LEFT press gives each listener two onDispatchKeyEvent calls, for down
        // and up, then a single onDPadLeft; other key codes get only the raw calls.
        if (event.action == KeyEvent.ACTION_UP)
            dispatchKeyCode(event.keyCode)
    }

    private fun dispatchKeyCode(keyCode: Int) {
        when (keyCode) {
            KeyEvent.KEYCODE_BUTTON_SELECT -> listeners.forEach {
                it.onButtonSelect()
            }
            KeyEvent.KEYCODE_DPAD_UP -> listeners.forEach {
                it.onDPadUp()
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> listeners.forEach {
                it.onDPadLeft()
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> listeners.forEach {
                it.onDPadDown()
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> listeners.forEach {
                it.onDPadRight()
            }
            KeyEvent.KEYCODE_ENTER -> listeners.forEach {
                it.onEnter()
            }
            KeyEvent.KEYCODE_BACK -> listeners.forEach {
                it.onBack()
            }
        }
    }
}
