package com.renvolia.framework.debug.stetho.streamtest

import app.dumpapp.CommandArgs
import app.dumpapp.DumpCommand
import com.renvolia.framework.base.player.PlayerController
import java.io.PrintStream

/**
 * Stetho command utility which lets you run two tests with a configuration
 * The two tests commands are "od" and "live"
 *
 * @property player the [PlayerController] instance
 * @property liveServicesTest the configuration of the live test
 * @property odServicesTest the configuration of the on-demand test
 */
class StreamTestCommand(val player: PlayerController,
                        val liveServicesTest: () -> TestConfiguration,
                        val odServicesTest: () -> TestConfiguration) : DumpCommand {
    /**
     * Any command other than "live" or "od" does nothing and writes nothing to the writer. Each
     * run builds a fresh StreamTestHelper and fetches a fresh configuration from the lambda.
     */
    override fun dump(command: String, argsHelper: CommandArgs, writer: PrintStream) {
        if (command == liveCommand) StreamTestHelper(player).startNewTest(liveServicesTest.invoke())
        else if (command == odCommand) StreamTestHelper(player).startNewTest(odServicesTest.invoke())
    }

    /**
     * Users invoke this as "dumpapp streamtest <command>".
     */
    override val commandName = "streamtest"

    /**
     * Prints the general usage line, then one usage line for each supported subcommand.
     */
    override fun printDescription(writer: PrintStream) {
        writer.println("Stream test :")
        writer.println("https://docs.example/wiki/spaces/TR/pages/1760821299/Debug+utilities#Stream-testing")
        writer.println()
        val commandLine = "dumpapp $commandName"
        val usage = "Usage: $commandLine "
        writer.println(usage + "<command> [command-options]")
        writer.print(usage + liveCommand)
        writer.println()
        writer.print(usage + odCommand)
        writer.println()
    }

    companion object {
        private val liveCommand = "live"
        private val odCommand = "od"
    }
}
