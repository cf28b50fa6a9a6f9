package app.user

/** Base [UserManager] holding a configuration object. */
abstract class AbstractUserManager<APConfig : UserConfig> : UserManager {

    abstract var config: APConfig

    abstract override fun <T : User> getDatabase(userTypeClazz: Class<T>): UserDatabase<T>?
}
