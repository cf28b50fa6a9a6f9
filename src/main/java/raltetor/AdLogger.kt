package raltetor

import android.util.Log
import com.obleno.common.log.DefaultLogger
import com.obleno.common.log.LogType
import app.geo.splitIntoChunks

/**
* Passes log messages to the logger set by the app, if any.
* Otherwise logs to Logcat in debug builds.
*/
object AdLogger {

    var logger : AdLogWriter? = null

    /**
     * Read once when the object is first used; later changes to the default logger's debug value
     * are not seen.
     */
    private val debugEnabled: Boolean = DefaultLogger.debugEnabledValue()

    fun log(type: LogType, tag: String, message: String) {
        // Read once into a local so a logger swapped on another thread cannot turn null between
        // the check and the call.
        val currentLogger = logger
        if (currentLogger != null)
            currentLogger.log(type, tag, message)
        else
            if(debugEnabled)
                // Only d, i and e are mapped; any other log type is dropped silently.
                when(type){
                    LogType.d -> {
                        Log.d(tag, message)
                    }
                    LogType.i -> {
                        Log.i(tag, message)
                    }
                    LogType.e -> {
                        Log.e(tag, message)
                    }
                    else -> {}
                }
    }

    /**
     * Logs the message as an error and also prints it to standard output,
     * framed with asterisks and split into lines of 80 characters.
     *
     * @param message String
     */
    fun logCritical(message: String){
        log(LogType.e, "Critical", message)
        println("\r\n")
        // 88 stars match a line of "*** " plus 80 characters plus " ***".
        println("*".repeat(88))
        message
            .splitIntoChunks(80)
            .forEach { chunk ->
              println("*** $chunk ***")
            }
        println("*".repeat(88))
        println("\r\n")
    }
}
