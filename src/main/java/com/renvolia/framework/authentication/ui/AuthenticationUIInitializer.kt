/*
 * Runs at app startup through AndroidX App Startup: initializes the AuthManager object with the
 * application context and returns it, with no prerequisite initializers.
 */
package com.renvolia.framework.authentication.ui

import android.content.Context
import androidx.startup.Initializer
import app.resources6.AuthManager

class AuthenticationUIInitializer : Initializer<AuthManager> {

    override fun create(context: Context) = AuthManager.apply { init(context.applicationContext) }

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
