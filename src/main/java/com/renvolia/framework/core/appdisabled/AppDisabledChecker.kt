/*
 * Decides once, at construction, whether the app should be treated as disabled, by reading flags
 * from the app config and comparing them with the running device. Four checks run in a fixed
 * order: the global flag, minimum Android API, minimum app version code, then the device model
 * blacklist. Each match replaces the stored reason, so the last matching check wins. The reason
 * pairs a scope with a message fetched through the weak context, and both isAppDisabled and
 * getReason read that one field.
 */
package com.renvolia.framework.core.appdisabled

import android.content.Context
import android.os.Build
import app.core.ConfigReader
import app.logging3.w
import app.util.PackageInfoHelper
import com.renvolia.framework.core.StringResourceIds
import java.lang.ref.WeakReference

class AppDisabledChecker(
    val config: ConfigReader,
    contextWr: WeakReference<Context>
) {

    /**
     * Null means no check matched; it is assigned only inside init, so it does not change after
     * construction.
     */
    private var reason: DisabledReason? = null

    val isAppDisabled: Boolean
        get() = reason != null

    init {
        // a generic disabled flag for all devices
        config.getValue("app", "disabled")?.let { isDisabled ->
            if (isDisabled.toBoolean()) reason = DisabledReason(
                DisabledReason.Scope.ALL_DEVICES,
                contextWr.get()?.getString(StringResourceIds.app_disabled_dialog_error_text) ?: ""
            )
        }

        // a minimum api version flag for all devices
        if (config.hasValue("app", "minAndroidAPI")) {
            try {
                // For example, a value of 26 on a device reporting SDK 24 gives API_VERSION; a
                // non-numeric value is logged and this check is skipped.
                config.getValue("app", "minAndroidAPI")?.toInt()?.let { minApi ->
                    if (minApi > Build.VERSION.SDK_INT) reason = DisabledReason(
                        DisabledReason.Scope.API_VERSION,
                        contextWr.get()?.getString(StringResourceIds.app_disabled_for_device_dialog_error_text) ?: ""
                    )
                } ?: w(this, "Minimum Android API is null")
            } catch (e: NumberFormatException) {
                w(this, e, "Could not establish minimum Android API")
            }
        }

        // a minimum app version code for all devices
        if (config.hasValue("app", "minAppVersionCode")) {
            try {
                val minCode = config.getValue("app", "minAppVersionCode")?.toInt()
                // Uses longVersionCode from API 28 on and the int versionCode below it; the result
                // is null if the context is gone or no package info comes back.
                val code = if (Build.VERSION.SDK_INT >= 28) contextWr.get()
                    ?.let { PackageInfoHelper.getPackageInfo(it)?.longVersionCode } else contextWr.get()
                    ?.let { PackageInfoHelper.getPackageInfo(it)?.versionCode?.toLong() }

                minCode?.let { min ->
                    code?.let { c ->
                        if (min > c) reason = DisabledReason(
                            DisabledReason.Scope.APP_VERSION_CODE,
                            contextWr.get()?.getString(StringResourceIds.app_disabled_for_app_version_dialog_error_text)
                                ?: ""
                        )
                    }
                } ?: w(this, "Minimum app version code is null or version code could not be determined")
            } catch (e: NumberFormatException) {
                w(this, e, "Could not establish minimum app version code")
            }
        }

        // check this device model against the blacklist
        if (config.hasElement("device_blacklist"))
            // Runs last, so a blacklisted model overrides any reason set above.
            if (config.getArray("device_blacklist", "device")?.contains(Build.MODEL) == true) {
                reason = DisabledReason(
                    DisabledReason.Scope.DEVICE_MODEL,
                    contextWr.get()?.getString(StringResourceIds.app_disabled_for_device_dialog_error_text) ?: ""
                )
            }
    }

    fun getReason() = reason
}
