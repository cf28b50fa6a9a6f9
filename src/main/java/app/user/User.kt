/*
 * Defines a user as mutable profile properties plus its own list of UserListener observers. A user
 * is itself a UserListener, so it can receive data changes. It can copy another user's state
 * through initFromUser and records whether an email verification request was sent.
 */
package app.user

import android.net.Uri

/** The User model; also receives its own data changes as a [UserListener]. */
interface User : UserListener {

    var name: String?
    var email: String?
    var password: String?
    var photoUrl: String?
    var gender: String?
    var dob: String?
    var postcode: String?
    var isMarketing: Boolean
    var createDate: Long
    var provider: String?
    var uid: String?
    var isSignUpComplete: Boolean

    fun initFromUser(user: User)

    fun setPhotoUrlFromUri(photoUrl: Uri?)

    fun addObserver(observer: UserListener)
    fun removeObserver(observer: UserListener)
    fun deleteObservers()

    fun setEmailVerificationRequestSent(isSent: Boolean)
    val isEmailVerificationSent: Boolean
}
