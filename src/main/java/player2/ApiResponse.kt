/*
 * Carries a response's URL, nullable body, and headers mapped to value lists.
 */
package player2

data class ApiResponse(
    val url : String,
    val body : String?,
    val headers : Map<String,List<String>>
)
