/*
 * Turns a database read into a Boolean result: delivered data is merged into the local user and
 * reported as true, even when null, and a cancelled read is reported as false.
 */
package app.auth4

import app.auth.presenter.AsyncCompleteListener
import app.user.User
import app.user.UserListener

class UserReadListener(private val localUser: LocalUser, private val callback: AsyncCompleteListener<Boolean>) : UserListener {

    override fun onDataChange(user: User?) {
        user?.let { localUser.onDataChange(it) }
        callback.onAsyncComplete(true)
    }

    override fun onCancelled() {
        callback.onAsyncComplete(false)
    }
}
