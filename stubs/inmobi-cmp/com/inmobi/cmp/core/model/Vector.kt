// Stand-in for the InMobi Choice CMP SDK (com.inmobi.cmp), which no public registry serves: only the members the
// app calls.
package com.inmobi.cmp.core.model

/**
 * A set of consent bits by id: set ids are true, unset ids false, ids never touched are absent.
 */
class Vector {
    val map: MutableMap<Int, Boolean> = linkedMapOf()

    val maxId: Int get() = map.keys.maxOrNull() ?: 0

    fun set(id: Int) {
        map[id] = true
    }

    fun unset(id: Int) {
        map[id] = false
    }

    fun contains(id: Int): Boolean = map[id] == true

    fun forEach(callback: (Int, Boolean) -> Unit) {
        for (id in 1..maxId) callback(id, contains(id))
    }
}
