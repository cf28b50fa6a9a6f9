/*
 * Holds one shared WelsazoUserDatabaseManager, which both accessors return.
 */
package lp

import app.user.User
import app.user.UserDatabase
import app.user.UserDatabaseProvider

object UserDatabaseManagerFactory : UserDatabaseProvider {
    private val userDatabaseManager = WelsazoUserDatabaseManager()

    /**
     * Unchecked cast: every T gets the same instance.
     */
    override fun <T : User> getDatabase() = userDatabaseManager as UserDatabase<T>

    fun getUserDatabaseManagerPrisaProsar() = userDatabaseManager

}
