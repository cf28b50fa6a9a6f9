/*
 * Collects the inner text of every regex match in an XML string into a list and an index held by
 * VastExtensions, which all instances share.
 */
package app.xml.switchmap

import kotlin.math.max

class CreativeExtensionValues {
    var valuesIndex: Int
        get() = VastExtensions.valuesIndex
        set(value) {
            VastExtensions.valuesIndex = value
        }

    val valuesList: MutableList<String>
        get() = VastExtensions.valuesList

    fun parseCreativeExtensionValues(xml: String) {
        // Clearing and zeroing first means each call replaces the shared values rather than
        // extending them.
        valuesList.clear()
        valuesIndex = 0
        val match = VastExtensions.regex.find(xml)
        var firstElement = match
        while (firstElement != null) {
            val value = firstElement.value
            // keep the text between the first '>' and the last '<' of the match
            val startIndex = value.indexOf('>') + 1
            // Example: the match "<v>abc</v>" gives start 3 and stop 6, so "abc" is added.
            val stopIndex = max(value.lastIndexOf('<'),0)

            valuesList.add(value.substring(startIndex,stopIndex))
            firstElement = firstElement.next()
        }
    }
}
