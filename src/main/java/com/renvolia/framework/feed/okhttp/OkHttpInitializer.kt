/*
 * Implements an androidx.startup Initializer that passes the application context to
 * AppContext.init and returns AppContext, with no other initializers required to run first.
 */
package com.renvolia.framework.feed.okhttp

import android.content.Context
import androidx.startup.Initializer
import app.feed.http.AppContext

class OkHttpInitializer : Initializer<AppContext> {
    override fun create(context: Context): AppContext {
        AppContext.init(context.applicationContext)
        return AppContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
