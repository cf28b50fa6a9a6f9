package app.auth4

import android.net.Uri
import app.user.User
import app.user.UserListener
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo

/**
 * User contract extended with import from UserInfo; these members are what the manager reads and
 * writes when syncing a user with the database.
 */
interface LocalUser : User {
    override fun getUid(): String?
    override fun setUid(value: String?)
    override fun getProvider(): String?
    override fun setProvider(value: String?)
    override fun getName(): String?
    override fun setName(value: String?)
    override fun getEmail(): String?
    override fun setEmail(value: String?)
    override fun getPhotoUrl(): String?
    override fun setPhotoUrl(value: String?)
    override fun getPassword(): String?
    override fun setPassword(value: String?)
    /**
     * Declared as a property, so implementations must expose both a getter and a setter for it.
     */
    var isEmailVerified: Boolean
    override fun isEmailVerificationSent(): Boolean
    override fun setEmailVerificationRequestSent(value: Boolean)
    override fun isSignUpComplete(): Boolean
    override fun setSignUpComplete(value: Boolean)
    override fun getPostcode(): String?
    override fun setPostcode(value: String?)
    override fun getGender(): String?
    override fun setGender(value: String?)
    override fun getDob(): String?
    override fun setDob(value: String?)
    /**
     * Seconds since the epoch, as set at sign-up; 0 when never set.
     */
    override fun getCreateDate(): Long
    override fun setCreateDate(value: Long)
    override fun isMarketing(): Boolean
    override fun setMarketing(value: Boolean)
    override fun addObserver(listener: UserListener)
    /**
     * Removes every observer at once; used on logout so the old user notifies no one.
     */
    override fun deleteObservers()
    override fun setPhotoUrlFromUri(uri: Uri)
    /**
     * Copies fields from source into this user.
     */
    override fun initFromUser(source: User)
    override fun removeObserver(listener: UserListener)
    override fun onDataChange(snapshot: User)
    override fun onCancelled()

    /**
     * Fills this user from UserInfo and records the provider name passed in.
     */
    fun initFromUserInfo(userInfo: UserInfo, provider: String)
}
