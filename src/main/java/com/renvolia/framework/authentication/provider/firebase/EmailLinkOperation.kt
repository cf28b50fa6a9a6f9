/*
 * Defines the two operations an email link can carry. Each constant reports a fixed name string,
 * and byOperationName maps such a name back to its constant, so a stored name can be turned back
 * into an operation.
 */
package com.renvolia.framework.authentication.provider.firebase

/**
 * EmailLinkOperation
 *
 * Operations that can be completed through an email link.
 */
enum class EmailLinkOperation : OperationNamed {

    LOGIN_SIGNUP {
        override fun getOperationName() = "loginSignUp"
    },

    DELETE_USER {
        override fun getOperationName() = "deleteUser"
    };

    companion object {

        /**
         * byOperationName
         *
         * @param operationName String?
         * @return OperationNamed?
         */
        fun byOperationName(operationName: String?): OperationNamed? {
            // Each name is compared with a constant's own getOperationName(), so null or any
            // unknown name returns null.
            return when (operationName) {
                LOGIN_SIGNUP.getOperationName() -> {
                    LOGIN_SIGNUP
                }
                DELETE_USER.getOperationName() -> {
                    DELETE_USER
                }
                else -> null
            }
        }
    }

}
