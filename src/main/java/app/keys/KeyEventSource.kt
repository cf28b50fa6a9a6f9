/*
 * Lets a `KeyEventListener` subscribe to and unsubscribe from a producer of key events.
 */
package app.keys

interface KeyEventSource {

    fun addKeyEventListener(keyEventListener: KeyEventListener)

    fun removeKeyEventListener(keyEventListener: KeyEventListener)

}
