package app.mvvm

import androidx.lifecycle.MutableLiveData

/**
 * Holds [data] so that an observer can be paired with a new
 * [MutableLiveData] when the held instance is replaced
 */
class LiveDataHolder<T>(var data: MutableLiveData<T>? = null) {
    /** The decompiled callers replace the held instance through this. */
    @JvmName("setDataTo")
    fun setData(data: MutableLiveData<T>?) {
        this.data = data
    }
}
