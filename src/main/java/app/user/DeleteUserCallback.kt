package app.user

/** Callback for notifying when user data is deleted */
interface DeleteUserCallback {
    fun onUserDataDeleted(success: Boolean, exception: Exception? = null)
}
