/*
 * Startup initializer that gives Recorder the application context rather than a shorter-lived one
 * and returns the singleton. It depends on no other initializer.
 */
package com.renvolia.framework.record.microphone

import android.content.Context
import androidx.startup.Initializer

class RecorderInitializer: Initializer<Recorder> {

    override fun create(context: Context): Recorder {

        Recorder.init(context.applicationContext)
        return Recorder

    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
