/*
 * Holds the signed-in user's profile and passes profile updates on to registered listeners. A User
 * given to onDataChange is copied field by field through initFromUser, and then each listener
 * receives this same object. initFromFBUser sets only uid, email and provider from a Firebase
 * account. The object is Serializable, but the listeners and the password are transient, and
 * readObject rebuilds an empty listener list.
 */
package com.renvolia.framework.authentication.provider.firebase.user

import android.net.Uri
import auth2.AuthUser
import com.google.firebase.auth.FirebaseUser
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList
import app.logging3.Logger as Log
import app.user.User
import app.user.UserListener

open class FirebaseAuthUser : AuthUser, Serializable {
    /**
     * Listeners are not serialized; after deserialization this field is reset to an empty list.
     */
    @Transient
    private var callbacks = CopyOnWriteArrayList<UserListener>()
    override var createDate: Long = 0
    override var provider: String? = null
    override var uid: String? = null
    override var name: String? = null
    override var email: String? = null
    override var photoUrl: String? = null
    override var dob: String? = null
    override var gender: String? = null
    override var postcode: String? = null
    override var isMarketing = false
    override var isSignUpComplete = false
    /**
     * Backing flag for isEmailVerificationSent. Only setEmailVerificationRequestSent writes it,
     * and unlike password it is serialized.
     */
    private var emailVerificationSent = false
    override val isEmailVerificationSent: Boolean
        get() = emailVerificationSent

    @Transient
    override var password: String? = null

    override fun initFromUser(
        user: User
    ) {
        createDate = user.createDate
        provider = user.provider
        name = user.name
        email = user.email
        photoUrl = user.photoUrl
        gender = user.gender
        dob = user.dob
        isMarketing = user.isMarketing
        uid = user.uid
        postcode = user.postcode
        isSignUpComplete = user.isSignUpComplete
        setEmailVerificationRequestSent(user.isEmailVerificationSent)
    }

    /**
     * Every other field is left unchanged, so a user already filled by initFromUser keeps its
     * name, postcode and other details.
     */
    override fun initFromFBUser(fbUser: FirebaseUser, provider: String) {
        uid = fbUser.uid
        email = fbUser.email
        this.provider = provider
    }

    /**
     * The contains check keeps each listener in the list at most once, so onDataChange notifies it
     * once per update.
     */
    override fun addObserver(observer: UserListener) {
        if (callbacks.contains(observer)) return
        callbacks.add(observer)
    }

    override fun removeObserver(observer: UserListener) {
        callbacks.remove(observer)
    }

    override fun deleteObservers() {
        callbacks.clear()
    }

    override fun onCancelled() {
    }

    override fun onDataChange(
        user: User?
    ) {
        // A null user is ignored: no field changes and no listener is called. The loop runs over a
        // copy-on-write snapshot, so a listener may remove itself while it is being notified.
        if (user != null) {
            Log.d(this, "New user details: $user")
            initFromUser(user)
            for (mListener in callbacks) {
                mListener.onDataChange(this)
            }
        }
    }
    override fun setPhotoUrlFromUri(photoUrl: Uri?) {
        if (photoUrl == null) return
        this.photoUrl = photoUrl.toString()
    }
    override fun setEmailVerificationRequestSent(sent: Boolean) {
        emailVerificationSent = sent
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // Deserialization skips field initializers, so the transient list would otherwise be null,
        // and addObserver would then fail after a round trip.
        callbacks = CopyOnWriteArrayList()
    }

    override fun toString(): String {
        // The listener list is included in this text and the password is masked, and onDataChange
        // logs this text.
        return "FirebaseAuthUser(callbacks=$callbacks, createDate=$createDate, provider=$provider, uid=$uid, " +
            "name=$name, email=$email, photoUrl=$photoUrl, dob=$dob, gender=$gender, postcode=$postcode, " +
            "marketing=$isMarketing, signUpComplete=$isSignUpComplete, " +
            "emailVerificationSent=$emailVerificationSent, password=${password?.let { "****" }})"
    }
}
