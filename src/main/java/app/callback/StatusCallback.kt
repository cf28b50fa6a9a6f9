/*
 * Single-method callback that receives a completion status, accepting broader status types.
 */
package app.callback

interface StatusCallback<in Status> {
    fun onCompleteWithStatus(status: Status)
}
