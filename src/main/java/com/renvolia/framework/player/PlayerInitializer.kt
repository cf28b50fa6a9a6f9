/*
 * Startup initializer with no dependencies that initializes Player with the application context
 * and returns it.
 */
package com.renvolia.framework.player

import android.content.Context
import androidx.startup.Initializer

class PlayerInitializer : Initializer<Player> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): Player {
        Player.init(context.applicationContext)
        return Player
    }
}
