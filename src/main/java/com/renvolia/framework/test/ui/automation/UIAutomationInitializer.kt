package com.renvolia.framework.test.ui.automation

import android.content.Context
import androidx.startup.Initializer
import app.core2.AppContext

/**
 * The app startup initializer that initializes the UI automation manager
 */
class UIAutomationInitializer : Initializer<AppContext> {
    /**
     * Uses the application context so the initialized state is not bound to one component's
     * lifetime.
     */
    override fun create(context: Context) = AppContext.apply { init(context.applicationContext)
    }
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
