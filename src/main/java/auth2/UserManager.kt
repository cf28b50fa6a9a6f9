/*
 * Manages one current user for a subclass that stores the user, its database manager and its user
 * factory. init must run first: it keeps the context and auth provider, installs the factory and
 * builds the database manager. setupUser then fills the held user from a Firebase user, starts
 * database monitoring and an observer, and can read the stored record before reporting through the
 * callback. Sign-up and the email-verification flag write copies made by the factory. Deletion
 * chains a database removal into a Firebase account removal through listener classes. logout drops
 * observers and monitoring before swapping in a new blank user.
 */
package auth2

import android.content.Context
import app.auth.AuthApi
import app.auth.presenter.AsyncCompleteListener
import app.logging3.ldebug
import app.logging3.lerror
import app.logging3.linfo
import app.logging3.lwarning
import app.auth6.getProvider
import app.user.AbstractUserManager
import app.user.DeleteUserCallback
import app.user.User
import app.user.UserDatabase
import app.user.UserListener
import app.user.WriteCallback
import app.user2.UserFactory
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.idp.IdpProviders
import com.renvolia.framework.base.authentication.idp.matches
import java.lang.ref.WeakReference

abstract class UserManager<T : AuthUser> {

    private var authProvider: AuthApi? = null
    /**
     * Held weakly so that this manager does not keep the context from being garbage collected.
     */
    private var appContext: WeakReference<Context>? = null

    abstract fun getUser(): T?
    abstract fun setUser(user: T?)

    /**
     * Null until initDbManager has run; every database step in this class skips its work while it
     * is null.
     */
    protected abstract fun getDbManager(): UserDatabase<T>?
    protected abstract fun setUserFactory(factory: UserFactory<T>)
    /**
     * Null before init installs a factory; until then writeUserToDb writes nothing and
     * assignNewUser sets the held user to null.
     */
    protected abstract fun getUserFactory(): UserFactory<T>?

    abstract fun initDbManager(dbManagerFactory: AbstractUserManager<*>)

    //////////////////////////////////////////////////////////////////////////////////////////////

    private fun completeAnonymousSignUp(user: User) {
        // Anonymous sign-up stamps the date but leaves isSignUpComplete unchanged, and it writes
        // with the no-op callback.
        ldebug { "Complete sign up for anonymous user" }
        // Stored in whole seconds: the integer division drops the milliseconds, so 5999 ms becomes
        // 5.
        user.createDate = System.currentTimeMillis() / 1000L
        writeUserToDb(user)
    }

    private fun completeFullSignUp(user: User, callback: WriteCallback) {
        ldebug { "Complete sign up for full user" }
        // Only the full sign-up marks the user complete, which isUserSignUpComplete reports later.
        user.isSignUpComplete = true
        user.createDate = System.currentTimeMillis() / 1000L
        writeUserToDb(user, callback)
    }

    private fun populateLocalUser(fbUser: FirebaseUser, localUser: T) {
        ldebug { "Populate local user from firebase user" }

        // getProvider may give null; unless the local provider is EMAIL_LINK, initFromFBUser is
        // then skipped and the local user is left unchanged.
        var provider = fbUser.getProvider()

        // A local EMAIL_LINK provider overrides whatever name getProvider returned, so such a user
        // keeps EMAIL_LINK when copied from Firebase.
        if (localUser.provider == IdpProviders.EMAIL_LINK.providerName) {
            linfo {
                "Local user provider set to Email Link : Firebase does not distinguish between email link and email/password registration.\n" +
                        "                   In such cases where EMAIL_LINK is set locally this should take presidence when storing the user record."
            }
            provider = IdpProviders.EMAIL_LINK.providerName
        }

        provider?.also {
            localUser.initFromFBUser(fbUser, it)
        }

        linfo { "Local user : $localUser" }
    }

    /**
     * Read the given local user from the database
     */
    private fun readUserFromDb(localUser: T, completeAsync: AsyncCompleteListener<Boolean>) {

        ldebug { "Reading user from database..." }

        (localUser.uid ?: return completeAsync.onAsyncComplete(false)).also {
            getDbManager()?.readUser(it, UserReadListener(localUser, completeAsync))
        }
    }

    private fun monitorUserForDb(user: User) {

        if (getDbManager() == null) {
            return
        }

        ldebug { "Register user for DB" }
                // A user without a uid is not registered for monitoring.
                user.uid?.also {
                    getDbManager()?.monitorUser(it, user)
        }
    }

    private fun clearObservers(user: User) {
        user.deleteObservers()
    }

    /**
     * The setup paths that finish report through here, either directly or after the database read.
     */
    private fun completeSetup(result: Boolean, callback: AsyncCompleteListener<Boolean>) {
        ldebug { "Setup user complete" }
        callback.onAsyncComplete(result)
    }

