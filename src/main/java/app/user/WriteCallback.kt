/*
 * Reports whether a UserDatabase.writeUser call succeeded.
 */
package app.user

interface WriteCallback {
    fun onWriteComplete(success: Boolean)
}
