package platform

/**
 * Base for the platform-specific helpers; here the suppressed-exception calls go through
 * reflection, so they do nothing where Throwable lacks them.
 */
open class PlatformImplementations {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        addSuppressedMethod?.invoke(cause, exception)
    }

    open fun getSuppressed(exception: Throwable): List<Throwable> {
        @Suppress("UNCHECKED_CAST")
        return (getSuppressedMethod?.invoke(exception) as? Array<Throwable>)?.asList() ?: emptyList()
    }

    private companion object {
        val addSuppressedMethod = Throwable::class.java.methods.find { it.name == "addSuppressed" }
        val getSuppressedMethod = Throwable::class.java.methods.find { it.name == "getSuppressed" }
    }
}
