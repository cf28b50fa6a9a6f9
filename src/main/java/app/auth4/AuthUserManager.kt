/*
 * Keeps one current local user of type T and runs its lifecycle: setup, sign-up completion,
 * email-verification flags, deletion and logout. The subclass owns the storage and supplies the
 * current user, a factory and a database through the abstract accessors, while this class does all
 * the sequencing. Setup fills the current user, starts database monitoring keyed by its uid,
 * attaches a listener and can read the stored record, then reports through a callback. Every write
 * goes through writeUserToDb, which copies the user into a new factory instance. init must run
 * first; where the factory or database is null, the null-safe calls skip that work.
 */
package app.auth4

import android.content.Context
import app.auth.AuthApi
import app.auth.presenter.AsyncCompleteListener
import app.logging3.debug
import app.logging3.warning
import app.user.AbstractUserManager
import app.user.User
import app.user.UserDatabase
import app.user.UserListener
import app.user2.UserFactory
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.idp.IdpProviders
import com.renvolia.framework.base.authentication.idp.matches
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.AuthProviderProsar
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo
import java.lang.ref.WeakReference

abstract class AuthUserManager<T : LocalUser> {
    private var appContextRef: WeakReference<Context>? = null
    private var authProvider: AuthApi? = null

    ///////////////////////////////////////////////////////
    /// Abstract methods
    ///////////////////////////////////////////////////////

    abstract fun initDbManager(dbManagerFactory: AbstractUserManager<*>)
    /**
     * May return null; every caller goes through ?., so reads, writes, monitoring and deletes are
     * skipped rather than failing when no database is set.
     */
    protected abstract fun getUserDatabase(): UserDatabase<T>?
    protected abstract fun getUserFactory(): UserFactory<T>?
    protected abstract fun setUserFactory(userFactory: UserFactory<T>?)
    /**
     * The single user that every setup, flag, delete and logout method works on; each setupUser
     * overload does nothing while it is null.
     */
    abstract fun getUser(): T?
    abstract fun setUser(user: T?)

    ///////////////////////////////////////////////////////
    /// User management
    ///////////////////////////////////////////////////////

    fun setupUser(
        userInfo: UserInfo,
        obs: UserListener,
        populateUserFromDB: Boolean = true,
        provider: String,
        callback: AsyncCompleteListener<Boolean>
    ) {
        debug("Setup user")
        // Setup fills in the existing current user rather than creating one, so assignNewUser or
        // setUser must have supplied it first; with no current user the method returns without
        // ever calling the callback.
        val currentUser = getUser()
        if (currentUser != null) {
            // Populating comes before registration because registerUserForDb keys monitoring on
            // user.uid as it stands after initFromUserInfo.
            populateFromUserInfo(userInfo, currentUser, provider)
            registerUserForDb(currentUser)
            startObservingUser(currentUser, obs)

            // With the read, the callback gets true once the database delivers data, even null
            // data, and false if the read is cancelled.
            if (populateUserFromDB) {
                currentUser.debug("Populate user from DB")
                readUserFromDb(currentUser) { success ->
                    notifySetupResultWithProvider(callback, success)
                }
            } else {
                // Notify that the user setup is complete synchronously if we are not waiting for DB sync
                notifySetupComplete(true, callback)
            }
        }
    }

    fun setupUser(
        obs: UserListener,
        callback: AsyncCompleteListener<Boolean>
    ) {
        // Resolves to the obs/populateUserFromDB/callback overload below, so it skips populating
        // and always reads from the database.
        setupUser(
            obs = obs,
            populateUserFromDB = true,
            callback = callback
        )
    }

    /**
     * Same sequence as the UserInfo overload, but it copies from an existing User and reports
     * through a plain Kotlin function instead of a listener.
     */
    fun setupUser(
        newUser: User,
        obs: AuthProviderProsar,
        populateUserFromDB: Boolean,
        provider: String,
        callback: (Boolean) -> Unit,
    ) {
        debug("Setup user")
        val currentUser = getUser()
        if (currentUser != null) {
            populateFromNewUser(newUser, currentUser, provider)
            registerUserForDb(currentUser)
            startObservingUser(currentUser, obs)

            if (populateUserFromDB) {
                currentUser.debug("Populate user from DB")
                readUserFromDb(currentUser) { success ->
                    notifyDbReadSetup(callback, success)
                }
            } else {
                // The function is wrapped in a listener lambda so the result still goes through
                // notifySetupComplete and its log line.
                notifySetupComplete(true) { result ->
                    invokeCallbackResult(callback, result)
                }
            }
        }
    }

