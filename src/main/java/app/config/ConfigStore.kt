/*
 * Gives ConfigReader access to the top-level configuration elements that ConfigFeed stores by name
 * through getValues. getArray and getMap find the named element, then collect its descendants that
 * have the given tag, in document order, and read the text of each one's first child. getValue and
 * hasValue read attributes of the stored element itself. A missing element yields an empty array
 * or map, null, or false.
 */
package app.config

import app.core.ConfigReader
import java.util.Hashtable
import org.w3c.dom.Element
import org.w3c.dom.NamedNodeMap
import org.w3c.dom.NodeList

/**
 *
 *          Config store
 *
 */
class ConfigStore : ConfigReader {
    /**
     * Hashtable rejects null keys and values, so an entry, once present, always holds an element.
     */
    private val elements: Hashtable<String, Element?> = Hashtable()

    /**
     * Returns the live table, not a copy; parseConfig fills the store through it.
     */
    fun getValues(): Hashtable<String, Element?> {
        return elements
    }

    /**
     * Empty array when the element is absent. A matching descendant with no child gives an empty
     * string.
     */
    override fun getArray(elementName: String, subElement: String): Array<String> {
        val list: MutableList<String> = ArrayList()
        if (elements.containsKey(elementName)) {
            elements[elementName]?.let { element ->
                val nodeList: NodeList = element.getElementsByTagName(subElement)
                val count: Int = nodeList.length
                for (i in 0 until count) {
                    // Only the first child is read: <item>abc</item> gives "abc", <item/> gives
                    // "", and <item><b>x</b></item> gives "" because an element child has no node
                    // value.
                    list.add(nodeList.item(i).firstChild?.nodeValue ?: "")
                }
            }
        }
        return list.toTypedArray()
    }

    /**
     * Entries are keyed by their id attribute: <entry id="k">v</entry> maps "k" to "v", entries
     * without an id are skipped, and a repeated id keeps the later value.
     */
    override fun getMap(elementName: String, subElement: String): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        if (elements.containsKey(elementName)) {
            elements[elementName]?.let { element ->
                val nodeList: NodeList = element.getElementsByTagName(subElement)
                val count: Int = nodeList.length
                for (i in 0 until count) {
                    val value = nodeList.item(i).firstChild
                    val attr: NamedNodeMap? = nodeList.item(i).attributes
                    attr?.getNamedItem("id")?.nodeValue?.let { key ->
                        map[key] = value?.nodeValue ?: ""
                    }
                }
            }
        }
        return map
    }

    /**
     * The hasAttribute check lets a missing attribute return null; DOM getAttribute alone would
     * return an empty string.
     */
    override fun getValue(elementName: String, attributeName: String): String? {
        if (elements.containsKey(elementName)) {
            return elements[elementName]?.let { element: Element? ->
                if (element?.hasAttribute(attributeName)!!) element.getAttribute(
                    attributeName
                ) else null
            }
        }
        return null
    }

    override fun hasElement(elementName: String): Boolean {
        return elements.containsKey(elementName)
    }

    override fun hasValue(elementName: String, attributeName: String): Boolean {
        if (elements.containsKey(elementName)) {
            // False both when the element is absent and when it lacks the attribute.
            return elements[elementName]?.hasAttribute(attributeName) ?: false
        }
        return false
    }

}
