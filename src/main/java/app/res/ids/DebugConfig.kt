/*
 * Extends config2.DebugConfig with a shake-trigger count, an optional update checker and dumpapp
 * commands, sharing one default instance.
 */
package app.res.ids

import appupdate.UpdateChecker
import app.dumpapp.DumpCommand

class DebugConfig(override var shakeTriggerCount: Int = 2,
                  var appUpdater: UpdateChecker? = null,
                  var plugins: List<DumpCommand> = emptyList()) : config2.DebugConfig(shakeTriggerCount) {
    companion object {
        val defaultConfig = DebugConfig()
    }
}