    /**
     * Uses the current user as it already is: there is no populating step, only monitoring,
     * observing and the optional database read.
     */
    fun setupUser(
        obs: UserListener,
        populateUserFromDB: Boolean = true,
        callback: AsyncCompleteListener<Boolean>
    ) {
        debug("Setup user")
        val currentUser = getUser()
        if (currentUser != null) {
            registerUserForDb(currentUser)
            startObservingUser(currentUser, obs)

            if (populateUserFromDB) {
                currentUser.debug("Populate user from DB")
                readUserFromDb(currentUser) { success ->
                    notifySetupResult(callback, success)
                }
            } else {
                // Notify that the user setup is complete synchronously if we are not waiting for DB sync
                notifySetupComplete(true, callback)
            }
        }
    }

    private fun populateFromUserInfo(userInfo: UserInfo, user: T, provider: String) {
        debug("Populate local user from Prosar user")
        user.initFromUserInfo(userInfo, provider)
    }

    private fun populateFromNewUser(newUser: User, currentUser: T, provider: String) {
        debug("Populate local user from new user")
        currentUser.initFromUser(newUser)
    }

    private fun readUserFromDb(user: T, callback: AsyncCompleteListener<Boolean>) {
        debug("Reading user from database...")
        // A missing uid is still sent as an empty string instead of skipping the read; with no
        // database the read is skipped and the callback never fires.
        val userId = user.uid ?: ""
        getUserDatabase()?.readUser(
            uid = userId,
            callback = UserReadListener(user, callback)
        )
    }

    /**
     * Starts monitoring for the user's uid; a null uid or a missing database gives no monitoring
     * and no error.
     */
    private fun registerUserForDb(user: User) {
        if (getUserDatabase() != null) {
            debug("Register user for DB")
            user.uid?.let { getUserDatabase()?.monitorUser(it, user) }
        }
    }

    fun startObservingUser(user: User, obs: UserListener) {
        debug("Start observing user")
        user.addObserver(obs)
    }

    fun stopObservingUser(user: User, obs: UserListener) {
        debug("Stop observing user $user")
        user.removeObserver(obs)
    }

    /**
     * Removes every observer, not only the one added in setupUser.
     */
    private fun clearUserObservers(user: User) {
        user.deleteObservers()
    }

    private fun notifySetupComplete(
        result: Boolean,
        callback: AsyncCompleteListener<Boolean>,
    ) {
        debug("Setup user complete")
        callback.onAsyncComplete(result)
    }

    private fun notifySetupResult(callback: AsyncCompleteListener<Boolean>, success: Boolean) {
        notifySetupComplete(success, callback)
    }

    private fun notifySetupResultWithProvider(
        callback: AsyncCompleteListener<Boolean>,
        success: Boolean
    ) {
        notifySetupComplete(success, callback)
    }

    private fun notifyDbReadSetup(callback: (Boolean) -> Unit, success: Boolean) {
        notifySetupComplete(success) { result ->
            invokeCallback(callback, result)
        }
    }

    private fun invokeCallback(callback: (Boolean) -> Unit, result: Boolean) {
        callback.invoke(result)
    }

    private fun invokeCallbackResult(callback: (Boolean) -> Unit, result: Boolean) {
        callback.invoke(result)
    }

    /**
     * Replaces the current user with a new factory instance, or with null when no factory is set;
     * the old user's observers and monitoring are left as they are, which is why logout calls
     * releaseUser first.
     */
    fun assignNewUser() {
        val freshUser = getUserFactory()?.newInstance()
        setUser(freshUser)
    }

    fun completeSignUpForUser(user: User) {
        // Anonymous users get only a create date and keep isSignUpComplete unchanged, while every
        // other provider is also marked complete; both paths persist through writeUserToDb.
        if (IdpProviders.FIREBASE_ANONYMOUS matches user.provider) completeAnonymousSignUp(user)
        else {
            completeFullSignUp(user)
        }
    }

    private fun completeFullSignUp(
        user: User
    ) {
        debug("Complete sign up for full user")
        user.isSignUpComplete = true
        // Integer division truncates: 1,700,000,000,999 ms becomes 1,700,000,000 s.
        user.createDate = System.currentTimeMillis() / 1000 // convert ms to seconds
        writeUserToDb(user)
    }