    private fun releaseUser() {
        // Undoes setupUser's registrations for the held user: all observers are removed, not only
        // the one setupUser added, and database monitoring stops. Does nothing when no user is
        // held.
        getUser()?.also { u ->
            clearObservers(u)
            stopMonitoringDb(u)
        }
    }

    private fun stopMonitoringDb(user: User) {

        if (getDbManager() == null) {
            return
        }

        ldebug { "Stop DB updates for user" }
                user.uid?.also {
                    getDbManager()?.stopMonitoringUser(it, user)
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////

    private fun writeUserToDb(user: User, callback: WriteCallback? = null) {
        ldebug { "Writing user to database $user" }
        // Writes a new instance copied from the given user rather than the user itself. With no
        // factory or no database manager, nothing is written and the callback is not called.
        getUserFactory()?.newInstance()?.also { u ->
            u.initFromUser(user)
            // Callers that pass no callback get a listener that ignores the result.
            getDbManager()?.writeUser(u, callback ?: NoOpWriteListener())
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////

    fun assignNewUser() {
        // Replaces the held user with a blank instance, or with null when no factory is installed
        // yet.
        setUser(getUserFactory()?.newInstance())
    }

    /**
     * Complete the sign up process for the given user and write it to the database.
     * @param user the user to complete the sign up for
     */
    fun completeSignUpForUser(user: User, callback: WriteCallback) {
        // Anonymous users take the short path, which ignores the given callback; all other users
        // are marked complete and report through it.
        if (IdpProviders.FIREBASE_ANONYMOUS matches user.provider) return completeAnonymousSignUp(user)
        completeFullSignUp(user, callback)
    }

    fun deleteUser(fbUser: FirebaseUser?, callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>) {

        ldebug { "deleteUser" }

        ldebug { "Attempting to delete user ${getUser()} from database..." }

        // Without a held user the method only logs a warning, and the callback is not called.
        if (getUser() == null) return lwarning { "User is null, no user in the DB to delete" }

        // The database record is deleted first. DeleteUserListener then removes the Firebase
        // authentication user, and this manager is passed along for logging.
        getUser()?.also { u ->
            getDbManager()?.deleteUser(u, DeleteUserListener(fbUser, callback, this))
        }
    }

    /**
     * Check if an email verification request has been sent
     * @return true if one has been sent
     */
    fun emailVerificationRequestSent(): Boolean {
        // False when no user is held.
        return getUser()?.isEmailVerificationSent ?: false
    }

    /**
     * Get the user creation date.
     * @return the creation date of the current user
     */
    fun getCurrentUserCreateDate(): Long {
        // Zero when no user is held; otherwise the value is in seconds, as the sign-up methods
        // store it.
        return getUser()?.createDate ?: 0L
    }

    fun init(app: Context, dbManagerFactory: AbstractUserManager<*>, userFactoryType: UserFactory<*>, authProvider: AuthApi) {
        // Must run before the other methods, because until then there is no factory and no
        // database manager.
        this.appContext = WeakReference(app)
        this.authProvider = authProvider

        // This cast is unchecked, so the caller must pass a factory that builds this manager's
        // user type T.
        setUserFactory(userFactoryType as UserFactory<T>)

        initDbManager(dbManagerFactory)
    }

    fun isUserSignUpComplete(): Boolean {
        // False when no user is held.
        return getUser()?.isSignUpComplete ?: false
    }

    fun logout() {
        ldebug { "logout" }
        // The release must come first, because releaseUser acts on whichever user getUser returns
        // at that moment.
        releaseUser()
        assignNewUser()
    }

    fun setEmailVerificationRequestSent(user: User) {
        ldebug { "Set email verification sent" }
        // Sets the flag on the given user, which need not be the held one, then stores a copy with
        // no result callback.
        user.setEmailVerificationRequestSent(true)
        writeUserToDb(user)
    }

    /**
     * Convenience overload that always reads the stored record; the overload below does the same
     * with the callback and observer arguments swapped.
     */
    fun setupUser(fbUser: FirebaseUser?, obs: UserListener, callback: AsyncCompleteListener<Boolean>) =
        setupUser(fbUser, obs, true, callback)

    /**
     * Register the given observer on the given user
     * @param obs the object to register as an observer on the user
     */
    fun startObservingUser(user: User, obs: UserListener) {
        ldebug { "Start observing user" }
        user.addObserver(obs)
    }

    /**
     * Stop observing the user
     * @param obs the observer to remove from the user
     */
    fun stopObservingUser(user: User, obs: UserListener) {
        ldebug { "Stop observing user $user" }
        user.removeObserver(obs)
    }

    /**
     * Setup the current user from the firebase user and populate it from the database.
     * @param fbUser the firebase user
     * @param obs the observer to register on the user updates
     */
    fun setupUser(fbUser: FirebaseUser?, callback: AsyncCompleteListener<Boolean>, obs: UserListener) {
        setupUser(fbUser, obs, true, callback)
    }

    /**
     * Setup the current user from the firebase user and, if requested, populate it from the database.
     * @param fbUser the firebase user
     * @param obs the observer to register on the user updates
     */
    fun setupUser(fbUser: FirebaseUser?, obs: UserListener, populateUserFromDB: Boolean = true, callback: AsyncCompleteListener<Boolean>) {
        ldebug { "Setup user" }

        // Needs a held user: with none, nothing is registered and the callback is not called.
        getUser()?.also { user ->

            fbUser?.also { populateLocalUser(it, user) }

            // Monitoring and the observer are attached even when fbUser is null and setup then
            // reports false; logout removes both again.
            monitorUserForDb(user)
            startObservingUser(user, obs)

            if (fbUser == null) {
                user.ldebug { "Setup user, user == null" }
                completeSetup(false, callback)
                return
            }

            // Anonymous users skip the database read and report success.
            if (fbUser.isAnonymous) {
                user.ldebug { "Setup user, user is anonymous" }
                completeSetup(true, callback)
                return
            }

            if (populateUserFromDB) {

                user.ldebug { "Populate user from DB" }

                // The callback gets the read result: false for a missing uid or a cancelled read,
                // and true when data arrives.
                readUserFromDb(user) { success -> onReadUserResult(this, callback, success) }

            } else {
                completeSetup(true, callback)
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////

    class UserReadListener(private val localUser: AuthUser, private val callback: AsyncCompleteListener<Boolean>) : UserListener {

        /**
         * A cancelled read reports false, so the setup that waits on it fails.
         */
        override fun onCancelled() {
            callback.onAsyncComplete(false)
        }

        override fun onDataChange(user: User?) {
            // Stored data is copied into the local user only when present, but a null result still
            // reports true.
            user?.also { localUser.onDataChange(it) }
            callback.onAsyncComplete(true)
        }

    }

    /**
     * Runs after the database deletion whatever its outcome, so only the Firebase account deletion
     * decides the reported result.
     */
    class DeleteUserListener(private val firebaseUser: FirebaseUser?, private val callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>, private val manager: UserManager<*>) : DeleteUserCallback {

        override fun onUserDataDeleted(success: Boolean, exception: Exception?) {
            if (success) ldebug { "User successfully deleted from database" }
            else lwarning { "There was an error deleting the user from the database : $exception" }

            ldebug { "Attempting to delete user from firebase authentication table" }

            // Without a Firebase user, FAIL is reported even if the database record was removed.
            if (firebaseUser == null) {
                lwarning { "Firebase user is null, no user to delete" }
                callback.onAsyncComplete(AIMAuthDeleteUserResponse(AIMAuthDeleteUserResponse.Result.FAIL, null))
                return
            }

            // Firebase deletion is asynchronous, so the response is sent from the task's
            // completion listener.
            firebaseUser.delete().addOnCompleteListener { onFirebaseUserDeleted(manager, callback, it) }
        }

        companion object {

            private fun onFirebaseUserDeleted(mgr: UserManager<*>, callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>, task: Task<Void>) {
                if (task.isSuccessful) {
                    mgr.ldebug { "User successfully deleted from firebase authentication table" }
                    callback.onAsyncComplete(AIMAuthDeleteUserResponse(AIMAuthDeleteUserResponse.Result.SUCCESS, null))
                } else {
                    // Logs the task's exception when there is one, otherwise a plain error line;
                    // in both cases FAIL is reported.
                    task.exception?.also { mgr.lerror(it) { "There was an error deleting the user from the firebase authentication table" } }
                            ?: run { mgr.lerror { "There was an error deleting the user from the firebase authentication table" } }
                    callback.onAsyncComplete(AIMAuthDeleteUserResponse(AIMAuthDeleteUserResponse.Result.FAIL, null))
                }
            }

        }
    }

    companion object {

        /**
         * Passes the read result unchanged to completeSetup; a cancelled read, for example, gives
         * the setup callback false.
         */
        private fun onReadUserResult(manager: UserManager<*>, callback: AsyncCompleteListener<Boolean>, result: Boolean) {
            manager.completeSetup(result, callback)
        }

    }

    /**
     * Used whenever a write starts without a callback; the success flag is discarded.
     */
    class NoOpWriteListener : WriteCallback {
        override fun onWriteComplete(success: Boolean) {}
    }
}
