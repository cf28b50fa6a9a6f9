package app.logging3

import app.resources.AppContextHolder

fun Any.d(vararg message: String) {
    // When no logger is set in AppContextHolder, every one of these calls silently does nothing.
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
 * Throwable overloads pass the error through ahead of the message parts.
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
    // Class metadata lookup can fail with IncompatibleClassChangeError, so a fixed tag is used
    // instead of crashing the log call.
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

    // Recurses outward through nested anonymous classes until one has a simple name, else
    // "Unknown".
    enclosingClass?.getLogFriendlyName()?.let {
        return it
    }

    return "Unknown"
}
