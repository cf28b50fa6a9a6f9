/*
 * Resolves user databases per user type, caching each one found so the factory is consulted until
 * it returns a database for that type.
 */
package app.database

import android.content.Context
import app.logging3.debug
import app.user.AbstractUserManager
import app.user.User
import app.user.UserDatabase
import java.lang.ref.WeakReference

object DatabaseManager : AbstractUserManager<DatabaseConfig>() {
    override var config: DatabaseConfig = DatabaseConfig.defaultConfig
    private var contextRef: WeakReference<Context>? =null
    private val databaseCache= HashMap<Class<*>, UserDatabase<*>>()
    @Suppress("UNCHECKED_CAST")
    override fun <T : User> getDatabase(userTypeClazz: Class<T>): UserDatabase<T>? {
        // A miss followed by a null factory result leaves the cache unchanged, so later calls ask
        // the factory again.
        var db = databaseCache[userTypeClazz] as? UserDatabase<T>
        if (db == null) {
            db = config.databaseFactory?.getDatabase()
            if (db != null) {
                databaseCache[userTypeClazz] = db
            }
        }
        return db
    }

    fun init(context: Context){
        debug("init")
        contextRef=WeakReference(context)
    }
}
