package app.di

import app.auth5.AuthService
import externallogin.ExternalLoginRepo
import valretro.UnsupportedLogin
import com.renvolia.templateapp.core.startup.Startup.LoginProviderType as LoginType

// Login type this build uses, as a LoginType ordinal
private const val LOGIN_TYPE = 1

object LoginRepoProvider : com.renvolia.templateapp.core.LoginRepoProvider {

    /**
     * Picks the login repository from LOGIN_TYPE; any ordinal other than LOGIN_PRISA_WELSAZO falls
     * back to UnsupportedLogin.
     */
    override val loginRepo: AuthService get() = when (LOGIN_TYPE) {
        LoginType.WELSAZO.ordinal -> ExternalLoginRepo
        else -> UnsupportedLogin
    }

}
