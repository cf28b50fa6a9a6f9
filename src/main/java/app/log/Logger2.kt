/*
 * Declares the logging entry point. Each of five levels takes a non-null tag and any number of
 * possibly null message parts, optionally with a Throwable, and extra LogProvider sinks can be
 * attached or detached while the app runs.
 */
package app.log

/**
 * Logging interface
 *
 */
interface Logger2 {

    fun v(tag: String, vararg message: String?)
    fun v(tag: String, t: Throwable, vararg message: String?)
    fun i(tag: String, vararg message: String?)
    fun i(tag: String, t: Throwable, vararg message: String?)
    fun d(tag: String, vararg message: String?)
    fun d(tag: String, t: Throwable, vararg message: String?)
    fun w(tag: String, vararg message: String?)
    fun w(tag: String, t: Throwable, vararg message: String?)
    fun e(tag: String, vararg message: String?)
    fun e(tag: String, t: Throwable, vararg message: String?)


    /**
     * Add an additional logging provider
     */
    fun addAditionalProvider(provider: LogProvider)

    /**
     * Remove an additional logging provider
     */
    fun removeAdditionalProvider(provider: LogProvider)


}
