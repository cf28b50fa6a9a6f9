/*
 * Error carrying the rejected field name, its value and an explanation.
 */
package consent.model

data class TCModelError(val fieldName: String, val fieldValue: String, val msg: String) :
    Throwable(message = "invalid value $fieldValue passed for $fieldName $msg")
