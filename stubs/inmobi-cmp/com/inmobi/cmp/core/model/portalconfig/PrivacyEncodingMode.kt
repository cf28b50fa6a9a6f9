// Stand-in for the InMobi Choice CMP SDK (com.inmobi.cmp), which no public registry serves: only the members the
// app calls.
package com.inmobi.cmp.core.model.portalconfig

enum class PrivacyEncodingMode(val value: String) { GPP("GPP"), TCF("TCF"), TCF_AND_GPP("TCF_AND_GPP") }
