/*
 * Converts consent vectors into insertion-ordered maps from id strings to booleans, and parses a
 * privacy encoding mode name.
 */
package consent2

import com.inmobi.cmp.core.model.Vector
import com.inmobi.cmp.core.model.portalconfig.PrivacyEncodingMode
import consent3.ConsentMapWriter
import java.util.Locale

internal object PrivacyEncodingUtils {
    /**
     * Matching ignores case; null or unrecognised text gives TCF_AND_GPP.
     */
    fun parseEncodingMode(value: String?): PrivacyEncodingMode = when (value?.uppercase(Locale.ROOT)) {
        "GPP" -> PrivacyEncodingMode.GPP
        "TCF" -> PrivacyEncodingMode.TCF
        else -> PrivacyEncodingMode.TCF_AND_GPP
    }

    /**
     * With ids {1, 3} and a vector holding only 1, the result is {"1"=true, "3"=false}, in the
     * set's order. Null ids falls back to toMap over the whole vector.
     */
    fun toPurposeMap(vector: Vector, ids: Set<Number>?): LinkedHashMap<String, Boolean> =
        ids?.associateTo(LinkedHashMap<String, Boolean>()) { id ->
            id.toInt().toString() to vector.contains(id.toInt())
        } ?: toMap(vector)

    fun toMap(vector: Vector): LinkedHashMap<String, Boolean> {
        val map = LinkedHashMap<String, Boolean>()
        vector.forEach(ConsentMapWriter(map))
        return map
    }
}
