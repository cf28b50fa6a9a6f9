/*
 * Holds an optional user database provider, with a null-provider default.
 */
package app.database

import app.user.UserConfig
import app.user.UserDatabaseProvider

class DatabaseConfig(val databaseFactory: UserDatabaseProvider?) :UserConfig(){
    companion object{
        var defaultConfig = DatabaseConfig(null)
    }
}
