package com.renvolia.framework.player.common

import android.app.Service

/**
 * The player's foreground service: the transport controls that its intent actions and the
 * notification buttons call.
 */
abstract class BasePlayerService : Service() {
    abstract fun play()
    abstract fun pause()
    abstract fun stop()
    abstract fun disconnectRemote()
    abstract fun skipForward()
    abstract fun skipBackward()
    abstract fun seekForward()
    abstract fun seekBackward()
}
