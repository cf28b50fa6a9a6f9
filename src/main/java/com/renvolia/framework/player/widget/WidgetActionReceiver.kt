/*
 * Turns widget broadcast actions into player commands, and holds one back if it arrives before the
 * app reports itself initialised. onReceive passes the intent's action string to a dispatcher in
 * the companion object. The dispatcher compares it against the receiver's class name plus a suffix
 * such as ".action.PLAY". When WidgetManager says the app is initialised, the matching Player call
 * runs and any held action is dropped. Otherwise the action is kept in a single companion field
 * until handlePendingPlaybackAction replays it through the same dispatcher.
 */
package com.renvolia.framework.player.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.logging3.d
import app.resources3.WidgetManager
import com.renvolia.framework.player.Player

class WidgetActionReceiver: BroadcastReceiver() {

    companion object {

        private fun clearPendingPlaybackAction() {
            d(this, "clearPendingPlaybackAction")
            pendingPlaybackAction = null
        }

        /**
         * All eight branches follow one pattern: either run the Player call and clear the held
         * action, or store this action. Storing overwrites any earlier held one, so only the
         * latest survives. An action string that matches no branch is ignored and leaves the held
         * action as it was.
         */
        private fun handlePlaybackAction(action: String) {
            d(this, "handle playback action: $action")

            // The full string here is
            // com.renvolia.framework.player.widget.WidgetActionReceiver.action.PLAY, so a sender
            // must build the action from the same class name.
            if (action == WidgetActionReceiver::class.java.name + ".action.PLAY") {
                if (WidgetManager.isAppInitialised()) {
                    Player.play()
                    clearPendingPlaybackAction()
                } else {
                    storePendingPlaybackAction(action)
                }
            } else if (action == WidgetActionReceiver::class.java.name + ".action.STOP") {
                if (WidgetManager.isAppInitialised()) {
                    Player.stop()
                    clearPendingPlaybackAction()
                } else {
                    storePendingPlaybackAction(action)
                }
            } else if (action == WidgetActionReceiver::class.java.name + ".action.NEXT") {
                if (WidgetManager.isAppInitialised()) {
                    Player.skipForward()
                    clearPendingPlaybackAction()
                } else {
                    storePendingPlaybackAction(action)
                }
            } else if (action == WidgetActionReceiver::class.java.name + ".action.PREVIOUS") {
                if (WidgetManager.isAppInitialised()) {
                    Player.skipBackward()
                    clearPendingPlaybackAction()
                } else {
                    storePendingPlaybackAction(action)
                }
            } else if (action == WidgetActionReceiver::class.java.name + ".action.FORWARD") {
                if (WidgetManager.isAppInitialised()) {
                    Player.seekForward()
                    clearPendingPlaybackAction()
                } else {
                    storePendingPlaybackAction(action)
                }
            } else if (action == WidgetActionReceiver::class.java.name + ".action.REWIND") {
                if (WidgetManager.isAppInitialised()) {
                    Player.seekBackward()
                    clearPendingPlaybackAction()
                } else {
                    storePendingPlaybackAction(action)
                }
            } else if (action == WidgetActionReceiver::class.java.name + ".action.PAUSE") {
                if (WidgetManager.isAppInitialised()) {
                    Player.pause()
                    clearPendingPlaybackAction()
                } else {
                    storePendingPlaybackAction(action)
                }
            } else if (action == WidgetActionReceiver::class.java.name + ".action.DISCONNECT") {
                if (WidgetManager.isAppInitialised()) {
                    Player.disconnectRemote()
                    clearPendingPlaybackAction()
                } else {
                    storePendingPlaybackAction(action)
                }
            }
        }

        // Action received before the app was initialised, replayed later
        private var pendingPlaybackAction: String? = null

        private fun storePendingPlaybackAction(action: String) {
            d(this, "Store pending playback action $action")
            pendingPlaybackAction = action
        }

        /**
         * Does nothing when no action is held. If the app is still not initialised, the replayed
         * action is simply stored again, so it stays pending for a later call.
         */
        fun handlePendingPlaybackAction() {
            pendingPlaybackAction?.let {
                d(it, "handlePendingPlaybackAction $pendingPlaybackAction")
                handlePlaybackAction(it)
            }
        }

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or null action is ignored, and the context argument is not used.
        intent?.action?.let {
            handlePlaybackAction(it)
        }

    }

}
