package com.ad.core.utils.phone

/**
 * A generic result type for fetch operations, containing either a success value or a failure value.
 *
 * @param SUCCESS The type of the success value.
 * @param FAILURE The type of the failure value, which must be a Throwable.
 * @property success The success value, if available.
 * @property failure The failure value, if available.
 */
sealed class FetchResult<SUCCESS, FAILURE : Throwable>(
    var success: SUCCESS?,
    var failure: FAILURE?
) {

    /**
     * Represents a successful fetch operation.
     *
     * @param SUCCESS The type of the success value.
     * @param FAILURE The type of the failure value, which must be a Throwable.
     * @property success The success value.
     */
    class Success<SUCCESS, FAILURE : Throwable>(success: SUCCESS) : FetchResult<SUCCESS, FAILURE>(success, null)

    /**
     * Represents a failed fetch operation.
     *
     * @param SUCCESS The type of the success value.
     * @param FAILURE The type of the failure value, which must be a Throwable.
     * @property failure The failure value.
     */
    class Failure<SUCCESS, FAILURE : Throwable>(failure: FAILURE) : FetchResult<SUCCESS, FAILURE>(null, failure)
}
