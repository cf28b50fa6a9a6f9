/*
 * Describes the local user model that AuthUserManager stores: the User contract plus an
 * email-verified flag and a way to fill the user from a UserInfo record.
 */
package app.auth4

import android.net.Uri
import app.user.User
import app.user.UserListener
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo

interface LocalUser : User {
    override var uid: String?
    override var provider: String?
    override var name: String?
    override var email: String?
    override var photoUrl: String?
    override var password: String?
    var isEmailVerified: Boolean
    /**
     * The sent flag is read-only here, and setEmailVerificationRequestSent is the only way to
     * change it, as AuthUserManager does before writing the user.
     */
    override val isEmailVerificationSent: Boolean
    override fun setEmailVerificationRequestSent(value: Boolean)
    override var isSignUpComplete: Boolean
    override var postcode: String?
    override var gender: String?
    override var dob: String?
    override var createDate: Long
    override var isMarketing: Boolean
    override fun addObserver(listener: UserListener)
    override fun deleteObservers()
    override fun setPhotoUrlFromUri(uri: Uri?)
    override fun initFromUser(source: User)
    override fun removeObserver(listener: UserListener)
    override fun onDataChange(snapshot: User?)
    override fun onCancelled()

    /**
     * Called by the UserInfo overload of setupUser with the provider string passed through
     * unchanged.
     */
    fun initFromUserInfo(userInfo: UserInfo, provider: String)
}
