package app.auth4

import app.user.AbstractUserManager
import app.user.UserDatabase
import app.user2.UserFactory
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.user.WelsazoAuthUser

/**
 * Singleton manager for WelsazoAuthUser; all state lives in memory and is lost when the process
 * dies.
 */
object WelsazoUserManager : AuthUserManager<WelsazoAuthUser>() {
    private var userFactory: UserFactory<WelsazoAuthUser>? = null
    private var userDatabase: UserDatabase<WelsazoAuthUser>? = null
    private var currentUser: WelsazoAuthUser? = null

    override fun getUser() = currentUser

    override fun setUser(user: WelsazoAuthUser?) {
        currentUser = user
    }

    override fun getUserDatabase() = userDatabase

    override fun initDbManager(dbManagerFactory: AbstractUserManager<*>) {
        // The database is looked up by user class, so it only handles WelsazoAuthUser records.
        setUserDatabase(dbManagerFactory.getDatabase(WelsazoAuthUser::class.java))
    }

    override fun setUserFactory(userFactory: UserFactory<WelsazoAuthUser>?) {
        this.userFactory = userFactory
    }

    fun setUserDatabase(userDatabase: UserDatabase<WelsazoAuthUser>?) {
        this.userDatabase = userDatabase
    }

    override fun getUserFactory() = userFactory

    /**
     * Null when there is no current user or the user has no uid yet.
     */
    val AFBUserUdid: String?
        get() = getUser()?.uid

}
