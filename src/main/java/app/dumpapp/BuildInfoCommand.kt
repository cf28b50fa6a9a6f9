/*
 * Dumpapp command that prints build details. Given a subcommand, it prints the version name and
 * code, the build type, or the names of the registered plugins, all read through DebugManager.
 * With no subcommand, DumpAppPlugin prints the usage text from printDescription instead.
 */
package app.dumpapp

import android.content.Context
import app.info.BuildInfo
import app.res.ids.DebugManager
import java.io.PrintStream

class BuildInfoCommand : DumpCommand {
    override fun dump(command: String, argsHelper: CommandArgs, writer: PrintStream) {
        val context: Context? = DebugManager.context
        // When DebugManager has no context, buildInfo stays null, so the version line prints "null
        // : null" and the build type prints "null".
        val buildInfo: BuildInfo? = if (context != null) DebugManager.getBuildInfo(context) else null
        // An unrecognised subcommand matches no branch and prints nothing.
        when(command) {
            versionCommand -> {
                writer.println("${buildInfo?.versionName} : ${buildInfo?.verisionCode}")
            }
            buildTypeCommand -> {
                writer.println(buildInfo?.buildType.toString())
            }
            listPluginsCommand -> {
                val plugins = DebugManager.config.plugins

                // An empty plugin list prints a fallback message naming this command instead of an
                // empty listing.
                if(plugins.isEmpty())
                    writer.println("There are no plugins available for this app other than this one ($commandName)")
                else {
                    for(plugin in plugins)
                        writer.println(plugin.commandName)
                }
            }
        }
    }

    override val commandName: String
        get() = "bscinfo"

    override fun printDescription(writer: PrintStream) {
        val startCmd = "Usage: dumpapp $commandName "
        writer.println("Usage: dumpapp $commandName <command> [command-options]")
        writer.println("${startCmd}$versionCommand")
        writer.println("${startCmd}$buildTypeCommand")
        writer.println("${startCmd}$listPluginsCommand")
    }

    companion object {
        private const val versionCommand = "version"
        private const val buildTypeCommand = "build_type"
        private const val listPluginsCommand = "list_plugins"
    }
}
