/*
 * Lets any Context ask ConnectionMonitor whether Android Auto is connected.
 */
package com.renvolia.framework.utils.androidauto

import android.content.Context

fun Context.isAndroidAutoConnected(): Boolean =
    ConnectionMonitor.isAndroidAutoConnected(this)
