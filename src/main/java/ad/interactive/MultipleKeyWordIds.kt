/*
 * Hands out ids by incrementing the counter stored in MultipleKeyWordParams.lastId, which all
 * instances share.
 */
package ad.interactive

import androidx.annotation.VisibleForTesting
import com.obleno.interactivead.internal.model.MultipleKeyWordParams

class MultipleKeyWordIds {
    /**
     * Tests use this to read or reset the shared counter directly.
     */
    @VisibleForTesting
    internal var currentInt: Int
        get() = MultipleKeyWordParams.lastId
        set(value) {
            MultipleKeyWordParams.lastId = value
        }

    // Advances the shared id counter and returns the new value.
    fun getNewId(): Int {
        MultipleKeyWordParams.lastId = MultipleKeyWordParams.lastId + 1
        return MultipleKeyWordParams.lastId
    }
}
