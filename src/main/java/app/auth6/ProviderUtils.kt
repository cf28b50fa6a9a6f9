/*
 * Derives one sign-in provider name for a Firebase user. It starts as email, becomes Facebook or
 * Google when a linked provider id contains that name, and becomes anonymous for anonymous users,
 * whatever the links.
 */
package app.auth6

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserInfo
import com.renvolia.framework.base.authentication.idp.IdpProviders

fun FirebaseUser.getProvider(): String {

    var provider = IdpProviders.EMAIL.providerName

    // When several entries match, the last one in providerData wins; a user linked to Google and
    // then Facebook reports Facebook.
    providerData.forEach { userInfo: UserInfo ->
        when {
            userInfo.providerId.contains(IdpProviders.FACEBOOK.providerName) -> {
                provider = IdpProviders.FACEBOOK.providerName
            }
            userInfo.providerId.contains(IdpProviders.GOOGLE.providerName) -> {
                provider = IdpProviders.GOOGLE.providerName
            }
        }
    }

    if (isAnonymous) provider = IdpProviders.FIREBASE_ANONYMOUS.providerName

    return provider
}
