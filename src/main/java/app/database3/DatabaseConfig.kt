/*
 * User config subtype exposing one mutable, shared default instance.
 */
package app.database3

import app.user.UserConfig

class DatabaseConfig : UserConfig() {
    companion object {
        var defaultConfig: DatabaseConfig = DatabaseConfig()
    }
}
