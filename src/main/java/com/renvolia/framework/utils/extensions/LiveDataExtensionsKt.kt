package com.renvolia.framework.utils.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Puts [value] under [key] in the live map and posts it, so observers on the main thread see the change.
 */
fun <K, V> postSet(liveData: MutableLiveData<MutableMap<K, V>>, key: K, value: V) {
    liveData.value?.let {
        it[key] = value
        liveData.postValue(it)
    }
}

/**
 * Removes [key] from the live map and posts it.
 */
fun <K, V> postRemove(liveData: MutableLiveData<MutableMap<K, V>>, key: K) {
    liveData.value?.let {
        it.remove(key)
        liveData.postValue(it)
    }
}
