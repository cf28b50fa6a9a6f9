package legal

/**
 * Legal notice text shown with an MSPA purpose (the purpose's consent banner).
 */
data class PurposeLegalInfo(val text: String? = null)
