package app.user

/** Abstract User Database which type ensures the implementation of writeUser, readUser and deleteUser. */
interface UserDatabase<T : User> {
    /**
     * Write a User to the backing database
     *
     * @param [user] object to write to database
     * @param [callback] with success or failure state of database operation
     */
    fun writeUser(user: T, callback: WriteCallback)

    /**
     * Read a User from a backing database given a unique ID
     *
     * @param [uid] The unique identifier to fetch the User from
     * @param [callback] The UserListener callback of the data when it becomes available.
     */
    fun readUser(uid: String, callback: UserListener)

    /**
     * Monitor a User in database given a unique ID
     *
     * @param [uid] The unique identifier to fetch the User from
     * @param [callback] The UserListener callback of the data when it becomes available.
     */
    fun monitorUser(uid: String, callback: UserListener)

    /**
     * Stop monitoring User from a backing database given a unique ID
     *
     * @param [uid] The unique identifier to fetch the User from
     * @param [callback] The UserListener callback of the data when it becomes available.
     */
    fun stopMonitoringUser(uid: String, callback: UserListener)

    /**
     * Delete a User from a backing database.
     *
     * @param [user] The user to delete.
     */
    fun deleteUser(user: T, onDeleteCallback: DeleteUserCallback? = null)
}
