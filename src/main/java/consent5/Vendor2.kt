/*
 * Describes one vendor as a numbered, named entry with sets of purpose, feature and declaration
 * numbers plus policy and storage details; every constructor argument has a default.
 */
package consent5

/**
 * With all defaults the number is 0, cookieMaxAgeSeconds is -1, the nullable fields are null and
 * each set starts empty and mutable.
 */
class Vendor2(
    number: Int = 0,
    name: String = "",
    val description: String? = null,
    val purposes: MutableSet<Int> = mutableSetOf(),
    val legIntPurposes: MutableSet<Int> = mutableSetOf(),
    val flexiblePurposes: MutableSet<Int> = mutableSetOf(),
    val specialPurposes: MutableSet<Int> = mutableSetOf(),
    val features: MutableSet<Int> = mutableSetOf(),
    val specialFeatures: MutableSet<Int> = mutableSetOf(),
    val policyUrl: String = "",
    val additionalDescription: String? = null,
    val cookieMaxAgeSeconds: Int = -1,
    val usesNonCookieAccess: Boolean? = null,
    val dataDeclaration: MutableSet<Int> = mutableSetOf(),
    val stackInfo: VendorData? = null,
    urls: Set<PolicyTranslation> = mutableSetOf(),
    val deviceStorageDisclosureUrl: String = "",
) : PurposeInfo(number, name)
