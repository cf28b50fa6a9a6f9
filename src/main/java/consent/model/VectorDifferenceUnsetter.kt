/*
 * Unsets an id in excludedVector when vector lacks it. A null vector turns every call into a
 * no-op.
 */
package consent.model

import com.inmobi.cmp.core.model.Vector

class VectorDifferenceUnsetter(
    private val vector: Vector?,
    private val excludedVector: Vector,
) : (Int, Boolean) -> Unit {
    override fun invoke(id: Int, state: Boolean) {
        vector ?: return
        if (!vector.contains(id)) {
            excludedVector.unset(id)
        }
    }
}
