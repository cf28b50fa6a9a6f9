package com.renvolia.framework.authentication.provider.firebase

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.renvolia.framework.authentication.provider.firebase.user.FirebaseAuthUser
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviders
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/**
 * Completing an e-mail link sign-in: the lookup of the address's sign-in methods decides whether
 * an anonymous user is linked or the user signs in.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationResultHandlerTest {

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aFailedLookupIsReportedAndLeavesTheAnonymousUserAsItWas() {
        val auth = FirebaseAuth.getInstance()
        AuthProviderFirebase.firebaseAuth = auth
        auth.signInAnonymously()
        var response: AIMAuthLoginSignUpResponse? = null
        val email = "ana@example.com"
        val handler = RegistrationResultHandler(auth, email, "https://example.com/?oobCode=abc", { response = it }, FirebaseAuthUser())
        val check = SignInMethodCheckCallback(IdpProviders.EMAIL_LINK.providerName, handler, email)

        // the lookup fails, as it does without a network
        SignInMethodsFetcher({ check.onAsyncComplete(it) }, email)
            .onComplete(Tasks.forException(IOException("A network error has occurred")))

        assertNotNull("the listener was not told", response)
        assertNotNull(response!!.e)
        assertNull(response!!.user)
        assertTrue(auth.currentUser!!.isAnonymous)
    }
}
