/*
 * Holds what alarm setup needs: the receiver class, an optional lifecycle manager and language
 * strings, which by default are built from Alarm.context at construction.
 */
package com.renvolia.framework.alarm

import app.config.BaseConfig
import app.lifecycle.AppLifecycleManager
import app.resources5.AlarmReceiver
import app.resources5.AlarmLanguageStrings as LanguageStrings

class AlarmConfig(val receiver: Class<out AlarmReceiver>, val lifecycleManager: AppLifecycleManager?, var languageStrings: LanguageStrings = LanguageStrings(Alarm.context)): BaseConfig() {
    companion object {
        /**
         * Created on first companion access with the base AlarmReceiver class and no lifecycle
         * manager; it is a var, so callers can replace it.
         */
        var defaultConfig: AlarmConfig = AlarmConfig(AlarmReceiver::class.java, null)
    }
}
