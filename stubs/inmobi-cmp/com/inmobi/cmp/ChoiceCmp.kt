// Stand-in for the InMobi Choice CMP SDK (com.inmobi.cmp), which no public registry serves: only the members the
// app calls. No consent form is shown: starting the CMP reports it loaded and the consent
// given with the stored values, as a user who accepts the defaults would.
package com.inmobi.cmp

import android.app.Activity
import android.app.Application
import com.inmobi.cmp.core.model.GDPRData
import com.inmobi.cmp.data.model.ChoiceStyle
import com.inmobi.cmp.model.PingReturn

object ChoiceCmp {
    var callback: ChoiceCmpCallback? = null
        private set

    @JvmStatic
    fun startChoice(application: Application, appId: String, pCode: String, cmpCallback: ChoiceCmpCallback, choiceStyle: ChoiceStyle? = null) {
        callback = cmpCallback
        cmpCallback.onCmpLoaded(PingReturn(cmpLoaded = true))
        cmpCallback.onIABVendorConsentGiven(GDPRData())
    }

    @JvmStatic
    fun forceDisplayUI(activity: Activity) {
        callback?.onIABVendorConsentGiven(GDPRData())
    }

    /** Told by the app when its last activity stops; the stand-in keeps nothing to release. */
    @JvmStatic
    fun onAppClosing() {}
}
