/*
 * Wraps the NineSSOLogin singleton as a UserIdentity, turning the startup feed's NineGroup SSO
 * section into an AuthConfig and forwarding login, logout, session and cleanup calls to it.
 */
package login2

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.auth.session.AuthConfig
import app.auth5.UserIdentity
import app.lifecycle2.ActivityLifecycleTracker
import app.logging3.debug
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.ninessologin.NineSSOLogin
import functions.Provider

internal object NineSsoLogin : UserIdentity {

    fun clearDown() {
        debug("cleanUp")
        NineSSOLogin.clearDown()
    }

    /**
     * Falls back to a new, unobserved LiveData when NineSSOLogin has none, so callers always get a
     * non-null object.
     */
    fun getLoggedInObs(): MutableLiveData<Boolean?> {
        return NineSSOLogin
            .isLoggedIn
            ?: MutableLiveData()
    }

    override fun getUserID() = NineSSOLogin
            .getUserID()

    fun init(
        nineGroupSSOLogin: Startup.NineGroupSSOLogin?,
        appSettings: SharedPreferences,
        launchHomeBehaviourProvider: Provider<Unit>
    ) {
        debug(
            "init"
        )
        // A null config skips initialisation entirely, leaving NineSSOLogin as it was. A missing
        // base URL, client ID or callback URI becomes an empty string, and a #PLATFORM# token in
        // the client ID becomes android, so app-#PLATFORM# turns into app-android.
        nineGroupSSOLogin
            ?.let { config ->
                NineSSOLogin
                    .init(
                        AuthConfig(
                            config
                                .baseUrl
                                .orEmpty(),
                            config
                                .clientId
                                ?.replace(
                                    "#PLATFORM#",
                                    "android"
                                )
                                .orEmpty(),
                            config
                                .callbackUri
                                .orEmpty(),
                            ActivityLifecycleTracker,
                            appSettings,
                            launchHomeBehaviourProvider
                        )
                    )
            }
    }

    /**
     * Forwards directly; no session state is kept in this object.
     */
    fun isLoggedInForCurrentSession(
    ): Boolean {
        return NineSSOLogin
            .isLoggedInForCurrentSession()
    }

    fun logout() {
        // The logout result is ignored
        NineSSOLogin
            .logout() { }
    }

    /**
     * bundle defaults to null, so callers with no extras pass only the activity.
     */
    fun startLoginProcess(
        context: Activity,
        bundle: Bundle? = null
    ) {
        debug(
            "startLoginProcess"
        )
        NineSSOLogin
            .startLoginProcess(
                context,
                bundle
            )
    }

}
