/*
 * Holds the logger's settings: a log level, whether init starts the rotating cache log, and the
 * provider list that AppLogger sends to.
 */
package app.logging2

import com.renvolia.framework.base.debug.log.LogLevel
import java.util.concurrent.CopyOnWriteArrayList
import app.log.LogProvider

class LogConfig(
    var logLevelDefaultProvider: LogLevel = LogLevel.NONE,
    var enableCacheLog: Boolean = true,
    val additionalLogProviders: MutableList<LogProvider> = CopyOnWriteArrayList()
) {
    companion object {
        var defaultConfig = LogConfig()
    }
}
