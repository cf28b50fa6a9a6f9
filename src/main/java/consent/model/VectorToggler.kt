/*
 * Sets the id when state is true and unsets it otherwise, whatever the vector held before.
 */
package consent.model

import com.inmobi.cmp.core.model.Vector

class VectorToggler(private val vector: Vector) : (Int, Boolean) -> Unit {
    override fun invoke(id: Int, state: Boolean) {
        if (state) {
            vector.set(id)
        } else {
            vector.unset(id)
        }
    }
}
