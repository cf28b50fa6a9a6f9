/*
 * Forwards session cleanup, setup, login, logout, session checks and user-ID lookups to
 * NineSSOLogin, and implements UserIdProvider so it can be passed wherever a user ID source is
 * needed. init should run first with the startup config, and clearDown drops the session data.
 */
package com.renvolia.templateapp.model.login

import app.auth5.UserIdentity as UserIdProvider
import app.auth.session.AuthConfig as NineSSOLoginConfig
import android.annotation.SuppressLint
import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.ninessologin.NineSSOLogin
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker
import app.logging3.Logger

// Nine SSO Login Model (repo) - logic and calls
@SuppressLint("StaticFieldLeak")
object NineSSOLoginRepo : UserIdProvider {

    // clean down all session specific data
    fun clearDown() {
        Logger.d(this, "cleanUp")
        NineSSOLogin.clearDown()
    }

    // init
    fun init(nineGroupSSOLogin: Startup.NineGroupSSOLogin?,
             appSettings: SharedPreferences,
             launchHomeBehaviourProvider: () -> Unit) {
        Logger.d(this, "init")
        // When startup provides no Nine SSO config, NineSSOLogin.init is skipped entirely.
        nineGroupSSOLogin?.let {
            // A missing baseUrl, clientId or callbackUri becomes an empty string, and #PLATFORM#
            // in clientId is replaced with android, so web-#PLATFORM# becomes web-android.
            NineSSOLogin.init(NineSSOLoginConfig(it.baseUrl ?: "",
                it.clientId?.replace("#PLATFORM#", "android") ?: "",
                it.callbackUri ?: "",
                ActivityTracker,
                appSettings,
                launchHomeBehaviourProvider))
        }
    }

    // start the login process
    fun startLoginProcess(context: Activity,
                          bundle: Bundle? = null) {
        Logger.d(this, "startLoginProcess")
        // The optional bundle is handed on to the login screen launch, for example the fade
        // transition from the startup flow.
        NineSSOLogin.startLoginProcess(context, bundle)
    }

    // logout
    fun logout() = NineSSOLogin.logout {}

    // is logged in for current session
    fun isLoggedInForCurrentSession() = NineSSOLogin.isLoggedInForCurrentSession()

    // logged in obs
    fun getLoggedInObs() = NineSSOLogin.isLoggedIn ?: MutableLiveData()

    // get userID
    override fun getUserID(): String? = NineSSOLogin.getUserID()
}
