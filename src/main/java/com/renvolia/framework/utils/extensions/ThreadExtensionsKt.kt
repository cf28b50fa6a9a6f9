package com.renvolia.framework.utils.extensions

import android.os.Looper

/**
 * Thread Extensions Kt
 *
 * Extensions for Thread
 *
 */

fun Thread.isMain(): Boolean = Looper.getMainLooper().thread == this
