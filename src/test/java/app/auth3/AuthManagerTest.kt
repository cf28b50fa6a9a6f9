package app.auth3

import android.app.Activity
import android.os.Bundle
import app.auth.AuthApi
import app.auth.presenter.AsyncCompleteListener
import app.user.User
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * AuthManager, the facade the login screens and Settings call: where the login process leads and
 * what it forwards to the configured provider.
 */
@RunWith(RobolectricTestRunner::class)
class AuthManagerTest {

    private class VerificationActivity : Activity()

    /** A provider whose session state the test sets; a login answers with the user it was given. */
    private class SessionProvider(var loggedIn: Boolean, var verified: Boolean) : AuthApi by NoOpAuthProvider() {
        var loginsSeen = 0
        override fun isLoggedInAndVerified() = loggedIn && verified
        override fun isLoggedInButNotVerified() = loggedIn && !verified
        override fun login(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
            loginsSeen++
            loggedIn = true
            verified = true
            callback.onAsyncComplete(AIMAuthLoginSignUpResponse(user, AIMAuthLoginSignUpResponse.LoginOrSignUp.LOG_IN, null))
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var provider: SessionProvider

    @Before
    fun setUp() {
        provider = SessionProvider(loggedIn = false, verified = false)
        AuthManager.config = AuthConfig(
            authenticationProvider = provider,
            homeActivityClass = { PlaceholderActivity::class.java },
            emailVerificationActivityClass = VerificationActivity::class.java,
            loginSignUpActivityClass = PlaceholderActivity::class.java,
        )
        AuthManager.init(app)
    }

    @After
    fun tearDown() {
        AuthManager.config = AuthConfig.defaultConfig
    }

    @Test
    fun aSignedOutUserIsSentToTheLoginScreen() {
        AuthManager.startLoginProcess(true)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(PlaceholderActivity::class.java.name, started.component?.className)
        assertTrue(AuthManager.isFinishByLaunchingHome())
    }

    @Test
    fun anUnverifiedUserIsSentToTheEmailCheckWithTheExtras() {
        provider.loggedIn = true
        AuthManager.startLoginProcess(false, Bundle().apply { putString("from", "settings") })

        val started = shadowOf(app).nextStartedActivity
        assertEquals(VerificationActivity::class.java.name, started.component?.className)
        assertEquals("settings", started.getStringExtra("from"))
        assertFalse(AuthManager.isFinishByLaunchingHome())
    }

    @Test
    fun aLoginIsForwardedToTheProviderAndPublished() {
        val user = NoOpAuthProvider().user
        var answer: AIMAuthLoginSignUpResponse? = null
        AuthManager.startLoginProcess(true)

        AuthManager.loginUser(user) { answer = it }
        AuthManager.loginProcessComplete()

        assertEquals(1, provider.loginsSeen)
        assertSame(user, answer?.user)
        assertTrue(AuthManager.getLoginObservable().get() == true)
        assertFalse(AuthManager.isFinishByLaunchingHome())
    }
}
