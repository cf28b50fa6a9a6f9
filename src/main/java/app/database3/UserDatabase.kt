package app.database3

import app.user.DeleteUserCallback
import app.user.User
import app.user.UserListener
import app.user.WriteCallback

/**
 * An implementation of [app.user.UserDatabase] whose operations do nothing.
 *
 * @param clazz is a user type class
 */
class UserDatabase<T : User>(private val clazz: Class<T>) : app.user.UserDatabase<T> {

    /**
     * None of these methods calls its callback; onDeleteCallback may also be null.
     */
    override fun deleteUser(user: T, onDeleteCallback: DeleteUserCallback?) {
    }

    override fun monitorUser(uid: String, callback: UserListener) {
    }

    override fun readUser(uid: String, callback: UserListener) {
    }

    override fun stopMonitoringUser(uid: String, callback: UserListener) {
    }

    /**
     * The user is not stored, and the callback is never told of success or failure.
     */
    override fun writeUser(user: T, callback: WriteCallback) {
    }
}
