/*
 * Holds the settings for the authentication flow as a subclass of the aliased base config. It
 * re-declares each constructor value as an overridable mutable property, so callers can swap the
 * provider, target activities, home-launch callback or analytics tracker after construction. A
 * shared companion default fills every activity slot with the same placeholder activity.
 */
package com.renvolia.framework.authentication

import app.auth.presenter.AuthConfig as BaseAuthenticationConfig
import app.auth.AuthApi as AuthenticationProvider
import app.auth3.NoOpAuthProvider as DefaultAuthenticationProvider
import app.auth3.PlaceholderActivity as DefaultAuthActivity
import com.renvolia.framework.base.analytics.AnalyticsTracker

/**
 * homeActivityClass is a function rather than a class, so the home target is worked out each time
 * it is invoked. analytics is stored here but is not passed to the base constructor.
 */
class AuthenticationConfig(
        authenticationProvider: AuthenticationProvider,
        homeActivityClass: () -> Class<*>,
        launchHomeBehaviour: (() -> Unit)? = null,
        emailVerificationActivityClass: Class<*>,
        loginSignUpActivityClass: Class<*>,
        analytics: AnalyticsTracker? = null) : BaseAuthenticationConfig(authenticationProvider,
                                                                        homeActivityClass,
                                                                        launchHomeBehaviour,
                                                                        emailVerificationActivityClass,
                                                                        loginSignUpActivityClass) {
    override var authenticationProvider: AuthenticationProvider = authenticationProvider
    override var homeActivityClass: () -> Class<*> = homeActivityClass
    override var launchHomeBehaviour: (() -> Unit)? = launchHomeBehaviour
    override var emailVerificationActivityClass: Class<*> = emailVerificationActivityClass
    override var loginSignUpActivityClass: Class<*> = loginSignUpActivityClass
    override var analytics: AnalyticsTracker? = analytics

    companion object {
        /**
         * This is a mutable shared value, so reassigning it changes the default for every later
         * reader. launchHomeBehaviour and analytics are left null here.
         */
        var defaultConfig = AuthenticationConfig(authenticationProvider = DefaultAuthenticationProvider(),
                                                 homeActivityClass = { DefaultAuthActivity::class.java },
                                                 emailVerificationActivityClass = DefaultAuthActivity::class.java,
                                                 loginSignUpActivityClass = DefaultAuthActivity::class.java)

    }
}
