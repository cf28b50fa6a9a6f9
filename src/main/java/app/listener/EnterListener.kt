/*
 * A single callback, onEnter(), for implementers to run when notified.
 */
package app.listener

interface EnterListener {
    fun onEnter()
}
