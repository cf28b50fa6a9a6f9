/*
 * Contract for a dumpapp command: its name, subcommand handling and usage output.
 */
package app.dumpapp

import java.io.PrintStream

interface DumpCommand {
    val commandName: String
    fun dump(command: String, argsHelper: CommandArgs, writer: PrintStream)

    fun printDescription(writer: PrintStream)
}
