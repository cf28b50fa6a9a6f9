/*
 * Supplies new default-constructed FirebaseAuthUser instances to code that depends only on
 * UserFactory.
 */
package auth2

import app.user2.UserFactory
import com.renvolia.framework.authentication.provider.firebase.user.FirebaseAuthUser

class FirebaseAuthUserFactory : UserFactory<FirebaseAuthUser> {

    override fun newInstance() = FirebaseAuthUser()
}
