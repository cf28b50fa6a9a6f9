/*
 * Holds the settings for Firebase sign-in: the lifecycle manager, UI messages, optional Google and
 * Facebook identity providers, the user manager passed as dbProvider, and the manager and factory
 * used to build users.
 */
package com.renvolia.framework.authentication.provider.firebase

import app.auth.AuthManagerHolder
import auth2.FirebaseAuthManager
import auth2.FirebaseAuthUserFactory
import auth2.UserManager
import com.renvolia.framework.base.authentication.idp.IdpProvider
import users.UserDatabaseManager
import app.user2.UserFactory
import app.lifecycle.AppLifecycleManager
import app.user.AbstractUserManager

/**
 * Allows configuration of Firebase Auth
 */
class FirebaseAuthConfig(
    var lifecycleManager: AppLifecycleManager?,
    var languageStrings: FirebaseLanguageStrings = FirebaseLanguageStrings(AuthProviderFirebase.context),
    var idpProviderGoogle: IdpProvider? = null,
    var idpProviderFacebook: IdpProvider? = null,
    var dbProvider: AbstractUserManager<*>,
    var userManagerType: UserManager<*> = FirebaseAuthManager,
    var userFactory: UserFactory<*> = FirebaseAuthUserFactory(),
    val emailVerificationDeadline: Int = 0,
    val emailLinkConfiguration: DynamicLinkSettings? = null,
) : AuthManagerHolder() {

    companion object {
        /**
         * Shared default built once, when the class is loaded. Its languageStrings reads
         * AuthProviderFirebase.context at that moment, so a context that is still null leaves
         * those messages empty or null.
         */
        var defaultConfig = FirebaseAuthConfig(
            lifecycleManager = null,
            dbProvider = UserDatabaseManager
        )
    }
}
