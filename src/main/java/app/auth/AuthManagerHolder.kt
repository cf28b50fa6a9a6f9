package app.auth

/**
 * Base class for an auth manager's configuration
 */
open class AuthManagerHolder {
    /**
     * Empty companion so extension members can be attached to the type.
     */
    companion object
}
