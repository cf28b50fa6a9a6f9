/*
 * Maps the optional startup login config onto the auth provider's app config. It logs a warning
 * and returns null when the config itself, or any of its seven fields, is null.
 */
package lp

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.AuthProviderConfig
import com.renvolia.templateapp.core.startup.Startup
import app.logging2.AppLogger

/**
 * Builds a [AuthProviderConfig.AppConfig] from the startup config, or returns null when any value is missing.
 */
internal fun AuthProviderConfig.AppConfig.Companion.createWelsazoAuthConfig(
    welsazoLoginConfig: Startup.WelsazoLoginConfig?
): AuthProviderConfig.AppConfig? {
    // Because run is inline, this return exits the whole function and not just the lambda.
    welsazoLoginConfig ?: run {
        AppLogger.w("Invalid welsazoLoginConfig $welsazoLoginConfig")
        return null
    }

    welsazoLoginConfig.run {
        // Copying each field into a local lets the null check below smart-cast it. Properties of
        // another class may not be smart-cast directly.
        val baseUrl = this.baseUrl
        val portalId = this.portalId
        val privateKey = this.privateKey
        val profileUrl = this.profileUrl
        val snIdApple = this.snIdApple
        val snIdFacebook = this.snIdFacebook
        val snIdGoogle = this.snIdGoogle
        if (baseUrl == null || portalId == null || privateKey == null || profileUrl == null || snIdApple == null || snIdFacebook == null || snIdGoogle == null) {
            AppLogger.w("Invalid welsazoLoginConfig $welsazoLoginConfig")
            return null
        }

        // Arguments are positional, so their order must match the AppConfig constructor's
        // parameter order.
        return AuthProviderConfig.AppConfig(
            baseUrl,
            portalId,
            privateKey,
            profileUrl,
            snIdApple,
            snIdFacebook,
            snIdGoogle
        )
    }
}
