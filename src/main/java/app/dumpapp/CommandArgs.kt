/*
 * Argument source for dump commands: each call returns the next argument, or null once none
 * remain.
 */
package app.dumpapp

interface CommandArgs {
    fun nextOptionalArg(): String?
}
