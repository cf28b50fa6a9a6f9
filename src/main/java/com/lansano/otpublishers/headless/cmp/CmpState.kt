package com.lansano.otpublishers.headless.cmp

/** Whether the SDK keeps its data in the CMP files (".OT_CMP_*") rather than the older "OTT_*" ones. */
object CmpState {
    @JvmStatic
    var isCmp: Boolean = true
}
