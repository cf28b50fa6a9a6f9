/*
 * Adapts a DumpCommand to Stetho's dumpapp plugin interface. The command name becomes the plugin
 * name, the first argument selects the subcommand, and the same iterator passes the remaining
 * arguments on to the command.
 */
package app.dumpapp

import com.facebook.stetho.dumpapp.ArgsHelper
import com.facebook.stetho.dumpapp.DumperContext
import com.facebook.stetho.dumpapp.DumperPlugin

internal class DumpAppPlugin(val plugin: DumpCommand) : DumperPlugin {
    var argsHelper: ArgsIterator? = null

    override fun getName(): String {
        return plugin.commandName
    }

    override fun dump(dumpContext: DumperContext) {
        val writer = dumpContext.stdout
        val argsIt = ArgsIterator(dumpContext.argsAsList.iterator())
        val command = argsIt.nextOptionalArg()
        if (command == null) {
            // With no arguments, the usage text is printed instead of running a subcommand.
            plugin.printDescription(writer!!)
        } else {
            plugin.dump(command, argsIt, writer!!)
        }
        argsHelper = argsIt
    }

    class ArgsIterator(val argsIter: Iterator<String>) :
        CommandArgs {
        override fun nextOptionalArg(): String? {
            // Passing null as the default makes an exhausted iterator return null rather than
            // throw.
            return ArgsHelper.nextOptionalArg(argsIter, null)
        }
    }
}
