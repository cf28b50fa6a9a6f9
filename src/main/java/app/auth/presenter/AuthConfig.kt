/*
 * Bundles what the auth flow is wired with: the AuthApi provider, the activity classes for home,
 * email verification and login/sign-up, an optional home-launch action and optional analytics.
 */
package app.auth.presenter

import app.auth.AuthApi
import com.renvolia.framework.base.analytics.AnalyticsTracker

open class AuthConfig(
        open var authenticationProvider: AuthApi,
        open var homeActivityClass: () -> Class<*>,
        open var launchHomeBehaviour : (() -> Unit)? = null,
        open var emailVerificationActivityClass: Class<*>,
        open var loginSignUpActivityClass: Class<*>,
        open var analytics: AnalyticsTracker? = null
) {

    companion object

}
