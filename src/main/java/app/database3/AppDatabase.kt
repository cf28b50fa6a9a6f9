/*
 * Singleton user manager with a replaceable config that starts as the shared default, handing out
 * no-op databases per user type.
 */
package app.database3

import app.user.AbstractUserManager
import app.user.User

object AppDatabase : AbstractUserManager<DatabaseConfig>() {
    override var config: DatabaseConfig = DatabaseConfig.defaultConfig
    override fun <T : User> getDatabase(userTypeClazz: Class<T>): app.user.UserDatabase<T> =
        UserDatabase(userTypeClazz)
}
