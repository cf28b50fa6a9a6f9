/*
 * Replaces a list element only at an in-range index, silently ignoring others.
 */
package ad.util

inline fun <T> MutableList<T>.safeSetValue(index: Int, element: T) {
    when {
        index >= 0 && index <= this.lastIndex -> {
            this[index] = element
        }
    }
}
