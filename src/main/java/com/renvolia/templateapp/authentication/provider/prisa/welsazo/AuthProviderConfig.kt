/*
 * Holds the settings an authentication provider runs with: a lifecycle manager, dialog texts,
 * optional identity providers, the user store, user manager and factory, an email verification
 * deadline, service endpoints and a privacy preferences manager. It extends AuthManagerHolder, and
 * most fields are vars, so callers can swap them after construction. A shared defaultConfig
 * supplies an instance built almost entirely from defaults.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.auth.AuthManagerHolder
import app.auth4.AuthUserManager
import app.auth4.WelsazoUserFactory
import app.auth4.WelsazoUserManager
import app.lifecycle.AppLifecycleManager
import app.privacy3.PrivacyPrefsManager
import app.privacy4.NoOpPrivacyCenter
import app.user.AbstractUserManager
import app.user2.UserFactory
import com.renvolia.framework.base.authentication.idp.IdpProvider
import com.renvolia.templateapp.core.startup.Startup
import app.database3.AppDatabase as NoOpDbProvider

class AuthProviderConfig(var lifecycleManager: AppLifecycleManager?,
                         var languageStrings: LanguageStrings = LanguageStrings(AuthProviderProsar.getContext()),
                         var idpProviderGoogle: IdpProvider? = null,
                         var idpProviderFacebook: IdpProvider? = null,
                         var dbProvider: AbstractUserManager<*>,
                         var userManagerType: AuthUserManager<*> = WelsazoUserManager,
                         var userFactory: UserFactory<*> = WelsazoUserFactory(),
                         val emailVerificationDeadline: Int = 0,
                         var appConfig: AppConfig,
                         var privacyCenter: PrivacyPrefsManager<Startup.WelsazoPrivacyPref> = NoOpPrivacyCenter()) : AuthManagerHolder() {

    /**
     * Data class with the service URLs, portal id, key and three social network ids, so it gets
     * value equality and copy().
     */
    data class AppConfig(
        var baseUrl: String,
        var portalId: String,
        var privateKey: String,
        var profileUrl: String,
        var snIdApple: String,
        var snIdFacebook: String,
        var snIdGoogle: String
    ) {
        /**
         * Empty companion object, which gives AppConfig.Companion as a receiver for extension
         * functions.
         */
        companion object
    }

    companion object {
        /**
         * This is built when the companion is first accessed, and its LanguageStrings default
         * calls AuthProviderProsar.getContext() at that moment; every AppConfig field here is an
         * empty string.
         */
        var defaultConfig = AuthProviderConfig(null,
                dbProvider = NoOpDbProvider,
                appConfig = AppConfig("", "", "", "", "", "", ""))
    }
}
