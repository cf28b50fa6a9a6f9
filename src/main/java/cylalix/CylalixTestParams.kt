package cylalix

/**
 * Two mutable switches that choose which integration test scripts CylalixUtil.addTestScripts
 * appends.
 */
data class CylalixTestParams(
    var addVerificationScript: Boolean = false,
    var addComplianceScript: Boolean = false
) {
    override fun toString(): String {
        return "CYLALIXTestParams(addVerificationScript=$addVerificationScript, addComplianceScript=$addComplianceScript)"
    }
}
