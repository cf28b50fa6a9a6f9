/*
 * Singleton user manager whose config starts as the same UserDbConfig instance as defaultConfig,
 * and which hands out a new UserDatabase per call.
 */
package users

import app.user.AbstractUserManager
import app.user.User

object UserDatabaseManager : AbstractUserManager<UserDbConfig>() {

    override var config: UserDbConfig = UserDbConfig.defaultConfig

    override fun <T : User> getDatabase(userTypeClazz: Class<T>): app.user.UserDatabase<T>
            = UserDatabase(userTypeClazz)

}
