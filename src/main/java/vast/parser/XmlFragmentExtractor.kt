/*
 * Cuts initialXmlString from the last '<' before index integer-1 up to indexEnd-1, exclusive; a
 * null integer, no such '<', or bad indices give null.
 */
package vast.parser

object XmlFragmentExtractor {
    fun obtainXmlString(initialXmlString: String, integer: Int?, indexEnd: Int): String? =
        if (integer != null) {
            try {
                val xpp = initialXmlString.substring(0, integer - 1)
                val begin = xpp.lastIndexOf('<')
                initialXmlString.substring(begin, indexEnd - 1)
            } catch (e: IndexOutOfBoundsException) {
                null
            }
        } else {
            null
        }
}
