// Stand-in for the InMobi Choice CMP SDK (com.inmobi.cmp), which no public registry serves: only the members the
// app calls.
package com.inmobi.cmp

import com.inmobi.cmp.core.model.ACData
import com.inmobi.cmp.core.model.GDPRData
import com.inmobi.cmp.core.model.gbc.GoogleBasicConsents
import com.inmobi.cmp.core.model.mspa.USRegulationData
import com.inmobi.cmp.model.ActionButton
import com.inmobi.cmp.model.ChoiceError
import com.inmobi.cmp.model.DisplayInfo
import com.inmobi.cmp.model.NonIABData
import com.inmobi.cmp.model.PingReturn

interface ChoiceCmpCallback {
    fun onCmpLoaded(info: PingReturn)
    fun onCMPUIStatusChanged(status: DisplayInfo)
    fun onCmpError(error: ChoiceError)
    fun onIABVendorConsentGiven(gdprData: GDPRData)
    fun onNonIABVendorConsentGiven(nonIABData: NonIABData)
    fun onGoogleVendorConsentGiven(acData: ACData)
    fun onCCPAConsentGiven(consentString: String)
    fun onGoogleBasicConsentChange(consents: GoogleBasicConsents)
    fun onReceiveUSRegulationsConsent(usRegulationData: USRegulationData)
    fun onUserMovedToOtherState()
    fun onActionButtonClicked(actionButton: ActionButton)
}
