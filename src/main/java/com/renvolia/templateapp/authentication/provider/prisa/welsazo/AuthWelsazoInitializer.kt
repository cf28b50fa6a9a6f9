/*
 * Startup initializer that initialises the AuthProviderProsar singleton with the application
 * context and returns that object; it declares no dependencies.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import android.content.Context
import androidx.startup.Initializer

class AuthWelsazoInitializer : Initializer<AuthProviderProsar> {

    override fun create(context: Context): AuthProviderProsar {
        AuthProviderProsar.init(context.applicationContext)
        return AuthProviderProsar
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
