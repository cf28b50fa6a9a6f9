package com.renvolia.framework.authentication.provider.firebase

/**
 * OperationNamed
 *
 * Something identified by an operation name.
 */
interface OperationNamed {
    /**
     * The returned name is the key byOperationName matches, so it must be unique.
     */
    fun getOperationName(): String
}
