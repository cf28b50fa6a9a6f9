package auth2

import app.user.User
import com.google.firebase.auth.FirebaseUser

/**
 * A user record that [UserManager] can fill in from the signed-in Firebase user.
 */
interface AuthUser : User {
    /**
     * Copy the Firebase user's identity into this record, with the given sign-in provider name.
     */
    fun initFromFBUser(fbUser: FirebaseUser, provider: String)
}
