package auth2

import app.user.AbstractUserManager
import app.user.UserDatabase
import app.user2.UserFactory
import com.renvolia.framework.authentication.provider.firebase.user.FirebaseAuthUser

/**
 * Single shared manager for Firebase users; state lives for the whole process.
 */
internal object FirebaseAuthManager : UserManager<FirebaseAuthUser>() {

    private var dbManager: UserDatabase<FirebaseAuthUser>? = null
    private var userFactory: UserFactory<FirebaseAuthUser>? = null

    private var currentUser: FirebaseAuthUser? = null

    override fun getUser() = currentUser
    override fun setUser(user: FirebaseAuthUser?) {
        currentUser = user
    }

    /**
     * The uid of the user held when this object was created
     */
    private val initialUserUid = getUser()?.uid

    override fun getDbManager() = dbManager

    override fun getUserFactory() = userFactory

    /**
     * Get the uid of the user currently held
     * @return the current uid
     */
    fun getAFBUserUdid() = getUser()?.uid

    override fun initDbManager(dbManagerFactory: AbstractUserManager<*>) {
        // The database is resolved for the FirebaseAuthUser type from the given factory.
        dbManager = dbManagerFactory.getDatabase(FirebaseAuthUser::class.java)
    }

    override fun setUserFactory(factory: UserFactory<FirebaseAuthUser>) {
        userFactory = factory
    }
}
