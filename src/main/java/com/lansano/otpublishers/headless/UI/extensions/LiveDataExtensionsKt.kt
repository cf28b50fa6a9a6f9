/*
 * Returns a LiveData's current value, throwing IllegalStateException when that value is null.
 */
package com.lansano.otpublishers.headless.UI.extensions

import androidx.lifecycle.LiveData

internal fun <T> LiveData<T>.requireValue(): T {
    if (this.value == null) throw IllegalStateException("LiveData does not have any value")
    return value!!
}
