/*
 * UserConfig subtype with a replaceable shared default instance, which UserDatabaseManager reads.
 */
package users

import app.user.UserConfig

class UserDbConfig : UserConfig() {

    // Static — defaultConfig
    companion object {
        var defaultConfig = UserDbConfig()
    }

}
