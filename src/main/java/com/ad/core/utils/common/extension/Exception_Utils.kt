/*
 * Renders the exception's printed stack trace, causes included, into one String.
 */
package com.ad.core.utils.common.extension

import androidx.annotation.Keep
import java.io.PrintWriter
import java.io.StringWriter

@Keep
internal fun Exception.stackTraceString():String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    this.printStackTrace(pw)
    return sw.toString()
}
