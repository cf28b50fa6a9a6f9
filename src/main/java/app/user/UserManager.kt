package app.user

/** User Manager Interface which defines where the user is persisted. */
interface UserManager {
    /**
     * Retrieve User Database
     *
     * @param [userTypeClazz] The Class Type of the user to be returned
     * @return [UserDatabase] The database which the user can be saved to or read from.
     */
    fun <T : User> getDatabase(userTypeClazz: Class<T>): UserDatabase<T>?
}
