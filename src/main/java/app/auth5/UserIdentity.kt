/*
 * Exposes the current user's ID, which may be null.
 */
package app.auth5

interface UserIdentity {
    fun getUserID(): String?
}