    private fun completeAnonymousSignUp(
        user: User
    ) {
        debug("Complete sign up for anonymous user")
        user.createDate = System.currentTimeMillis() / 1000 // convert ms to seconds
        writeUserToDb(user)
    }

    /**
     * SUCCESS means only that a current user existed: it is sent right after the delete request
     * without waiting, even when no database is set. FAIL is sent only when there is no current
     * user.
     */
    fun deleteUser(callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>) {
        debug("deleteUser")
        debug("Attempting to delete user " + getUser() + " from database...")
        val dbUser = getUser()
        if (dbUser != null) {
            getUserDatabase()?.deleteUser(dbUser)
            callback.onAsyncComplete(
                AIMAuthDeleteUserResponse(
                    AIMAuthDeleteUserResponse.Result.SUCCESS,
                    null
                )
            )
        } else {
            warning("User is null, no user in the DB to delete")
            callback.onAsyncComplete(
                AIMAuthDeleteUserResponse(
                    AIMAuthDeleteUserResponse.Result.FAIL,
                    null
                )
            )
        }
    }

    fun logout() {
        // Order matters: releaseUser acts on whatever getUser() returns, so it must run before
        // assignNewUser swaps in the fresh user.
        debug("logout")
        // User database clean up
        releaseUser()

        // Generate a fresh new user record
        assignNewUser()

        // Immediately clear out the local user in the DB
        val newUser = getUser()
        // If the factory gave no instance the current user is now null and nothing is deleted.
        if (newUser != null) {
            getUserDatabase()?.deleteUser(newUser)
        }
    }

    /**
     * Drops all observers and stops monitoring for the outgoing user; a null user is a no-op.
     */
    private fun releaseUser() {
        val user = getUser()
        if (user != null) {
            clearUserObservers(user)
            stopDbMonitoring(user)
        }
    }

    private fun stopDbMonitoring(user: User) {
        if (getUserDatabase() != null) {
            debug("Stop DB updates for user")
            user.uid?.let { getUserDatabase()?.stopMonitoringUser(it, user) }
        }
    }

    fun init(
        app: Context,
        dbManagerFactory: AbstractUserManager<*>,
        userFactoryType: UserFactory<*>,
        authProvider: AuthApi,
    ) {
        // Held weakly, so this manager does not keep the context from being collected.
        this.appContextRef = WeakReference(app)
        this.authProvider = authProvider
        // The cast is unchecked: a factory for another user type is accepted here and fails only
        // later, where its instances are used as T.
        @Suppress("UNCHECKED_CAST")
        setUserFactory(userFactoryType as UserFactory<T>)
        // Runs after the factory is set and lets the subclass take its database from the given
        // manager.
        initDbManager(dbManagerFactory)
    }

    /**
     * The database always receives a fresh factory instance filled by initFromUser, never the
     * passed user itself; with no factory nothing is written, and the write result goes to
     * UserWriteListener, which ignores it.
     */
    private fun writeUserToDb(user: User) {
        debug("Writing user to database $user")
        // Write a fresh instance from the factory, initialised from the given user
        val userFactory = getUserFactory()
        val freshUser = userFactory?.newInstance()
        if (freshUser != null) {
            freshUser.initFromUser(user)
            getUserDatabase()?.writeUser(user = freshUser, callback = UserWriteListener())
        }
    }

    /**
     * Changes the in-memory flag first, then persists it; with no current user neither happens.
     */
    fun setEmailVerified(verified: Boolean) {
        debug("Set email verified $verified")
        getUser()?.let {
            it.isEmailVerified = verified
            writeUserToDb(it)
        }
    }

    fun setEmailVerificationRequestSent() {
        debug("Set email verification sent")
        getUser()?.let {
            it.setEmailVerificationRequestSent(true)
            writeUserToDb(it)
        }
    }

    /**
     * These readers return false, and getCurrentUserCreateDate returns 0, when there is no current
     * user, so a caller cannot tell a missing user from an unset flag.
     */
    fun emailVerificationRequestSent(): Boolean {
        return getUser()?.isEmailVerificationSent ?: false
    }

    fun isUserEmailVerified(): Boolean {
        return getUser()?.isEmailVerified ?: false
    }

    fun isUserSignUpComplete(): Boolean {
        return getUser()?.isSignUpComplete ?: false
    }

    fun getCurrentUserCreateDate() = getUser()?.createDate ?: 0L
}
