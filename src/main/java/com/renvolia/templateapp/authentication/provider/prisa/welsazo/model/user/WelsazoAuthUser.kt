/*
 * Holds a signed-in user's profile as a serializable LocalUser, filled either from another User or
 * from a UserInfo API response. It also acts as a listener: onDataChange copies the incoming user
 * into this object and then passes this object on to its own registered UserListeners. The
 * password and the listener list are transient, so neither is serialized, and readObject recreates
 * an empty listener list after deserialization.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.user

import android.net.Uri
import app.auth4.LocalUser
import app.logging3.d
import app.user.User
import app.user.UserListener
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo
import time.toDate
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.collections.getOrNull

open class WelsazoAuthUser : Serializable, LocalUser {

    @Suppress("UNUSED")
    override var createDate = 0L

    override var provider: String? = null

    override var uid: String? = null

    override var name: String? = null

    override var email: String? = null

    override var photoUrl: String? = null

    override var dob: String? = null

    override var gender: String? = null

    override var postcode: String? = null

    override var isMarketing: Boolean = false

    override var isSignUpComplete: Boolean = false

    override var isEmailVerified: Boolean = false

    /**
     * Being transient, the password is not written when this object is serialized and is null
     * after it is read back.
     */
    @Transient
    override var password: String? = null

    /**
     * Listeners are transient: after deserialization this field is reset to an empty list, so
     * observers must be added again. The copy-on-write list lets callbacks be iterated while
     * observers are added or removed.
     */
    @Transient
    private var callbacks: CopyOnWriteArrayList<UserListener> = CopyOnWriteArrayList()

    /**
     * This is a read-only view of the private flag below; only setEmailVerificationRequestSent
     * changes it, including when it is called from initFromUser.
     */
    override val isEmailVerificationSent: Boolean
        get() = emailVerificationSent

    private var emailVerificationSent: Boolean = false

    override fun addObserver(observer: UserListener) {
        // Because of this check an observer is stored once, so onDataChange notifies it once per
        // change; contains compares observers with equals.
        if (callbacks.contains(observer)) return

        callbacks.add(observer)
    }

    override fun deleteObservers() {
        callbacks.clear()
    }

    override fun initFromUser(user: User) {
        this.createDate = user.createDate
        this.provider = user.provider
        this.name = user.name
        this.email = user.email
        this.photoUrl = user.photoUrl
        this.gender = user.gender
        this.dob = user.dob
        this.isMarketing = user.isMarketing
        this.uid = user.uid
        this.postcode = user.postcode
        this.isSignUpComplete = user.isSignUpComplete
        setEmailVerificationRequestSent(user.isEmailVerificationSent)
        // Only another WelsazoAuthUser carries the verified flag; for other User types the current
        // value is kept.
        if (user is WelsazoAuthUser) {
            this.isEmailVerified = user.isEmailVerified
        }
    }

    override fun initFromUserInfo(userInfo: UserInfo, provider: String) {
        val date = userInfo.dateEntered?.toDate()?.time
        if (date != null) this.createDate = date

        // This second parse, with an explicit pattern, decides the final createDate: the
        // assignment below runs unconditionally, so whatever the first parse set is replaced, and
        // a null or unparsable dateEntered leaves createDate at 0.
        val date2 = userInfo.dateEntered?.toDate(format = "yyyy-MM-dd HH:mm:ss")?.time
        this.createDate = date2 ?: 0

        this.provider = provider
        this.name = userInfo.name
        this.email = userInfo.emailShown
        this.gender = userInfo.genre
        this.dob = userInfo.bornDate
        // Marketing is true when the Newsletters list has at least one entry and false when it is
        // empty.
        this.isMarketing = userInfo.Newsletters.isNotEmpty()
        this.uid = userInfo.id
        // The postcode comes from the first address only; with no addresses getOrNull yields null,
        // so postcode becomes null.
        this.postcode = userInfo.Address.getOrNull(0)?.postalCode
        // Loading from UserInfo always marks sign-up as complete, whatever the response contains.
        this.isSignUpComplete = true
    }

    override fun onCancelled() {

    }

    override fun onDataChange(user: User?) {
        // A null user is ignored: no fields change and no listener is called.
        user?.let { nnUser ->
            d("New user details: $nnUser")
            initFromUser(nnUser)
            // Listeners get this object, not the incoming user, and are called after initFromUser,
            // so they read the updated fields.
            callbacks.forEach { it.onDataChange(this) }
        }
    }

    override fun removeObserver(observer: UserListener) {
        callbacks.remove(observer)
    }

    override fun setEmailVerificationRequestSent(sent: Boolean) {
        this.emailVerificationSent = sent
    }

    override fun setPhotoUrlFromUri(photoUrl: Uri?) {
        // A null Uri returns through the elvis operator before the assignment, so the existing
        // photoUrl is kept rather than cleared.
        this.photoUrl = photoUrl?.toString() ?: return
    }

    /**
     * Java serialization calls this instead of running the field initializers, so without the
     * reassignment below callbacks would be null after reading, and addObserver or onDataChange
     * would then fail.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        callbacks = CopyOnWriteArrayList()
    }

    /**
     * The password is left out of this text, which is also what the debug log in onDataChange
     * prints.
     */
    override fun toString(): String {
        return "ProsarAuthUser(" +
                "createDate=$createDate, " +
                "provider=$provider, " +
                "uid=$uid, " +
                "name=$name, " +
                "email=$email, " +
                "photoUrl=$photoUrl, " +
                "dob=$dob, " +
                "gender=$gender, " +
                "postcode=$postcode, " +
                "marketing=$isMarketing, " +
                "signUpComplete=$isSignUpComplete, " +
                "emailVerificationSent=$emailVerificationSent, " +
                "emailVerified=$isEmailVerified)"
    }

}
