/*
 * Provides a User that holds nothing: every getter returns a fixed value (null, false, or -1 for
 * createDate), and every setter, observer method and callback does nothing.
 */
package app.user2

import android.net.Uri
import app.user.User
import app.user.UserListener

class EmptyUser : User {
    override var createDate: Long
        get() = -1
        set(value) {}
    override var dob: String?
        get() = null
        set(value) {}
    /**
     * Observers are never stored, so this instance never notifies any UserListener.
     */
    override fun addObserver(observer: UserListener) {}
    override fun deleteObservers() {}
    override var email: String?
        get() = null
        set(value) {}
    override var gender: String?
        get() = null
        set(value) {}
    /**
     * Copies nothing, so the object stays empty after initialisation.
     */
    override fun initFromUser(user: User) {}
    override val isEmailVerificationSent: Boolean get() {
        return false
    }

    override var isMarketing: Boolean
        get() = false
        set(value) {}
    override var isSignUpComplete: Boolean
        get() = false
        set(value) {}
    override fun onCancelled() {}
    override fun onDataChange(user: User?) {}
    override fun removeObserver(observer: UserListener) {}
    override var name: String?
        get() = null
        set(value) {}
    override var password: String?
        get() = null
        set(value) {}
    override var photoUrl: String?
        get() = null
        set(value) {}
    override fun setEmailVerificationRequestSent(sent: Boolean) {}
    override fun setPhotoUrlFromUri(photoUrl: Uri?) {}
    override var postcode: String?
        get() = null
        set(value) {}
    override var provider: String?
        get() = null
        set(value) {}
    override var uid: String?
        get() = null
        set(value) {}
}
