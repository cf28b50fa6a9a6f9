/*
 * Adds a dumpapp command named ta that prints template-app state to the given stream: the app
 * package, the startup feed, its URL, the current strings, style and station. dump picks one
 * output by exact match on the subcommand string, and prettyJson turns each object into indented
 * JSON.
 */
package debug

import app.dumpapp.CommandArgs
import com.google.gson.GsonBuilder
import com.renvolia.framework.gson.InterfaceAdapter
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.styles.Styles
import java.io.PrintStream

internal class TemplateAppDumpCommand : app.dumpapp.DumpCommand {

    /**
     * Subcommand names matched by dump and listed by printDescription; a new one needs a branch in
     * both places.
     */
    companion object {
        private val STRINGS_COMMAND =
            "strings"
        private val APP_PACKAGE_COMMAND =
            "app_pkg"
        private val STYLE_COMMAND =
            "style"
        private val STARTUP_COMMAND =
            "startup"
        private val STARTUP_URL_COMMAND =
            "startup_url"
        private val CURRENT_STATION_COMMAND =
            "current_station"
    }

    override val commandName: String
        get() = "ta"

    // Pretty-printed JSON; interface types are serialized through an InterfaceAdapter
    private inline fun <reified T : Any> prettyJson(value: T?): String {
        // The reified type parameter lets the declared type, not the value's runtime class, decide
        // whether an adapter is registered.
        val builder = if (T::class.java.isInterface) {
            val adapter = InterfaceAdapter<T>()
            GsonBuilder().registerTypeAdapter(T::class.java, adapter)
        } else {
            GsonBuilder()
        }
        builder.setPrettyPrinting()
        // Passing T's class keeps serialization tied to the declared type, so implementations of
        // an interface still go through the adapter; a null value comes out as the text null.
        return builder.create().toJson(value, T::class.java)
    }

    override fun dump(command: String, argsHelper: CommandArgs, writer: PrintStream) {

        // A subcommand matching no branch prints nothing, since there is no else branch.
        when {

            command == APP_PACKAGE_COMMAND
            -> {
                writer.println(TemplateAppCore.appPackageName)
            }

            command == STARTUP_COMMAND
            -> {
                // With no startup loaded the let is skipped and println writes null.
                writer.println(
                    StartupFeedRepo.startup?.let { prettyJson<Startup>(it) }
                )
            }

            command == STARTUP_URL_COMMAND
            -> {
                writer.println("URL: " + StartupFeedRepo.url?.replace(
                    "://",
                    "://${ StartupFeedRepo.username}:${StartupFeedRepo.password}@")
                )
            }

            command == STRINGS_COMMAND
            -> {
                writer.println(
                    prettyJson<Languages.Language.Strings>(LanguagesFeedRepo.strings)
                )
            }

            command == STYLE_COMMAND
            -> {
                writer.println(
                    prettyJson<Styles.Style>(TemplateAppCore.currentStationStyle)
                )
            }

            command == CURRENT_STATION_COMMAND
            -> {
                writer.println(
                    StartupFeedRepo.currentStation?.let { prettyJson<Startup.Station>(it) }
                )
            }

        }

    }

    override fun printDescription(writer: PrintStream) {
        // Prints a generic usage line, then one line per subcommand, for example Usage: dumpapp ta
        // style for the style branch.
        val usageCommand = "dumpapp $commandName"
        val usage = "Usage: $usageCommand "
        writer.println(usage + "<command> [command-options]")
        // Each print followed by println gives the same output as a single println.
        writer.print(usage + APP_PACKAGE_COMMAND)
        writer.println()
        writer.print(usage + STARTUP_COMMAND)
        writer.println()
        writer.print(usage + STARTUP_URL_COMMAND)
        writer.println()
        writer.print(usage + STRINGS_COMMAND)
        writer.println()
        writer.print(usage + STYLE_COMMAND)
        writer.println()
        writer.print(usage + CURRENT_STATION_COMMAND)
        writer.println()
    }

}
