/*
 * A write callback that discards the result, so writes are fire-and-forget.
 */
package app.auth4

import app.user.WriteCallback

class UserWriteListener : WriteCallback {
    override fun onWriteComplete(success: Boolean) {}
}
