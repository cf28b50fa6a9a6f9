/*
 * Describes one MSPA purpose, which can hold child purposes and sensitive purposes, with value
 * equality written out by hand. equals requires the exact same class and then compares every
 * property, recursing through the child and sensitive lists. hashCode folds the same eight
 * properties, so equal purposes hash alike.
 */
package consent2

import legal.PurposeLegalInfo

class MSPAPurpose(
        val id: Int?,
        val category: String = "",
        val defaultValue: Boolean?,
        var value: Boolean?,
        val consentBanner: PurposeLegalInfo? = null,
        val purposes: List<MSPAPurpose>?,
        var applicableSensitivePurposes: List<MSPASensitivePurpose>?,
        val noticeOnly: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MSPAPurpose
        if (id != other.id) return false
        if (category != other.category) return false
        if (defaultValue != other.defaultValue) return false
        if (value != other.value) return false
        if (consentBanner != other.consentBanner) return false
        if (purposes != other.purposes) return false
        if (applicableSensitivePurposes != other.applicableSensitivePurposes) return false
        if (noticeOnly != other.noticeOnly) return false
        return true
    }

    /**
     * value and applicableSensitivePurposes are vars inside the hash, so changing either after the
     * object becomes a set element or map key makes lookups miss it. Int overflow wraps: id=3 with
     * everything else null, empty or false reaches 2662511043 at the sensitive-list step, which
     * wraps to -1632456253, and the final step gives 933463709.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + category.hashCode()
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (consentBanner?.hashCode() ?: 0)
        result = 31 * result + (purposes?.hashCode() ?: 0)
        result = 31 * result + (applicableSensitivePurposes?.hashCode() ?: 0)
        // noticeOnly adds a plain 1 or 0 rather than Boolean.hashCode.
        result = 31 * result + (if (noticeOnly) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MSPAPurpose(id=$id, category=$category, defaultValue=$defaultValue, value=$value, consentBanner=$consentBanner, purposes=$purposes, applicableSensitivePurposes=$applicableSensitivePurposes, noticeOnly=$noticeOnly)"
    }


}
