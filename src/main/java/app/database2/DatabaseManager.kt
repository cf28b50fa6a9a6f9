/*
 * Singleton that keeps a weakly held Context and hands out one user database per user class. Each
 * database is created through the configured provider on first request and then cached. A null
 * provider or null result is not cached, so a later call tries again.
 */
package app.database2

import android.content.Context
import app.logging3.debug
import app.user.AbstractUserManager
import app.user.User
import app.user.UserDatabase
import java.lang.ref.WeakReference

object DatabaseManager : AbstractUserManager<DatabaseConfig>() {
     /**
      * Keyed by user class. Values are cast back to UserDatabase<T> when read.
      */
     private val databases = HashMap<Class<*>, UserDatabase<*>>()

     override var config: DatabaseConfig = DatabaseConfig.defaultConfig
     /**
      * Weak, so the manager does not keep the Context alive. getContext returns null once it is
      * collected or before init.
      */
     private var contextRef: WeakReference<Context>? = null
     fun getContext() = contextRef?.get()
     fun init(
          context: Context
     ) {
          debug("init")
          contextRef = WeakReference(context)
     }

     @Suppress("UNCHECKED_CAST")
     override fun <T : User> getDatabase(
          userTypeClazz: Class<T>
     ): UserDatabase<T>? {
          var database =  databases[userTypeClazz]
          if (database == null) {
               val dbProvider = config.databaseFactory
               database = dbProvider?.getDatabase<T>()
               if (database != null) {
                    databases[userTypeClazz] = database
               }
          }
          // The unchecked cast holds because each key stores only a database obtained via
          // getDatabase<T>() for that same class.
          database?.let { return it as UserDatabase<T> }
          return null
     }
}
