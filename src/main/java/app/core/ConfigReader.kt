/*
 * Read access to configuration organised as named elements with attributes, plus list and
 * key-value collections held under an element's sub-elements.
 */
package app.core

interface ConfigReader {

    fun getValue(elementName: String, attributeName: String): String?
    fun hasValue(elementName: String, attributeName: String): Boolean

    fun hasElement(elementName: String): Boolean

    fun getArray(elementName: String, subElement: String): Array<String>?
    fun getMap(elementName: String, subElement: String): Map<String,String>?

}
