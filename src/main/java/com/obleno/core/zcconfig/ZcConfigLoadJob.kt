/*
 * Builds the ZC config in layers: module defaults first, then the copy cached in preferences, then
 * a download keyed by installation id that replaces the cache when it parses. The surviving config
 * goes through updateConfigForModules, is stored on the manager and sent to listeners with the
 * pre-increment version, and sets the RAD disabled flag. Returns true only when the server copy
 * was accepted.
 */
package com.obleno.core.zcconfig

import raltetor.AdLogger
import app.rad.RadEnabledController
import app.zc.ZcConfigManager
import obleno.core.HttpRequest
import com.ad.core.utils.phone.FetchResult
import com.obleno.common.SDKError
import com.obleno.common.SDKError.SDKErrorCode
import com.obleno.common.Utils
import com.obleno.common.log.LogType
import com.obleno.core.zc.model.ZCConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "ZcConfig"

class ZcConfigLoadJob(
    private val zcManager: ZcConfigManager,
    private val installationId: String?,
    private val dispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(): Boolean {
        // Defaults go in before any loading, so modules have values even if both the cache and the
        // network fail.
        zcManager.zcConfig = zcManager.zcConfig.copy(modules = zcManager.getDefaultConfigForModules())
        AdLogger.log(LogType.d, TAG, "ZC-default")

        var isSuccess = false
        var config: ZCConfig? = zcManager.loadFromSharedPreferences()

        if (config == null) {
            zcManager.logZcLoadError(
                true, installationId,
                SDKErrorCode.ZC_SHARED_PREFERENCES_NOT_FOUND
            )
        } else {
            AdLogger.log(LogType.d, TAG, "ZC from Cache")
            zcManager.logZcLoadOk(true, installationId)
        }

        // The value read before the increment is the event code: read 0, store 1, notify with 0.
        val eventCode = zcManager.configVersion.get()
        zcManager.configVersion.set(eventCode + 1)

        if (installationId.isNullOrBlank()) {
            zcManager.logZcLoadError(false, null, SDKErrorCode.MISSING_INSTALLATION_ID)
        } else {

            val url: String = "https://zc.config.example/adsdk/%s.json".format(installationId)
            // Any earlier request still held on the manager is cancelled before it is replaced, so
            // the manager holds a single download.
            zcManager.loadJob?.cancel()

            zcManager.loadJob = HttpRequest(url, Utils.HttpMethodEnum.GET, null, null, 1500)
            zcManager.loadJob
                ?.executeSuspendingCall(dispatcher)
                .also { result ->
                    if (result is FetchResult.Success) {
                        result.success?.let { obj ->
                            val json = obj.first
                            // The JSON is saved only after it parses, so an unparseable response
                            // never overwrites the cache.
                            val newConfig = zcManager.parseConfig(json)

                            if (newConfig != null) {
                                withContext(Dispatchers.IO) {
                                    SaveZcConfigToPrefsJob(json).invoke()
                                }
                                config = newConfig
                                isSuccess = true
                                zcManager.installationId = installationId
                                AdLogger.log(LogType.d, TAG, "ZC-from-server")
                                zcManager.logZcLoadOk(false, installationId)
                            }
                        }
                    } else if (result?.failure is SDKError) {
                        // Uses the SDKError's code, or UNDEFINED when that code is null; a null
                        // result falls through to the final branch.
                        zcManager.logZcLoadError(
                            false, installationId,
                            (result?.failure as SDKError).sdkErrorCode ?: SDKErrorCode.UNDEFINED
                        )
                    } else {
                        zcManager.logZcLoadError(
                            false, installationId,
                            SDKErrorCode.UNDEFINED
                        )
                    }
                }
        }

        // With no cached or server config, this is the manager's current config, which holds the
        // defaults set above.
        val nonNullConfig: ZCConfig = config ?: zcManager.zcConfig
        zcManager.zcConfig = zcManager.updateConfigForModules(nonNullConfig)
        zcManager.notifyListeners(eventCode, zcManager.zcConfig)
        // RAD is disabled exactly when the final config's podcast.rad.enabled is false.
        RadEnabledController.disabled = zcManager.zcConfig.podcast.rad.enabled.not()

        return isSuccess
    }
}
