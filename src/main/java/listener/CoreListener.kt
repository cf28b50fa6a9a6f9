package listener

import app.zc.ZcConfigListener
import com.obleno.core.zc.ZCEventType
import com.obleno.core.zc.model.ZCConfig
import lorveno.AdSdk
import obleno.core.SessionManager
import player2.SdkHost

/**
 * Applies a newly received ZC config's general settings, as SDK initialization does with the
 * first one: the session id lifetime and the user agent type.
 */
class CoreListener : ZcConfigListener {
    override fun onReceiveZCEvent(zcConfig: ZCConfig, eventType: ZCEventType) {
        zcConfig.general.sessionIdLifetime?.toDouble()?.let { SessionManager.updateSessionRefreshInterval(it) }
        val appInfo = if (zcConfig.general.userAgentType == "webWithAppInfo") "${AdSdk.applicationName}/${AdSdk.applicationVersion}" else null
        SdkHost.setUserAgentType(zcConfig.general.userAgentType, appInfo)
    }
}
