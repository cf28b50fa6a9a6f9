/*
 * Changes the list held by a MutableLiveData in place, then assigns it back so observers are
 * notified of the change.
 */
package com.ad.core.utils.common.extension

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

@Keep
internal fun <T> MutableLiveData<MutableList<T>>.add(item: T) {
    this.value?.let {
        it.add(item)
        value = it
    } ?: run {
        val values = mutableListOf<T>()
        values.add(item)
        this.value = values
    }
}

@Keep
internal fun <T> MutableLiveData<MutableList<T>>.clear() {
    // A null value is left as null.
    this.value?.let {
        it.clear()
        this.value = it
    }
}
