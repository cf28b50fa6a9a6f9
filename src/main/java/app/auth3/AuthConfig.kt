/*
 * Holds the settings the auth presenter reads on each call: the authentication provider, the
 * activity classes for home, email verification and login/sign-up, an optional home-launch action
 * and an optional analytics tracker. The constructor hands every value except analytics to the
 * base config, then re-declares each one as a mutable override so it can be swapped after
 * construction. The companion keeps a replaceable default built from a no-op provider and
 * placeholder activities.
 */
package app.auth3

import app.auth.AuthApi
import app.auth.presenter.AuthConfig as BaseAuthConfig

import com.renvolia.framework.base.analytics.AnalyticsTracker

class AuthConfig(
    authenticationProvider: AuthApi,
    homeActivityClass: () -> Class<*>,
    launchHomeBehaviour: (() -> Unit)? = null,
    emailVerificationActivityClass: Class<*>,
    loginSignUpActivityClass: Class<*>,
    analytics: AnalyticsTracker? = null,
) : BaseAuthConfig(
    authenticationProvider = authenticationProvider,
    homeActivityClass = homeActivityClass,
    launchHomeBehaviour = launchHomeBehaviour,
    emailVerificationActivityClass = emailVerificationActivityClass,
    loginSignUpActivityClass = loginSignUpActivityClass,
) {

    // --------------------------------------------------------------------------------------------

    override var authenticationProvider: AuthApi = authenticationProvider

    /**
     * A function rather than a class, so the home activity is resolved each time
     * getHomeActivityClass runs, not fixed when the config is built.
     */
    override var homeActivityClass: () -> Class<*> = homeActivityClass

    override var launchHomeBehaviour: (() -> Unit)? = launchHomeBehaviour

    override var emailVerificationActivityClass: Class<*> = emailVerificationActivityClass

    override var loginSignUpActivityClass: Class<*> = loginSignUpActivityClass

    /**
     * Not passed to the base constructor and only held here; when null, login and sign-up results
     * send no analytics events.
     */
    override var analytics: AnalyticsTracker? = analytics

    companion object {

        /**
         * Built with NoOpAuthProvider and PlaceholderActivity for every activity slot, so anything
         * reading it before a real config is set gets false from every check and no callbacks.
         */
        var defaultConfig: AuthConfig = AuthConfig(
                authenticationProvider = NoOpAuthProvider(),
                homeActivityClass = { PlaceholderActivity::class.java },
                launchHomeBehaviour = null,
                emailVerificationActivityClass = PlaceholderActivity::class.java,
                loginSignUpActivityClass = PlaceholderActivity::class.java,
        )

    }

}
