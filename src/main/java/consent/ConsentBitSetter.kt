package consent

import com.inmobi.cmp.core.model.Vector

/**
 * Writes one bit into the wrapped vector, called once for each key and value pair.
 */
class ConsentBitSetter(val vector: Vector) : (Int, Boolean) -> Unit {
    override fun invoke(key: Int, value: Boolean) {
        // Keys absent from the vector need no change for a false value
        if (value || vector.contains(key)) {
            if (value) {
                vector.set(key)
            } else {
                vector.unset(key)
            }
        }
    }
}
