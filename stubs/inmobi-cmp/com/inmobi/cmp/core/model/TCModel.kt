// Stand-in for the InMobi Choice CMP SDK (com.inmobi.cmp), which no public registry serves: only the members the
// app calls.
package com.inmobi.cmp.core.model

/**
 * The TCF consent model: the vendor list it applies to and its consent vectors.
 */
class TCModel(var vendorList: GVL? = null) {
    val purposeConsents = Vector()
    val legIntConsents = Vector()
}

/**
 * The global vendor list, vendors by id.
 */
class GVL(val vendors: Map<String, GVLVendor> = emptyMap())

class GVLVendor(
    val id: Int,
    val name: String = "",
    val purposes: List<Int> = emptyList(),
    val legIntPurposes: List<Int> = emptyList(),
)
