package com.valdavio.replicapp.fmdos

import app.di.BaseApplication
import app.di.LoginRepoProvider
import app.di.PlayerBearerProvider
import com.renvolia.templateapp.core.BearerProvider
import com.renvolia.templateapp.core.LoginRepoProvider as LoginResolver
import app.resources4.AppManager

/**
 * Application class for this variant.
 *
 * The startup package name is taken from the `StartupPackageId` app setting
 * when one is stored; otherwise the base implementation's value is used.
 */
class Application : BaseApplication() {
    /**
     * Both resolvers are fixed singleton objects, shared by every use.
     */
    override val loginResolver: LoginResolver = LoginRepoProvider

    override val playerProviderResolver: BearerProvider = PlayerBearerProvider

    /**
     * Each link in the safe-call chain may be null; a missing AppManager instance, missing
     * settings or an unset key all fall through to the base implementation's package name.
     */
    override fun getStartupPackageName(): String =
        AppManager.getInstance()?.appSettings?.getString("StartupPackageId", null)
            ?: super.getStartupPackageName()
}
