/*
 * Builds fake stack frames under the fixed "_COROUTINE" package prefix, taking file name and line
 * from the given throwable's top frame.
 */
package app.coroutine.debug

private val artificialFramePackageName = "_COROUTINE"

internal fun createArtificialFrame(throwable: Throwable, name: String): StackTraceElement =
    StackTraceElement(
        artificialFramePackageName + '.' + name,
        "_",
        throwable.stackTrace[0].fileName, throwable.stackTrace[0].lineNumber
    )

fun getARTIFICIAL_FRAME_PACKAGE_NAME(): String {
    return artificialFramePackageName
}
