/*
 * Recorder settings with an optional lifecycle manager. defaultConfig starts with none, so
 * Recorder cannot request permissions until one is set.
 */
package com.renvolia.framework.record.microphone

import app.lifecycle.AppLifecycleManager
import app.microphone.RecordConfig

class RecorderConfig(var lifecycleManager: AppLifecycleManager?) : RecordConfig() {

    companion object {
        var defaultConfig = RecorderConfig(null)
    }

}
