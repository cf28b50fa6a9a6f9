/*
 * Lets a DOM NodeList be iterated lazily, fetching nodes by index.
 */
package com.renvolia.framework.utils.extensions

import org.w3c.dom.Node
import org.w3c.dom.NodeList

fun NodeList.forEach(action: (Node) -> Unit) {
    (0 until length).asSequence().map { this.item(it) }.forEach(action)
}
