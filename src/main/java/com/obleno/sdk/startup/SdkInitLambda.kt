/*
 * Runs SDK start-up inside a caller's coroutine scope. It registers modules, starts a background
 * advertising-settings fetch, resolves the installation id and loads the zc config for it. Enabled
 * modules are then initialized, and general settings are applied. The callback runs on the main
 * thread after initialized is set and before initializing is cleared.
 */
package com.obleno.sdk.startup

import android.content.Context
import lorveno.AdSdk
import raltetor.AdLogger
import app.ads.interactivity.BackgroundActionsRegistry
import com.ad.core.AdvertisementSettings
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.mercury.plugin.MercuryAnalyticsPlugin
import com.obleno.cylalix.plugin.OmidPartner
import com.obleno.cylalix.plugin.CylalixPlugin
import core.manager.ConsentStore
import datacollector.DataCollectorModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import z0.ModuleConfiguration
import z0.ModuleRegistry
import player2.SdkHost
import privacy.OblenoSdk
import privacy.OblenoSDKConfig
import functions.Provider
import obleno.core.SessionManager
import topics.CurrentTopicsProvider
import app.zc.ZcConfigManager

class SdkInitLambda(
    private val context: Context,
    private val sdkConfig: OblenoSDKConfig?,
    private val callback: Provider<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Register plugins
        ModuleRegistry.addModule(BackgroundActionsRegistry)
        ModuleRegistry.addModule(DataCollectorModule)
        ModuleRegistry.addModule(CylalixPlugin)

        ModuleRegistry.addModule(MercuryAnalyticsPlugin)

        // CurrentTopicsProvider joins the module set only when isAvailable() is true.
        if(CurrentTopicsProvider.isAvailable()){
            ModuleRegistry.addModule(CurrentTopicsProvider)
        }

        // Fetch the advertising id and cache it
        // Refresh Advertising Settings at SDK Init
        scope.launch {
            // This child coroutine is not joined, so initialization goes on without waiting for
            // the advertising settings.
            val info = AdvertisementSettings.getAdvertisingSettingsSuspendable()
            AdLogger.log(
                LogType.i,
                "OblenoSDK",
                "cached advertising id: ${info.id}"
            )
        }

        // The id is stored on OblenoSdk and read back, so the analytics event and the warning use
        // the same value.
        OblenoSdk.installationId = OblenoSdk.getInstallationId(context, sdkConfig)
        val installationId = OblenoSdk.installationId
        if (installationId != null) {
            AdSdk.analytics?.log(AnalyticsEvent(
                name = "sdk-initialize",
                group = "LIFECYCLE",
                level = AnalyticsCollector.Level.INFO,
                keyValuePairs = mapOf("installationId" to installationId))
            )
        }
        

        // Try to fetch the zc config file for the installation id
        val cardAvailable =
            installationId != null && ZcConfigManager.setInstallationId(installationId)
        // False both when no installation id exists and when setInstallationId fails; either way
        // only a warning is logged and start-up continues.
        if (!cardAvailable) {
            AdLogger.log(
                LogType.w,
                "OblenoSDK",
                "Unable to get the zc config file for the installationId \"${OblenoSdk.installationId}\". The default values will be used."
            )
        }
        // Initialize all the modules
        ModuleRegistry.initializeEnabledModules(ModuleConfigLambda)

        // Set the SDK API framework and OMID partner name if CYLALIX is enabled
        val cylalixConfiguration = ZcConfigManager.zcConfig.modules["cylalix"] as? ModuleConfiguration
            ?: CylalixPlugin.defaultConfiguration() /* if the zc-config does not contain the config, we use the default config */
        // The lookup matches ModuleConfigLambda, keyed by "cylalix"; when disabled, ConsentStore
        // is left untouched.
        if (cylalixConfiguration.enabled) {
            ConsentStore.apiFrameworks = "7,501"
            ConsentStore.omidPartner = "Obleno/${OmidPartner.hostAppVersion}"
        }

        // A null sessionIdLifetime leaves the session refresh interval unchanged.
        ZcConfigManager.zcConfig.general.sessionIdLifetime?.toDouble()?.let { SessionManager.updateSessionRefreshInterval(it) }

        // Only "webWithAppInfo" builds name/version, e.g. name Foo and version 2.1 give Foo/2.1;
        // other types pass null.
        val appInfo = if (ZcConfigManager.zcConfig.general.userAgentType ==
            "webWithAppInfo") "${AdSdk.applicationName}/${AdSdk.applicationVersion}"
            else null

        SdkHost.setUserAgentType(ZcConfigManager.zcConfig.general.userAgentType, appInfo)
        OblenoSdk.initialized.set(true)

        callback?.let {
            // The function suspends until the callback returns on the main dispatcher, so
            // initializing stays true meanwhile.
            withContext(Dispatchers.Main) {
                it.invoke()
            }
        }
        OblenoSdk.initializing.set(false)
    }
}
