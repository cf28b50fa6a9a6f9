package app.user

/** Listener for User data changes. */
interface UserListener {
    fun onDataChange(user: User?)
    fun onCancelled()
}
