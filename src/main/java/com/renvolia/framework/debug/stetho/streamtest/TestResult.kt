package com.renvolia.framework.debug.stetho.streamtest

/**
 * Stream test result
 *
 * @property success if the test passed or not
 * @property errorMessage the error message
 */
data class TestResult(val success: Boolean, val errorMessage: String? = null) {
    /**
     * The string starts with "Result" rather than the class name, so reports show
     * "Result(success=..., errorMessage=...)".
     */
    override fun toString() = "Result(success=$success, errorMessage=$errorMessage)"
}
