/*
 * Defines a sink that takes each log message at one of five levels (verbose, info, debug, warning,
 * error), optionally with a Throwable; the tag may be null.
 */
package app.log

/**
 * Additional logging provider that receives log messages
 *
 */
interface LogProvider {

    //region LOGGING
    fun v(tag: String?, message: String)
    fun v(tag: String?, t: Throwable, message: String)
    fun i(tag: String?, message: String)
    fun i(tag: String?, t: Throwable, message: String)
    fun d(tag: String?, message: String)
    fun d(tag: String?, t: Throwable, message: String)
    fun w(tag: String?, message: String)
    fun w(tag: String?, t: Throwable, message: String)
    fun e(tag: String?, message: String)
    fun e(tag: String?, t: Throwable, message: String)
    //endregion LOGGING


}
