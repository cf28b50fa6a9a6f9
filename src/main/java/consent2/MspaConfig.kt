/*
 * Holds one jurisdiction's MSPA settings and purpose lists, with value equality written out by
 * hand. equals compares all four properties, and the list properties element by element through
 * MSPAPurpose.equals. hashCode folds the same four properties with the usual 31 multiplier.
 */
package consent2

class MSPAConfig(
        val jurisdiction:String? = "",
        val state: String? = "",
        val purposes: List<MSPAPurpose?>? = listOf(),
        var applicablePurposes: List<MSPAPurpose>? = listOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MSPAConfig) return false

        if (jurisdiction != other.jurisdiction) return false
        if (state != other.state) return false
        if (purposes != other.purposes) return false
        if (applicablePurposes != other.applicablePurposes) return false

        return true
    }

    /**
     * Null properties count as 0. With the defaults, each empty string hashes to 0 and each empty
     * list to 1, so the steps run 0, 0, 1 and then 32. applicablePurposes is a var, so reassigning
     * it changes the hash.
     */
    override fun hashCode(): Int {
        var result = jurisdiction?.hashCode() ?: 0
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (purposes?.hashCode() ?: 0)
        result = 31 * result + (applicablePurposes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MSPAConfig(jurisdiction=$jurisdiction, state=$state, purposes=$purposes, applicablePurposes=$applicablePurposes)"
    }


}
