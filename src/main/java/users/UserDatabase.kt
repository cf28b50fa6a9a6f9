/*
 * Generic UserDatabase bound to one User subtype through its Class object, which is kept in clazz.
 * UserDatabaseManager creates a new one for each getDatabase call.
 */
package users

import app.user.DeleteUserCallback
import app.user.User
import app.user.UserListener
import app.user.WriteCallback

class UserDatabase<T : User>(private val clazz: Class<T>) : app.user.UserDatabase<T> {

    override fun deleteUser(user: T, onDeleteCallback: DeleteUserCallback?) {

    }

    override fun monitorUser(uid: String, callback: UserListener) {

    }

    override fun readUser(uid: String, callback: UserListener) {

    }

    override fun stopMonitoringUser(uid: String, callback: UserListener) {

    }

    override fun writeUser(user: T, callback: WriteCallback) {

    }
}
