package app.user

/** Base UserManager Configuration Object. */
open class UserConfig {

    companion object
}
