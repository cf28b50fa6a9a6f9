/*
 * Immutable description of a location request. It holds the request type, provider parameters in a
 * Bundle, notification text, an optional permission rationale, an accuracy preference, and how
 * many fixes to take within what timeout.
 */
package app.location2

import android.os.Bundle
import app.permission.PermissionRationalText
import com.renvolia.framework.base.location.RequestType

class AIMLocationRequest(
    val type: RequestType,
    val providerRequestParameters: Bundle,
    val notificationMessageText: String,
    val permissionRationalText: PermissionRationalText? = null,
    val useFineLocationWhereAvailable: Boolean,
    val numberOfRequests: Int = DEFAULT_NUM_REQUESTS,
    val timeoutSeconds: Int = DEFAULT_TIMEOUT_SECONDS
)
{
    companion object {
        /**
         * These are used when callers omit numberOfRequests or timeoutSeconds, giving one request
         * with a ten-second timeout.
         */
        const val DEFAULT_NUM_REQUESTS = 1
        const val DEFAULT_TIMEOUT_SECONDS = 10
    }

    /**
     * permissionRationalText is not printed.
     */
    override fun toString(): String {
        return "AIMLocationRequest(" +
                "type=$type, " +
                "providerRequestParameters=$providerRequestParameters, " +
                "notificationMessageText='$notificationMessageText', " +
                "useFineLocationWhereAvailable=$useFineLocationWhereAvailable, " +
                "numberOfRequests=$numberOfRequests, " +
                "timeoutSeconds=$timeoutSeconds" +
                ")"
    }


}
