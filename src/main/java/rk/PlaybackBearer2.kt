package rk

/**
 * Base contract for anything the router can play; failure state travels with an optional error
 * code and message.
 */
interface PlaybackBearer2 {
    val errorMessage: String?
    val errorCode: Int?

    fun shouldPersistPlaybackPosition(): Boolean

    /*
    Gets whether the bearer has failed or not.
     */
    fun hasFailed(): Boolean

    /*
    Sets whether the bearer has failed or not, and the errorCode and errorMessage if they are provided.
     */
    fun setFailed(failed: Boolean, errorCode: Int? = null, errorMessage: String? = null): Unit
}
