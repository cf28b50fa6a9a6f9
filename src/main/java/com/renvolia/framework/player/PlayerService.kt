/*
 * Android service that hands the shared Player object to clients on bind and turns intent actions
 * into Player calls, on bind and on start alike. Each control method forwards to the Player method
 * of the same name.
 */
package com.renvolia.framework.player

import android.content.Intent
import android.os.IBinder
import app.logging3.debug
import com.renvolia.framework.player.common.BasePlayerService

class PlayerService : BasePlayerService() {

    /**
     * Player itself is returned as the binder, after it receives this service and any action in
     * the binding intent has run.
     */
    override fun onBind(intent: Intent?): IBinder? {
        debug("onServiceBound()")
        return Player.apply {
            onServiceBound(this@PlayerService)
            enterForeground()
            handleIntentAction(intent)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        debug("onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        // The action runs first, then START_NOT_STICKY is returned, so Android does not recreate
        // the service after killing it unless start intents are pending.
        return START_NOT_STICKY.apply { handleIntentAction(intent) }
    }

    private fun enterForeground() = debug("enterForeground()")

    override fun play() = Player.play()
    override fun pause() = Player.pause()
    override fun stop() = Player.stop()
    override fun disconnectRemote() = Player.disconnectRemote()
    override fun skipForward() = Player.skipForward()
    override fun skipBackward() = Player.skipBackward()
    override fun seekForward() = Player.seekForward()
    override fun seekBackward() = Player.seekBackward()

    private fun handleIntentAction(intent: Intent?) {
        if (intent == null) return
        debug("action: ${intent.action}")
        intent.action?.let {
            // Actions are the full class name plus a suffix, e.g.
            // com.renvolia.framework.player.PlayerService.action.PLAY; unmatched actions are
            // ignored.
            when (it) {
                "${PlayerService::class.java.name}.action.PLAY" -> play()
                "${PlayerService::class.java.name}.action.STOP" -> stop()
                "${PlayerService::class.java.name}.action.NEXT" -> skipForward()
                "${PlayerService::class.java.name}.action.PREVIOUS" -> skipBackward()
                "${PlayerService::class.java.name}.action.FORWARD" -> seekForward()
                "${PlayerService::class.java.name}.action.REWIND" -> seekBackward()
                "${PlayerService::class.java.name}.action.PAUSE" -> pause()
                "${PlayerService::class.java.name}.action.DISCONNECT" -> disconnectRemote()
            }
        }
    }
}
