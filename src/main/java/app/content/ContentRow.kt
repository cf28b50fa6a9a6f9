package app.content

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicLong

/**
 * Basic content row
 */
abstract class ContentRow<T> {
    companion object {
        // Shared counter handing out a unique id to each row
        val NEXT_ID = AtomicLong(0)
    }

    /**
     * The name of the row
     */
    abstract val name: String
    /**
     * Observed by the UI; posting a new list refreshes the row.
     */
    abstract val rowItems: MutableLiveData<List<T>>

    /**
     * Taken once per instance, so rows get 0, 1, 2, ... in creation order across every subclass.
     */
    val ID: Long = NEXT_ID.getAndIncrement()
}
