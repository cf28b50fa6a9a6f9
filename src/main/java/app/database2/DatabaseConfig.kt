/*
 * Holds the optional user-database provider. defaultConfig has none, so DatabaseManager returns no
 * databases until config is replaced.
 */
package app.database2

import app.user.UserConfig
import app.user.UserDatabaseProvider

class DatabaseConfig(
    val databaseFactory: UserDatabaseProvider?
) : UserConfig() {

    companion object {
        var defaultConfig = DatabaseConfig(
            null
        )
    }
}
