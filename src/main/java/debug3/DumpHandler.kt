/*
 * Declares a dump hook with one shared, settable, nullable instance.
 */
package debug3

import java.io.PrintWriter

interface DumpHandler {

    fun maybeDump(prefix : String, writer : PrintWriter, args : Array<String>) : Boolean

    companion object {
        var instance: DumpHandler? = null
    }
}
