/*
 * Mutable holder pairing a nullable delete-user result with a nullable exception.
 */
package com.renvolia.framework.base.authentication

class AIMAuthDeleteUserResponse(var result: Result?, var e: Exception?) {
    enum class Result {
        SUCCESS, FAIL, PENDING
    }
}
