/*
 * Stores and watches user records as documents in the Firestore "users" collection, keyed by the
 * user's uid. Concrete subclasses convert between a user object and its field map through
 * getDataFrom and getUserFrom. Single reads, writes and deletes report back through their own
 * callbacks, but live monitoring shares one snapshot registration and one listener list across all
 * callers. monitorUser adds the caller and moves the registration to the given uid,
 * snapshotListener passes each valid update to every registered listener, and stopMonitoringUser
 * drops the registration only once the list is empty.
 */
package com.renvolia.framework.authentication.database.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import java.util.concurrent.CopyOnWriteArrayList
import app.logging3.Logger.d
import app.logging3.Logger.w
import app.user.User as AuthUser
import app.user.UserListener as UserDataListener
import app.user.UserDatabase
import app.user.DeleteUserCallback as UserDeleteCallback
import app.user.WriteCallback as UserWriteCallback

abstract class AuthDBFirebaseFirestoreManager<T : AuthUser> : UserDatabase<T> {

    private var firestore = FirebaseFirestore.getInstance()
    private var usersCollection: CollectionReference? = firestore.collection("users")
    /**
     * This is a copy-on-write list, so the forEach in snapshotListener iterates over a snapshot of
     * it and an add or remove during delivery does not break the loop.
     */
    private val listeners = CopyOnWriteArrayList<UserDataListener>()
    private var currentListener: ListenerRegistration? = null
    private val snapshotListener = EventListener<DocumentSnapshot> { snapshot, e ->
        if (e != null) {
            w(this@AuthDBFirebaseFirestoreManager, e, "Listen failed.")
            return@EventListener
        }
        // An update whose document is missing or has no uid field is only logged, and listeners
        // are not told about it.
        if (snapshot != null && snapshot.exists() && snapshot.data?.containsKey("uid") == true) {
            d(this@AuthDBFirebaseFirestoreManager, "Current data: ${snapshot.data}")
            snapshot.data?.let {
                if (listeners.isNotEmpty()) {
                    listeners.forEach { listener ->
                        listener.onDataChange(getUserFrom(it))
                    }
                }
            }
        } else {
            d(this@AuthDBFirebaseFirestoreManager, "Current data: null")
        }
    }

    override fun deleteUser(user: T, onDeleteCallback: UserDeleteCallback?) {
        // A user with a null uid is skipped, and no callback is invoked at all.
        val uid = user.uid ?: return
        usersCollection?.document(uid)?.delete()?.addOnSuccessListener {
            d(this@AuthDBFirebaseFirestoreManager, "DocumentSnapshot successfully deleted!")
            onDeleteCallback?.onUserDataDeleted(true)
        }?.addOnFailureListener { e ->
            onDeleteFailure(onDeleteCallback, e)
        }
    }

    override fun monitorUser(uid: String, callback: UserDataListener) {
        // A callback that is already registered is not added again, so it never receives each
        // update twice.
        if (!listeners.contains(callback)) {
            listeners.add(callback)
        }
        currentListener?.let {
            it.remove()
            currentListener = null
        }
        // Only one document is watched at a time, so monitoring a second uid moves every
        // registered listener onto that uid.
        currentListener = usersCollection?.document(uid)?.addSnapshotListener(snapshotListener)
    }

    override fun readUser(uid: String, callback: UserDataListener) {
        usersCollection?.document(uid)?.get()?.addOnCompleteListener { task ->
            onReadComplete(callback, task)
        }
    }

    /**
     * The uid argument is not used here, and the registration stays in place while any other
     * listener remains.
     */
    override fun stopMonitoringUser(uid: String, callback: UserDataListener) {
        listeners.remove(callback)
        if (listeners.isEmpty()) {
            currentListener?.let {
                it.remove()
                currentListener = null
            }
        }
    }

    override fun writeUser(user: T, callback: UserWriteCallback) {

        // As with deleteUser, a null uid returns without calling the callback.
        val uid = user.uid ?: return
        val data = getDataFrom(user)
        usersCollection?.document(uid)?.let {
            it.get().addOnSuccessListener { snapshot: DocumentSnapshot? ->
                // Merge the new fields into the stored document, or upload them alone if none exists
                val existing = snapshot?.data
                // Fields in data overwrite stored fields with the same key, and other stored
                // fields are kept. For example, stored {uid, name=A, age=3} plus {name=B} uploads
                // {uid, name=B, age=3}.
                existing?.putAll(data)
                val upload = (existing ?: data)
                it.set(upload).addOnSuccessListener {
                    d(upload, "DocumentSnapshot successfully written!")
                    callback.onWriteComplete(true)
                }.addOnFailureListener { e ->
                    w(upload, e, "Error writing document")
                    callback.onWriteComplete(false)
                }
            }.addOnFailureListener { e ->
                w(this@AuthDBFirebaseFirestoreManager, e, "Error reading document")
                callback.onWriteComplete(false)
            }
        }
    }

    abstract fun getDataFrom(user: T): Map<String, Any>

    abstract fun getUserFrom(data: Map<String, Any>): T

    private fun onDeleteFailure(onDeleteCallback: UserDeleteCallback?, e: Exception) {
        w(this@AuthDBFirebaseFirestoreManager, e, "Error deleting document")
        onDeleteCallback?.onUserDataDeleted(false, e)
    }

    private fun onReadComplete(callback: UserDataListener, task: Task<DocumentSnapshot>) {
        if (task.isSuccessful) {
            val document = task.result
            d(this@AuthDBFirebaseFirestoreManager, "Current data: ${document?.data}")
            // A missing document is reported as onDataChange(null), while a failed fetch goes to
            // onCancelled instead.
            if (document == null || !document.exists()) {
                d(this@AuthDBFirebaseFirestoreManager, "Current data: null")
                callback.onDataChange(null)
            } else {
                callback.onDataChange(getUserFrom(document.data!!))
            }
        } else {
            task.exception?.let {
                w(this@AuthDBFirebaseFirestoreManager, it, "get failed")
            } ?: w(this@AuthDBFirebaseFirestoreManager, "get failed")
            callback.onCancelled()
        }
    }
}
