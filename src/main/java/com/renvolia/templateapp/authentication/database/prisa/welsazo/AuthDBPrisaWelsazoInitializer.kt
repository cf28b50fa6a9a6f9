/*
 * Startup initializer that initialises the DatabaseManager singleton with the application context
 * and returns that object, depending on nothing.
 */
package com.renvolia.templateapp.authentication.database.prisa.welsazo

import android.content.Context
import androidx.startup.Initializer
import app.database2.DatabaseManager

class AuthDBPrisaWelsazoInitializer : Initializer<DatabaseManager> {

    override fun create(context: Context): DatabaseManager {
        // The application context outlives any single component.
        DatabaseManager.init(context.applicationContext)
        return DatabaseManager
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
