package app.logging3

import android.util.Log

/**
 * Static logging entry points writing through [android.util.Log]. The first argument is the
 * object the message is about: a String is used as the tag itself, anything else gives its class
 * name (see [getLogFriendlyName]).
 */
object Logger {

    fun v(sourceRef: Any?, vararg message: String?) = println(Log.VERBOSE, sourceRef, null, message)
    fun v(sourceRef: Any?, t: Throwable, vararg message: String?) = println(Log.VERBOSE, sourceRef, t, message)
    fun d(sourceRef: Any?, vararg message: String?) = println(Log.DEBUG, sourceRef, null, message)
    fun d(sourceRef: Any?, t: Throwable, vararg message: String?) = println(Log.DEBUG, sourceRef, t, message)
    fun i(sourceRef: Any?, vararg message: String?) = println(Log.INFO, sourceRef, null, message)
    fun i(sourceRef: Any?, t: Throwable, vararg message: String?) = println(Log.INFO, sourceRef, t, message)
    fun w(sourceRef: Any?, vararg message: String?) = println(Log.WARN, sourceRef, null, message)
    fun w(sourceRef: Any?, t: Throwable, vararg message: String?) = println(Log.WARN, sourceRef, t, message)
    fun e(sourceRef: Any?, vararg message: String?) = println(Log.ERROR, sourceRef, null, message)
    fun e(sourceRef: Any?, t: Throwable, vararg message: String?) = println(Log.ERROR, sourceRef, t, message)

    // Message parts are joined with ": "; a throwable's stack trace follows on the next lines.
    private fun println(priority: Int, sourceRef: Any?, t: Throwable?, message: Array<out String?>) {
        val tag = sourceRef as? String ?: sourceRef?.getLogFriendlyName() ?: "Unknown"
        val text = message.joinToString(": ")
        Log.println(priority, tag, if (t == null) text else text + "\n" + Log.getStackTraceString(t))
    }
}

// Tag-first forms: d(this, "msg"), w(this, e, "msg"). The receiver forms live in Logging.kt.
fun d(sourceRef: Any?, vararg message: String?) = Logger.d(sourceRef, *message)
fun d(sourceRef: Any?, t: Throwable, vararg message: String?) = Logger.d(sourceRef, t, *message)
fun i(sourceRef: Any?, vararg message: String?) = Logger.i(sourceRef, *message)
fun i(sourceRef: Any?, t: Throwable, vararg message: String?) = Logger.i(sourceRef, t, *message)
fun w(sourceRef: Any?, vararg message: String?) = Logger.w(sourceRef, *message)
fun w(sourceRef: Any?, t: Throwable, vararg message: String?) = Logger.w(sourceRef, t, *message)
fun e(sourceRef: Any?, vararg message: String?) = Logger.e(sourceRef, *message)
fun e(sourceRef: Any?, t: Throwable, vararg message: String?) = Logger.e(sourceRef, t, *message)

// Named forms: a single message may be passed by name (message = ...), several parts positionally.
fun debug(sourceRef: Any?, message: String?) = Logger.d(sourceRef, message)
fun debug(sourceRef: Any?, exception: Throwable, message: String?) = Logger.d(sourceRef, exception, message)
fun debug(sourceRef: Any?, vararg message: String?) = Logger.d(sourceRef, *message)
fun debug(sourceRef: Any?, exception: Throwable, vararg message: String?) = Logger.d(sourceRef, exception, *message)
fun info(sourceRef: Any?, message: String?) = Logger.i(sourceRef, message)
fun info(sourceRef: Any?, exception: Throwable, message: String?) = Logger.i(sourceRef, exception, message)
fun info(sourceRef: Any?, vararg message: String?) = Logger.i(sourceRef, *message)
fun info(sourceRef: Any?, exception: Throwable, vararg message: String?) = Logger.i(sourceRef, exception, *message)
fun warning(sourceRef: Any?, message: String?) = Logger.w(sourceRef, message)
fun warning(sourceRef: Any?, exception: Throwable, message: String?) = Logger.w(sourceRef, exception, message)
fun warning(sourceRef: Any?, vararg message: String?) = Logger.w(sourceRef, *message)
fun warning(sourceRef: Any?, exception: Throwable, vararg message: String?) = Logger.w(sourceRef, exception, *message)
fun error(sourceRef: Any?, message: String?) = Logger.e(sourceRef, message)
fun error(sourceRef: Any?, exception: Throwable, message: String?) = Logger.e(sourceRef, exception, message)
fun error(sourceRef: Any?, vararg message: String?) = Logger.e(sourceRef, *message)
fun error(sourceRef: Any?, exception: Throwable, vararg message: String?) = Logger.e(sourceRef, exception, *message)
