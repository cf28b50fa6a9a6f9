/*
 * Builds analytics agent configs from startup analytics settings and the current station's Android
 * media id.
 */
package com.renvolia.templateapp.core.analytics

import android.net.Uri
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import gfk.AgentConfig
import gfk.AgentConfigProvider

class AgentConfigFactory internal constructor(private val analytics: Startup.Analytics) : AgentConfigProvider {
    override fun newAgentConfigInstance(): AgentConfig =
        AgentConfig(
            analytics.initURL?.let {
                Uri.parse(it)
                    ?.buildUpon()
                    ?.appendQueryParameter("optIn", "true")
                    ?.toString()
            } ?: "",
            TemplateAppCore.currentStation?.getStationAnalyticsCustomValue("media_id_android") ?: ""
        )
}
