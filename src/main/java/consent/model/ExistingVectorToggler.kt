package consent.model

import com.inmobi.cmp.core.model.Vector

class ExistingVectorToggler(private val vector: Vector) : (Int, Boolean) -> Unit {
    override fun invoke(id: Int, state: Boolean) {
        // only ids already present in the vector are updated
        if (vector.map.containsKey(id)) {
            if (state) {
                vector.set(id)
            } else {
                vector.unset(id)
            }
        }
    }
}
