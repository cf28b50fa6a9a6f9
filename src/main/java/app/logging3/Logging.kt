/*
 * Logging extensions usable from any object, which tag each message with a name taken from the
 * receiver's class. The vararg group sends to AppContextHolder.logger and does nothing while that
 * logger is null. The named and lambda groups send to Logger instead.
 */
package app.logging3

import app.resources.AppContextHolder

/**
 * Each message in the vararg is passed through to the logger under the same tag.
 */
fun Any.d(vararg message: String) {
    AppContextHolder.logger?.d(this.getLogFriendlyName(), *message)
}

fun Any.i(vararg message: String) {
    AppContextHolder.logger?.i(this.getLogFriendlyName(), *message)
}

fun Any.w(vararg message: String) {
    AppContextHolder.logger?.w(this.getLogFriendlyName(), *message)
}

fun Any.e(vararg message: String) {
    AppContextHolder.logger?.e(this.getLogFriendlyName(), *message)
}

fun Any.v(vararg message: String) {
    AppContextHolder.logger?.v(this.getLogFriendlyName(), *message)
}

/**
 * In these overloads the throwable sits between the tag and the messages.
 */
fun Any.d(throwable: Throwable, vararg message: String) {
    AppContextHolder.logger?.d(this.getLogFriendlyName(), throwable, *message)
}

fun Any.i(throwable: Throwable, vararg message: String) {
    AppContextHolder.logger?.i(this.getLogFriendlyName(), throwable, *message)
}

fun Any.w(throwable: Throwable, vararg message: String) {
    AppContextHolder.logger?.w(this.getLogFriendlyName(), throwable, *message)
}

fun Any.e(throwable: Throwable, vararg message: String) {
    AppContextHolder.logger?.e(this.getLogFriendlyName(), throwable, *message)
}

fun Any.v(throwable: Throwable, vararg message: String) {
    AppContextHolder.logger?.v(this.getLogFriendlyName(), throwable, *message)
}

fun Any.getLogFriendlyName(): String {
    // If reading the class metadata throws IncompatibleClassChangeError, the tag becomes
    // "Unknown_class" instead of the error spreading to the caller.
    return try {
        this.javaClass.getLogFriendlyName()
    } catch (icce: IncompatibleClassChangeError) {
        "Unknown_class"
    }
}

// Anonymous classes have no simple name, so fall back to the enclosing class
fun Class<*>.getLogFriendlyName(): String {
    if (simpleName.isNotEmpty()) {
        return simpleName
    }

    // This walks outward until it finds a class with a simple name. For example, an anonymous
    // listener declared inside a class named Foo is tagged "Foo".
    enclosingClass?.getLogFriendlyName()?.let {
        return it
    }

    // This is reached only when the simple name is empty and there is no enclosing class. The
    // recursive call above always returns a string, so that branch never falls through.
    return "Unknown"
}

// Receiver forms of the named levels: debug("msg"), error(e, "msg"), view.warning(e). They write
// through android.util.Log (see Logger); the tag-first forms live in Logger.kt.
fun Any.debug(message: String?) = Logger.d(this, message)
fun Any.debug(throwable: Throwable, message: String? = null) = Logger.d(this, throwable, message)
fun Any.info(message: String?) = Logger.i(this, message)
fun Any.info(throwable: Throwable, message: String? = null) = Logger.i(this, throwable, message)
fun Any.warning(message: String?) = Logger.w(this, message)
fun Any.warning(throwable: Throwable, message: String? = null) = Logger.w(this, throwable, message)
fun Any.error(message: String?) = Logger.e(this, message)
fun Any.error(throwable: Throwable, message: String? = null) = Logger.e(this, throwable, message)
/**
 * verbose is the only named form that takes several messages, and it has no throwable overload.
 */
fun Any.verbose(vararg message: String?) = Logger.v(this, *message)

// Lambda forms: ldebug { "msg" } logs the text the lambda returns.
fun Any.ldebug(message: () -> String) = Logger.d(this, message())
fun Any.linfo(message: () -> String) = Logger.i(this, message())
fun Any.lwarning(message: () -> String) = Logger.w(this, message())
fun Any.lerror(message: () -> String) = Logger.e(this, message())
fun Any.lerror(throwable: Throwable, message: () -> String) = Logger.e(this, throwable, message())
