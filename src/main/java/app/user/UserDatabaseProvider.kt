package app.user

/** Provider of a [UserDatabase]. */
interface UserDatabaseProvider {
    fun <T : User> getDatabase(): UserDatabase<T>
}
