/*
 * Sink for ad log messages, given a log type, tag and text.
 */
package raltetor

import com.obleno.common.log.LogType

interface AdLogWriter {
    fun log(
        type: LogType,
        tag: String,
        message: String
    )
}
