/*
 * Drives app startup as a singleton. init(context) stores a weak context and ensures a persistent
 * installation id, and it must run before init(coreConfig, callback), because the context holder
 * is lateinit. The config-based init optionally blocks on a connection dialog, routes exit events
 * through Core, and collects the config feed on the main thread. Each feed result goes through an
 * app-disabled check and then a round of update checks before the startup callback is told the
 * outcome. The flags initialising, initialised and checkingForUpdates hold the shared state, and
 * clearDown resets them.
 */
package com.renvolia.framework.core

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.config.ConfigFeed
import app.config.ConfigStore
import app.resources.AppContextHolder
import app.resources4.RawIds
import app.util.getBuildConfigStringValue
import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback
import com.renvolia.framework.core.appdisabled.AppDisabledChecker
import com.renvolia.framework.utils.connectivity.NetworkConnectionDialog
import com.renvolia.framework.utils.connectivity.isConnected
import app.core.ConfigReader
import app.core.CoreManager
import app.core.ExitHandler
import app.disabled.AppDisabledDialog
import app.feed3.HandlerResult
import app.hosts.HostRegistry
import app.logging3.debug
import app.logging3.info
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Core : CoreManager<CoreConfig>, ExitHandler {

    /**
     * A weak reference, so Core does not keep the context alive; reading it before init(context)
     * throws UninitializedPropertyAccessException.
     */
    lateinit var contextWR: WeakReference<Context>

    /**
     * Set once a successful feed result is handled, including when the app turns out to be
     * disabled; only clearDown sets it back to false.
     */
    var initialised: Boolean = false
    /**
     * Stops a re-entrant init while one is running. It is cleared when the connection dialog is
     * shown, when Core is already initialised, or when a feed result is handled.
     */
    private var initialising: Boolean = false
    /**
     * While a round of update checks is running, any further checkForUpdates call returns at once
     * and its callback is never invoked.
     */
    private var checkingForUpdates: Boolean = false

    private var feed: ConfigFeed? = null

    private var coreConfig: CoreConfig? = null

    /**
     * Replaced by coreConfig.appCloseBehaviour during init; the ExitHandler overrides at the end
     * delegate to whatever this holds.
     */
    private var appCloseBehaviour: ExitHandler = DefaultAppCloseBehaviour()

    /**
     * Writes a new random UUID only when no installation_id is stored, so the same id is kept on
     * later calls; apply saves it asynchronously.
     */
    fun init(context: Context) {
        debug(this, "init")
        contextWR = WeakReference(context)

        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPrefs.getString("installation_id", null) == null) {
            val editor = sharedPrefs.edit()
            editor.putString("installation_id", UUID.randomUUID().toString())
            editor.apply()
        }
    }

    override fun init(coreConfig: CoreConfig, startupCallback: AIMFrameworkStartupCallback) {
        // Only the first config feed result is reported to the startup callback
        var callback: AIMFrameworkStartupCallback? = startupCallback

        // A second call made while initialising returns without ever notifying its
        // startupCallback.
        if (initialising) {
            return
        }

        initialising = true
        this.coreConfig = coreConfig

        AppContextHolder.logger = coreConfig.logger

        info(this, "Initialising core...")

        // If the device is offline and a dialog can be shown, init stops here and runs again with
        // the same arguments once a connection is made. If no dialog can be shown, startup goes
        // ahead offline.
        if (coreConfig.requiresInternetConnection) {
            getContext()?.let {
                if (!it.isConnected()) {
                    info(
                        this,
                        "Device is not connected and connection is required, showing connection dialog"
                    )

                    // This local shadows the outer callback variable only inside this block.
                    val callback =
                        object : NetworkConnectionDialog.ConnectionCallback {
                            override fun connectionEstablished() {
                                init(coreConfig, startupCallback)
                            }
                        }

                    if (showConnectionDialog(coreConfig, callback)) {
                        initialising = false
                        return
                    }
                }
            }
        }

        if (initialised) {
            info(
                this,
                "Initialisation canceled, already initialised"
            )
            initialising = false
            startupCallback.onCompleteWithStatus(AIMFrameworkStartupCallback.Status.ALREADY_INITIALISED)
            return
        }

        appCloseBehaviour = coreConfig.appCloseBehaviour

        info(
            this,
            "Start monitoring for app closures..."
        )
        // Registers Core rather than the behaviour itself, so exit events pass through Core's
        // delegating overrides.
        coreConfig.lifecycleManager.setAppCloseBehaviour(this@Core)

        getContext()?.let {
            HostRegistry.initHosts(it, RawIds.dynamic_hosts)
        }

        feed = ConfigFeed(coreConfig.configFeedConfig)

        // A fresh scope not tied to any lifecycle. If startFeedAsync returns null, no result is
        // handled and the startup callback is never called.
        CoroutineScope(Dispatchers.Main).launch {
            info(
                this,
                "Loading config feed..."
            )
            feed?.let {
                val flow = it.startFeedAsync(this)
                // Every emission is handled, but callback is nulled after the first one, so only
                // the first result reaches the startup callback and later ones pass null.
                flow?.collect { result ->
                    onConfigFeedResult(result, callback, coreConfig)
                    callback = null
                }
            }
        }
    }

    /**
     * Runs callback once every configured updater has reported completion. With no context, or
     * with no updaters, it runs immediately.
     */
    private fun checkForUpdates(
        coreConfig: CoreConfig,
        config: ConfigReader?,
        callback: () -> Unit
    ) {
        if (checkingForUpdates) {
            return
        }

        checkingForUpdates = true

        getContext()?.let { ctx ->
            val buildType = getBuildConfigStringValue(ctx, "BUILD_TYPE")
            info(ctx, "BuildType : $buildType")

            // With no updaters the callback runs straight away, and checkingForUpdates is cleared
            // so later checks can run.
            if (coreConfig.appUpdater.isEmpty()) {
                callback()
                checkingForUpdates = false
                return
            }

            // A shared counter captured by each completion lambda. For example, with three
            // updaters the callback fires when the third completion brings it to 3.
            val entriesCompleted = IntRef()
            for (i in coreConfig.appUpdater.indices) {
                val updater = coreConfig.appUpdater[i]
                updater.beginCheckingForUpdates(
                    ctx,
                    buildType,
                    config
                ) {
                    onUpdateCheckComplete(entriesCompleted, coreConfig, callback)
                }
            }

        } ?: run {
            callback()
            checkingForUpdates = false
        }
    }


    private fun onUpdateCheckComplete(
        entriesCompleted: IntRef,
        coreConfig: CoreConfig,
        callback: () -> Unit
    ) {
        entriesCompleted.element++
        if (entriesCompleted.element >= coreConfig.appUpdater.size) {
            callback()
            checkingForUpdates = false
        }
    }

    /**
     * Returns null once the context has been collected, and throws if init(context) never ran.
     */
    private fun getContext(): Context? = contextWR.get()

    private fun onConfigFeedResult(
        result: HandlerResult<ConfigStore>,
        startupCallback: AIMFrameworkStartupCallback?,
        coreConfig: CoreConfig
    ) {

        val config = result.data

        // If a success arrives after Core is initialised, for example a later feed refresh, it
        // falls through both branches and is ignored.
        if (result.successful == true && config != null && !initialised) {
            info(
                this,
                "Config feed loaded"
            )

            val disabledChecker = AppDisabledChecker(config, contextWR)

            if (disabledChecker.isAppDisabled) {

                info(
                    this,
                    "App has been disabled"
                )

                // Setting initialised makes later feed results skip this branch. On this path the
                // startup callback is not notified, and the update round ends in
                // onDisabledDismissed instead.
                initialised = true
                initialising = false

                val currentActivity = coreConfig.lifecycleManager.currentActivity
                // The dialog needs a support fragment manager, so no dialog is shown when the
                // current activity is not an AppCompatActivity.
                if (currentActivity != null && currentActivity is AppCompatActivity) {

                    val dialog = AppDisabledDialog(
                        disabledChecker.getReason()?.reason
                    )
                    dialog.show(
                        currentActivity.supportFragmentManager,
                        "AppDisabledDialog"
                    )
                }

                checkForUpdates(
                    coreConfig,
                    config
                ) {
                    onDisabledDismissed()
                }
                return
            }

            initialised = true
            initialising = false

            checkForUpdates(
                coreConfig,
                config
            ) {
                notifyInitialised(startupCallback)
            }
        } else if (result.successful != true || config == null) {

            // initialised stays false, so a later successful emission can still initialise Core,
            // though silently, because the callback is already null by then.
            initialising = false

            checkForUpdates(
                coreConfig,
                config
            ) {
                notifyInitialisationError(startupCallback)
            }
        }
    }

    private fun onDisabledDismissed() {

    }

    private fun notifyInitialised(
        callback: AIMFrameworkStartupCallback?
    ) {
        callback?.onCompleteWithStatus(AIMFrameworkStartupCallback.Status.STATUS_INITIALISED)
    }

    private fun notifyInitialisationError(
        callback: AIMFrameworkStartupCallback?
    ) {
        callback?.onCompleteWithStatus(AIMFrameworkStartupCallback.Status.STATUS_UNEXPECTED_ERROR)
    }

    /**
     * Returns true only when the dialog was actually shown. It skips the case where state is
     * saved, because showing a fragment after onSaveInstanceState throws IllegalStateException.
     */
    private fun showConnectionDialog(
        coreConfig: CoreConfig,
        connectionDialogCallback: NetworkConnectionDialog.ConnectionCallback
    ): Boolean {
        coreConfig.lifecycleManager.currentActivity?.let {
            if (it is AppCompatActivity) {
                if (!it.supportFragmentManager.isStateSaved) {
                    val dialog =
                        NetworkConnectionDialog(connectionDialogCallback)
                    dialog.show(it.supportFragmentManager, "ConnectivityDialog")
                    return true
                }
            }
        }

        return false
    }

    /**
     * Null until init has created the feed.
     */
    override val appConfig: ConfigReader? get() = feed?.config

    override fun isInitialised(): Boolean = initialised

    /**
     * Stops the feed and resets all three flags so init can run again. coreConfig and
     * appCloseBehaviour keep their values.
     */
    fun clearDown() {
        feed?.stopFeed()
        initialised = false
        initialising = false
        checkingForUpdates = false
    }


    override fun handleExitFromBackPress(activity: Activity): Boolean =
        appCloseBehaviour.handleExitFromBackPress(activity)

    override fun handleExitFromTaskRemove() =
        appCloseBehaviour.handleExitFromTaskRemove()


}
