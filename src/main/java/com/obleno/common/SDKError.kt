package com.obleno.common

import com.obleno.common.macro.VASTErrorCode

/**
 * Error raised by the ad SDK, carrying the code that callers switch on.
 */
class SDKError(val sdkErrorCode: SDKErrorCode) : Error(sdkErrorCode.toString()) {

    enum class SDKErrorCode(val rawValue: Int) {
        UNDEFINED(0),
        BAD_URL(1),
        MALFORMED_URL(2),
        MISSING_URL(3),
        MISSING_HTTP_SCHEME(4),
        MISSING_AD_SERVER(5),
        MISSING_PLAYER_ID(6),
        MISSING_INSTALLATION_ID(7),
        UNSUPPORTED_HOST(8),
        UNKNOWN_HOST(9),
        REQUEST_TIMEOUT(10),
        REQUEST_INTERRUPTED(11),
        REQUEST_CANCELED(12),
        RESPONSE_403_FORBIDDEN(13),
        RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED(14),
        BAD_DATA_FROM_REMOTE(15),
        BAD_DATA_AFTER_SERIALIZATION(16),
        PARSING_ERROR(17),
        NO_ADS(18),
        NO_ADS_OR_ERRORS_IN_VAST(19),
        BAD_VAST_WRAPPER_URL(20),
        WRAPPER_LIMIT(21),
        WRAPPER_NOT_ALLOWED(22),
        PLAYBACK_ERROR(23),
        PRE_CACHE_DOWNLOAD_FAILED(24),
        COMPANION_VIEW_FAILED_TO_LOAD_CONTENT(25),
        MISSING_OMID_AD_EVENTS(26),
        MISSING_VIDEO_VIEW_IN_OMID_AD_SESSION_ERROR(27),
        AD_SESSION_FINISHED_OR_IMPRESSION_ALREADY_SENT(28),
        DETECTION_FAILED_ERROR(29),
        AFR_ERROR(30),
        ZC_SHARED_PREFERENCES_NOT_FOUND(31);

        /** The VAST error code reported to the ad server for this SDK error. */
        fun vastErrorCode(): VASTErrorCode = when (this) {
            PARSING_ERROR, BAD_DATA_AFTER_SERIALIZATION -> VASTErrorCode.XML_PARSING_ERROR
            BAD_VAST_WRAPPER_URL, WRAPPER_NOT_ALLOWED -> VASTErrorCode.GENERAL_WRAPPER
            REQUEST_TIMEOUT -> VASTErrorCode.TIMEOUT_IN_WRAPPER
            WRAPPER_LIMIT -> VASTErrorCode.LIMIT_IN_WRAPPER
            NO_ADS, NO_ADS_OR_ERRORS_IN_VAST -> VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER
            PLAYBACK_ERROR -> VASTErrorCode.GENERAL_LINEAR_ERROR
            PRE_CACHE_DOWNLOAD_FAILED -> VASTErrorCode.FILE_NOT_FOUND
            COMPANION_VIEW_FAILED_TO_LOAD_CONTENT -> VASTErrorCode.UNABLE_TO_FETCH_COMPANION
            else -> VASTErrorCode.UNDEFINED
        }
    }

    companion object {
        @JvmStatic
        fun buildSdkError(sdkErrorCode: SDKErrorCode): SDKError = SDKError(sdkErrorCode)
    }
}
