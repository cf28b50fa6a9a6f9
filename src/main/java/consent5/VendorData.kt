/*
 * Keeps a vendor number; the two purpose maps are constructor-only parameters.
 */
package consent5

class VendorData(val vendorNumber: Int, purposes: LinkedHashMap<*, *>, specialPurposes: LinkedHashMap<*, *>)
