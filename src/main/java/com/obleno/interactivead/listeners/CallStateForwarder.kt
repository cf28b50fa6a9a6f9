/*
 * Forwards each integer call state it receives to the wrapped CallStateListener.
 */
package com.obleno.interactivead.listeners

import app.action.CallStateListener

class CallStateForwarder(private val listener: CallStateListener) : (Int) -> Unit {
    override fun invoke(state: Int) {
        listener.onCallStateChanged(state)
    }
}
